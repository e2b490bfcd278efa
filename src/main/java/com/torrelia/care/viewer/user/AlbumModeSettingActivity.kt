/*
 * Picks how an album's daily video is made: mode "1" (epitome, a short summary) or "2"
 * (carousel). The choice is written into the device's album business settings for the album
 * type handed in; on success the screen returns it under result code 9102 as "album_mode".
 */
package com.torrelia.care.viewer.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.hm.HmSdk
import com.hm.bean.AlbumBusModelInfo
import com.hm.bean.VideoPropertie
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.adapter.SettingActionAdapter
import com.torrelia.care.viewer.main.BaseActivity
import setting.ItemOnClickListener
import setting.SettingActionInfo

/**
 * The rows are built once in onCreate. Tapping a row other than the current mode saves that mode,
 * and only a successful save closes the screen.
 */
class AlbumModeSettingActivity : BaseActivity() {
    private var mAlbumAdapter: SettingActionAdapter? = null
    private var mDeviceId: String = ""
    private var mAlbumType = 1
    /**
     * Decides which row gets the tick and which taps are ignored. It falls back to "1" when the
     * extra is missing.
     */
    private var mAlbumMode = "1"
    private val mModeList: MutableList<SettingActionInfo> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_ai_album_setting_layout)
        setTitleContent(R.string.album_action_normal)
        mDeviceId = intent.getStringExtra("deviceId") ?: ""
        mAlbumMode = intent.getStringExtra("album_mode") ?: "1"
        mAlbumType = intent.getIntExtra("album_type", 1)
        val vActionRv: RecyclerView = findViewById(R.id.ai_album_setting_rv)
        mAlbumAdapter = SettingActionAdapter()
        mAlbumAdapter?.addOnItemClick(object : ItemOnClickListener {
            override fun onItemClick(info: SettingActionInfo) {
                // Tapping the ticked row sends no request.
                if (info.value != mAlbumMode) {
                    saveMode(info.value)
                }
            }
        })
        vActionRv.layoutManager = LinearLayoutManager(this)
        vActionRv.adapter = mAlbumAdapter
        // The rows are built after mAlbumMode is read from the intent, so the tick matches the
        // incoming mode.
        mModeList.add(modeRow("1", getString(R.string.album_epitome_mode)))
        mModeList.add(modeRow("2", getString(R.string.album_carousel_mode)))
        mAlbumAdapter?.setNewInstance(mModeList)
    }

    /** The chosen row carries a tick as its tips. */
    private fun modeRow(mode: String, title: String): SettingActionInfo {
        val info = SettingActionInfo()
        info.itemType = 17
        info.title = title
        info.value = mode
        // Any other mode gets empty tips, so exactly one of the two rows is ticked when the
        // incoming mode is "1" or "2", and none otherwise.
        info.tips = if (mode == mAlbumMode) "\u2713" else ""
        return info
    }

    /**
     * Starts from the device's current album settings, sets the video mode of this album type
     * (adding its entry when missing) and sends the whole object.
     */
    private fun saveMode(mode: String) {
        progressDialogs()
        // The fallback holds only the device id and is used when the device has no album settings
        // or they fail to parse.
        var bussModelInfo = AlbumBusModelInfo().setDid(mDeviceId)
        val deviceAbility = HmSdk.getDeviceAbilityApi()
            .getDeviceAbility(mDeviceId, AIIoTTypeEnum.AIIOT_TYPE_ALBUM)
        if (!TextUtils.isEmpty(deviceAbility?.buss)) {
            // A null result from deserializing keeps the fallback object.
            bussModelInfo = JsonSerializer.deSerialize(deviceAbility?.buss ?: "{}", AlbumBusModelInfo::class.java)
                ?: bussModelInfo
        }
        val properties = bussModelInfo.videoProperties
        // Album types are matched as strings, so type 2 matches the entry "2". When no entry
        // matches, a new one is appended and then edited.
        val property = properties.firstOrNull { it.albumType == mAlbumType.toString() }
            ?: VideoPropertie(mAlbumType.toString()).also { properties.add(it) }
        property.videoMode = mode
        // The whole object is sent, so the other album types' settings go back exactly as they
        // were read.
        HmSdk.getDeviceAbilityApi().setAlbumBussInfo(
            mDeviceId, AIIoTTypeEnum.AIIOT_TYPE_ALBUM.intValue(), 0L, bussModelInfo,
            object : IResultCallback {
                override fun onSuccess() {
                    dismissDialog()
                    mAlbumMode = mode
                    val intent = Intent()
                    intent.putExtra("album_mode", mode)
                    setResult(9102, intent)
                    finish()
                }

                // The screen stays open with the old tick, because the rows are not rebuilt.
                override fun onError(errorCode: Int) {
                    dismissDialog()
                    showToast(R.string.warnning_request_failed)
                }
            })
    }
}
