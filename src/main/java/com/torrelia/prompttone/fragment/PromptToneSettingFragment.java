/*
 * Lets the user pick, preview, rename, delete and save the prompt tone that a device plays for
 * motion alarms. Rows come from the view model as built-in tones, matched by uuids such as "a1",
 * and as recorded tones; tapping a row previews it locally and sets currentSelectBean, which the
 * save path reads later. Saving wakes the device, fetches its sound list, pushes the chosen tone
 * through the view model, then writes the tone's name into the stored setting and the motion
 * policy's buzzer output. onAttach must run before getContentView, since the view model is built
 * with mDeviceID, and the delete callbacks reach back into the package-private fields and methods.
 */
package com.torrelia.prompttone.fragment;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.IMotionAlarmPolicy;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.base.BaseFragment;
import com.torrelia.framwork.bean.DialogContentBean;
import com.torrelia.framwork.bean.TitleStatus;
import com.torrelia.framwork.bean.output.BuzzerOutputParam;
import com.torrelia.framwork.RootDialogConfig;
import com.torrelia.framwork.callback.NetworkBasicCallback;
import com.torrelia.framwork.callback.OnDialogCallBack;
import com.torrelia.framwork.callback.StartRequestCallback;
import com.torrelia.framwork.manager.AlarmSoundManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.MotionAlarmManager;
import com.torrelia.framwork.network.JsonSerializer;
import com.torrelia.framwork.utiles.PromptDialog;
import com.torrelia.framwork.utiles.ToastUtil;
import com.torrelia.prompttone.R;
import com.torrelia.prompttone.adapter.PromptToneSettingAdapter;
import com.torrelia.prompttone.bean.PromptToneBean;
import com.torrelia.prompttone.bean.RecordingStatu;
import com.torrelia.prompttone.callback.ItemClickCallback;
import com.torrelia.prompttone.callback.NotPromptToneCallBack;
import com.torrelia.prompttone.callback.PromptToneSettingCallBack;
import com.torrelia.prompttone.databinding.PromptToneSettingLayoutBinding;
import com.torrelia.prompttone.databinding.PromptTontListMoreSettingBinding;
import com.torrelia.prompttone.viewmodel.PromptToneViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 提示音设置 fragment
 */
public class PromptToneSettingFragment extends BaseFragment implements ItemClickCallback, PromptToneSettingCallBack, NotPromptToneCallBack {

    PromptToneSettingAdapter mAdapter;
    /**
     * Rows passed to the adapter in refrenceUI; delete and rename edit these rows and then call
     * notifyDataSetChanged.
     */
    List<RecordingStatu> mData;
    PromptToneViewModel mViewMomdel;
    String mDeviceID;
    private PromptToneSettingLayoutBinding mBinding;
    private AlertDialog mBuilder;
    /**
     * Row whose more menu was opened last; onClick, renameConfirm and deleteLocationSound act on
     * it, and deleteLocationSound sets it back to null.
     */
    private RecordingStatu clickCurrentBean;
    private Bundle mArguments;
    private RecordingFragment mRecordingFragment;
    private boolean mIsStartPalyer;
    /**
     * Row chosen by the latest tap or by a delete; nextStep, commitSuccessDialog and
     * deleteTempFile read it directly, so a row must have been tapped before saving.
     */
    RecordingStatu currentSelectBean;
    /**
     * Passed to the recording screen as "number"; saving is refused while it is 0, and it starts
     * at 100.
     */
    private int mFreeSpace = 100;
    private ITask getSoundListTask;
    private TextView nextStepView;
    /**
     * True from onAttach until the first no-tone notice is shown, so that notice appears at most
     * once per attach.
     */
    private boolean mIsFirstTime;
    /**
     * Set by a save attempt and cleared when the push ends; a save tapped while it is still set
     * only reopens the success dialog.
     */
    private boolean isClick = false;
    /**
     * Names from the device's sound list fetched during the last save; null until a save has
     * reached the device.
     */
    private List<String> mSoundList;
    IZJViewerDevice viewerDevice;
    // 上次点击列表项的时间
    private long lastTime = 0;
    /**
     * Event to edit in the motion policy, taken from argument "eventID"; -1 when absent, which
     * makes setDeviceSound rewrite every event instead.
     */
    private int eventId;
    private MotionAlarmManager deviceStrategyManager;
    /**
     * Uuid of the last recorded tone previewed; once it is set, later recorded previews also call
     * notifyFilesChanged.
     */
    private String mFirstUUID;

