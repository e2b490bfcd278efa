/*
 * Turns a LoadSoundList action into a scan of external audio media, keeps the .mp3 and .wav
 * entries, and emits the list as one SoundListLoaded event on a shared flow. Listeners subscribe
 * through handleEvent, which launches a collector in viewModelScope, and every emit also runs in
 * its own launched coroutine. The flow has no replay, so handleEvent must be called before a load
 * is dispatched or the event is lost.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity
import model.RingtoneSoundBean
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

open class LocalSoundViewModel :
    ViewModel() {

    var localSoundListObservable: ObservableArrayList<RingtoneSoundBean> = ObservableArrayList()
    var deviceDetectEntity:DeviceDetectEntity? = null
    private val _soundEvents = MutableSharedFlow<LocalSoundEvent>()
    val soundEvents: SharedFlow<LocalSoundEvent> = _soundEvents.asSharedFlow()
    /**
     * Holds every job launched by handleEvent and sendEvent; entries are only ever added.
     */
    private val mJobs: MutableList<Job> = ArrayList()

    fun dispatchAction(action: LocalSoundAction) {
        when (action) {
            is LocalSoundAction.LoadSoundList -> {
                getLocalSoundList(action.activity)
            }
        }
    }

    /**
     * Collects the .mp3 and .wav files from the media store and publishes them as
     * a [LocalSoundEvent.SoundListLoaded] event; failures yield the entries found so far.
     */
    @SuppressLint("Range")
    private fun getLocalSoundList(activity: Activity) {
        val mLocalList: MutableList<RingtoneSoundBean> = ArrayList()
        try {
            val mActivity = WeakReference(activity)
            val resolver: ContentResolver = (mActivity.get() as Activity).contentResolver
            // Requests only the file-path column for every row of external audio media.
            var cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Media.DATA), null, null,null)
            try {
                if (cursor != null) {
                    while (cursor.moveToNext()) {

                        val fileUri = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                        val uri = Uri.parse(fileUri)
                        if (uri != null) {
                            val filePath = uri.toString()
                            // The suffix check is case-sensitive, so a file ending in .MP3 is
                            // skipped.
                            if (!TextUtils.isEmpty(filePath) && (filePath.endsWith(".mp3") || filePath.endsWith(".wav"))) {
                                val localFile = File(filePath)
                                // Cuts at the first dot: my.song.mp3 gives my, and song.mp3 gives
                                // song.
                                val ringName: String = localFile.name.substring(0, localFile.name.indexOf("."))
                                mLocalList.add(RingtoneSoundBean(ringName, uri))
                            }
                        }
                    }
                    cursor.close()

                }
            } catch (ex: Exception) {
                // An exception while reading closes the cursor and keeps the entries added so far
                // in the list.
                cursor?.close()
            }
        }catch (ex:Exception){
        }

        // Always emitted, with an empty list when the query fails or finds nothing.
        sendEvent(LocalSoundEvent.SoundListLoaded(mLocalList))
    }
    fun handleEvent(action:(LocalSoundEvent) -> Unit) {
        val job = viewModelScope.launch {
            // Suspends for the ViewModel's lifetime and hands each event to action.
            _soundEvents.collect(ActionCollector(action))
        }
        mJobs.add(job)
    }

    private fun sendEvent(event: LocalSoundEvent) {
        val job = viewModelScope.launch {
            _soundEvents.emit(event)
        }
        mJobs.add(job)
    }

}
