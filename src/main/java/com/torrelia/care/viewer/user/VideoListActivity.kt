/*
 * Lists the media of one folder tree chosen by the "type" extra and rebuilds the list on each
 * resume. loadFiles clears files, collect walks the folder, and the list is sorted by modification
 * time before the adapter redraws. The same files list backs both the adapter and the click
 * handler, so a row position means the same file to each. Tapping a row goes to open, which tells
 * videos from pictures by extension alone.
 */
package com.torrelia.care.viewer.user

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.torrelia.care.viewer.databinding.LocalVideoListItemBinding
import com.torrelia.care.viewer.databinding.LocalvideolistBinding
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.utiles.FileUtil
import java.io.File

/**
 * Files saved on the phone, newest first. "type" picks the folder: TYPE_VIDEO recordings from live
 * view, TYPE_PICTURE snapshots, TYPE_RECORD_DOWNLOAD downloaded card recordings,
 * TYPE_CLOUD_DOWNLOAD downloaded cloud videos. A video opens in LocalFilePlayActivity, a picture
 * full screen.
 */
class VideoListActivity : BasicActivity() {

    private lateinit var binding: LocalvideolistBinding
    /**
     * Read by the adapter and the click handler; only loadFiles changes it.
     */
    private val files = ArrayList<File>()
    private val adapter = FileAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LocalvideolistBinding.inflate(layoutInflater)
        setContentView(true, binding.root)
        binding.networkIcon.visibility = View.GONE
        binding.networkTxt.visibility = View.GONE
        binding.locallistListView.adapter = adapter
        binding.locallistListView.setOnItemClickListener { _, _, position, _ -> open(files[position]) }
    }

    override fun onResume() {
        super.onResume()
        // Rescanning on resume shows files added or removed while another screen was on top.
        loadFiles()
    }

    private fun loadFiles() {
        // An absent or unknown type ends up in the live-view recordings folder, through this
        // default and the else branch of folderOf.
        val type = intent.getIntExtra("type", TYPE_VIDEO)
        files.clear()
        collect(folderOf(type), files)
        files.sortByDescending { it.lastModified() }
        binding.noVideoLayout.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
    }

    /** Media files of the folder and its sub-folders, skipping unfinished downloads in "temp". */
    private fun collect(dir: File, out: MutableList<File>) {
        // listFiles gives null for a missing or unreadable folder, which adds nothing and leads to
        // the empty-state layout.
        dir.listFiles()?.forEach {
            if (it.isDirectory) {
                // Sub-folders are walked at any depth, except a folder named temp wherever it
                // sits.
                if (it.name != "temp") collect(it, out)
            } else if (isPicture(it) || isVideo(it)) {
                out.add(it)
            }
        }
    }

    private fun open(file: File) {
        if (isVideo(file)) {
            startActivity(Intent(this, LocalFilePlayActivity::class.java).putExtra("intent_file_path", file.absolutePath))
        } else {
            // A picture opens in a full-screen dialog rather than another activity; tapping the
            // image closes it.
            val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            val image = ImageView(this)
            image.setOnClickListener { dialog.dismiss() }
            Glide.with(this).load(file).into(image)
            dialog.setContentView(image)
            dialog.show()
        }
    }

    private inner class FileAdapter : BaseAdapter() {
        override fun getCount(): Int = files.size

        override fun getItem(position: Int): Any = files[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // View recycling: a new row stores its binding in the root's tag, and a reused row
            // reads it back instead of inflating again.
            val item = if (convertView == null) {
                LocalVideoListItemBinding.inflate(layoutInflater, parent, false).also { it.root.tag = it }
            } else {
                convertView.tag as LocalVideoListItemBinding
            }
            val file = files[position]
            val size = Formatter.formatFileSize(this@VideoListActivity, file.length())
            Glide.with(this@VideoListActivity).load(file).into(item.iconImage)
            item.dateTv.text = DateFormat.format("yyyy-MM-dd HH:mm:ss", file.lastModified())
            // The type label is the raw extension upper-cased; for example, clip.mp4 shows MP4.
            item.videoTypeTv.text = file.extension.uppercase()
            if (isVideo(file)) {
                item.videoSizeLayout.visibility = View.VISIBLE
                item.pictureSizeLayout.visibility = View.GONE
                item.videoSizeTv.text = size
                // The SDK gives the duration in seconds, and the formatter takes milliseconds. For
                // example, 75 becomes 75000. When no parameters come back, the duration shows as
                // zero.
                val seconds = ZJViewerSdk.getInstance().streamInstance.getLocalFileParam(file.absolutePath)?.duration ?: 0
                item.videoDurationTv.text = ZJUtil.generateTime(seconds * 1000L)
            } else {
                item.videoSizeLayout.visibility = View.GONE
                item.pictureSizeLayout.visibility = View.VISIBLE
                item.pictureSizeTv.text = size
            }
            return item.root
        }
    }

    companion object {
        const val TYPE_VIDEO = 1
        const val TYPE_PICTURE = 2
        const val TYPE_RECORD_DOWNLOAD = 3
        const val TYPE_CLOUD_DOWNLOAD = 4

        fun folderOf(type: Int): File = FileUtil.getCareSubDir(
            when (type) {
                TYPE_PICTURE -> "Care/app_cache/local/picture"
                TYPE_RECORD_DOWNLOAD -> "Care/app_cache/download/record"
                TYPE_CLOUD_DOWNLOAD -> "Care/app_cache/download/cloud"
                else -> "Care/app_cache/local/video"
            }
        )

        /**
         * Extensions are compared lower-cased, so IMG.JPG counts as a picture.
         */
        private fun isPicture(file: File) = file.extension.lowercase() in setOf("jpg", "jpeg", "png")

        private fun isVideo(file: File) = file.extension.lowercase() == "mp4"
    }
}
