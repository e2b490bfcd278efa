/*
 * Backs the alarm prompt-tone screens for a connected device: it records and plays tones, lists
 * the built-in and locally stored recorded tones for selection, pushes a chosen tone to the device
 * and writes that choice into the device's motion-alarm policy. Recording goes through the shared
 * AudioHelper into audioDir as PCM. convertAndPlay then runs a RecordTask on taskExecutor that
 * writes a WAV into playAudioDir, prepares mediaPlayer and posts message 1001 to playHandler,
 * which starts playback on the handler's thread. Pushing runs a PushSoundTask that converts a
 * built-in raw resource or a recorded PCM into sendAudioDir, then calls pushSoundToDevice, whose
 * task is kept in requestTask for cancelling. All play paths share the one mediaPlayer field.
 */
package com.torrelia.prompttone.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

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
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.bean.DialogContentBean;
import com.torrelia.framwork.bean.output.BuzzerOutputParam;
import com.torrelia.framwork.callback.DialogCallback;
import com.torrelia.framwork.callback.NetworkBasicCallback;
import com.torrelia.framwork.callback.OnDialogCallBack;
import com.torrelia.framwork.callback.RecordingCallback;
import com.torrelia.framwork.manager.AlarmSoundManager;
import com.torrelia.framwork.network.JsonSerializer;
import com.torrelia.framwork.tools.AppInstallHelper;
import com.torrelia.framwork.utiles.AudioHelper;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.PromptDialog;
import com.torrelia.framwork.utiles.ToastUtil;
import com.torrelia.prompttone.R;
import com.torrelia.prompttone.bean.PromptToneBean;
import com.torrelia.prompttone.bean.RecordingStatu;
import com.torrelia.prompttone.callback.NotPromptToneCallBack;
import com.torrelia.prompttone.callback.PromptToneSettingCallBack;

import binding.BindingVariables;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.litepal.LitePal;

/**
 * Callers install the callbacks they need (recordingCallback, settingCallBack, notPromptCallBack)
 * through the setters; several methods check these for null before use, so a screen may set only
 * its own.
 */
public class PromptToneViewModel {

    private Context context;
    /**
     * Task of the most recent pushSoundFile request; only pushSoundToDevice assigns it, and
     * cancelRequest and cancelAllTasks cancel it.
     */
    private ITask requestTask;
    private RecordingCallback recordingCallback;
    private PromptToneSettingCallBack settingCallBack;
    private NotPromptToneCallBack notPromptCallBack;
    private BindingVariables audioTool;
    /**
     * Runs RecordTask and PushSoundTask off the calling thread; configured once in init.
     */
    public ThreadPoolExecutor taskExecutor;
    /**
     * Holds the raw PCM recordings written by startRecording and read back by RecordTask and
     * PushSoundTask.
     */
    public String audioDir;
    /**
     * Holds the WAV copies that RecordTask builds for local playback.
     */
    public String playAudioDir;
    /**
     * Holds the converted files that PushSoundTask sends to the device.
     */
    public String sendAudioDir;
    private MediaPlayer mediaPlayer;
    private int sampleCount;
    private AudioRecord audioRecord;
    private volatile boolean recording;
    /**
     * Passed to every AudioHelper setup call; it stays 0 when the device-id constructor is used.
     */
    private float gain;
    public static final int SEGMENT_LENGTH = 200;
    private static int sampleRate = 8000;
    private static int channelCount = 2;