    @Override
    protected View getContentView(ViewGroup parent) {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.prompt_tone_setting_layout, null, false);
        // Built here rather than in onAttach, but it needs mDeviceID, which onAttach has already
        // set.
        mViewMomdel = new PromptToneViewModel(getContext(), mDeviceID);
        mViewMomdel.setNotPromptToneCallBack(this);
        mViewMomdel.setPromptToneSettingCallBack(this);
        // initView opens a progress dialog and refrenceUI closes it after loading the rows.
        initView();
        if (mRecordingFragment != null)
            mRecordingFragment = null;
        return mBinding.getRoot();
    }

    @Override
    public void getRightTv(TextView nextStepView) {
        this.nextStepView = nextStepView;
        // Save stays disabled until onItemClick enables it on the first tap that passes the 500 ms
        // debounce.
        nextStepView.setEnabled(false);
        nextStepView.setTextColor(ContextCompat.getColor(getContext(), R.color.navigation_check_color));
    }

    @Override
    public TitleStatus getTitleStatus() {
        TitleStatus titleStatus = new TitleStatus();
        titleStatus.setRightText(getString(R.string.save_btn));
        titleStatus.setNextStepVisible(true);
        titleStatus.setRightTextColor(getResources().getColor(R.color.navigation_check_color));
        titleStatus.setBackVisible(true);
        titleStatus.setTitle(getString(R.string.alarm_settings_voice_tips));
        return titleStatus;
    }

    @Override
    public void nextStep() {
        super.nextStep();

        // The save runs inside the success callback, once the device has been woken if needed.
        DeviceManager.getInstance().wakeIfNeededThenRun(mDeviceID, true, new StartRequestCallback() {
            @Override
            public void onRequestSuccess() {
                String alarmSoundName = AlarmSoundManager
                        .getInstance(getContext(), mDeviceID)
                        .resolveSoundName(mDeviceID, EventTypeID.MOTION);
                boolean isUploadSound = false;
                if (TextUtils.isEmpty(alarmSoundName)) {
                    isUploadSound = true;
                } else {
                    isUploadSound = false;
                }
                // The first tap marks a save as running; a later tap while isClick is still true
                // skips the push and just shows the success dialog again.
                if (!isClick) {
                    isClick = true;
                } else {
                    commitSuccessDialog();
                    return;
                }
                // No free space: show the save failure and stop before any device request.
                if (mFreeSpace == 0) {
                    if (getActivity() != null && !getActivity().isFinishing())
                        ToastUtil.showBottomLong(getResources().getString(R.string.save_faild));
                    return;
                }
                progressDialogs(false);
                // Kept so onDialogBack can cancel the request if the user leaves.
                getSoundListTask = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceID).getSoundList(new IGetSoundListCallback() {
                    @Override
                    public void onGetSoundList(int errorCode, int total, List<RingFileBn> ringFileBns) {
                        // 设备端铃声列表
                        mSoundList = getSoundList(ringFileBns);
                        // replaceSound receives the selected row's uuid and file name together
                        // with the device's current names; the choice is stored only after it
                        // reports completion.
                        mViewMomdel.replaceSound(new NetworkBasicCallback() {
                                                     @Override
                                                     public void onComplete() {
                                                         String fileName;
                                                         // Built-in tones are named by uuid, for example
                                                         // "b1"; recorded ones are named by the file name the
                                                         // user gave them.
                                                         if (currentSelectBean.isBuiltIn()) {
                                                             fileName = currentSelectBean.getUuid();
                                                         } else {
                                                             fileName = currentSelectBean.getFileName();
                                                         }

                                                         //更新当前使用的铃声
                                                         AlarmSoundManager.getInstance(getContext(), mDeviceID).setSoundName(fileName);
                                                         // The same name goes to the stored setting, the
                                                         // alarm policy and MotionAlarmManager's buzzer
                                                         // setting for motion events.
                                                         setDeviceSound(fileName);
                                                         deviceStrategyManager.setBuzzerSound(fileName, EventTypeID.MOTION);
                                                         // 删除临时文件
                                                         deleteTempFile();
                                                         ZJLog.i("CMD_PUSH_SOUND_FILE", "成功");

                                                         commitSuccessDialog();
                                                         dismissDialog();
                                                         isClick = false;
                                                     }

                                                     @Override
                                                     public void onError(ErrorEnum errorEnum) {
                                                         ZJLog.i("CMD_PUSH_SOUND_FILE", "失败 = " + errorEnum);
                                                         // 删除临时文件
                                                         deleteTempFile();
                                                         dismissDialog();
                                                         if (getActivity() != null && !getActivity().isFinishing())
                                                             ToastUtil.showBottomLong(getResources().getString(R.string.save_faild));
                                                         // Each of the three push outcomes clears isClick, so
                                                         // the next tap starts a fresh save.
                                                         isClick = false;
                                                     }
                                                 }, mDeviceID,
                                currentSelectBean.getUuid(),
                                currentSelectBean.getFileName(), mSoundList);
                    }

                    @Override
                    public void onError(int errorCode) {
                        ZJLog.i("CMD_PUSH_SOUND_FILE", "失败1 = " + errorCode);
                        // 删除临时文件
                        deleteTempFile();
                        dismissDialog();
                        if (getActivity() != null && !getActivity().isFinishing())
                            ToastUtil.showBottomLong(getResources().getString(R.string.save_faild));
                        isClick = false;

                    }
                });
            }
        });
    }

    /**
     * Shows the saved notice whose confirm button plays the chosen tone on the device; confirm
     * leaves the dialog open so the tone can be played again, and only cancel closes it.
     */
    private void commitSuccessDialog() {
        PromptDialog promptDialog = new PromptDialog(getActivity());
        DialogContentBean dialogContentBean = new DialogContentBean();
        dialogContentBean.setRightBtnText(getResources().getString(R.string.alarm_record_audition));
        dialogContentBean.setRightBtnTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
        dialogContentBean.setLeftBtnText(getResources().getString(R.string.cancel_btn));
        dialogContentBean.setLeftBtnTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
        dialogContentBean.setTitleImageVisible(true);
        dialogContentBean.setContent(getResources().getString(R.string.alarm_record_save));
        promptDialog.show(getContext(), dialogContentBean, new OnDialogCallBack() {

            @Override
            public void onConfirm(String userName) {
                // The content area is shown while the device plays and hidden again on either
                // result.
                promptDialog.setContentVisible(true);
                String fileNameString = currentSelectBean.getUuid();
                // Built-in uuids "b1" and "c1" are sent as they are, "a1" is sent as an empty
                // name, and any other row, including "d1", is sent by file name, e.g. "door_2".
                if (fileNameString.equals("b1") || fileNameString.equals("c1") || fileNameString.equals("a1")) {
                    if (fileNameString.equals("a1")) {
                        fileNameString = "";
                    }
                } else {
                    fileNameString = currentSelectBean.getFileName();
                }


                ZJLog.i("PromptTone", "playDeviceSound = " + fileNameString);
                viewerDevice.playSound(fileNameString, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        ZJLog.i("playDeviceSound", "设备提示音试听成功");
                        promptDialog.setContentVisible(false);
                    }

                    @Override
                    public void onError(int i) {
                        ZJLog.i("playDeviceSound", "设备提示音试听失败 Error = " + i);
                        promptDialog.setContentVisible(false);
                    }
                });
            }

            @Override
            public void onCancel() {
                promptDialog.dismiss();
            }
        });

    }

    /**
     * Keeps the device's non-empty file names in their order, so ["x", "", "y"] gives ["x", "y"];
     * the input list must not be null.
     */
    private List<String> getSoundList(List<RingFileBn> ringFileBns) {
        List<String> list = new ArrayList<>();
        for (RingFileBn ringFileBn : ringFileBns) {
            if (TextUtils.isEmpty(ringFileBn.getFileName()))
                continue;
            list.add(ringFileBn.getFileName());
        }
        return list;
    }


    /**
     * Builds the motion alarm policy with fileNameString as the buzzer sound for every event. It
     * uses the device's policy with the motion alarm id, or builds a new one with that id. If that
     * policy has no events, it borrows the event list of a freshly built default motion policy.
     * Each buzzer output's JSON param is parsed, or defaults to ctrl type "0" with the policy's
     * IoT type as alarm type. It is then given the sound name, with "a1" becoming an empty name.
     */
    @NonNull
    private AlarmPolicyBean getAlarmPolicyBean(String fileNameString) {

        List<AlarmPolicyBean> alarmPolicyInfo = ZJViewerSdk.getInstance().newPolicyInstance(mDeviceID).getAlarmPolicyInfo();
        AlarmPolicyBean alarmPolicyBean = null;
        if (alarmPolicyInfo != null && alarmPolicyInfo.size() > 0) {
            for (AlarmPolicyBean policy : alarmPolicyInfo) {
                if (policy.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    alarmPolicyBean = policy;
                    break;
                }
            }
        }
        if (alarmPolicyBean == null) {
            alarmPolicyBean = ZJViewerSdk.getInstance().getPolicyFactoryInstance().
                    createMotionAlarmPolicy(mDeviceID,
                            new IMotionAlarmPolicy.Builder().
                                    policyId(DefaultPolicyIDEnum.MOTION_ALARM.intValue())
                    )
                    .getAlarmPolicyBean();
        }

        List<PolicyEventBean> policyEventList = alarmPolicyBean.getPolicyEventList();
        // With no events there would be no buzzer output to change, so the default event list is
        // taken instead.
        if (policyEventList == null || policyEventList.size() == 0) {
            //创建全局的布防消息
            policyEventList = ZJViewerSdk.getInstance().getPolicyFactoryInstance().
                    createMotionAlarmPolicy(mDeviceID
                    ).getAlarmPolicyBean().getPolicyEventList();
        }

        if (policyEventList != null && policyEventList.size() > 0) {
            for (PolicyEventBean eventBean : policyEventList) {
                List<OutputBean> outputList = eventBean.getOutputList();
                if (outputList != null && outputList.size() > 0) {
                    for (OutputBean outputBean : outputList) {
                        if (outputBean.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                            // 单独处理报警声配置
                            BuzzerOutputParam buzzerOutputParam = JsonSerializer.fromJson(outputBean.getParam(), BuzzerOutputParam.class);
                            if (buzzerOutputParam == null) {
                                buzzerOutputParam = new BuzzerOutputParam();
                                buzzerOutputParam.setCtrlType("0");
                                buzzerOutputParam.setAlarmType(String.valueOf(alarmPolicyBean.getIoTType()));
                            }
                            buzzerOutputParam.setSoundName(fileNameString.equals("a1") ? "" : fileNameString);
                            outputBean.setParam(JsonSerializer.toJson(buzzerOutputParam));
                        }
                    }
                }
            }
        }
        // Written back because the list may be the borrowed default one rather than the policy's
        // own.
        alarmPolicyBean.setPolicyEventList(policyEventList);
        return alarmPolicyBean;
    }

    /**
     * Like getAlarmPolicyBean, but changes only the event whose id equals eventId in the device's
     * motion policy. Returns null when the device has no policy list or no motion policy, and
     * returns the motion policy unchanged when no event matches.
     */
    private AlarmPolicyBean getEventAlarmPolicy(String fileNameString) {
        List<AlarmPolicyBean> alarmPolicyInfo = ZJViewerSdk.getInstance().newPolicyInstance(mDeviceID).getAlarmPolicyInfo();
        if (alarmPolicyInfo == null) {
            return null;
        }
        for (AlarmPolicyBean alarmPolicyBean : alarmPolicyInfo) {
            if (alarmPolicyBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                List<PolicyEventBean> policyEventList = alarmPolicyBean.getPolicyEventList();
                for (PolicyEventBean policyEventBean : policyEventList) {
                    if (policyEventBean.getEventId() == eventId) {
                        List<OutputBean> outputList = policyEventBean.getOutputList();
                        for (OutputBean bean : outputList) {
                            if (bean.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                                // Read with getParamObj here rather than JsonSerializer.fromJson,
                                // but written back as JSON the same way.
                                BuzzerOutputParam buzzerOutputParam = bean.getParamObj(BuzzerOutputParam.class);
                                if (buzzerOutputParam == null) {
                                    buzzerOutputParam = new BuzzerOutputParam();
                                    buzzerOutputParam.setCtrlType("0");
                                    buzzerOutputParam.setAlarmType(String.valueOf(alarmPolicyBean.getIoTType()));
                                }
                                buzzerOutputParam.setSoundName(fileNameString.equals("a1") ? "" : fileNameString);
                                bean.setParam(JsonSerializer.toJson(buzzerOutputParam));
                            }
                        }
                    }
                }
                return alarmPolicyBean;
            }
        }
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments are read here, before getContentView, because the view model, adapter and
        // device handle all need mDeviceID.
        mArguments = getArguments();
        if (mArguments != null)
            eventId = mArguments.getInt("eventID", -1);
        mDeviceID = mArguments.getString("deviceID");
        // The adapter exists before the view; refrenceUI later gives it the rows.
        mAdapter = new PromptToneSettingAdapter(this);
        mAdapter.setItemClickCallback(this);
        // Reset on each attach, so the no-tone notice may show once again.
        mIsFirstTime = true;
        viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceID);
        deviceStrategyManager = MotionAlarmManager.getInstance();
    }

    private void initView() {
        progressDialogs(false);
        refrenceUI();
    }

    /**
     * Loads the device's tone rows and binds them; the cast requires getSoundOptions to return an
     * ArrayList.
     */
    private void refrenceUI() {
        RecyclerView mRecyclerView = mBinding.recyclerView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dismissDialog();
        mData = mViewMomdel.getSoundOptions(mDeviceID);
        mAdapter.setData((ArrayList<RecordingStatu>) mData);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Forwarded so an open recording screen can handle back itself; otherwise nothing happens.
     */
    public void onBackPressed() {
        if (mRecordingFragment != null) {
            mRecordingFragment.onBackPressed();
        }
    }

    /**
     * Disabled rows are ignored. The add row opens the recording screen; any other row becomes
     * currentSelectBean and, unless it comes within 500 ms of the previous click, is previewed,
     * enables Save and is marked selected. For clicks at 1000, 1300 and 1700 ms, only the first
     * previews, since lastTime moves to each click in turn.
     */
    @Override
    public void onItemClick(RecordingStatu item) {

        if (item.isDisabled()) {
            return;
        }
        // Only an add row that is not built-in opens recording.
        if (item.isAddItem() && !item.isBuiltIn()) {
            mViewMomdel.stopPlayback();
            Bundle bundle = new Bundle();
            bundle.putString("deviceID", mDeviceID);
            bundle.putInt("number", mFreeSpace);
            // the recorded tones' names, which the recording screen refuses for a new one
            List<String> names = new ArrayList<>();
            for (RecordingStatu statu : mData) {
                if (statu.getPromptTone() != null) {
                    names.add(statu.getFileName());
                }
            }
            bundle.putStringArray("nameArray", names.toArray(new String[0]));
            mRecordingFragment = new RecordingFragment();
            mRecordingFragment.setArguments(bundle);
            mRecordingFragment.setContext(getActivity1());
            addToBackStack(R.id.content_layout, mRecordingFragment);
        } else {
            // Set before the debounce check, so even a skipped tap changes what Save will push.
            currentSelectBean = item;
            if (System.currentTimeMillis() - lastTime > 500) {
                if (nextStepView != null) {
                    nextStepView.setEnabled(true);
                    nextStepView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                }

                mViewMomdel.stopPlayback();
                if (!item.isBuiltIn()) {
                    // Takes the row from mData that equals item, so that row is the object later
                    // marked and pushed.
                    int index = mData.indexOf(item);
                    currentSelectBean = mData.get(index);
                    mViewMomdel.convertAndPlay(item.getUuid(), false);
                    // From the second recorded preview on, notifyFilesChanged follows the new
                    // playback.
                    if (!TextUtils.isEmpty(mFirstUUID)) {
                        mViewMomdel.notifyFilesChanged();
                    }
                    mFirstUUID = item.getUuid();
                    mIsStartPalyer = !mIsStartPalyer;
                } else {
                    @RawRes
                    int rawResoure = 0;
                    // Built-in uuids map to bundled raw clips; "d1" or any other uuid leaves 0,
                    // which is passed on as is.
                    if (item.getUuid().equals("a1")) {
                        rawResoure = R.raw.a_video;
                    } else if (item.getUuid().equals("b1")) {
                        rawResoure = R.raw.b_video;
                    } else if (item.getUuid().equals("c1")) {
                        rawResoure = R.raw.c_video;
                    } else if (item.getUuid().equals("d1")) {
                    }
                    mViewMomdel.playRawResource(rawResoure);
                }
                selectCurrentSound(item);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Updated on every click that is not disabled, including add-row clicks and debounced
        // ones.
        lastTime = System.currentTimeMillis();
    }

    /**
     * Marks which row is selected. Given a row, recorded rows match by uuid and built-in rows by
     * file name, and each row is set or cleared. Given null, the stored default name is compared
     * with each row's uuid: rows before the first match are cleared, the match is set, and the
     * loop stops there, leaving later rows as they were.
     */
    final void selectCurrentSound(RecordingStatu recordingStatu) {
        if (mData != null) {
            // Read once before the loop, but used only when recordingStatu is null.
            String currentName = AlarmSoundManager.getInstance(BaseApplication.getInstance(), mDeviceID)
                    .findDefaultSoundName(mDeviceID);
            for (RecordingStatu recordingStatu1 : mData) {
                if (recordingStatu != null) {
                    if ((!recordingStatu.isBuiltIn()
                            && recordingStatu.getUuid().equals(recordingStatu1.getUuid()))
                            || (recordingStatu.isBuiltIn() && recordingStatu.getFileName().equals(recordingStatu1.getFileName()))) {
                        recordingStatu1.setSelected(true);
                    } else {
                        recordingStatu1.setSelected(false);
                    }
                } else {
                    if (!TextUtils.isEmpty(currentName)
                            && currentName.equals(recordingStatu1.getUuid())) {
                        recordingStatu1.setSelected(true);
                        return;
                    }
                    recordingStatu1.setSelected(false);
                }
            }
        }
    }

    /**
     * Opens a bottom sheet to rename or delete item, which is remembered in clickCurrentBean for
     * onClick and renameConfirm. The shown name is the text before the first underscore, so
     * "door_2" shows "door", while "door" stays whole.
     */
    @Override
    public void onItemMoreClick(RecordingStatu item) {
        clickCurrentBean = item;

        View morelistView = LayoutInflater.from(getContext()).inflate(R.layout.prompt_tont_list_more_setting, null);
        mBuilder = new AlertDialog.Builder(getContext(), R.style.dialogNoBg).create();
        PromptTontListMoreSettingBinding mMorelistBinding = DataBindingUtil.bind(morelistView);
        mMorelistBinding.setHandler(this);
        String fileName = clickCurrentBean.getFileName();
        int index;
        if ((index = fileName.indexOf("_")) != -1) {
            fileName = fileName.substring(0, index);
        }

        mMorelistBinding.setName(fileName);

        mBuilder.show();
        // The window is set up after show(); the bound view replaces its content and is stretched
        // to full width along the bottom.
        Window dialogWindow = mBuilder.getWindow();
        dialogWindow.setContentView(mMorelistBinding.getRoot());
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    /**
     * Handles the bottom sheet's buttons, which both act on clickCurrentBean, and closes the sheet
     * afterwards whichever button was pressed.
     */
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.delete_item) {
            // Captured so the confirm callback keeps this row as its own reference.
            final RecordingStatu clickedBean = clickCurrentBean;
            PromptDialog promptDialog = new PromptDialog(getActivity());
            DialogContentBean dialogContentBean = new DialogContentBean();
            dialogContentBean.setTitle(getResources().getString(R.string.prompt));
            dialogContentBean.setRightBtnText(getResources().getString(R.string.delete));
            dialogContentBean.setRightBtnTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
            dialogContentBean.setLeftBtnTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
            dialogContentBean.setLeftBtnText(getResources().getString(R.string.cancel_btn));
            final String simpleName = this.clickCurrentBean.getFileName();
            // The stronger warning is shown when the tone's name equals the first name in the
            // device list from the last save; with no list, the name is compared with an empty
            // string.
            if(simpleName.equals(mSoundList != null && mSoundList.size() >0 ?mSoundList.get(0) : "")){
                dialogContentBean.setContent(getResources().getString(R.string.alarm_confirm_delete1));
            }else {
                dialogContentBean.setContent(getResources().getString(R.string.alarm_confirm_delete));
            }
            promptDialog.show(getContext(), dialogContentBean, new PromptToneSettingFragment$DeleteConfirmCallback(this, promptDialog, clickedBean));
        } else if (viewId == R.id.chege_name) {
            mViewMomdel.showRenameDialogForStatu(getActivity(), clickCurrentBean);
        }
        if (mBuilder != null) {
            mBuilder.dismiss();
        }
    }

    @Override
    public void videoPlayCompleted() {
        // Playback finished, so the player flag goes back to false.
        mIsStartPalyer = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending view model requests, pushes and playback so none keep running for a
        // destroyed fragment.
        mViewMomdel.cancelRequest();
        mViewMomdel.cancelPush();
        mViewMomdel.stopPlayback();
        if (mRecordingFragment != null) {
            mRecordingFragment = null;
        }
    }

    @Override
    public void onDialogBack() {
        // Going back from the dialog leaves the whole screen: view model tasks and any sound list
        // request are cancelled before the activity finishes.
        super.onDialogBack();
        mViewMomdel.cancelAllTasks();
        if (getSoundListTask != null) {
            getSoundListTask.cancelRequest();
        }
        getActivity().finish();
    }

    public RecordingFragment getRecordingFragment() {
        return mRecordingFragment;
    }

    private void deleteTempFile() {
        // The temporary upload copy sits under sendAudioDir and is named by file name, e.g.
        // "door_2" gives sendAudioDir + "door_2.pcm", unlike the local copy named by uuid; nothing
        // happens when it is absent.
        String tempAudioPath = mViewMomdel.sendAudioDir.concat(currentSelectBean.getFileName().concat(".pcm"));
        File tempAudioFile = new File(tempAudioPath);
        if (tempAudioFile.exists()) {
            tempAudioFile.delete();
            Log.e("CMD_PUSH_SOUND_FILE", "删除临时文件成功");
        }
    }

    /**
     * Writes uuid as the buzzer sound into the motion alarm policy and sends it to the device.
     * With no event id (-1), every event is rewritten; otherwise only the event with eventId is
     * changed. The device's reply is not acted on.
     */
    final void setDeviceSound(String uuid) {
        AlarmPolicyBean bean;
        if (eventId != -1) {
            bean = getEventAlarmPolicy(uuid);
        } else {
            bean = getAlarmPolicyBean(uuid);
        }
        ZJViewerSdk.getInstance().newPolicyInstance(mDeviceID).setAlarmPolicy(bean, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * 没有设置过铃声时弹窗提示
     */
    @Override
    public void onNotPromptToneCallBack() {
        // Only the first notice after attach is shown.
        if (!mIsFirstTime) {
            return;
        }
        mIsFirstTime = false;
        RootDialogConfig rootConfig = new RootDialogConfig();
        rootConfig.setCancelable(true);
        rootConfig.setMessage(getResources().getString(R.string.prompt));
        rootConfig.setTitle(getResources().getString(R.string.list_no_setting));
        rootConfig.setCancelText(getResources().getString(R.string.confirm_know_btn));
        rootConfig.setOutsideCancelable(true);
        rootConfig.setGravity(ContextCompat.getColor(getContext(), R.color.color_007AFF));
        // Only the ok button closes the notice, through dialogDismiss.
        rootConfig.setCallBack(view -> {
            // 确定
            if (view.getId() == R.id.ok_btn) {
                dialogDismiss();
            }
        });
        showPromtDialog(getActivity(), rootConfig);
    }

    /**
     * 重命名确认按钮
     *
     * @param userName 用户输入的新名字
     */
    @Override
    public void renameConfirm(String userName) {
        RecordingStatu recordingStatu = clickCurrentBean;
        ContentValues values = new ContentValues();
        values.put("filename", userName);
        // The database row is matched by uuid, so the rename leaves the local file, which is also
        // named by uuid, in place.
        LitePal.updateAll(PromptToneBean.class, values, "uuid = ?", recordingStatu.getUuid());
        String oldName = recordingStatu.getFileName();
        recordingStatu.setFileName(userName);
        AlarmSoundManager soundManager = AlarmSoundManager.getInstance(getContext(), mDeviceID);
        // If the stored motion sound was this tone's old name, it follows the rename, so stored
        // "door" becomes "gate"; otherwise it is left alone.
        if (TextUtils.equals(oldName, soundManager.resolveSoundName(mDeviceID, EventTypeID.MOTION))) {
            soundManager.setSoundName(userName);
        }
        mAdapter.notifyDataSetChanged();

    }

    /**
     * 删除本地提示音
     */
    final void deleteLocationSound(File file, RecordingStatu recordingStatu, PromptDialog promptDialog) {
        // A missing file is skipped; the database rows are removed either way.
        if (file.exists()) {
            file.delete();
        }
        LitePal.deleteAll(PromptToneBean.class, "uuid = ?", recordingStatu.getUuid());
        // Removes clickCurrentBean rather than the recordingStatu argument, so clickCurrentBean
        // must still point at the deleted row here.
        mData.remove(clickCurrentBean);
        // When exactly six rows remain, the row at index 4 gets an empty file name and is put back
        // in place.
        if (mData.size() == 6) {
            RecordingStatu recordingData = mData.get(4);
            recordingData.setFileName("");
            mData.set(4, recordingData);
        }
        clickCurrentBean = null;
        promptDialog.dismiss();
    }
}
