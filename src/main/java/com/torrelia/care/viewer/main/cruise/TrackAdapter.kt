/*
 * Shows each preset's name and an image downloaded for it, replacing any pending download for a
 * recycled ImageView. Binding cancels the Job stored in the ImageView's tag and starts a new
 * coroutine on the adapter's scope. That coroutine awaits the SDK download through a callback
 * bridged into a suspend call, waits, and then hands the local path to Glide on the main thread.
 * The scope is cancelled when the adapter leaves its RecyclerView and rebuilt when it is attached
 * again.
 */
package com.torrelia.care.viewer.main.cruise

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.preset.PresetManager
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback
import com.torrelia.care.viewer.R
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 *目的：轨迹adapter
 */
class TrackAdapter(data: MutableList<PresetModel>) :
    BaseQuickAdapter<PresetModel, BaseViewHolder>(R.layout.item_track, data) {
    private val presetManager = ZJViewerSdk.getInstance().getPresetInstance(BaseApplication.getInstance())
    private val imageCache = HashMap<String?,String?>()
    /**
     * It is a var because detaching cancels it and attaching replaces it; SupervisorJob keeps one
     * failed download from cancelling the others.
     */
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    override fun convert(holder: BaseViewHolder, item: PresetModel) {
        holder.getView<AppCompatTextView>(R.id.tv_name).text = item.name
        val imageView = holder.getView<AppCompatImageView>(R.id.img_location)
        // A path cached for this fileID is shown at once, but the download below still runs and
        // loads again.
        if(imageCache.containsKey(item.fileID)){
            loadImage(imageView,imageCache.get(item.fileID))
        }
        (imageView.getTag(R.id.img_location) as? Job)?.cancel()
        val job = scope.launch {
            try {
                val localPath  = downloadPresetImage(item)
                // A cancellation during this pause raises CancellationException, which the catch
                // below also logs.
                delay(500)
                // This is a child of the outer Job, so cancelling that Job also cancels the load;
                // Glide's into() must run on the main thread.
                launch(Dispatchers.Main){
                    loadImage(imageView,localPath)
                }
            } catch (e: Exception) {
              ZJLog.d("downloadPresestImag","error e =" + e.message)
            }
        }
        imageView.setTag(R.id.img_location, job)
    }

    /**
     * Suspends until ImageDownloadCallback resumes it with the local path or with an exception.
     */
    private suspend fun downloadPresetImage(model: PresetModel): String? {
        return suspendCancellableCoroutine { continuation ->
          presetManager?.downloadPresetImage(model.deviceID,model.fileID,ImageDownloadCallback(continuation))
        }
    }

    private class ImageDownloadCallback(private val continuation: CancellableContinuation<String?>) :IImageLocalCallback {
        override fun onError(errCode: Int) {
           ZJLog.d("downloadImageByFileId","ErrorCode = " + errCode)
            // Resuming with an exception makes the awaiting call throw, so convert logs the error
            // and loads no image.
            continuation.resumeWithException(Exception("load image failed"))
        }

        override fun onSuccess(imagelocalPath: String?) {
            continuation.resume(imagelocalPath)
        }
    }

    private fun loadImage(imageView : AppCompatImageView ,localPath :String?){
        // A null or empty path changes nothing, so the view keeps what it was already showing.
        if(!TextUtils.isEmpty(localPath)){
            var options  = RequestOptions().fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.preset_default)
            options = options.placeholder(R.mipmap.preset_default)
            // The defaults supply the fitCenter, placeholder and error settings; the request-level
            // diskCacheStrategy(NONE) overrides the ALL set in those defaults.
            Glide.with(BaseApplication.getInstance()).applyDefaultRequestOptions(options).load(localPath)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A cancelled scope cannot run new launches, so it is replaced after a detach.
        if (!scope.isActive) scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // This stops every pending download and any image load still waiting to run.
        scope.cancel()
    }


}
