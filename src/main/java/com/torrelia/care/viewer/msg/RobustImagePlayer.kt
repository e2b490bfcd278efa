/*
 * Plays a bitmap list as a slideshow in an ImageView on the main thread, one frame every
 * frameDelay ms, and reports progress and completion to a ProgressListener. Each play launches a
 * loop that stops itself after the last frame, plus a monitor that slows frames to 2 s under
 * memory pressure. reset rewinds, replaceBitmaps swaps content and release cancels the scope and
 * recycles the bitmaps.
 */
package com.torrelia.care.viewer.msg

import android.graphics.Bitmap
import android.os.Debug
import android.os.SystemClock
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.max

class RobustImagePlayer(
    private val imageView: ImageView,
    private var imageList: MutableList<Bitmap> = ArrayList()
) {
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var job: Job? = null
    private var monitorJob: Job? = null
    private var index = 0
    private var playing = false
    private var listener: ProgressListener? = null

    // 性能参数
    private var frameDelay = 1000L
    private var throttleDelay = 0L

    fun setListener(listener: ProgressListener) {
        this.listener = listener
    }

    fun play() {
        playWithDelay()
    }

    fun playWithDelay(delay: Long = frameDelay) {
        // Calls made while already playing are ignored, so the delay argument only takes effect
        // when playback starts.
        if (playing || imageList.isEmpty()) return

        frameDelay = delay
        playing = true

        job = scope.launch {
            // 启动性能监控
            startPerformanceMonitor()

            while (isActive && playing) {
                val frameStartTime = SystemClock.elapsedRealtime()

                // 更新图像
                imageView.setImageBitmap(imageList[index])
                listener?.onProgress(index, imageList.size)
                index = (index + 1) % imageList.size
                // Wrapping to 0 means the last frame was just shown: with 3 frames, index 2
                // becomes 0, playback stops and onComplete fires after that frame's progress.
                if (index == 0) {
                    stopPlayback()
                    listener?.onComplete()
                }
                // 计算实际延迟时间
                val actualDelay = frameDelay - (SystemClock.elapsedRealtime() - frameStartTime)
                delay(max(0L, actualDelay))
            }
        }
    }

    /**
     * 开始性能监控
     *
     */
    private fun startPerformanceMonitor() {
        monitorJob = scope.launch {
            while (isActive) {
                // 内存监控
                val memoryInfo = Debug.MemoryInfo()
                Debug.getMemoryInfo(memoryInfo)

                // 当总PSS内存 > 80MB 时降帧
                if (memoryInfo.totalPss > 80 * 1024) {
                    frameDelay = 2000
                }

                delay(5000)
            }
        }
    }

    /**
     * 停止播放
     *
     */
    fun stopPlayback() {
        synchronized(this) {
            playing = false
            job?.cancel()
            job = null
            monitorJob?.cancel()
            monitorJob = null
        }
    }

    /**
     * 重置状态
     *
     */
    fun reset() {
        stopPlayback()
        index = 0
    }

    /**
     * 安全替换图片集合
     *
     * @param newList
     */
    fun replaceBitmaps(newList: List<Bitmap>) {
        synchronized(this.imageList) {
            this.imageList.clear()
            this.imageList.addAll(newList)
            this.index = 0 // 重置播放位置
        }
    }

    fun release() {
        scope.cancel()
        imageList.forEach { it.recycle() }
        imageList.clear()
    }
}
