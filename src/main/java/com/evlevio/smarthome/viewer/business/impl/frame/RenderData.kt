package com.evlevio.smarthome.viewer.business.impl.frame

/**
 * One decoded video frame for rendering: planar Y/U/V buffers (or interleaved [uv] when
 * [isSemiPlanarYUV]), the native frame info, the frame timestamp and the picture size in
 * [widthHeight] (width, height).
 */
class RenderData(
    val camId: Int,
    val y: ByteArray,
    val u: ByteArray,
    val v: ByteArray,
    val uv: ByteArray,
    val frameInfo: IntArray,
    val isSemiPlanarYUV: Boolean,
    val frameTime: Long,
    val widthHeight: IntArray
)
