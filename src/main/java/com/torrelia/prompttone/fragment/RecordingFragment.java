/*
 * Runs a hold-to-record audio screen that appends segments to one PCM file named by a generated
 * UUID, shows elapsed seconds and a segmented progress bar, and lets the user play back, delete
 * the last segment or save the result. Holding the record icon for 500 ms requests the audio
 * permission and starts recording, and releasing it stops. The view model reports progress through
 * RecordingCallback, NativeCallTask relays it to the main thread, and TimerRunnable advances the
 * time label. Segment deletion runs DeleteVideoFileTask on the view model's executor, which
 * truncates the file and reports back through the same handler.
 */
package com.torrelia.prompttone.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.torrelia.framwork.base.BaseFragment;
import com.torrelia.framwork.bean.DialogContentBean;
import com.torrelia.framwork.bean.TitleStatus;
import com.torrelia.framwork.callback.OnDialogCallBack;
import com.torrelia.framwork.callback.RecordingCallback;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.PromptDialog;
import com.torrelia.framwork.utiles.StatusBarHelper;
import com.torrelia.prompttone.R;
import com.torrelia.prompttone.bean.PromptToneBean;
import com.torrelia.prompttone.databinding.RecodingFragmentBinding;
import com.torrelia.prompttone.viewmodel.PromptToneViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

public class RecordingFragment extends BaseFragment implements View.OnTouchListener, RecordingCallback, View.OnClickListener {

    /**
     * Marker placed in Message.arg2 by DeleteVideoFileTask so NativeCallTask can tell a finished
     * deletion from a progress message.
     */
    private int DELECT_FILE_SUCCESS = 300;
    /**
     * Size limit compared against getDefaultFileSize(...) / 1000; the default is replaced in
     * onCreate by the "number" argument, and 0 counts as already full.
     */
    private int deviceSize = 100;
    private RecodingFragmentBinding mInflate;
    private PromptToneViewModel mViewModel;
    private String mUuid;
    private File mFile;
    private DeleteVideoFileTask mDeleteVideoFileThread;
    private NativeCallTask mHandler;
    /**
     * Static, so the recording flag is shared by every instance of this fragment rather than held
     * per screen.
     */
    private static boolean isStartRecording;
    private boolean isActiveBack = false;
    private String mDeviceID;
    private List<String> soundNames;
    private GestureDetector mGestureDetector;

    /**
     * Set by startRecording and cleared by the first setRecordingProgress call, so the timer is
     * started once per recording press.
     */
    private boolean mIsTimeStrat;
    private long times;


    /**
     * Updates the time label while recording, adding the time elapsed since startTime to the
     * seconds already shown when recording began (currentTimes).
     */
    private class TimerRunnable implements Runnable {
        private SimpleDateFormat timeFormat = new SimpleDateFormat("ss.SS");
        private long startTime;
        private String progressText = null;

        @Override
        public void run() {
            long currentTime = System.currentTimeMillis();
            // The seconds already on the label are turned back into milliseconds, e.g. "1.50"
            // becomes 1500.
            double parseDouble = Double.parseDouble(currentTimes) * 1000;
            long i = currentTime - startTime + (long) parseDouble;
            // Elapsed milliseconds are read as seconds with three decimals and rounded half up to
            // two, e.g. 1500 + 1234 = 2734 gives "2.734", then "2.73".
            String s = BigDecimal.valueOf(i, 3).toPlainString();
            BigDecimal bigDecimal = new BigDecimal(s).setScale(2, BigDecimal.ROUND_HALF_UP);
            String str = bigDecimal.toString();
            if (isStartRecording && !mInflate.progressBar.getRecordingProgress()) {
                progressText = str;
                mInflate.timeText.setText(progressText + "s");
                // Once the size limit is reached, the duration is recorded and the loop ends
                // without reposting.
                if (isDeviceSizeOrfileSize(mFile)) {
                    mViewModel.addDuration(progressText + "s");
                    return;
                }
                // Reposts itself every millisecond while recording continues, so the label tracks
                // the wall clock.
                mTimerHandler.postDelayed(this, 1);
            } else {
                // After recording stops, the last shown value is stored as a segment duration;
                // nothing is stored if the timer never produced a value.
                if (progressText != null) {
                    mViewModel.addDuration(progressText + "s");
                    if (isStartRecording || !(Double.parseDouble(str) <= 10) || mInflate.progressBar.getRecordingProgress()) {
                        mCurrentTimes = (float) Double.parseDouble(progressText);
                    }
                }
            }
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }

