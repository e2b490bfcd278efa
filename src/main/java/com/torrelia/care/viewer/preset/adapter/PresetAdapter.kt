/*
 * Shows preset camera positions in a RecyclerView, each item with a name, a selection border and a
 * thumbnail. Thumbnails come from a `<fileID>.jpg` file under the app's pictures directory if one
 * exists, otherwise from paths already downloaded this session. Failing both, the item gets a
 * placeholder and the image is requested through the view model's callback, which is turned into a
 * coroutine result. Views and the shared `imagePathCache` and `downloadingFileId` are changed only
 * on the main thread. Detaching from the RecyclerView cancels pending downloads.
 */
package com.torrelia.care.viewer.preset.adapter

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.PresetItemLayoutBinding
import com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.base.BaseViewHolder
import com.torrelia.framwork.callback.ItemClickListener
import com.torrelia.framwork.callback.OnViewClickListener
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel

import java.io.File

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PresetAdapter(
    context: Context,
    private var positionViewModel: PresetPositionViewModle?,
    private val supportWatchPresetPos: Boolean
    ) :
        RecyclerView.Adapter<PresetAdapter.PreseetViewHolder>() {
    /**
     * Local thumbnails are looked up here as `<fileID>.jpg`.
     */
    private val presetImageDir: String = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.path + "/PresetImg/"
    private val presets: MutableList<PresetModel> = mutableListOf()
    private var selectedPreset: PresetModel? = null
    private var itemClickListener: ItemClickListener<PresetModel>? = null
    private var onViewClickListener: OnViewClickListener<PresetModel>? = null
    var currentPreset: PresetModel? = null
    // fileID -> local path of images already downloaded in this session
    private val imagePathCache = HashMap<String, String>()
    /**
     * Holds the fileID of the latest download launched, and is empty when none is pending. It only
     * stops the same fileID from being requested twice in a row. Binding a different uncached item
     * overwrites it without cancelling the earlier download.
     */
    private var downloadingFileId: String  = ""
    /**
     * SupervisorJob keeps one failed download from cancelling the others. The children are
     * cancelled, but the scope is kept, in `onDetachedFromRecyclerView`.
     */
    private val downloadScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    class PreseetViewHolder(itemView: View) : BaseViewHolder<PresetModel>(itemView) {
        lateinit var dataBinding: PresetItemLayoutBinding
        override fun bind(model: PresetModel) {
            dataBinding.nameText.text = model.name
        }

        fun initDataBinding(dataBinding: PresetItemLayoutBinding) {
            this.dataBinding = dataBinding
        }
    }

    override fun getItemCount() = presets.size

    fun clear() {
        imagePathCache.clear()
        presets.clear()
    }
    
    /**
     * Replaces the list, then drops cached paths whose fileID no longer appears. The check builds
     * a probe carrying only the first item's deviceID plus the cached fileID, so it relies on
     * PresetModel equality matching on those fields. An empty list clears the whole cache.
     */
    fun setData(datas: MutableList<PresetModel>) {
        presets.clear()
        presets.addAll(datas)
        if (datas.size>0){
            val model = datas[0]
            val iter = imagePathCache.entries.iterator()
            while (iter.hasNext()){
                val entry = iter.next()
                val presetModel = PresetModel()
                presetModel.deviceID = model.deviceID
                presetModel.fileID = entry.key
                if (!datas.contains(presetModel)){
                    iter.remove()
                }
            }
        }else{
            imagePathCache.clear()
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PreseetViewHolder, position: Int) {
        val presetModule = presets[position]
        holder.bind(presetModule)
        // The model is stored as the item view's tag so code holding only the view can recover it.
        holder.itemView.tag = presetModule
        val nameText = holder.dataBinding.nameText
        nameText.text = presetModule.name
        holder.dataBinding.position = position
        bindPresetImage(holder, presetModule)
        holder.dataBinding.presetModel = presetModule
        holder.dataBinding.adapter = this
        // Selection is matched by presetID rather than by reference, so the highlight survives a
        // reload that creates new model objects.
        if (selectedPreset != null && selectedPreset!!.presetID ==presetModule.presetID) {
            holder.dataBinding.frame.setBackgroundResource(R.drawable.blue_rounded_border)
        } else {
            holder.dataBinding.frame.setBackgroundResource(R.drawable.black_rounded_border)
        }
        holder.dataBinding.background.visibility = if(presetModule.isBeingPerformed) View.VISIBLE else View.GONE
    }

    private fun bindPresetImage(holder: PreseetViewHolder, presetModule: PresetModel) {
        // The image view is tagged with the fileID it is meant to show. A download finishing after
        // the holder was recycled can then tell the view now belongs to another item.
        holder.dataBinding.presetImge.tag = presetModule.fileID
        val filePath = "${presetImageDir}${presetModule.fileID}.jpg"
        val file = File(filePath)
        ZJLog.d("downloadPresetImage", "file.exists()= ${file.exists()}  filePath = ${file.absolutePath}  fileid = $filePath")
        // Lookup order is local file, then session cache, then placeholder plus download.
        if(file.exists()){
            loadImage(holder.dataBinding.presetImge, filePath)
        } else {
            if (imagePathCache.containsKey(presetModule.fileID)) {
                loadImage(holder.dataBinding.presetImge, imagePathCache[presetModule.fileID])
            }else {
                holder.dataBinding.presetImge.setImageResource(R.mipmap.preset_default)
                if (downloadingFileId != presetModule.fileID){
                    downloadingFileId = presetModule.fileID
                    // Runs on Dispatchers.Default. Suspends in `fetchImagePath` until the callback
                    // resumes it, then waits one second before switching to the main thread.
                    downloadScope.launch {
                        try {
                            val imagePath = fetchImagePath(presetModule)
                            delay(1000)
                            try {
                                // This child coroutine moves the view update and the shared-field
                                // writes onto the main thread.
                                launch(
                                    Dispatchers.Main
                                ) {
                                    if (downloadingFileId == presetModule.fileID) {
                                        downloadingFileId = ""
                                    }
                                    // For example, the view is rebound to fileID B while A
                                    // downloads: the tag is B, so A's image is not drawn, but A's
                                    // path is still cached below for a later bind.
                                    if (TextUtils.isEmpty(imagePath).not() && holder.dataBinding.presetImge.tag == presetModule.fileID) {
                                        loadImage(holder.dataBinding.presetImge, imagePath)
                                    }

                                    if (!imagePathCache.containsKey(presetModule.fileID) && TextUtils.isEmpty(
                                            imagePath
                                        ).not()
                                    ) {
                                        imagePathCache[presetModule.fileID] = imagePath!!
                                    }
                                }
                            } catch (e: Exception) {
                                ZJLog.d("downloadPresestImag", "error e =${e.message}")
                            }
                        } catch (e: Exception) {
                            // Reached when the callback reports an error. The in-flight marker is
                            // cleared so a later bind of this item can retry.
                            ZJLog.d("downloadPresestImag", "error e =${e.message}")
                            launch(Dispatchers.Main) {
                                if (downloadingFileId == presetModule.fileID) {
                                    downloadingFileId = ""
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Bridges the view model's callback-based download into a suspending call. `ImageLoadCallback`
     * resumes it with the path or an exception.
     */
    private suspend fun fetchImagePath(presetModule: PresetModel): String? =
        suspendCancellableCoroutine {  continuation ->
            val imageLoadCallback = ImageLoadCallback(continuation)
            positionViewModel?.downloadPresetImage(presetModule.deviceID, presetModule.fileID,imageLoadCallback)
        }

    private fun loadImage(imageView: ImageView, imagePath: String?) {
        // Sizes the decode to the view's current width and height. The same placeholder covers
        // both loading and error.
        val options = RequestOptions().centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.mipmap.preset_default)
            .error(R.mipmap.preset_default)
            .override(imageView.width, imageView.height)
        Glide.with(BaseApplication.getInstance())
            .applyDefaultRequestOptions(options)
            .load(imagePath)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView)
    }

    override fun onBindViewHolder(holder: PreseetViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // A non-empty payload list leaves the item untouched beyond the base call. Only a full
        // rebind reloads text, border and image.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreseetViewHolder {
        val dataBinding: PresetItemLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.preset_item_layout, parent, false)
        // Both values are set once per holder at creation, not on every bind.
        dataBinding.viewModel = positionViewModel
        dataBinding.selected = supportWatchPresetPos
        val root = dataBinding.root

        val holder = PreseetViewHolder(root)
        holder.initDataBinding(dataBinding)
        return holder
    }

    /**
     * Records the selection for the border check in `onBindViewHolder` but does not notify the
     * adapter. The new border appears only when items are rebound.
     */
    fun onPresetClick(v: View, position: Int, presetModel: PresetModel) {
        selectedPreset = presetModel
        onViewClickListener?.onViewClick(v, presetModel)
        currentPreset = presetModel
    }

    fun setOnViewClickListener(onClickCallback: OnViewClickListener<PresetModel>) {
        this.onViewClickListener = onClickCallback
    }

    override fun getItemId(position: Int): Long {
        // Item ids are positions, so they follow the list order rather than the presets
        // themselves.
        return position.toLong()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Cancels only the children, so the scope can still launch downloads if the adapter is
        // attached again. Clearing the marker lets those downloads restart.
        downloadScope.coroutineContext.cancelChildren()
        downloadingFileId = ""
    }

    /**
     * Turns the success and error callbacks into resumption of the waiting coroutine. A null path
     * on success is passed through, and the `isEmpty` checks then skip both loading and caching.
     */
    class ImageLoadCallback(private val continuation: CancellableContinuation<String?>) : IImageLocalCallback {
        override fun onSuccess(filePath: String?) {
            continuation.resumeWith(Result.success(filePath))
        }

        override fun onError(errorCode: Int) {
            ZJLog.d("downloadImageByFileId","ErrorCode = $errorCode")
            continuation.resumeWith(Result.failure(Exception("load image failed")))
        }
    }
}
