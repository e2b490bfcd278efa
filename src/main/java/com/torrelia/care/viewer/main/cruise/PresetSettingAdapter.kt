/*
 * Shows camera presets in one list split by a separator row: presets above the separator have a
 * remove button, and presets below it have an add button. Tapping that button moves the preset
 * across the separator by swapping it step by step through the backing list, then tells
 * RecyclerView about the move. Each bound preset row also starts a coroutine that asks the SDK
 * preset manager for the preset's image and passes the returned path to Glide. imageJobs ties that
 * coroutine to its view holder so that a later bind of the same holder cancels it.
 */
package com.torrelia.care.viewer.main.cruise

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.preset.PresetManager
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback
import com.torrelia.care.viewer.R
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Collections
import java.util.WeakHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref

class PresetSettingAdapter(data: MutableList<PresetModel>) :
    BaseDelegateMultiAdapter<PresetModel, BaseViewHolder>(data) {
    /**
     * The delegate returns these view type ids, and init registers a layout for each one.
     */
    private val presetItemType = 1
    private val lineItemType = 2
    private val presetManager: PresetManager =
        ZJViewerSdk.getInstance().getPresetInstance(BaseApplication.getInstance())
    /**
     * Weak keys let holders that are no longer referenced drop out of the map; dropping an entry
     * only forgets the job and does not cancel it.
     */
    private val imageJobs = WeakHashMap<BaseViewHolder, Job>()

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<PresetModel>() {
            // 设备ID、文件ID为空且预置位ID为0的条目是分隔行
            override fun getItemType(data: List<PresetModel>, position: Int): Int {
                return if (TextUtils.isEmpty(data[position].deviceID) && TextUtils.isEmpty(data[position].fileID) && data[position].presetID == 0) {
                    lineItemType
                } else {
                    presetItemType
                }
            }
        })
        // Each type that getItemType can return needs a layout registered here.
        getMultiTypeDelegate()?.let {
            it.addItemType(lineItemType, R.layout.item_cruise_preset_line)
            it.addItemType(presetItemType, R.layout.item_cruise_preset)
        }
    }

    /**
     * Moves the item up into the separator's slot and pushes the separator and any rows between
     * down by one, so the item becomes the last row above it. Example: with the separator at 2 and
     * the item at 5, the loop swaps 5↔4, 4↔3 and 3↔2, ending with the item at 2 and the separator
     * at 3. Both refs are refreshed first because positions may have changed since the row was
     * bound. Rebinding position 2 switches the row's icon to the remove button.
     */
    private fun moveItemUpToLine(
        lineIndex: Ref.IntRef, adapter: PresetSettingAdapter,
        existingIndex: Ref.IntRef, item: PresetModel, v: View
    ) {
        lineIndex.element = adapter.lineIndex
        existingIndex.element = adapter.data.indexOf(item)
        for (i in existingIndex.element downTo lineIndex.element + 1) {
            Collections.swap(
                adapter.data,
                i,
                i - 1
            ) // 与上方元素交换位置
        }
        adapter.notifyItemMoved(existingIndex.element, lineIndex.element)
        adapter.notifyItemChanged(lineIndex.element)
    }

    /**
     * Mirrors moveItemUpToLine: the item moves down to where the separator was, which shifts the
     * separator up by one, so the item becomes the first row below it. Example: with the item at 1
     * and the separator at 3, the loop swaps 1↔2 and then 2↔3, leaving the separator at 2 and the
     * item at 3.
     */
    private fun moveItemDownToLine(
        lineIndex: Ref.IntRef, adapter: PresetSettingAdapter,
        existingIndex: Ref.IntRef, item: PresetModel, v: View
    ) {
        lineIndex.element = adapter.lineIndex
        existingIndex.element = adapter.data.indexOf(item)
        for (i in existingIndex.element until lineIndex.element) {
            Collections.swap(
                adapter.data,
                i,
                i + 1
            ) // 与下方元素交换位置
        }
        adapter.notifyItemMoved(existingIndex.element, lineIndex.element)
        adapter.notifyItemChanged(lineIndex.element)
    }

    override fun convert(holder: BaseViewHolder, item: PresetModel) {
        // Separator rows need nothing beyond their layout.
        if (holder.itemViewType == presetItemType) {
            val img_add = holder.getView<AppCompatImageView>(com.torrelia.care.viewerpro.R.id.img_add)
            val name = holder.getView<AppCompatTextView>(R.id.tv_name)
            val img_pic = holder.getView<AppCompatImageView>(R.id.img_pic)
            val lin_cel = holder.getView<View>(R.id.lin_cel)
            // These refs hold positions taken at bind time, and the click handlers overwrite them
            // with fresh values before moving anything.
            val lineIndex = Ref.IntRef()
            lineIndex.element = this.lineIndex
            val existingIndex = Ref.IntRef()
            existingIndex.element = data.indexOf(item)
            // The image is fetched off the main thread on every bind. A failed download is only
            // logged, so img_pic keeps the default image.
            imageJobs[holder]?.cancel()
            // Clearing any Glide load still aimed at this recycled view and showing the default
            // image first keeps the previous preset's picture out of this row.
            Glide.with(BaseApplication.getInstance()).clear(img_pic)
            img_pic.setImageResource(R.mipmap.preset_default)
            imageJobs[holder] = CoroutineScope(Dispatchers.IO).launch {
                try {
                    val imgUrl = downloadPresetImage2(item)
                    // The pause comes after the download and before the view is touched, so a
                    // cancel during it means no image is set.
                    delay(500)
                    // View and Glide work goes to the main thread; a null or empty path leaves the
                    // default image in place.
                    launch(Dispatchers.Main) {
                        if (!TextUtils.isEmpty(imgUrl)) {
                            // For this load, the request-level DiskCacheStrategy.NONE replaces the
                            // ALL set in the default options; on error, and while loading, the row
                            // shows the default image.
                            Glide.with(BaseApplication.getInstance())
                                .applyDefaultRequestOptions(
                                    RequestOptions().centerCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .error(R.mipmap.preset_default)
                                        .placeholder(R.mipmap.preset_default)
                                )
                                .load(imgUrl)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(img_pic)
                        }
                    }
                } catch (e: Exception) {
                    ZJLog.d("downloadPresestImag", "error e =" + e.message)
                }
            }
            // A row's position relative to the separator sets its role. Rows below the separator
            // get the add icon and have lin_cel hidden. All other rows get the remove icon,
            // including the row at index 0 when no separator exists.
            if (existingIndex.element > lineIndex.element) {
                img_add.setImageResource(R.drawable.add_btn)
                lin_cel.visibility = View.INVISIBLE
                img_add.setOnClickListener { v: View ->
                    moveItemUpToLine(
                        lineIndex,
                        this@PresetSettingAdapter,
                        existingIndex,
                        item,
                        v
                    )
                }
            } else {
                img_add.setImageResource(R.mipmap.less_red)
                lin_cel.visibility = View.VISIBLE
                img_add.setOnClickListener { v: View ->
                    moveItemDownToLine(
                        lineIndex,
                        this@PresetSettingAdapter,
                        existingIndex,
                        item,
                        v
                    )
                }
            }
            name.text = item.name
        }
    }


    // 分隔行所在的位置，没有时为0
    val lineIndex: Int
        get() {
            // Uses the same separator test as getItemType and returns the first match.
            data.forEach {
                if (TextUtils.isEmpty(
                        it.fileID
                    )
                    && TextUtils.isEmpty(it.deviceID) && it.presetID == 0
                ) {
                    return data.indexOf(it)
                }
            }
            return 0
        }


    /**
     * Turns the SDK callback into a suspend call. onSuccess resumes with the local path, which may
     * be null, and onError throws, which the bind coroutine catches and logs.
     */
    private suspend fun downloadPresetImage2(model: PresetModel): String? {
        return suspendCancellableCoroutine { cont ->
            presetManager.downloadPresetImage(
                model.deviceID,
                model.fileID,
                ImageDownloadCallback(cont)
            )
        }
    }

    private class ImageDownloadCallback(private val cont: CancellableContinuation<String?>) :
        IImageLocalCallback {
        override fun onError(i: Int) {
            ZJLog.d("downloadImageByFileId", "ErrorCode = $i")
            cont.resumeWithException(
                java.lang.Exception("load image failed")
            )
        }

        override fun onSuccess(s: String?) {
            cont.resume(s)
        }
    }


}
