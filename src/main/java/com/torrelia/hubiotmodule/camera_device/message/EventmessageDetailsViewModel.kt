/*
 * Holds the pictures of one event message and the bird regions cropped from them, as observable
 * lists for data binding. downloadImages fetches the event's pictures from cloud storage through
 * the SDK, replaces bitmaps, then calls extractBirdImages for the first picture. extractBirdImages
 * can be called again with another picture index; it reads from bitmaps, so the download must have
 * filled them first. faceInfo follows the first crop kept for the current picture, or is null.
 */
package com.torrelia.hubiotmodule.camera_device.message

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback
import com.torrelia.hubiotmodule.camera_device.message.bean.BirdRecognitionModel

class EventmessageDetailsViewModel : ViewModel() {
    /**
     * 事件图片
     */
    val bitmaps: ObservableArrayList<Bitmap> = ObservableArrayList()
    /**
     *  分割出来的鸟类信息
     */
    val birdModels = ObservableArrayList<BirdRecognitionModel?>()

    val faceInfo = ObservableField<EventBean.FaceInfo>()

    /**
     * Shared by every download attempt of this view model: each error uses one retry, and once it
     * reaches zero the next error stops retrying and restores it to 3.
     */
    private var retryCount = 3
    /**
     * 获取鸟类图片
     *
     * @param index 图片的Index
     * @param item  消息的Bean
     */
    fun extractBirdImages(index: Int, item: EventBean?) {
        // Rebuilt for each picture index, so crops from a previously shown picture never remain.
        birdModels.clear()
        var isFind = false
        if (item?.faceInfoList != null && item.faceInfoList.isEmpty()) {
            faceInfo.set(null)
        }
        item?.faceInfoList?.let { list ->
            list.forEach {
                if (index == it.picIndex) {
                    val bitmap = bitmaps[it.picIndex]
                    try {
                        // 过滤掉脏数据
                        if (it.pointX <= 1 && it.pointY <= 1) {
                            val bitmapWidth = bitmap.width.toDouble()
                            val bitmapHeight = bitmap.height.toDouble()
                            // 从原图中将相应的飞禽区域抠取出来
                            val faceHeadRight = bitmapWidth * it.pointX + bitmapWidth * it.width
                            val faceHeadBottom = bitmapHeight * it.pointY + bitmapHeight * it.height
                            // Example: picture width 1000, pointX 0.8, width 0.3 gives a right
                            // edge of 1100, past the picture, so the crop is clipped to 200 pixels
                            // starting at x 800; without overflow it would be 300.
                            val width = if (faceHeadRight > bitmapWidth) {
                                // 认为是越界了
                                (bitmapWidth - bitmapWidth * it.pointX)
                            } else {
                                bitmapWidth * it.width
                            }
                            val height = if (faceHeadBottom > bitmapHeight) {
                                // 认为是越界了
                                (bitmapHeight - bitmapHeight * it.pointY)
                            } else {
                                bitmapHeight * it.height
                            }
                            val headBitmap = Bitmap.createBitmap(
                                bitmap,
                                (bitmapWidth * it.pointX).toInt(),
                                (bitmapHeight * it.pointY).toInt(),
                                width.toInt(),
                                height.toInt()
                            )
                            val birdModel = BirdRecognitionModel()
                            // Position among the crops kept for this picture, so only the first
                            // kept crop sets faceInfo.
                            birdModel.index = birdModels.size
                            birdModel.bitmap = headBitmap
                            birdModel.faceInfo = it
                            if (birdModel.index == 0) {
                                faceInfo.set(it)
                            }
                            birdModels.add(birdModel)
                        }
                    } catch (e: Exception) {
                        bitmap?.let { map ->
                            ZJLog.d("getBirdImage", "it = $it  " + "bitmapH = ${map.height}   bitmapW = ${map.width}")
                        } ?: ZJLog.d("getBirdImage", "it = $it  " + "bitmap is null")
                    } finally {
                        // Runs after each matching entry, so faceInfo is cleared while no crop has
                        // been kept, e.g. when entries were filtered or createBitmap threw.
                        if (birdModels.size == 0) {
                            faceInfo.set(null)
                        }
                    }
                    // Set for any entry on this picture, even one filtered out or failed, so the
                    // null placeholder below is added only when no entry matches the index.
                    isFind = true
                }
            }
        }
        if (!isFind) {
            faceInfo.set(null)
            // A single null entry marks a picture with no recognition data.
            birdModels.add(null)
        }
    }

    fun downloadImages(imageCloudSave: String?, item: EventBean?) {
        if (!TextUtils.isEmpty(imageCloudSave) && item != null) {
            ZJViewerSdk.getInstance().newImageInstance(imageCloudSave)
                .downloadCloudImage(item.picFileID, item.createTime, object : IImageCloudCallback {
                    override fun onSuccess(imageLists: List<Bitmap>) {
                        // An empty result leaves the previously shown pictures and crops
                        // unchanged.
                        if (imageLists.isEmpty()) {
                            return
                        }
                        bitmaps.clear()
                        bitmaps.addAll(imageLists)
                        // Crops are extracted whenever at least one image is returned.
                        if (imageLists.size > 0) {
                            extractBirdImages(0, item)
                        }
                    }

                    override fun onError(i: Int) {
                        if (retryCount > 0) {
                            retryCount--
                            downloadImages(imageCloudSave, item)
                        } else {
                            retryCount = 3
                        }
                    }
                })
        }
    }
}
