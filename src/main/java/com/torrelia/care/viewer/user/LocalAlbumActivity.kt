/*
 * Opens VideoListActivity from each of four rows, passing one of its TYPE_ constants under the
 * "type" extra. Nothing else is passed and no state is kept here.
 */
package com.torrelia.care.viewer.user

import android.content.Intent
import android.os.Bundle
import com.torrelia.care.viewer.databinding.LocalalbumLayoutBinding
import com.torrelia.framwork.base.BasicActivity

/** The phone album of the app: snapshots, recordings, and downloaded card and cloud videos. */
class LocalAlbumActivity : BasicActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LocalalbumLayoutBinding.inflate(layoutInflater)
        setContentView(true, binding.root)
        binding.relayoutTimeLocalPic.setOnClickListener { openList(VideoListActivity.TYPE_PICTURE) }
        binding.relayoutTimeLocalVideo.setOnClickListener { openList(VideoListActivity.TYPE_VIDEO) }
        binding.downloadRecordLayout.setOnClickListener { openList(VideoListActivity.TYPE_RECORD_DOWNLOAD) }
        binding.downloadCloudLayout.setOnClickListener { openList(VideoListActivity.TYPE_CLOUD_DOWNLOAD) }
    }

    /**
     * Each tap starts a new list screen; the type extra is its only input from here.
     */
    private fun openList(type: Int) {
        startActivity(Intent(this, VideoListActivity::class.java).putExtra("type", type))
    }
}