    private Handler mTimerHandler;
    private TimerRunnable mTimerRunnable;
    private String currentTimes;

    @NonNull
    private boolean isDeviceSizeOrfileSize(File filePath) {
        // True when no limit is left (deviceSize 0) or when the estimated size, in thousands, has
        // reached deviceSize; e.g. 100 000 estimated with deviceSize 100 gives 100 >= 100.
        return deviceSize == 0 || (getDefaultFileSize(filePath) / 1000 >= deviceSize);
    }

    @Override
    protected View getContentView(ViewGroup container) {
        // The action buttons start disabled because no recording exists yet, while the record icon
        // is enabled so the first press can start one.
        mInflate = RecodingFragmentBinding.inflate(getLayoutInflater(), container, false);
        mInflate.setFragment(this);
        setEnabled(false);
        mInflate.progressBar.setMax(deviceSize);
        initView();
        mInflate.recordingIcon.setEnabled(true);
        return mInflate.getRoot();
    }

    /**
     * Estimates size as (length + 20) / 2 with integer division, e.g. 1980 bytes gives 1000;
     * existence is checked on the argument but the length is read from mFile, and 0 is returned
     * when the file is absent.
     */
    public long getDefaultFileSize(File filePath) {
        if (filePath.exists()) {
            long defaultFileSize = ((mFile.length() + 20) / 2);
            return defaultFileSize;
        } else {
            return 0;
        }
    }

