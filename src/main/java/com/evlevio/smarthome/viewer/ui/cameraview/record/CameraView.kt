/*
 * Shows the phone camera on this view's surface and, for H.265, feeds each NV21 preview frame to
 * an encoder. Call initData first to set the camera id, preview size and encoding. startPreView
 * opens the camera only when the surface is valid; otherwise it just records the request, and
 * surfaceCreated completes it later. surfaceDestroyed tears the camera down but keeps the request,
 * so the preview resumes when the surface returns.
 */
package com.evlevio.smarthome.viewer.ui.cameraview.record

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Camera
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum
import com.evlevio.smarthome.viewer.ui.cameraview.encoder.X265EncoderHelper

/**
 * Phone camera preview whose frames are pushed to the device stream: with H.265 each NV21 preview
 * frame goes to X265EncoderHelper, which encodes and pushes it; other encodings only preview.
 */
@Suppress("DEPRECATION")
class CameraView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SurfaceView(context, attrs), SurfaceHolder.Callback, Camera.PreviewCallback {
    private var cameraId = 0
    private var previewWidth = 0
    private var previewHeight = 0
    private var encType = VideoEncTypeEnum.H264
    private var camera: Camera? = null
    private var encoder: X265EncoderHelper? = null
    private var previewRequested = false

    init {
        holder.addCallback(this)
    }

    fun initData(deviceId: String, cameraId: Int, mirror: Boolean, width: Int, height: Int, encType: VideoEncTypeEnum) {
        this.cameraId = cameraId
        this.previewWidth = width
        this.previewHeight = height
        this.encType = encType
    }

    fun startPreView() {
        previewRequested = true
        // This returns early when a camera is already open, so a repeated call does not reopen it.
        // It also returns early while there is no valid surface; previewRequested stays true, so
        // surfaceCreated retries.
        if (camera != null || holder.surface == null || !holder.surface.isValid) return
        val opened = Camera.open(cameraId)
        camera = opened
        opened.parameters = opened.parameters.apply {
            setPreviewSize(previewWidth, previewHeight)
            previewFormat = ImageFormat.NV21
        }
        // The encoder is created only for H.265. For other types onPreviewFrame finds it null, and
        // frames are only previewed.
        if (encType == VideoEncTypeEnum.H265) {
            encoder = X265EncoderHelper().apply { initEncoderConfig(previewWidth, previewHeight) }
        }
        opened.setPreviewDisplay(holder)
        opened.setPreviewCallback(this)
        opened.startPreview()
    }

    fun stopPreView() {
        previewRequested = false
        // The frame callback is cleared before the preview stops, so no frame reaches the encoder
        // that is released just below.
        camera?.apply {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
        encoder?.release()
        encoder = null
    }

    fun onDestroy() {
        stopPreView()
        holder.removeCallback(this)
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        if (data != null) encoder?.encoder265(data)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (previewRequested) startPreView()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // stopPreView clears previewRequested. The flag is saved and restored here, so
        // surfaceCreated reopens the camera once a new surface exists.
        val wanted = previewRequested
        stopPreView()
        previewRequested = wanted
    }
}
