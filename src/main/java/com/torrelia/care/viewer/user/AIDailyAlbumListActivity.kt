/*
 * One day of an AI album: the day's album video (handed in by AIAlbumActivity) followed by the
 * pictures the album service lists for that day. A tap opens the video or picture; the edit bar
 * switches to selection, and the selected entries can be shared as links or downloaded through
 * the system download manager. The album service has no delete request, so the delete entry
 * stays hidden.
 */
package com.torrelia.care.viewer.user

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean
import com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean
import com.evlevio.smarthome.viewer.callback.IGetAlbumVideoListCallback
import com.torrelia.care.viewer.adapter.DailyAIAlbumAdapter
import com.torrelia.care.viewer.callback.AlbumHomeItemListener
import com.torrelia.care.viewer.databinding.ActivityDailyAlbumLayoutBinding
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.care.viewer.utils.AlbumUtils
import logging.AppLogger

class AIDailyAlbumListActivity : BaseActivity() {
    private lateinit var binding: ActivityDailyAlbumLayoutBinding
    private val mAlbumAdapter = DailyAIAlbumAdapter()
    private var mDeviceId = ""
    private var mDayTime = ""
    private var mAlbumType = 1
    private var mIsEdit = false
    /** The entries ticked while editing, by file id. */
    private val mSelected = linkedMapOf<String, AIAlbumPicBean>()

    companion object {
        private const val TAG = "AIDailyAlbumList"
        private const val PAGE_SIZE = 50
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDailyAlbumLayoutBinding.inflate(layoutInflater)
        setContentView(false, binding.root)
        mDeviceId = intent.getStringExtra("deviceId") ?: ""
        mDayTime = intent.getStringExtra("day_time") ?: ""
        mAlbumType = intent.getIntExtra("album_type", 1)
        setTitleContent(mDayTime)
        initView()
        // The day's video comes with the intent, so it shows before the pictures load. Its cell
        // (AlbumVideoViewHolder) shows picDownloadUrl as the cover and opens videoDownloadUrl.
        val videoUrl = intent.getStringExtra("album_video_url")
        if (!TextUtils.isEmpty(videoUrl)) {
            val video = AIAlbumPicBean()
            video.uiType = 1
            video.fileId = intent.getStringExtra("album_video_fileId")
            video.videoDownloadUrl = videoUrl
            video.picDownloadUrl = intent.getStringExtra("image_url")
            mAlbumAdapter.addData(video)
        }
        loadDayPictures()
    }

    private fun initView() {
        val layoutManager = GridLayoutManager(this, 3)
        // The video and the footer take a whole row, pictures a third of it.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (mAlbumAdapter.getItemViewType(position) == 1 || mAlbumAdapter.getItemViewType(position) == 3) 3 else 1
        }
        binding.dayAlbumListRv.layoutManager = layoutManager
        mAlbumAdapter.addItemOnClickListener(object : AlbumHomeItemListener {
            override fun onItemClick(type: Int, info: AIAlbumVideoBean?, info2: AIAlbumPicBean?) {
                val url = if (type == 1) info?.videoDownloadUrl else info2?.picDownloadUrl
                AlbumUtils.openMedia(this@AIDailyAlbumListActivity, type, AlbumUtils.SOURCE_CLOUD, url ?: "")
            }

            override fun onItemSelected(info: AIAlbumPicBean, isEdit: Boolean) {
                val id = info.fileId ?: return
                if (isEdit) mSelected[id] = info else mSelected.remove(id)
            }
        })
        binding.dayAlbumListRv.adapter = mAlbumAdapter
        binding.dailyAlbumRefresh.setEnableRefresh(false)
        binding.dailyAlbumRefresh.setEnableLoadMore(false)
        binding.dayAlbumDeleteCl.visibility = View.GONE
        binding.dayAlbumEditCl.setOnClickListener { setEditMode(!mIsEdit) }
        binding.dayAlbumShareCl.setOnClickListener { shareSelected() }
        binding.dayAlbumDownloadCl.setOnClickListener { downloadSelected() }
        setEditMode(false)
    }

    private fun setEditMode(isEdit: Boolean) {
        mIsEdit = isEdit
        mSelected.clear()
        mAlbumAdapter.isEditStatus(isEdit)
        val barVisibility = if (isEdit) View.VISIBLE else View.GONE
        binding.dayAlbumShareCl.visibility = barVisibility
        binding.dayAlbumDownloadCl.visibility = barVisibility
    }

    /**
     * Lists the album from the chosen day on and keeps the pictures of entries dated that day.
     */
    private fun loadDayPictures() {
        progressDialogs()
        ZJViewerSdk.getInstance().albumInstance().getAlbumList(
            mDeviceId, mDayTime, mAlbumType, 3, 1, 1, PAGE_SIZE,
            object : IGetAlbumVideoListCallback {
                override fun getAlbumVideoList(data: MutableList<AIAlbumVideoBean>) {
                    val pictures = mutableListOf<AIAlbumPicBean>()
                    for (entry in data) {
                        if (entry.date == mDayTime) {
                            entry.picList?.let { pictures.addAll(it) }
                        }
                    }
                    AppLogger.info(TAG, "day:$mDayTime,pictures:" + pictures.size)
                    mAlbumAdapter.addDataList(pictures)
                    val footer = AIAlbumPicBean()
                    footer.uiType = 3
                    mAlbumAdapter.addData(footer)
                    dismissDialog()
                }

                override fun onError(errorCode: Int) {
                    AppLogger.debug(TAG, "getAlbumList==errorCode:$errorCode")
                    dismissDialog()
                }
            })
    }

    private fun selectedUrls(): List<String> = mSelected.values.mapNotNull { if (it.uiType == 1) it.videoDownloadUrl else it.picDownloadUrl }.filter { it.isNotEmpty() }

    private fun shareSelected() {
        val urls = selectedUrls()
        if (urls.isEmpty()) return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, urls.joinToString("\n"))
        startActivity(Intent.createChooser(intent, null))
        setEditMode(false)
    }

    private fun downloadSelected() {
        val urls = selectedUrls()
        if (urls.isEmpty()) return
        val manager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        for (url in urls) {
            val uri = Uri.parse(url)
            val request = DownloadManager.Request(uri)
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DCIM, uri.lastPathSegment ?: "album")
            manager.enqueue(request)
        }
        setEditMode(false)
    }
}