    //返回按钮
    public void onBackPressed() {
        // A recording with content triggers a confirmation before leaving; an empty or absent file
        // leaves at once.
        if (mFile.exists() && mFile.length() > 0) {
            backDialog();
        } else {
            popBackStack();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back_icon) {
            if (mFile != null && mFile.exists() && mFile.length() > 0) {
                backDialog();
            } else {
                popBackStack();
            }
        } else if (viewId == R.id.recoding_play) {
            // isStartVideoPlay toggles playback: the first tap converts and plays the UUID's file
            // and locks the other controls, and the second stops it and unlocks them.
            if (!isStartVideoPlay) {
                mViewModel.convertAndPlay(mUuid, true);
                setVideoPlayUI(false, R.mipmap.playstop, getResources().getString(R.string.voice_stop));
                mInflate.playText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_CCFFFFFF));
                mInflate.recordingIcon.setEnabled(false);
                mInflate.progressBar.isStartRecord(true);
            } else {
                mViewModel.stopRecording();
                setVideoPlayUI(true, R.mipmap.play1, getResources().getString(R.string.alarm_record_paly));
                setEnabled(true);
                mInflate.recordingIcon.setEnabled(true);
                mInflate.progressBar.isStartRecord(false);

            }
            isStartVideoPlay = !isStartVideoPlay;
        } else if (viewId == R.id.delete_recoding) {
            deleteRecordingNode();
        } else if (viewId == R.id.recoding_done) {
            // Saving offers the rename dialog only when audio exists; soundNames, from the
            // "nameArray" argument, may be null when that argument is absent.
            if (mFile != null && mFile.exists() && mFile.length() > 0) {
                mViewModel.showRenameDialogForBean(getActivity(), null, soundNames);
            }

        }
    }

    private void backDialog() {
        PromptDialog mPromptDialog = new PromptDialog(getActivity());
        DialogContentBean dialogContentBean = new DialogContentBean();
        dialogContentBean.setContent(getResources().getString(R.string.alarm_record_confirm_back));
        dialogContentBean.setTitle(getResources().getString(R.string.prompt));
        dialogContentBean.setRightBtnText(getResources().getString(R.string.back_nav_item));
        dialogContentBean.setRightBtnTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
        dialogContentBean.setLeftBtnTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
        dialogContentBean.setLeftBtnText(getResources().getString(R.string.cancel_btn));
        mPromptDialog.show(getActivity(), dialogContentBean, new OnDialogCallBack() {
            @Override
            public void onConfirm(String s) {
                mPromptDialog.dismiss();
                popBackStack();
                // When opened with "intent_active_back", confirming also finishes the hosting
                // activity instead of only popping this fragment.
                if (isActiveBack) {
                    getActivity().finish();
                }
            }

            @Override
            public void onCancel() {
                mPromptDialog.dismiss();
            }
        });
    }

    private void deleteRecordingNode() {
        // Nothing is asked when there is no recorded audio to delete.
        if (!mFile.exists() || (!(mFile.length() > 0))) {
            return;
        }
        PromptDialog mPromptDialog = new PromptDialog(getActivity1());
        DialogContentBean dialogContentBean = new DialogContentBean();
        dialogContentBean.setContent(getResources().getString(R.string.alarm_record_confirm_delete));
        dialogContentBean.setTitle(getResources().getString(R.string.prompt));
        dialogContentBean.setRightBtnText(getResources().getString(R.string.camera_tips_confirm));
        dialogContentBean.setRightBtnTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
        dialogContentBean.setLeftBtnText(getResources().getString(R.string.cancel_btn));
        dialogContentBean.setLeftBtnTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
        mPromptDialog.show(getContext(), dialogContentBean, new OnDialogCallBack() {
            @Override
            public void onConfirm(String s) {
                // A single DeleteVideoFileTask is created lazily and reused for later deletions;
                // the last stored duration is dropped and the label shows the previous one.
                if (mInflate.progressBar.getNodes() != null) {
                    if (mDeleteVideoFileThread == null) {
                        mDeleteVideoFileThread = new DeleteVideoFileTask(RecordingFragment.this);
                    }
                    mViewModel.taskExecutor.execute(mDeleteVideoFileThread);
                    mViewModel.removeLastDuration();
                    String lastDuration = mViewModel.getLastDuration();
                    mInflate.timeText.setText(lastDuration);
                }
                mPromptDialog.dismiss();
            }

            @Override
            public void onCancel() {
                mPromptDialog.dismiss();
            }
        });
    }

    private void initView() {
        // Only the record icon uses touch handling, because recording lasts as long as the finger
        // is held down.
        mInflate.recordingIcon.setOnTouchListener(this);
        mInflate.getRoot().findViewById(R.id.recoding_done).setOnClickListener(this);
        mInflate.getRoot().findViewById(R.id.delete_recoding).setOnClickListener(this);
        mInflate.getRoot().findViewById(R.id.recoding_play).setOnClickListener(this);
    }


    /**
     * Enables or disables play, done and delete together, swapping each icon for its disabled
     * variant.
     */
    private void setEnabled(boolean enabled) {
        mInflate.playButton.setEnabled(enabled);
        mInflate.doneButton.setEnabled(enabled);
        mInflate.deleteButton.setEnabled(enabled);
        mInflate.playIcon.setImageResource(enabled ? R.mipmap.play1 : R.mipmap.enable_play1);
        mInflate.deleteIcon.setImageResource(enabled ? R.mipmap.del : R.mipmap.enable_del);
        mInflate.doneIcon.setImageResource(enabled ? R.mipmap.white : R.mipmap.enable_white);
        setTextColor(enabled);
    }

    private void setTextColor(boolean enabled) {
        // Enabled text uses color_CCFFFFFF and disabled text uses color_4CFFFFFF.
        int enableColor = ContextCompat.getColor(getContext(), R.color.color_4CFFFFFF);
        int unableColor = ContextCompat.getColor(getContext(), R.color.color_CCFFFFFF);
        mInflate.deleteText.setTextColor(enabled ? unableColor : enableColor);
        mInflate.playText.setTextColor(enabled ? unableColor : enableColor);
        mInflate.whiteText.setTextColor(enabled ? unableColor : enableColor);
    }

    /**
     * Updates the play button's icon and label, read from its first and second child, and sets
     * record, delete and done to the same enabled state.
     */
    private void setVideoPlayUI(boolean enabled, int iconId, String text) {
        ImageView playButton = (ImageView) mInflate.playButton.getChildAt(0);
        TextView childAt = (TextView) mInflate.playButton.getChildAt(1);
        playButton.setImageResource(iconId);
        childAt.setText(text);
        mInflate.recordingIcon.setEnabled(enabled);
        mInflate.deleteButton.setEnabled(enabled);
        mInflate.doneButton.setEnabled(enabled);
        mInflate.doneIcon.setImageResource(!enabled ? R.mipmap.enable_white : R.mipmap.white);
        mInflate.deleteIcon.setImageResource(!enabled ? R.mipmap.enable_del : R.mipmap.del);
        setTextColor(enabled);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(R.color.color_333333);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        Bundle arguments = getArguments();
        // deviceSize comes from the "number" argument; the view model also receives it, and the
        // PCM path is audioDir/<uuid>.pcm for the whole session.
        mDeviceID = arguments.getString("deviceID");
        deviceSize = arguments.getInt("number");
        isActiveBack = arguments.getBoolean("intent_active_back", false);
        String[] stringArray = arguments.getStringArray("nameArray");
        if (stringArray != null) {
            soundNames = Arrays.asList(stringArray);
        }
        mViewModel = new PromptToneViewModel(getContext(), deviceSize);
        mViewModel.setRecordingCallback(this);
        mUuid = mViewModel.generateUuid();
        mFile = new File(mViewModel.audioDir.concat("/" + mUuid.concat(".pcm")));
        mHandler = new NativeCallTask(this);
        // A no-argument Handler binds to the looper of the calling thread, here the main thread,
        // so TimerRunnable touches views safely.
        mTimerHandler = new Handler();
        mTimerRunnable = new TimerRunnable();
        times = 0;
    }

    @Override
    public TitleStatus getTitleStatus() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback and recording and removes pending timer and handler work so no callback
        // reaches a destroyed view.
        mViewModel.stopPlayback();
        mViewModel.finishRecording();
        StatusBarHelper.setStatusBarDarkMode(getActivity(), true, R.color.navigation_color);
        mTimerHandler.removeCallbacks(mTimerRunnable);
        mHandler.removeCallbacksAndMessages(null);
    }

    private RecordPermissionRequest startRecord = new RecordPermissionRequest();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Recording starts only if the finger stays down for 500 ms; lifting earlier
                // removes the pending start.
                mHandler.postDelayed(startRecord, 500);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHandler.removeCallbacks(startRecord);
                mIsTimeStrat = false;
                // Controls are re-enabled and recording stopped only if recording actually began.
                if (isStartRecording) {
                    setEnabled(true);
                    mViewModel.stopRecording();
                }
                isStartRecording = false;
                return true;
        }
        return false;
    }

    /**
     * Posted on mHandler after a long press; recording starts only from the permission-granted
     * callback.
     */
    class RecordPermissionRequest implements Runnable {

        @Override
        public void run() {
            requestPermission("android.permission.RECORD_AUDIO", getString(R.string.audio_permission_propmt), () -> onPermissionGranted());
        }

        private void onPermissionGranted() {
            startRecording();
        }
    }

    @Override
    public void renameConfirm(String name) {
        PromptToneBean promptToneBean = new PromptToneBean();
        promptToneBean.setUuid(mUuid);
        promptToneBean.setFileName(name);
        // Size uses the same (length + 20) / 2 estimate, in KB with one decimal, e.g. 4076 bytes
        // gives 2048, shown as "2.0k".
        double len = (mFile.length() + 20) / 2;
        promptToneBean.setFileSize(new BigDecimal((len / 1024)).setScale(1, BigDecimal.ROUND_HALF_UP).toString().concat("k"));
        promptToneBean.setAccount(EasySP.getInstance(getContext()).getString("account"));
        promptToneBean.save();
        // With "intent_active_back" the saved bean returns to the caller as result code 2020 under
        // "model"; otherwise the fragment is popped.
        if (isActiveBack) {
            Intent intent = new Intent();
            intent.putExtra("model", promptToneBean);
            getActivity().setResult(2020, intent);
            getActivity().finish();
        } else {
            popBackStack();
        }
    }

    private float mCurrentTimes;


    @Override
    public void setPlayProgress(long total, long progress) {
        if (mCurrentTimes == 0) {
            Float.parseFloat(mViewModel.getLastDuration().replace("s", ""));
        }
        // A total of zero is ignored, so the progress bar never receives a zero total.
        if (total != 0) {
            mInflate.progressBar.setPlayProgress(total, progress);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void setRecordingProgress(long progress) {
        // Progress of 101 or more stops recording without updating the bar.
        if (progress >= 101) {
            mViewModel.stopRecording();
            return;
        }
        if (mIsTimeStrat) {
            times = System.currentTimeMillis();
            setRecordingTime(times);
            mIsTimeStrat = false;
        }
        // Progress arrives from the recording side, so it is sent as message 3000 for
        // NativeCallTask to apply on the main thread.
        Message message = new Message();
        message.what = 3000;
        message.obj = progress;
        mHandler.sendMessage(message);
    }

    public void setRecordingTime(long times) {
        // The seconds already shown are captured so TimerRunnable continues from them when a new
        // segment is appended.
        currentTimes = mInflate.timeText.getText().toString().replace("s", "");
        // The timer starts only while the estimated size is still under the limit.
        if (getDefaultFileSize(mFile) / 1000 < deviceSize) {
            mTimerRunnable.setStartTime(times);
            mTimerHandler.postDelayed(mTimerRunnable, 10);
        }
    }

    private boolean isStartVideoPlay;

    @Override
    public void videoPlayCompleted() {
        mViewModel.stopRecording();
        // If the activity is finishing, the UI is left untouched after stopping.
        if (getActivity().isFinishing()){
            return;
        }
        setVideoPlayUI(true, R.mipmap.play1, getResources().getString(R.string.alarm_record_paly));
        isStartRecording = false;
        isStartVideoPlay = false;
        mInflate.progressBar.isStartRecord(false);
        mInflate.recordingIcon.setEnabled(true);
        setEnabled(true);
    }

    /**
     * Marks the timer to start on the first progress callback, records the current estimated size
     * as a segment node if audio exists and the limit is not reached, then starts the view model's
     * recording for the same UUID.
     */
    private boolean startRecording() {
        mIsTimeStrat = true;
        isStartRecording = true;
        File file = new File(mViewModel.audioDir + "/" + mUuid + ".pcm");
        if (file.exists() && file.length() > 0 && deviceSize > getDefaultFileSize(mFile) / 1000) {
            mInflate.progressBar.setNodes((getDefaultFileSize(file)));
        }
        mViewModel.startRecording(mUuid, () -> {

        });
        setEnabled(false);
        return false;
    }

    File fiel = null;

    /**
     * Applies two kinds of messages on the main thread: arg2 equal to DELECT_FILE_SUCCESS removes
     * the last progress node and the finished task, and what 3000 sets recording progress from a
     * Long in obj.
     */
    public static class NativeCallTask extends Handler {
        private RecordingFragment fragment;

        public NativeCallTask(RecordingFragment fragment) {
            this.fragment = new WeakReference<>(fragment).get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg2 is checked first because deletion messages leave what at its default 0, so the
            // two kinds never overlap.
            if (msg.arg2 == fragment.DELECT_FILE_SUCCESS) {
                fragment.mInflate.progressBar.deletePreviousNode();
                fragment.mViewModel.taskExecutor.remove(fragment.mDeleteVideoFileThread);
            } else if (msg.what == 3000) {
                long obj = (long) msg.obj;
                fragment.mInflate.progressBar.setRecodingProgress(obj);
            }
        }
    }

    //删除录音文件的子线程
    private static class DeleteVideoFileTask implements Runnable {
        private RecordingFragment fragment;

        public DeleteVideoFileTask(RecordingFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            List<Long> nodes = fragment.mInflate.progressBar.getNodes();
            String filePath = fragment.mViewModel.audioDir.concat("/" + fragment.mUuid + ".pcm");
            File file = new File(filePath);
            // With no nodes left, the whole file is removed and the controls are disabled on the
            // UI thread, since nothing remains to play, delete or save.
            if (fragment.mInflate.progressBar.getNodes().size() <= 0) {
                if (file.exists()) {
                    file.delete();
                    fragment.getActivity().runOnUiThread(() -> disableRecordingControls());
                    sendDeleteSuccess();
                }
                return;
            }
            Long maxSize = nodes.get(nodes.size() - 1);
            // Inverts the size estimate, length = node * 2 - 20, so a node of 1000 keeps the first
            // 1980 bytes.
            long len = maxSize * 2 - 20;
            byte[] bytes = new byte[Integer.parseInt(String.valueOf(len))];
            FileInputStream is = null;
            FileOutputStream outputStream = null;
            int read;
            try {
                is = new FileInputStream(file);
                // Reads the prefix up to the last node, then reopens the same file for writing,
                // which empties it before the prefix is written back.
                read = is.read(bytes);
                outputStream = new FileOutputStream(file);
                outputStream.write(bytes, 0, read);
                // Success is reported only when the rewrite completes; a failure is logged and no
                // node is removed.
                sendDeleteSuccess();
            } catch (Exception e) {
                Log.e("RecordingFragment", "删除段落失败：" + e);
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Exception e) {
                    Log.e("RecordingFragment", "关闭流删除段落流失败" + e);
                }
            }
        }

        private void sendDeleteSuccess() {
            // Only arg2 is set, so NativeCallTask takes its deletion branch.
            Message msg = new Message();
            msg.arg2 = fragment.DELECT_FILE_SUCCESS;
            fragment.mHandler.sendMessage(msg);
        }

        private void disableRecordingControls() {
            fragment.setEnabled(false);
        }
    }
}
