/*
 * Plays a device stream in a TextureView, passing every stream, talk, mute and record call
 * straight to its own YPStreamManager. The manager's hardware decoder and this view's Surface can
 * appear in either order. Whichever arrives second calls hardDecodeConfigure: the ready callback
 * uses a Surface that already exists, and onSurfaceTextureAvailable uses a decoder that has
 * already reported ready. Snapshots come from the TextureView's own bitmap, not from the decoder.
 */
package com.evlevio.smarthome.viewer.ui.optimize

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Build
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import androidx.annotation.RequiresApi
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener

/**
 * Shows the video of a [YPStreamManager]: the manager's hardware decoder draws into this view's
 * surface once both exist. A snapshot is the current picture of the view.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class YPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TextureView(context, attrs), TextureView.SurfaceTextureListener {
    private val streamManager = YPStreamManager()
    private var surface: Surface? = null
    private var decoder: YHardDecoder? = null

    init {
        surfaceTextureListener = this
        streamManager.hardDecoderBeReadyCallback = object : OnHardDecodeBeReadyCallback {
            override fun hardDecodeBeReady(decoder: YHardDecoder) {
                // The decoder is remembered here so a Surface that arrives later can still be
                // configured.
                this@YPlayerView.decoder = decoder
                // If the Surface does not exist yet, nothing is configured here;
                // onSurfaceTextureAvailable does it.
                surface?.let { streamManager.hardDecodeConfigure(it) }
            }
        }
    }

    fun initStream(
        deviceId: String,
        streamCreateCB: ZJMediaRenderView.StreamChannelCreatedCallback?,
        firstFrameShowCB: ZJMediaRenderView.FirstVideoFrameShowCallback?,
        playCB: ZJMediaRenderView.PlayCallback?
    ) {
        streamManager.initStream(deviceId, 15000L, 25, streamCreateCB, firstFrameShowCB, playCB)
    }

    fun startRealTimeStream(streamIndex: Int, talkVolumeCB: ZJMediaRenderView.TalkVolumeCallback?) =
        streamManager.startRealTimeStream(streamIndex, talkVolumeCB)

    fun stopStream() = streamManager.stopStream()

    fun switchStream(streamIndex: Int) = streamManager.switchStream(streamIndex)

    fun activateVoice(application: Application) = streamManager.activateVoice(application)

    fun startTalk() = streamManager.startTalk()

    fun stopTalk() = streamManager.stopTalk()

    fun startMute() = streamManager.startMute()

    fun stopMute() = streamManager.stopMute()

    fun startLocalRecord(filePath: String?, listener: IRecordMP4Listener?, onFail: Runnable?) =
        streamManager.startLocalRecord(filePath, listener, onFail)

    fun stopLocalRecord() = streamManager.stopLocalRecord()

    /**
     * The bitmap is read only while the TextureView's surface is available; otherwise the result
     * is null.
     */
    fun captureBitmap(): Bitmap? = if (isAvailable) bitmap else null

    fun release() {
        streamManager.release()
        surface?.release()
        surface = null
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        // A new Surface wraps each texture. It is configured here only when the decoder has
        // already reported ready; otherwise the ready callback configures it.
        surface = Surface(texture).also { if (decoder != null) streamManager.hardDecodeConfigure(it) }
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        // The Surface wrapper is released and dropped, so the next texture gets a fresh one.
        surface?.release()
        surface = null
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
    }
}
