/*
 * A landscape overlay inflates its own control layout and turns presses on its buttons into
 * commands for the device held in did. The direction pad and wheel buttons send a start command
 * when a finger goes down and a stop command when it lifts or is cancelled. Each command goes
 * through fourGSIMDogHelper, and only a failure reaches the user, as a toast. setDid should run
 * before any command, because every call passes did.toString(). setDid also sets the isLight,
 * isPlay and isMusic flags, which setGroupVisible later reads to decide which action icons to
 * show.
 */
package com.torrelia.care.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIDogControlTypeEnum
import com.evlevio.smarthome.viewer.constant.AIDogMotorControlTypeEnum
import com.evlevio.smarthome.viewer.constant.AIDogSwitchTypeEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.tools.FourGSIMDogHelper
import com.torrelia.care.R
import com.torrelia.care.viewer.R.id as ViewIds
import com.torrelia.care.viewer.databinding.LiveVideoLandDogControlLayoutBinding
import com.torrelia.framwork.utiles.KdToast
import toast.ToastUtil

class LiveVideoDogControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs),  View.OnTouchListener,
    View.OnLongClickListener {

    /**
     * Set once in init, and every later access goes through safe calls.
     */
    private var binding: LiveVideoLandDogControlLayoutBinding? = null

    /**
     * Device id given by setDid; while it is still null, did.toString() produces the text "null".
     */
    private var did: String? = null
    /**
     * Capability flags filled by setDid and read by setGroupVisible to choose VISIBLE or INVISIBLE
     * for the light, play and music icons.
     */
    private var isLight = false
    private var isPlay = false
    private var isMusic = false

    /**
     * Flipped only in ctrlDogRGB's onSuccess, so the light icon changes only after the device
     * accepts a command.
     */
    private var isLightOn = false

    /**
     * Stays empty until getSoundList reports at least one file, and ctrlDogSound does nothing
     * while it is empty.
     */
    private var soundName: String = ""

    /**
     * Public and mutable, so a caller can put in another helper before sending commands.
     */
    var fourGSIMDogHelper: FourGSIMDogHelper= FourGSIMDogHelper()

    /**
     * Inflating with attachToRoot true makes the layout a child of this FrameLayout; binding must
     * exist before initListener looks up the views.
     */
    init {
        binding = LiveVideoLandDogControlLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        initListener()
        initBottom()
    }

    private fun initBottom() {

    }

    /**
     * Asks the SDK for the device's sound files and keeps only the first name for ctrlDogSound. On
     * error nothing changes, so soundName stays empty and the sound command keeps returning early.
     */
    private fun getSoundList() {
        ZJViewerSdk.getInstance().newDeviceInstance(did).getSoundList(object : IGetSoundListCallback{
            override fun onGetSoundList(p0: Int, p1: Int, p2: MutableList<RingFileBn>?) {
               // An empty or null list leaves soundName, isMusic and the music icon as they were.
               if (p2 != null && p2?.size!! > 0) {
                   soundName = p2?.get(0)?.fileName ?: ""
                   // The music icon copies the group's visibility, so it does not appear while the
                   // controls are hidden; for example, group GONE gives musicIv GONE.
                   binding?.icMusicDog?.visibility = binding?.group3!!.visibility
                   isMusic = true
               }
            }

            override fun onError(p0: Int) {

            }

        })
    }

    /**
     * The lint check is suppressed because the touch listeners never call performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {

        // A short tap on the voice box only shows a toast asking for a long press; it sends
        // nothing to the device.
        binding?.changeInnerVoiceMode?.setOnClickListener {  KdToast.showToastCenter(context,context.getString(R.string.long_press_intercom)) }
        // The switch value is chosen from isLightOn as it is now: true sends CLOSE, false sends
        // INITIATE. isLightOn itself flips only when the device answers with success.
        binding?.icLightIvDog?.setOnClickListener(OnClickListener {
            ctrlDogRGB(if (isLightOn) AIDogSwitchTypeEnum.CLOSE.intValue() else AIDogSwitchTypeEnum.INITIATE.intValue())
        })

        // Each control button is registered for long clicks too; onLongClick maps the same ids to
        // the same start commands as ACTION_DOWN in onTouch.
        binding?.vClickUp?.setOnLongClickListener(this)
        binding?.vClickDown?.setOnLongClickListener(this)
        binding?.vClickLeft?.setOnLongClickListener(this)
        binding?.vClickRight?.setOnLongClickListener(this)

        binding?.frWheelUpDog?.setOnLongClickListener(this)
        binding?.frWheepDownDog?.setOnLongClickListener(this)
        binding?.ffWheelDogIv?.setOnLongClickListener(this)
        binding?.fbWheelDogIv?.setOnLongClickListener(this)
        binding?.rbWheelDogIv?.setOnLongClickListener(this)
        binding?.rfWheelDogIv?.setOnLongClickListener(this)

        binding?.icMusicDog?.setOnLongClickListener(this)
        binding?.icPlayIvDog?.setOnLongClickListener(this)
        binding?.landVerControlDogIv?.setOnLongClickListener(this)
        binding?.landVerControlDogIv?.setOnLongClickListener(this)

        // The touch listeners carry the press-and-hold behaviour: start on down, stop on up or
        // cancel.
        binding?.vClickUp?.setOnTouchListener(this)
        binding?.vClickDown?.setOnTouchListener(this)
        binding?.vClickLeft?.setOnTouchListener(this)
        binding?.vClickRight?.setOnTouchListener(this)

        binding?.frWheelUpDog?.setOnTouchListener(this)
        binding?.frWheelUpDog?.setOnTouchListener(this)
        binding?.frWheepDownDog?.setOnTouchListener(this)
        binding?.ffWheelDogIv?.setOnTouchListener(this)
        binding?.fbWheelDogIv?.setOnTouchListener(this)
        binding?.rbWheelDogIv?.setOnTouchListener(this)
        binding?.rfWheelDogIv?.setOnTouchListener(this)

        binding?.icMusicDog?.setOnTouchListener(this)
        binding?.icPlayIvDog?.setOnTouchListener(this)
        binding?.landVerControlDogIv?.setOnTouchListener(this)
        binding?.landVerControlDogIv?.setOnTouchListener(this)


    }


    /**
     * 前轮升降控制
     *
     * @param ctrlType 控制类型
     */
    fun ctrlDogFrontLifting(ctrlType: Int) {
        // Sends the front-lifting value, such as FORWARD_LIFTING, BACK_LIFTING or STOP, for did. A
        // failure shows a toast, and success changes no state.
        fourGSIMDogHelper.ctrlDogFrontLifting(did.toString(),ctrlType, object : IResultCallback {
            override fun onError(code: Int) {
                ToastUtil.showToast(context, "升降失败")
            }

            override fun onSuccess() {

            }
        })
    }

    /**
     * 升降控制
     *
     * @param ctrlType 控制类型
     */
    fun ctrlDogLifting(ctrlType: Int) {
        // Sends the lifting value to the helper for the frWheelUp and frWheepDown buttons; the
        // callback works like the one in ctrlDogFrontLifting.
        fourGSIMDogHelper.ctrlDogLifting(did.toString(),ctrlType, object : IResultCallback {
            override fun onError(code: Int) {
                ToastUtil.showToast(context, "升降失败")
            }

            override fun onSuccess() {

            }
        })
    }
    /**
     * 一键演示
     *
     * @param ctrlType 控制类型
     */
    fun ctrlDogOneShow(ctrlType: Int) {
        // INITIATE is sent while the play button is held, and CLOSE when it is released.
        fourGSIMDogHelper.ctrlDogOneShow(did.toString(),ctrlType, object : IResultCallback {
            override fun onError(code: Int) {
                ToastUtil.showToast(context, "一键演示失败")
            }

            override fun onSuccess() {

            }
        })
    }

    /**
     * 彩灯
     *
     * @param ctrlType 控制类型
     */
    fun ctrlDogRGB(ctrlType: Int) {
        // On success isLightOn flips whatever ctrlType was sent. For example, with isLightOn
        // false, a successful call sets it true and shows land_ic_light; another success sets it
        // false and shows video_ic_lightoff.
        fourGSIMDogHelper.ctrlDogRGB(did.toString(),ctrlType, object : IResultCallback {
            override fun onError(code: Int) {
                ToastUtil.showToast(context, "操作失败")
            }

            override fun onSuccess() {
                isLightOn = !isLightOn
                binding?.icLightIvDog?.setImageResource(if (!isLightOn) R.drawable.video_ic_lightoff else R.drawable.land_ic_light)
            }
        })
    }



    /**
     * 后轮升降控制狗移动
     *
     * @param ctrlType 控制类型
     */
    fun ctrlDogRearLifting(ctrlType: Int) {
        // Sends the rear-lifting value; the fbWheel button sends FORWARD_LIFTING, the rbWheel
        // button sends BACK_LIFTING, and both send STOP on release.
        fourGSIMDogHelper.ctrlDogRearLifting(did.toString(),ctrlType, object : IResultCallback {
            override fun onError(code: Int) {
                ToastUtil.showToast(context, "升降失败")
            }

            override fun onSuccess() {

            }
        })
    }

    /**
     * 声音
     *
     */
    fun ctrlDogSound() {
        // Returns early until getSoundList has stored a file name.
        if (soundName.isNullOrEmpty() || soundName.length == 0) {
            return
        }
        // Plays the stored file on the device once per call, and both success and error results
        // are ignored.
        ZJViewerSdk.getInstance().newDeviceInstance(did).playSound(soundName, object : IResultCallback {
            override fun onSuccess() {

            }

            override fun onError(p0: Int) {

            }

        })
    }
    /**
     * 控制狗移动
     *
     * @param ctrlType 控制类型
     */
    fun ctrlDogWalk(ctrlType: Int) {
        // Sends FORWARD, BACK, LEFT, RIGHT or STOP from the direction pad; only a failure shows a
        // toast.
        fourGSIMDogHelper.ctrlDogWalk(did.toString(),ctrlType, object : IResultCallback {
            override fun onError(code: Int) {
                ToastUtil.showToast(context, "移动失败")
            }

            override fun onSuccess() {

            }
        })
    }



    /**
     * Matches the view id against the same ids as ACTION_DOWN, highlights that icon and sends the
     * same start command again. Returning true consumes the long press, so no click is dispatched
     * after it.
     */
    override fun onLongClick(v: View?): Boolean {
        if (v?.id == ViewIds.vClickUp) {
            (v as ImageView).setImageResource(R.drawable.land_ic_highlight_up)
            ctrlDogWalk(AIDogControlTypeEnum.FORWARD.intValue())
        }else if (v?.id == ViewIds.vClickDown) {
            (v as ImageView).setImageResource(R.drawable.land_ic_highlight_down)
            ctrlDogWalk(AIDogControlTypeEnum.BACK.intValue())
        }else if (v?.id == ViewIds.vClickLeft) {
            (v as ImageView).setImageResource(R.drawable.land_ic_highlight_left)
            ctrlDogWalk(AIDogControlTypeEnum.LEFT.intValue())
        }else if (v?.id == ViewIds.vClickRight) {
            (v as ImageView).setImageResource(R.drawable.land_ic_highlight_right)
            ctrlDogWalk(AIDogControlTypeEnum.RIGHT.intValue())
        }else if (v?.id == ViewIds.frWheelUpDog) {
            (v as ImageView).setImageResource(R.drawable.land_ic_frfwheel_ed)
            ctrlDogLifting(AIDogMotorControlTypeEnum.FORWARD_LIFTING.intValue())
        }else if (v?.id == ViewIds.frWheepDownDog) {
            (v as ImageView).setImageResource(R.drawable.land_ic_frbwheel_ed)
            ctrlDogLifting(AIDogMotorControlTypeEnum.BACK_LIFTING.intValue())
        }else if (v?.id == ViewIds.ffWheelDogIv) {
            (v as ImageView).setImageResource(R.drawable.land_ic_ffwheel_ed)
            ctrlDogFrontLifting(AIDogMotorControlTypeEnum.FORWARD_LIFTING.intValue())
        }else if (v?.id == ViewIds.rfWheelDogIv) {
            (v as ImageView).setImageResource(R.drawable.land_ic_rfwheel_ed)
            ctrlDogFrontLifting(AIDogMotorControlTypeEnum.BACK_LIFTING.intValue())
        } else if (v?.id == ViewIds.fbWheelDogIv) {
            (v as ImageView).setImageResource(R.drawable.land_ic_fbwheel_ed)
            ctrlDogRearLifting(AIDogMotorControlTypeEnum.FORWARD_LIFTING.intValue())
        } else if (v?.id == ViewIds.rbWheelDogIv) {
            (v as ImageView).setImageResource(R.drawable.land_ic_rbwheel_ed)
            ctrlDogRearLifting(AIDogMotorControlTypeEnum.BACK_LIFTING.intValue())
        } else if (v?.id == ViewIds.icMusicDog) {
            (v as ImageView).setImageResource(R.drawable.land_ic_music_ed)
            // The sound already played on ACTION_DOWN, so the long press does not play it again.
        } else if (v?.id == ViewIds.icPlayIvDog) {
            (v as ImageView).setImageResource(R.drawable.land_ic_play_ed)
            ctrlDogOneShow(AIDogSwitchTypeEnum.INITIATE.intValue())
        } else if (v?.id == ViewIds.icLightIvDog) {
            (v as ImageView).setImageResource(R.drawable.land_ic_light)
            ctrlDogRGB(AIDogSwitchTypeEnum.INITIATE.intValue())
        }
        return true
    }

    // 按下时开始动作，抬起或取消时停止
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // On press, the button's highlighted icon is shown and its start command is sent. For
        // example, pressing vClickUp shows land_ic_highlight_up and sends FORWARD through
        // ctrlDogWalk.
        if (event?.getAction() == MotionEvent.ACTION_DOWN) {
            if (v?.id == ViewIds.vClickUp) {
                (v as ImageView).setImageResource(R.drawable.land_ic_highlight_up)
                ctrlDogWalk(AIDogControlTypeEnum.FORWARD.intValue())
            }else if (v?.id == ViewIds.vClickDown) {
                (v as ImageView).setImageResource(R.drawable.land_ic_highlight_down)
                ctrlDogWalk(AIDogControlTypeEnum.BACK.intValue())
            }else if (v?.id == ViewIds.vClickLeft) {
                (v as ImageView).setImageResource(R.drawable.land_ic_highlight_left)
                ctrlDogWalk(AIDogControlTypeEnum.LEFT.intValue())
            }else if (v?.id == ViewIds.vClickRight) {
                (v as ImageView).setImageResource(R.drawable.land_ic_highlight_right)
                ctrlDogWalk(AIDogControlTypeEnum.RIGHT.intValue())
            }else if (v?.id == ViewIds.frWheelUpDog) {
                (v as ImageView).setImageResource(R.drawable.land_ic_frfwheel_ed)
                // The frWheelUp and frWheepDown ids both go through ctrlDogLifting and differ only
                // in the lifting direction.
                ctrlDogLifting(AIDogMotorControlTypeEnum.FORWARD_LIFTING.intValue())
            }else if (v?.id == ViewIds.frWheepDownDog) {
                (v as ImageView).setImageResource(R.drawable.land_ic_frbwheel_ed)
                ctrlDogLifting(AIDogMotorControlTypeEnum.BACK_LIFTING.intValue())
            }else if (v?.id == ViewIds.ffWheelDogIv) {
                (v as ImageView).setImageResource(R.drawable.land_ic_ffwheel_ed)
                ctrlDogFrontLifting(AIDogMotorControlTypeEnum.FORWARD_LIFTING.intValue())
            }else if (v?.id == ViewIds.rfWheelDogIv) {
                (v as ImageView).setImageResource(R.drawable.land_ic_rfwheel_ed)
                ctrlDogFrontLifting(AIDogMotorControlTypeEnum.BACK_LIFTING.intValue())
            } else if (v?.id == ViewIds.fbWheelDogIv) {
                (v as ImageView).setImageResource(R.drawable.land_ic_fbwheel_ed)
                ctrlDogRearLifting(AIDogMotorControlTypeEnum.FORWARD_LIFTING.intValue())
            } else if (v?.id == ViewIds.rbWheelDogIv) {
                (v as ImageView).setImageResource(R.drawable.land_ic_rbwheel_ed)
                ctrlDogRearLifting(AIDogMotorControlTypeEnum.BACK_LIFTING.intValue())
            } else if (v?.id == ViewIds.icMusicDog) {
                (v as ImageView).setImageResource(R.drawable.land_ic_music_ed)
                // The music button plays the stored sound when pressed.
                ctrlDogSound()
            } else if (v?.id == ViewIds.icPlayIvDog) {
                (v as ImageView).setImageResource(R.drawable.land_ic_play_ed)
                ctrlDogOneShow(AIDogSwitchTypeEnum.INITIATE.intValue())
            } else if (v?.id == ViewIds.icLightIvDog) {
                (v as ImageView).setImageResource(R.drawable.land_ic_light)
                // Pressing the light button switches the RGB light on with INITIATE.
                ctrlDogRGB(AIDogSwitchTypeEnum.INITIATE.intValue())
            }
        } else if (event?.getAction() == MotionEvent.ACTION_UP
            || event?.getAction() == MotionEvent.ACTION_CANCEL
        ) {
            // On release or cancel the icon is restored and a stop command is sent. The direction
            // pad clears its drawable, while the wheel buttons go back to their normal images.
            if (v?.id == ViewIds.vClickUp) {
                (v as ImageView).setImageDrawable(null)
                ctrlDogWalk(AIDogControlTypeEnum.STOP.intValue())
            }else if (v?.id == ViewIds.vClickDown) {
                (v as ImageView).setImageDrawable(null)
                ctrlDogWalk(AIDogControlTypeEnum.STOP.intValue())
            }else if (v?.id == ViewIds.vClickLeft) {
                (v as ImageView).setImageDrawable(null)
                ctrlDogWalk(AIDogControlTypeEnum.STOP.intValue())
            }else if (v?.id == ViewIds.vClickRight) {
                (v as ImageView).setImageDrawable(null)
                ctrlDogWalk(AIDogControlTypeEnum.STOP.intValue())
            }else if (v?.id == ViewIds.frWheelUpDog) {
                (v as ImageView).setImageResource(R.drawable.land_ic_frfwheel)
                // Both lifting directions send the same STOP value when released.
                ctrlDogLifting(AIDogMotorControlTypeEnum.STOP.intValue())
            }else if (v?.id == ViewIds.frWheepDownDog) {
                (v as ImageView).setImageResource(R.drawable.land_ic_frbwheel)
                ctrlDogLifting(AIDogMotorControlTypeEnum.STOP.intValue())
            }else if (v?.id == ViewIds.ffWheelDogIv) {
                (v as ImageView).setImageResource(R.drawable.land_ic_ffwheel)
                ctrlDogFrontLifting(AIDogMotorControlTypeEnum.STOP.intValue())
            }else if (v?.id == ViewIds.rfWheelDogIv) {
                (v as ImageView).setImageResource(R.drawable.land_ic_rfwheel)
                ctrlDogFrontLifting(AIDogMotorControlTypeEnum.STOP.intValue())
            } else if (v?.id == ViewIds.fbWheelDogIv) {
                (v as ImageView).setImageResource(R.drawable.land_ic_fbwheel)
                ctrlDogRearLifting(AIDogMotorControlTypeEnum.STOP.intValue())
            } else if (v?.id == ViewIds.rbWheelDogIv) {
                (v as ImageView).setImageResource(R.drawable.land_ic_rbwheel)
                ctrlDogRearLifting(AIDogMotorControlTypeEnum.STOP.intValue())
            } else if (v?.id == ViewIds.icMusicDog) {
                (v as ImageView).setImageResource(R.drawable.land_ic_music)
            } else if (v?.id == ViewIds.icPlayIvDog) {
                (v as ImageView).setImageResource(R.drawable.land_ic_play)
                // Releasing the play button ends the demonstration with CLOSE.
                ctrlDogOneShow(AIDogSwitchTypeEnum.CLOSE.intValue())
            } else if (v?.id == ViewIds.icLightIvDog) {
                (v as ImageView).setImageResource(R.drawable.video_ic_lightoff)
                // Releasing the light button sends CLOSE, and the icon returns to the off image.
                ctrlDogRGB(AIDogSwitchTypeEnum.CLOSE.intValue())
            }
        }
        // Returning false leaves the event to the view's own handling, which the long-click
        // detection relies on.
        return false
    }

    /**
     * 拿到 did
     *
     */
    fun setDid(deviceId: String) {
        // Stores the id that every later command sends, then reads the device's capabilities for
        // the RGB light, the demonstration and the buzzer.
        this.did = deviceId
        isLight = DeviceAbilityTools.isSupportRGB(deviceId)
        isPlay = DeviceAbilityTools.isSupportOneShow(deviceId)
        isMusic = DeviceAbilityTools.isSupportBuzzer(deviceId)
        if (isMusic) {
            // Fetches the sound list only for buzzer devices; the answer arrives later and may set
            // isMusic and show musicIv.
            getSoundList()
        }
    }


    /**
     * 拿到 视频按钮 是否展示
     *
     */
    fun setGroupVisible(visible: Int?) {
        // A null argument toggles the group, so VISIBLE becomes GONE and GONE becomes VISIBLE, and
        // the top layout copies the result.
        if (visible == null) {
            binding?.group3?.visibility = if (binding?.group3!!.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            binding?.relativeUpDog?.visibility = binding?.group3!!.visibility
        } else {
            // A non-null value is applied to the group and the top layout as it is.
            binding?.group3?.visibility = visible
            binding?.relativeUpDog?.visibility = visible
        }
        // When the group is GONE the action icons become INVISIBLE; otherwise each one follows its
        // capability flag, for example isPlay false keeps playIv INVISIBLE.
        if (binding?.group3 != null && binding?.group3!!.visibility == View.GONE) {
            binding?.icLightIvDog?.visibility = View.INVISIBLE
            binding?.icPlayIvDog?.visibility = View.INVISIBLE
            binding?.icMusicDog?.visibility = View.INVISIBLE

        } else {
            binding?.icLightIvDog?.visibility = if (isLight) View.VISIBLE else View.INVISIBLE
            binding?.icPlayIvDog?.visibility = if (isPlay) View.VISIBLE else View.INVISIBLE
            binding?.icMusicDog?.visibility = if (isMusic) View.VISIBLE else View.INVISIBLE
        }

    }

    /**
     * 只展示回退按钮
     *
     */
    fun setOnlyReturn() {
        // Keeps the top layout visible and hides the title icons, so only the back control remains
        // in that bar.
        binding?.relativeUpDog?.visibility = View.VISIBLE;
        titleIconVisible(View.GONE)

    }

    /**
     * 拿到 标题栏是否展示
     *
     */
    fun titleIconVisible(visible: Int?) {
        // A null argument copies the group's current visibility to the bar and its boxes; a value
        // is applied to each of them as given.
        if (visible == null) {
            binding?.llControlBar?.visibility = binding?.group3!!.visibility
            binding?.changeInnerRecordMode?.visibility = binding?.group3!!.visibility
            binding?.changeInnerScreenshotMode?.visibility = binding?.group3!!.visibility

            binding?.changeInnerVoiceMode?.visibility = binding?.group3!!.visibility
            binding?.landSoundIconDog?.visibility = binding?.group3!!.visibility
        } else {
            binding?.llControlBar?.visibility = visible
            binding?.changeInnerRecordMode?.visibility = visible
            binding?.changeInnerScreenshotMode?.visibility = visible

            binding?.changeInnerVoiceMode?.visibility = visible
            binding?.landSoundIconDog?.visibility = visible
        }
    }

}