    private static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private PushSoundTask pushTask;
    /**
     * Created anew in startPlayback when progress is shown; progressRunnable reposts itself on
     * whichever handler this field holds at that moment.
     */
    private Handler handler;
    /**
     * Names the rename dialog rejects as conflicts; only showRenameDialogForBean sets it, so it
     * keeps the last list given until replaced.
     */
    private List<String> existingNames;
    private int mode = 1;
    private String deviceId;
    /**
     * Used as a stack of recording durations: addDuration pushes, removeLastDuration pops and
     * getLastDuration peeks at the newest entry.
     */
    private List<String> durations = new ArrayList<>();
    private RecordTask recordTask;
    private boolean recordingInProgress = false;
    /**
     * Handler bound to the thread that built this view model; pool tasks and retries use it to get
     * back onto that thread.
     */
    private PlaybackHandler playHandler;
    /**
     * While the player is playing, reports position and duration in milliseconds to
     * recordingCallback every 100 ms. Once playback ends, stops, or the player is gone, it does
     * not repost, which ends the loop by itself.
     */
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                recordingCallback.setPlayProgress(currentPosition, mediaPlayer.getDuration());
                Log.e("playrunnable", "playrunnable  == " + (currentPosition / 100f) + "   getDuration = " + mediaPlayer.getDuration() + "   kkkkk = " + (1000 - currentPosition % 1000));
                handler.postDelayed(this, 100);
            }
        }
    };
    private int retryLeft = 3;


    /**
     * Used when a device is known; gain keeps its default of 0 for every AudioHelper call.
     */
    public PromptToneViewModel(Context context, String deviceId) {
        this.context = context;
        this.deviceId = deviceId;
        init(context);
    }

    /**
     * Used for recording with a chosen gain; deviceId stays null and is passed as null to
     * AudioHelper setup.
     */
    public PromptToneViewModel(Context context, float gain) {
        this.context = context;
        this.gain = gain;
        init(context);
    }

    /**
     * Directories are resolved once here under Care/audio/. The pool has 5 core threads and a
     * maximum of 6, but its LinkedBlockingQueue is unbounded, so extra tasks wait in the queue
     * instead of starting a sixth thread, and AbortPolicy only rejects after shutdown.
     */
    private void init(Context context) {
        audioTool = BindingVariables.getInstance(context);
        audioDir = AppInstallHelper.getDirectory(context, "Care/audio/");
        playAudioDir = AppInstallHelper.getDirectory(context, "Care/audio/play/");
        sendAudioDir = AppInstallHelper.getDirectory(context, "Care/audio/sendAudio/");
        taskExecutor = new ThreadPoolExecutor(5, 6, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
        // Lets even the core threads exit after 10 seconds idle, so an idle view model keeps no
        // pool threads alive.
        taskExecutor.allowCoreThreadTimeOut(true);
        // The no-argument Handler constructor binds to the current thread's Looper, so this
        // constructor has to run on a Looper thread, normally the main thread.
        playHandler = new PlaybackHandler(this);
    }

    /**
     * Returns the task of the first request only; each retry issues a new request through this
     * same method and its task is not handed back to the caller.
     */
    public ITask getCloudSoundListWithRetry(String deviceId, IGetSoundListCallback listener) {
        return ZJViewerSdk.getInstance().newSoundInstance(deviceId).getCloudSoundList(new IGetSoundListCallback() {
            @Override
            public void onGetSoundList(int totalCount, int startIndex, List<RingFileBn> soundList) {
                // A success restores the shared budget, so the next request starts again with its
                // full set of retries.
                retryLeft = 3;
                listener.onGetSoundList(totalCount, startIndex, soundList);
            }

            @Override
            public void onError(int error) {
                // Each error waits one second on playHandler before retrying, so retries and the
                // final error report both run on that handler's thread.
                playHandler.postDelayed(() -> retryCloudSoundList(deviceId, listener, error), 1000);
            }

            private void retryCloudSoundList(String uuid, IGetSoundListCallback callback, int error) {
                // retryLeft is shared by every call on this instance. Starting from 3, errors seen
                // at 3, 2, 1 and 0 each retry, so one request gets four retries and the fifth
                // error reaches the listener. It is reset to 3 on success and when the error is
                // reported.
                if (retryLeft >= 0) {
                    retryLeft--;
                    getCloudSoundListWithRetry(uuid, callback);
                } else {
                    retryLeft = 3;
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Counter for getDeviceSoundListWithRetry, shared by every call on this instance in the same
     * way retryLeft is shared.
     */
    private int soundListRetries = 0;

    /**
     * Same retry pattern against the device rather than the cloud, with its own counter; the
     * returned task belongs to the first attempt only.
     */
    public ITask getDeviceSoundListWithRetry(String deviceId, IGetSoundListCallback callback) {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getSoundList(new IGetSoundListCallback() {
            @Override
            public void onGetSoundList(int totalCount, int startIndex, List<RingFileBn> soundList) {
                soundListRetries = 0;
                callback.onGetSoundList(totalCount, startIndex, soundList);
            }

            @Override
            public void onError(int error) {
                // Retries happen immediately, with no delay. With counts 0 to 3 it retries four
                // times. The fifth error resets the counter and reports. A success resets it too.
                if (soundListRetries > 3) {
                    soundListRetries = 0;
                    callback.onError(error);

                } else {
                    soundListRetries++;
                    getDeviceSoundListWithRetry(deviceId, callback);
                }
            }
        });
    }

    /**
     * Receives the start message from RecordTask and runs it on the Looper thread it was built on,
     * since MediaPlayer start and the progress Handler are set up there.
     */
    private class PlaybackHandler extends Handler {
        private PromptToneViewModel viewModel;

        public PlaybackHandler(PromptToneViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1001: the recording has been converted and loaded, start playback
            if (msg.what == 1001) {
                // msg.obj must hold a Boolean whenever what is 1001, because it is unboxed here
                // without a check.
                boolean showProgress = (boolean) msg.obj;
                startPlayback(showProgress);
            }

        }
    }

    /**
     * Only a playing player is stopped, and it is kept rather than released; a stopped MediaPlayer
     * must be prepared again before it can start.
     */
    public void stopPlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();

        }
    }

    /**
     * Completion listener target: tells whichever of the two screen callbacks are set, then syncs
     * sendAudioDir with playAudioDir through AudioHelper.
     */
    private void onPlaybackCompleted(MediaPlayer mediaPlayer1) {
        if (settingCallBack != null) {
            settingCallBack.videoPlayCompleted();
        }
        if (recordingCallback != null) {
            recordingCallback.videoPlayCompleted();
        }
        notifyFilesChanged();


    }

    /**
     * Stops any playback first, then the shared recorder; any exception is logged and swallowed,
     * so the caller always returns normally.
     */
    public void stopRecording() {
        try {
            stopPlayback();
            AudioHelper.getInstance().setup(context, gain, deviceId).stopRecord(gain);
        } catch (Exception e) {
            ZJLog.d("PromptToneViewModel", "stopRecord error");
        }
    }

    /**
     * Hands the current recordingCallback to the shared AudioHelper before starting, so
     * setRecordingCallback must be called first for progress to reach the screen. The PCM is
     * written to audioDir as filename plus .pcm, the name RecordTask and PushSoundTask later read.
     */
    public void startRecording(String filename, DialogCallback recordCallback) {
        AudioHelper audioHelper = AudioHelper.getInstance().setup(context, gain, deviceId);
        audioHelper.setRecordingCallback(recordingCallback);
        audioHelper.startRecord();
        audioHelper.recordPcm(audioDir, filename.concat(".pcm"), recordCallback);
    }

    /**
     * Only prepares the player; nothing sounds until startPlayback is called.
     */
    public void playAudioFile(String audioFilePath, boolean isAsset) {
        preparePlayer(audioFilePath, isAsset);

    }

    /**
     * Releases any previous player first, so at most one is alive. Preparation is synchronous on
     * the calling thread. On any failure the new player is released and the field set to null, so
     * a later startPlayback does nothing.
     */
    private void preparePlayer(String audioFilePath, boolean isAsset) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // Asset paths pass through unchanged; file paths are made absolute.
        String audioPath = isAsset ? audioFilePath : new File(audioFilePath).getAbsolutePath();
        try {
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepare();
            // The completion listener is attached only after a successful prepare, so a failed
            // file never fires onPlaybackCompleted.
            mediaPlayer.setOnCompletionListener(mp -> onPlaybackCompleted(mp));
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Same as playAudioFile with a filesystem path; it also only prepares.
     */
    public void playLocalFile(String audioPath) {
        preparePlayer(audioPath, false);
    }

    /**
     * Deletes the file when present, then every PromptToneBean row whose uuid matches the bean's,
     * even if the file was already missing.
     */
    public void deleteLocalFile(File file, PromptToneBean toneBean) {
        if (file.exists()) {
            file.delete();
        }
        LitePal.deleteAll(PromptToneBean.class, "uuid = ?", toneBean.getUuid());
    }

    public void setPromptToneSettingCallBack(PromptToneSettingCallBack settingCallBack) {
        this.settingCallBack = settingCallBack;
    }

    public void cancelRequest() {
        if (requestTask != null) {
            requestTask.cancelRequest();
        }

    }

    /**
     * Besides cancelling the pending push request, drops queued record and push tasks that have
     * not started; tasks already running keep going.
     */
    public void cancelAllTasks() {
        if (requestTask != null) {
            requestTask.cancelRequest();
        }
        taskExecutor.getQueue().clear();

    }

    /**
     * Two steps in order: the cloud copy is deleted by the tone's uuid used as soundFileId, and
     * only after that succeeds is the device copy deleted by file name. The callback fires once,
     * with the first error or after both succeed; if the device step fails, the cloud copy is
     * already gone.
     */
    public void deleteCloudSound(String ownerUid, PromptToneBean toneBean, IResultCallback callback) {
        List<RingFileBn> ringFileBnList = new ArrayList<>();
        RingFileBn ringFileBn = new RingFileBn();
        ringFileBn.setSoundFileId(toneBean.getUuid());
        ringFileBnList.add(ringFileBn);
        ZJViewerSdk.getInstance().newSoundInstance(ownerUid).delCloudSoundFile(ringFileBnList, new IResultCallback() {
            @Override
            public void onSuccess() {
                ZJViewerSdk.getInstance().newDeviceInstance(ownerUid).deleteSound(toneBean.getFileName(), new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(int errorCode) {
                        callback.onError(errorCode);

                    }
                });
            }

            @Override
            public void onError(int errorCode) {
                callback.onError(errorCode);
            }

        });
    }

    public void setNotPromptToneCallBack(NotPromptToneCallBack notPromptToneCallBack) {
        this.notPromptCallBack = notPromptToneCallBack;
    }

    /**
     * Builds the selection list: a header, three built-in rows keyed a1, b1 and c1, then what
     * fillSoundList adds. The configured motion sound picks the selected row, and the row that
     * claims it sets soundName to null so no later row can match. Example: with b1, the first row
     * does not match, the second is selected and clears soundName, and fillSoundList receives
     * null.
     */
    public ArrayList<RecordingStatu> getSoundOptions(String owerId) {
        ArrayList<RecordingStatu> soundOptionsList = new ArrayList<>();
        RecordingStatu recordingStatus = new RecordingStatu();
        recordingStatus.setHeader(true); //头部标题
        recordingStatus.setTitle(context.getResources().getString(R.string.alarm_settings_rmd));
        soundOptionsList.add(recordingStatus);
        String soundName = AlarmSoundManager.getInstance(context, owerId).resolveSoundName(owerId, EventTypeID.MOTION);
        ;
        String[] alaramSoundArray = new String[]{BaseApplication.getInstance().getResources().getString(R.string.alarm_sound), BaseApplication.getInstance().getResources().getString(R.string.alarm_siren), BaseApplication.getInstance().getResources().getString(R.string.alarm_caveat)};
        for (int i = 0; i < alaramSoundArray.length; i++) {
            String title = alaramSoundArray[i];
            RecordingStatu itemStatu = createStatu(false, title, "");
            // An empty name or a1 selects the first built-in row through the size check: only on
            // that first pass does the list hold just the header, and every later pass fails it
            // whether or not soundName was cleared.
            if (TextUtils.isEmpty(soundName) || soundName.equals("a1")) {
                if (soundOptionsList.size() == 1) {
                    itemStatu.setSelected(true);
                    soundName = null;
                }
            } else if (!TextUtils.isEmpty(soundName)) {
                if (soundName.equals("b1") && title.equals(alaramSoundArray[1])) {
                    itemStatu.setSelected(true);
                    soundName = null;
                } else if (soundName.equals("c1") && title.equals(alaramSoundArray[2])) {
                    itemStatu.setSelected(true);
                    soundName = null;

                }
            }
            // Keys follow the array's order, so the keys stay a1, b1, c1 whatever the translated
            // titles are; c1 closes the built-in group.
            if (title.equals(alaramSoundArray[0])) {
                itemStatu.setSoundKey("a1");
            } else if (title.equals(alaramSoundArray[1])) {
                itemStatu.setSoundKey("b1");
            } else if (title.equals(alaramSoundArray[2])) {
                itemStatu.setSoundKey("c1");
                itemStatu.setLastItem(true);
            }
            itemStatu.setShowDivider(true);
            soundOptionsList.add(itemStatu);
        }
        ZJLog.d("PromptToneViewModel12", "soundName:" + soundName);
        fillSoundList(soundOptionsList, soundName);
        return soundOptionsList;
    }

    /**
     * Appends a second header, one row per recorded tone of the current account, and a final add
     * row. The header always goes in but gets a title only when at least one tone exists. A tone
     * whose file name equals the still unclaimed soundName is marked selected, and the first such
     * match claims it.
     */
    private void fillSoundList(ArrayList<RecordingStatu> soundList, String soundName) {
        RecordingStatu recordingStatus1 = new RecordingStatu();
        recordingStatus1.setHeader(true);
        // The account comes from EasySP under the key account; only tones stored with that account
        // are listed, in the reverse of the order find returns them.
        List<PromptToneBean> toneBeanList = LitePal.where("account = ?", EasySP.getInstance(context).getString("account")).find(PromptToneBean.class);
        Collections.reverse(toneBeanList);
        if(toneBeanList!=null && toneBeanList.size()>0){
            recordingStatus1.setTitle( context.getResources().getString(R.string.alarm_record_customize));
        }
        soundList.add(recordingStatus1);
        for (PromptToneBean toneBean : toneBeanList) {
            RecordingStatu itemStatu = new RecordingStatu();
            if (!TextUtils.isEmpty(soundName)) {
                String fileName = toneBean.getFileName();
                if (!TextUtils.isEmpty(soundName) && soundName.equals(fileName)) {
                    toneBean.setSelect(true);
                    soundName = null;
                }
            }
            itemStatu.setPromptTone(toneBean);
            soundList.add(itemStatu);
        }
        // The configured sound matched neither a built-in nor a recorded tone
        if (!TextUtils.isEmpty(soundName) && notPromptCallBack != null) {
            this.notPromptCallBack.onNotPromptToneCallBack();
        }
        // The add row is always the last item, with or without recorded tones.
        RecordingStatu recordingStatus2 = createStatu(false, context.getResources().getString(R.string.device_add_btn), "");
        recordingStatus2.setLastItem(true);
        soundList.add(recordingStatus2);
    }

    private RecordingStatu createStatu(boolean selected, String title, String fileName) {
        RecordingStatu recordingStatus = new RecordingStatu();
        recordingStatus.setSelected(selected);
        recordingStatus.setTitle(title);
        return recordingStatus;
    }

    /**
     * Creates the target directory when needed and converts the PCM at recordedFile to
     * saveFilePath/fileName.wav, returning the path it built. Example: a saveFilePath ending in
     * play with fileName tone1 returns that path plus /tone1.wav.
     */
    @NonNull
    public String saveRecordedFile(String recordedFile, String saveFilePath, String fileName) {
        File saveFile = new File(saveFilePath);
        if (!saveFile.exists()) {
            saveFile.mkdirs();
        }
        String savePath = saveFilePath + "/" + fileName + ".wav";
        AudioHelper.getInstance().setup(context, gain, deviceId).convertToWav(recordedFile, savePath);
        return savePath;
    }

    public void addDuration(String duration){
        durations.add(duration);
    }

    /**
     * Releases the shared AudioHelper's resources; meant to follow the end of a recording session.
     */
    public void finishRecording() {
        AudioHelper.getInstance().setup(context,gain,deviceId).release();
    }

    public void setRecordingCallback(RecordingCallback recordingCallback) {
        this.recordingCallback = recordingCallback;
    }

    /**
     * Asynchronous: conversion and prepare run on taskExecutor, then playback starts on
     * playHandler's thread. recordingInProgress stays true until the task has prepared the player
     * and posted its message.
     */
    public void convertAndPlay(String fileName, boolean showProgress) {
        recordingInProgress = true;
        recordTask = new RecordTask(audioDir, playAudioDir, fileName, showProgress);
        taskExecutor.execute(recordTask);
    }

    /**
     * Starts the prepared player; if preparation failed, mediaPlayer is null and nothing happens.
     * With showProgress, a new Handler on the calling thread begins the 100 ms progress ticks.
     */
    public void startPlayback(boolean showProgress) {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            if(showProgress){
                handler = new Handler();
                handler.postDelayed(progressRunnable, 100); // Periodic progress updates
            }
        }
    }

    /**
     * Asks AudioHelper to bring sendAudioDir and playAudioDir into line; called after every
     * completed playback.
     */
    public void notifyFilesChanged() {
        AudioHelper.getInstance().setup(context,gain,deviceId).syncAudioDirs(sendAudioDir,playAudioDir);

    }

    /**
     * Stops and releases any current player, then creates one for the raw resource and starts it
     * at once, since MediaPlayer.create returns a prepared player.
     */
    public void playRawResource(int resource) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(context, resource);
        mediaPlayer.start();

    }

    @NonNull
    private AlarmPolicyBean getMotionAlarmPolicy(String uuid, String soundName) {
        List<AlarmPolicyBean> policyBeans = ZJViewerSdk.getInstance().newPolicyInstance(uuid).getAlarmPolicyInfo();
        AlarmPolicyBean alarmPolicyBean = null;
        if (policyBeans != null && policyBeans.size() > 0) {
            for (AlarmPolicyBean policyInfo : policyBeans) {
                if (policyInfo.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    alarmPolicyBean = policyInfo;
                    break;
                }
            }
        }
        if (alarmPolicyBean == null) {
            alarmPolicyBean = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(uuid,
                    new IMotionAlarmPolicy.Builder()
                            .policyId(DefaultPolicyIDEnum.MOTION_ALARM.intValue())
            ).getAlarmPolicyBean();
        }
        List<PolicyEventBean> eventList = alarmPolicyBean.getPolicyEventList();
        if (eventList == null || eventList.size() == 0) {
            eventList = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(uuid).getAlarmPolicyBean().getPolicyEventList();
        }
        if (eventList != null && eventList.size() > 0) {
            for (PolicyEventBean policyEventBean : eventList) {
                List<OutputBean> outputBeans = policyEventBean.getOutputList();
                if (outputBeans != null && outputBeans.size() > 0) {
                    for (OutputBean policyOutputBean : outputBeans) {
                        if (policyOutputBean.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                            BuzzerOutputParam buzzerParam = JsonSerializer.fromJson(policyOutputBean.getParam(), BuzzerOutputParam.class);
                            if (buzzerParam == null) {
                                buzzerParam = new BuzzerOutputParam();
                                buzzerParam.setCtrlType("0");
                                buzzerParam.setAlarmType(String.valueOf(alarmPolicyBean.getIoTType()));
                            }
                            buzzerParam.setSoundName(soundName);
                            policyOutputBean.setParam(JsonSerializer.toJson(buzzerParam));
                        }
                    }
                }
            }
        }
        alarmPolicyBean.setPolicyEventList(eventList);
        return alarmPolicyBean;
    }

    /**
     * An eventId of -1 takes the motion path, which edits the buzzer of every event; any other id
     * edits only the buzzers of the event with that id. The result is sent with setAlarmPolicy,
     * and both its success and its error are ignored here.
     */
    public void applyAlarmPolicy(String uuid, String soundName, int eventId) {
        AlarmPolicyBean policyBean;
        if (eventId != -1) {
            policyBean = getEventAlarmPolicy(uuid, soundName, eventId);
        } else {
            policyBean = getMotionAlarmPolicy(uuid, soundName);
        }
        ZJViewerSdk.getInstance().newPolicyInstance(uuid).setAlarmPolicy(policyBean, new IResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errorCode) {
            }
        });
    }

    /**
     * Returns the first policy with the motion-alarm id after writing soundName into the buzzer
     * outputs of the events whose id equals eventId, or null when the device gives no list or has
     * no motion policy. Unlike getMotionAlarmPolicy it reads the param through getParamObj and
     * creates neither a policy nor events.
     */
    private AlarmPolicyBean getEventAlarmPolicy(String uuid, String soundName, int eventId) {
        List<AlarmPolicyBean> policyBeans = ZJViewerSdk.getInstance().newPolicyInstance(uuid).getAlarmPolicyInfo();
        if (policyBeans == null) {
            return null;
        }
        for (AlarmPolicyBean bean : policyBeans) {
            if (bean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                List<PolicyEventBean> eventList = bean.getPolicyEventList();
                for (PolicyEventBean policyEventBean : eventList) {
                    if (policyEventBean.getEventId() == eventId) {
                        List<OutputBean> outPutList = policyEventBean.getOutputList();
                        for (OutputBean outputBean : outPutList) {
                            if (outputBean.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                                BuzzerOutputParam buzzerOutputParam = outputBean.getParamObj(BuzzerOutputParam.class);
                                if (buzzerOutputParam == null) {
                                    buzzerOutputParam = new BuzzerOutputParam();
                                    buzzerOutputParam.setCtrlType("0");
                                    buzzerOutputParam.setAlarmType(String.valueOf(bean.getIoTType()));
                                }
                                buzzerOutputParam.setSoundName(soundName);
                                outputBean.setParam(JsonSerializer.toJson(buzzerOutputParam));

                            }
                        }
                    }

                }
                return bean;

            }
        }
        return null;
    }

    /**
     * Gives 0 when no player exists.
     */
    private long getCurrentPlaybackPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Opens the rename dialog from the row's sound key, with no tone bean and without touching
     * existingNames. A key such as b1 has no dot, so the edit field starts empty.
     */
    public void showRenameDialogForStatu(Activity activity, RecordingStatu statu) {
        String name = "";
        String soundKey = statu == null ? name : statu.getSoundKey();
        showRenameDialog(activity, soundKey, null);
    }

    /**
     * Stores existingNames for the dialog's conflict check before opening it prefilled from the
     * tone's file name.
     */
    public void showRenameDialogForBean(Activity activity, PromptToneBean toneBean, List<String> existingNames) {
        this.existingNames = existingNames;
        String name = "";
        String fileName = toneBean == null ? name : toneBean.getFileName();
        showRenameDialog(activity, fileName, toneBean);
    }

    /**
     * Each call uses a new PushSoundTask, so a queued run keeps the arguments it was given.
     * pushTask refers to the latest one.
     */
    private void startPushTask(NetworkBasicCallback callback, String uuid, String soundFilePath, String fileName) {
        pushTask = new PushSoundTask();
        pushTask.setup(this, callback, uuid, soundFilePath, fileName);
        taskExecutor.execute(pushTask);
    }

    /**
     * Before pushing, deletes the device's current default sound when AlarmSoundManager names one;
     * after that delete succeeds, each other non-empty name in existingSounds is deleted too,
     * without waiting for those results. The push starts whether the first delete succeeds or
     * fails, and at once when there is no default sound name.
     */
    public void replaceSound(NetworkBasicCallback callback, String ownerUid, String soundFilePath, String fileName, List<String> existingSounds) {
        if (pushTask == null) {
            pushTask = new PushSoundTask();
        }
        String soundName1 = AlarmSoundManager.getInstance(context, ownerUid).findDefaultSoundName(ownerUid);
        if (!TextUtils.isEmpty(soundName1)) {
            IZJViewerDevice deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(ownerUid);
            deviceInstance.deleteSound(soundName1, new IResultCallback() {
                @Override
                public void onSuccess() {
                    ZJLog.i("PromptTone", "deleteSoundName = " + soundName1);
                    if (existingSounds != null) {
                        for (String name : existingSounds) {
                            if (!TextUtils.isEmpty(name)) {
                                if (!name.equals(soundName1)) {
                                    deviceInstance.deleteSound(name, new IResultCallback() {
                                        @Override
                                        public void onSuccess() {
                                        }

                                        @Override
                                        public void onError(int errorCode) {

                                        }
                                    });
                                }
                            }

                        }

                    }
                    startPushTask(callback, ownerUid, soundFilePath, fileName);

                }

                @Override
                public void onError(int errorCode) {
                    ZJLog.e("PromptTone", "删除设备提示音失败" + errorCode + "   soundName1 = " + soundName1);

                    startPushTask(callback, ownerUid, soundFilePath, fileName);


                }
            });
        } else {
            startPushTask(callback, ownerUid, soundFilePath, fileName);
        }

    }

    /**
     * ThreadPoolExecutor.remove only takes a task out of the queue, so this drops the latest
     * PushSoundTask if it has not started yet; a task already running is not stopped.
     */
    public void cancelPush() {
        if (requestTask != null && taskExecutor.getTaskCount() > 0) {
            taskExecutor.remove(pushTask);
            pushTask = null;
        }
    }

    /**
     * Prefills the edit field with fileName minus its extension, and turns the confirm button to
     * the theme colour when a name is given. Example: tone.wav prefills tone, while a name without
     * a dot prefills an empty field.
     */
    public void showRenameDialog(Activity activity, String fileName, PromptToneBean toneBean) {
        PromptDialog promptDialog = new PromptDialog(activity);
        DialogContentBean contentBean = new DialogContentBean();
        contentBean.setTitle(context.getResources().getString(R.string.setting_device_name));
        contentBean.setRightBtnText(context.getResources().getString(R.string.camera_tips_confirm));
        contentBean.setRightBtnTextColor(ContextCompat.getColor(context, R.color.color_999999));
        contentBean.setLeftBtnTextColor(ContextCompat.getColor(context, R.color.theme_color));
        contentBean.setLeftBtnText(context.getResources().getString(R.string.cancel_btn));
        contentBean.setEditTextHint(context.getResources().getString(R.string.please_input_alarm));
        contentBean.setRenameEditVisible(true);
        if (fileName != null) {
            String filePrefix = "";
            if (!TextUtils.isEmpty(fileName)) {
                if (fileName.contains(".")) {
                    filePrefix = fileName.substring(0, fileName.lastIndexOf("."));
                }
            }
            contentBean.setFileName(filePrefix);
            contentBean.setClearVisisble(true);
            if (!TextUtils.isEmpty(fileName)) {
                contentBean.setRightBtnTextColor(ContextCompat.getColor(context, R.color.theme_color));
            }

        }

        promptDialog.show(context, contentBean, new OnDialogCallBack() {
            @Override
            public void onConfirm(String sourceName) {
                if (TextUtils.isEmpty(sourceName)) {
                    return;
                }
                if (existingNames != null && existingNames.contains(sourceName)) {
                    ToastUtil.showCenter(R.string.current_name_conflict);
                } else {
                    // The original extension is put back, so entering bell for tone.wav yields
                    // bell.wav; a name without a dot gets no extension.
                    if (!TextUtils.isEmpty(fileName)) {
                        if (fileName.contains(".")) {
                            sourceName = sourceName + fileName.substring(fileName.lastIndexOf("."));

                        }
                    }
                    // This check covers every stored tone across all accounts; contains goes
                    // through PromptToneBean.equals, with a probe bean whose only field set is the
                    // file name.
                    List<PromptToneBean> list = LitePal.findAll(PromptToneBean.class);
                    PromptToneBean toneBean1 = new PromptToneBean();
                    toneBean1.setFileName(sourceName);
                    if (list.contains(toneBean1)) {
                        ToastUtil.showBottomLong(BaseApplication.getInstance().getString(R.string.alarm_exiest_reenter));
                        return;
                    }
                    // Only one screen is told: recordingCallback takes precedence over
                    // settingCallBack, and with neither set the dialog just closes.
                    if (recordingCallback != null) {
                        recordingCallback.renameConfirm(sourceName);
                    } else if (settingCallBack != null) {
                        settingCallBack.renameConfirm(sourceName);
                    }
                    promptDialog.dismiss();

                }
            }

            @Override
            public void onCancel() {
                promptDialog.dismiss();

            }
        });
    }

    public void removeLastDuration() {
        if(durations.size()>0){
            durations.remove(durations.size() - 1);
        }
    }

    /**
     * With no durations recorded, returns the placeholder 00.00s.
     */
    public String getLastDuration(){
        if(durations.size()>0){
            return durations.get(durations.size() - 1);
        }
        return "00.00s";
    }

    /**
     * Returns a random UUID in its standard 36-character text form.
     */
    public String generateUuid() {
        UUID uuid = UUID.randomUUID();
        String uuidString = uuid.toString();
        new StringBuilder().append("----->UUID").append(uuid);
        return uuidString;
    }

    /**
     * Static, so it reaches the view model only through the reference given to setup; setup must
     * run before the task is executed, or run will fail on null fields.
     */
    private static class PushSoundTask implements Runnable {

        private PromptToneViewModel viewModel;
        private NetworkBasicCallback callback;
        private String uuid;
        private String soundFilePath;
        private String fileName;

        public void setup(PromptToneViewModel viewModel, NetworkBasicCallback callback, String uuid, String soundFilePath, String fileName) {
            this.callback = callback;
            this.uuid = uuid;
            this.viewModel = viewModel;
            this.soundFilePath = soundFilePath;
            this.fileName = fileName;

        }

        @Override
        public void run() {
            if (TextUtils.isEmpty(soundFilePath)) {
                return;
            }
            // Built-in tones are pushed from raw resources matching the device's audio decoder
            if (soundFilePath.equals("a1") || soundFilePath.equals("b1") || soundFilePath.equals("c1") || soundFilePath.equals("d1")) {
                InputStream inputStream = null;
                String audioFilePath = viewModel.audioDir.concat(soundFilePath.equals("a1") ? "" : soundFilePath.concat(".pcm"));     //完整的录制文件地址
                // The device's decoder ability is mapped to an encoding type that picks the
                // resource set: G711A, G711U or PCM16. For any other type inputStream stays null.
                int audioDecAbility = ZJViewerSdk.getInstance().newDeviceInstance(uuid).getCamInfo().getAudioDecAbility();
                int audioDecType = AudioHelper.getInstance().getEncType(audioDecAbility);
                if (audioDecType == AudioEncTypeEnum.G711A.intValue()) {
                    if (soundFilePath.equals("b1")) {
                        inputStream = viewModel.context.getResources().openRawResource(R.raw.b_video);
                    } else if (soundFilePath.equals("c1")) {
                        inputStream = viewModel.context.getResources().openRawResource(R.raw.c_video);
                    } else if (soundFilePath.equals("d1")) {
                        inputStream = viewModel.context.getResources().openRawResource(R.raw.d_video);
                    }
                } else if (audioDecType == AudioEncTypeEnum.G711U.intValue()) {
                    if (soundFilePath.equals("b1")) {
                        inputStream = viewModel.context.getResources().openRawResource(R.raw.u_b_video);

                    } else if (soundFilePath.equals("c1")) {
                        inputStream = viewModel.context.getResources().openRawResource(R.raw.u_c_video);
                    } else if (soundFilePath.equals("d1")) {
                        inputStream = viewModel.context.getResources().openRawResource(R.raw.d_video);
                    }

                } else if (audioDecType == AudioEncTypeEnum.PCM16.intValue()) {
                    if (soundFilePath.equals("b1")) {
                        inputStream = viewModel.context.getResources().openRawResource(R.raw.b);

                    } else if (soundFilePath.equals("c1")) {
                        inputStream = viewModel.context.getResources().openRawResource(R.raw.c);
                    } else if (soundFilePath.equals("d1")) {
                        inputStream = viewModel.context.getResources().openRawResource(R.raw.d);
                    }


                }
                // a1 has nothing to push: completion is reported on playHandler's thread without
                // converting anything or contacting the device.
                if ("a1".equals(soundFilePath)) {
                    viewModel.playHandler.post(callback::onComplete);
                } else {
                    // Built-in tones are converted from the resource stream and saved in
                    // sendAudioDir under the key itself rather than under fileName.
                    AudioHelper.getInstance().setup(viewModel.context, viewModel.gain, uuid).convertAndSave("", viewModel.sendAudioDir, soundFilePath, s -> onLocalFileReady(s), inputStream);
                }


            } else {
                // A recorded tone is read from audioDir + "/" + soundFilePath + ".pcm" (where the
                // recorder wrote it) and written to sendAudioDir under fileName.
                AudioHelper.getInstance().setup(viewModel.context, viewModel.gain, uuid).convertAndSave(viewModel.audioDir.concat("/" + soundFilePath + ".pcm"), viewModel.sendAudioDir, fileName, s -> onRemoteFileReady(s), null);
            }
        }

        /**
         * Called by convertAndSave with the converted file's path, which it forwards to the device
         * push with this task's uuid and callback.
         */
        private void onRemoteFileReady(String s) {
            viewModel.pushSoundToDevice(viewModel.context, uuid, s, callback);
        }

        /**
         * Same forwarding as onRemoteFileReady, used for built-in tones.
         */
        private void onLocalFileReady(String s) {
            viewModel.pushSoundToDevice(viewModel.context, uuid, s, callback);
        }
    }

    /**
     * Keeps the push task in requestTask so cancelRequest can stop it, and maps the SDK's integer
     * error to ErrorEnum before reporting it.
     */
    private void pushSoundToDevice(Context context, String uuid, String s, NetworkBasicCallback callback) {
        ZJLog.i("PromptTone", "pushSoundFilePath = " + s);
        requestTask = ZJViewerSdk.getInstance().newDeviceInstance(uuid).pushSoundFile(s, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
                ErrorEnum error = ErrorEnum.valueOfInt(errorCode);
                callback.onError(error);
            }

            @Override
            public void onSuccess() {
                callback.onComplete();
            }
        });
    }

    /**
     * Inner class, so it calls the view model's saveRecordedFile and playLocalFile and reaches
     * playHandler directly.
     */
    class RecordTask implements Runnable {


        private String recordDir;
        private String fileName;
        private String outputDir;
        private boolean showProgress;

        public RecordTask(String recordDir, String outputDir, String fileName, boolean showProgress) {
            this.recordDir = recordDir;
            this.outputDir = outputDir;
            this.fileName = fileName;
            this.showProgress = showProgress;
        }

        @Override
        public void run() {
            String path = recordDir.concat("/" + fileName.concat(".pcm"));     //完整的录制文件地址
            String tmpFilePath = saveRecordedFile(path, outputDir, fileName);
            playLocalFile(tmpFilePath);
            Message msg = new Message();
            msg.what = 1001;
            msg.obj = showProgress;
            // The message is sent even when preparation failed; startPlayback then finds
            // mediaPlayer null and does nothing.
            playHandler.sendMessage(msg);
            recordingInProgress = false;

        }
    }
}
