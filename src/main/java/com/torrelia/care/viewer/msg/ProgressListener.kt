/*
 * Callbacks for each shown frame's index and total, then completion.
 */
package com.torrelia.care.viewer.msg

// 进度监听接口
interface ProgressListener {
    fun onProgress(frameIndex: Int, total: Int)
    fun onComplete()
}
