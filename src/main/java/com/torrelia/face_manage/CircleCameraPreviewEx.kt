package com.torrelia.face_manage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Outline
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowManager

/**
 * A camera preview clipped to a circle, for taking a face picture. The front camera is used first;
 * switchCamera changes between front and back. The camera opens once the view's surface is ready
 * and is released with the surface or by release().
 */
class CircleCameraPreviewEx @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TextureView(context, attrs), TextureView.SurfaceTextureListener {

    private var camera: Camera? = null
    private var facing = Camera.CameraInfo.CAMERA_FACING_FRONT
    private var taking = false

    /** Rotation, in degrees, that turns the last picture upright. */
    var pictureDegree = 0
        private set

    init {
        surfaceTextureListener = this
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val size = minOf(view.width, view.height)
                val left = (view.width - size) / 2
                val top = (view.height - size) / 2
                outline.setOval(left, top, left + size, top + size)
            }
        }
        clipToOutline = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The preview is square so that the circle fills it.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, width)
    }

    /** Opens the current camera when the surface is ready; otherwise it opens once it is. */
    fun startPreview() {
        if (camera != null || !isAvailable) return
        val texture = surfaceTexture ?: return
        val id = findCamera(facing)
        if (id < 0) return
        var cam: Camera? = null
        try {
            cam = Camera.open(id)
            cam.setDisplayOrientation(displayDegree(id))
            cam.setPreviewTexture(texture)
            cam.startPreview()
            camera = cam
        } catch (e: Exception) {
            e.printStackTrace()
            cam?.release()
            camera = null
        }
    }

    /** Changes between the front and the back camera. */
    fun switchCamera() {
        facing = if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
            Camera.CameraInfo.CAMERA_FACING_BACK else Camera.CameraInfo.CAMERA_FACING_FRONT
        release()
        startPreview()
    }

    /**
     * Takes a picture; callback gets it as taken by the sensor, and pictureDegree tells how far to
     * turn it. A call while a picture is being taken, or with no open camera, is ignored.
     */
    fun takePicture(callback: (Bitmap) -> Unit) {
        val cam = camera ?: return
        if (taking) return
        taking = true
        pictureDegree = pictureRotation(findCamera(facing))
        try {
            cam.takePicture(null, null) { data, c ->
                taking = false
                c.startPreview()
                val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                if (bitmap != null) callback(bitmap)
            }
        } catch (e: Exception) {
            taking = false
            e.printStackTrace()
        }
    }

    fun release() {
        camera?.let {
            it.stopPreview()
            it.release()
        }
        camera = null
        taking = false
    }

    private fun findCamera(facing: Int): Int {
        val info = Camera.CameraInfo()
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, info)
            if (info.facing == facing) return i
        }
        return if (Camera.getNumberOfCameras() > 0) 0 else -1
    }

    private fun screenDegree(): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        return when (wm.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
    }

    private fun displayDegree(id: Int): Int {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(id, info)
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + screenDegree()) % 360) % 360
        } else {
            (info.orientation - screenDegree() + 360) % 360
        }
    }

    private fun pictureRotation(id: Int): Int {
        if (id < 0) return 0
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(id, info)
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (info.orientation + screenDegree()) % 360
        } else {
            (info.orientation - screenDegree() + 360) % 360
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        startPreview()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        release()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
