/*
 * Plays one device's live stream in two player views at once, with buttons to start, stop and
 * switch the stream, take a snapshot, record locally, toggle device audio and toggle two-way talk.
 * onCreate binds both views to the device and sends every button to onClick. onResume starts both
 * streams and onPause stops them, so playback follows the activity's visibility. Boolean fields
 * hold each toggle, and the helper methods apply a flag to the first player and its button label.
 * Only the first player handles audio, talk, capture and recording.
 */
package com.torrelia.care.viewer.main.test

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.constant.VODTypeEnum
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum
import com.evlevio.smarthome.viewer.ui.optimize.YPlayerView
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.TestMainActBinding
import com.torrelia.care.viewer.main.BaseActivity

import com.torrelia.framwork.utiles.FileUtil

import util.DateTimeUtil

@RequiresApi(21)
class TestGZYMainActivity : BaseActivity(), ZJMediaRenderView.StreamChannelCreatedCallback,
    ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.PlayCallback,
    ZJMediaRenderView.TalkVolumeCallback, View.OnClickListener {
    private val TAG = "YPStream"

    private val deviceId = "1200010101015bd0"
    private lateinit var mBinding: TestMainActBinding
    private lateinit var playerView: YPlayerView
    private lateinit var playerView2: YPlayerView
    /**
     * Both players share this stream index. It starts at 1, and the switch button moves it between
     * 0 and 1.
     */
    private var currStreamIndex = 1
    private var isOpenDeviceAudio = false
    private var isStartTalk = false
    private var isRecordingVideo = false
    private var isVideoFirstShow = true
    /**
     * Applies isOpenDeviceAudio to the first player and its label: true unmutes, false mutes.
     * Callers set the flag first and then call this.
     */
    private fun deviceAudioUIChange() {
        if (isOpenDeviceAudio) {
            playerView.stopMute()
            mBinding.muteBtn.text = "设备音频开启"
        } else {
            playerView.startMute()
            mBinding.muteBtn.text = "设备音频关闭"
        }
    }

    /**
     * Returns true only when the device's SDK version is at least the shown threshold and its
     * voice-play ability is DUPLEX. A null or empty id returns false before the SDK is called.
     * Each call creates a new device instance.
     */
    private fun isDuplex(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) {
            return false
        }
        val device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        val deviceSDKVer: Int = device.deviceInfo.sdkVersion
        val voicePlayAbility: VoicePlayAbilityEnum = device.camInfo.voicePlayAbility
        return if (deviceSDKVer >= 50593792 && voicePlayAbility === VoicePlayAbilityEnum.DUPLEX) {
            true
        } else false
    }

    /**
     * Stops both players. Both onPause and the stop button use this.
     */
    private fun stopStream() {
        isVideoFirstShow = false
        playerView.stopStream()
        playerView2.stopStream()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = TestMainActBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        playerView = mBinding.yPlayerView
        playerView2 = mBinding.yPlayerView2
        // Both views are set up for the same device, with this activity as the callback receiver.
        // This has to run before any stream, talk or record call on them.
        playerView.initStream(deviceId, this, this, this)
        playerView2.initStream(deviceId, this, this, this)
        mBinding.startStreamBtn.setOnClickListener(this)
        mBinding.stopStreamBtn.setOnClickListener(this)
        mBinding.switchStreamBtn.setOnClickListener(this)
        mBinding.captureBtn.setOnClickListener(this)
        mBinding.recordVideoBtn.setOnClickListener(this)
        mBinding.stopRecordVideoBtn.setOnClickListener(this)
        mBinding.muteBtn.setOnClickListener(this)
        mBinding.talkBtn.setOnClickListener(this)
        mBinding.changePageBtn.setOnClickListener {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each view was set up in onCreate, so each one is released here.
        playerView.release()
        playerView2.release()
    }

    /**
     * Each new first frame turns device audio and talk off and pushes both states to the UI. A
     * restarted stream therefore always begins muted and not talking.
     */
    override fun onFirstVideoFrameShow() {
        isVideoFirstShow = true
        playerView.activateVoice(HmBaseApplication.getInstance())
        isOpenDeviceAudio = false
        deviceAudioUIChange()
        isStartTalk = false
        talkUIChange()
    }

    override fun onPause() {
        super.onPause()
        stopStream()
    }

    override fun onPlayState(vodTypeEnum: VODTypeEnum?, error: Int) {
        // The message is built but not shown anywhere
        "onPlayState vodType = $vodTypeEnum error = $error"
    }

    override fun onProgressChange(progress: Int) {
        "onProgressChange progress = $progress"
    }

    override fun onResume() {
        super.onResume()
        // Resuming uses the current index, so a switched stream stays switched after pause and
        // resume.
        playerView.startRealTimeStream(currStreamIndex, this)
        playerView2.startRealTimeStream(currStreamIndex, this)
    }

    override fun onStreamChannelCreated() {}

    private fun talkUIChange() {
        if (isStartTalk) {
            // On a device that is not duplex, device audio is forced off and the mute label
            // refreshed before talk starts. Duplex devices keep their audio setting.
            if (!isDuplex(deviceId)) {
                isOpenDeviceAudio = false
                deviceAudioUIChange()
            }
            playerView.startTalk()
            mBinding.talkBtn.text = "对讲开启"
        } else {
            playerView.stopTalk()
            mBinding.talkBtn.text = "对讲关闭"
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            // Talk toggles only when RECORD_AUDIO is granted. Otherwise a toast is shown and
            // isStartTalk stays unchanged.
            R.id.talkBtn -> if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Toast.makeText(this, "没开录制音频的权限，去开一下去", Toast.LENGTH_SHORT).show()
            } else {
                isStartTalk = !isStartTalk
                talkUIChange()
            }
            R.id.startStreamBtn -> {
                playerView.startRealTimeStream(
                    currStreamIndex,
                    this
                )
                playerView2.startRealTimeStream(
                    currStreamIndex,
                    this
                )
            }
            R.id.stopStreamBtn -> stopStream()
            R.id.switchStreamBtn -> {
                // Example: 1 becomes 0 and 0 becomes 1. Any other value also becomes 0.
                currStreamIndex = when (currStreamIndex) {
                    0 -> 1
                    else -> 0
                }
                playerView.switchStream(currStreamIndex)
                playerView2.switchStream(currStreamIndex)
            }
            R.id.recordVideoBtn -> if (isRecordingVideo) {
                Toast.makeText(this, "正在录制视频呢，别按了", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "开始录制视频", Toast.LENGTH_SHORT).show()
                // The file name is the current time string with .mp4 added, placed in the app's
                // local video cache directory.
                val path =
                    FileUtil.getDirPath("Care/app_cache/local/video") + "/" + DateTimeUtil.getNowString() + ".mp4"
                isRecordingVideo = true
                // The first lambda reports the result: a null or empty file path shows the failure
                // toast, and any other path is shown to the user. The trailing lambda shows the
                // same failure toast.
                playerView.startLocalRecord(path, { _: Int, recordFilePath: String? ->
                    isRecordingVideo = false
                    if (TextUtils.isEmpty(recordFilePath)) {
                        Toast.makeText(this, "录制视频失败", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, "录制视频成功,filePath:$recordFilePath", Toast.LENGTH_LONG).show()
                    }
                }) {
                    isRecordingVideo = false
                    Toast.makeText(this, "录制视频失败", Toast.LENGTH_SHORT).show()
                }
            }
            // Stopping is passed to the player only while isRecordingVideo is set. Otherwise only
            // a toast is shown.
            R.id.stopRecordVideoBtn -> if (isRecordingVideo) {
                playerView.stopLocalRecord()
            } else {
                Toast.makeText(this, "都没录制，别点了", Toast.LENGTH_SHORT).show()
            }
            R.id.captureBtn -> {
                // captureBitmap can return null. In that case the preview image keeps its previous
                // bitmap.
                val bitmap = playerView.captureBitmap()
                if (null != bitmap) {
                    mBinding.captureIv.setImageBitmap(bitmap)
                }
            }
            R.id.muteBtn -> {
                // The flag is flipped first, so deviceAudioUIChange applies the new state.
                isOpenDeviceAudio = !isOpenDeviceAudio
                deviceAudioUIChange()
            }
        }
    }
}
