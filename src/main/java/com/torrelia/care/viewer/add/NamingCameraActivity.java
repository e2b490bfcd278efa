/*
 * Lets the user name a newly added device, by typing or by picking a preset from a three-column
 * grid, and then writes that name to the device once it is online. Tapping Next wakes the device,
 * registers a status listener and arms a 5-second timeout; the wake callback's immediate status
 * check, the listener and the timeout all share the isSave flag, so whichever claims it first does
 * the save. Both the write's success and the timeout end in saveNameSuccess, which sets zone and
 * time, closes the progress dialog, returns to the main screen and posts an EventBus event.
 * Full-screen alerts stay off while this screen exists and are turned back on in onDestroy.
 */
package com.torrelia.care.viewer.add;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.adapter.SceneNameAdapter;
import com.torrelia.care.viewer.base.CommonRecyclerAdapter;
import com.torrelia.care.viewer.callback.OnItemClickListener;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.framwork.callback.StartRequestCallback;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.EmojiLimitFilter;
import app.worker.MessageThread;
import holder.TypedValue2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import scene.SceneItem;

/**
 * @ClassName:NamingCameraActivity
 */
public class NamingCameraActivity extends BaseActivity {

    private EditText camera_input;
    private InputMethodManager imm;
    private String deviceName;
    private Button next_btn;
    private RecyclerView mRecyclerView;
    private String mDeviceId;
    private DeviceBean mDeviceInfo;
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean isSave = false;
    private IZJViewerDevice viewerDevice;
    private MessageThread mNickNameThread;
    /**
     * Only a CANUSE report for this device id triggers the name write, and the isSave check keeps
     * it from running a second time when the wake callback or the timeout has already claimed the
     * save.
     */
    IDeviceStatusListener deviceStatusListener = new IDeviceStatusListener() {
        @Override
        public void onDeviceStatusChange(String productid, String deviceId, DeviceStatusEnum status) {
            if (deviceId.equals(mDeviceId) && status == DeviceStatusEnum.CANUSE) {
                //上线 更改设备名
                if (!isSave) {
                    isSave = true;
                    handler.removeCallbacks(timeout);
                    setDeviceName();
                }
            }
        }
    };
    /**
     * Fallback posted 5 seconds after a successful wake: if nothing has claimed isSave by then, it
     * stores the name the SDK currently reports for the device in EasySP under "device_name" plus
     * the id, then finishes as a success without writing the typed name.
     */
    Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (!isSave) {
                isSave = true;
                String deviceName = viewerDevice.getDeviceInfo().getDeviceName();
                EasySP.getInstance(NamingCameraActivity.this).putString("device_name" + mDeviceId, deviceName);
                saveNameSuccess(mDeviceInfo);
            }
        }
    };

    // 获取数据
    private List<SceneItem> getData() {
        // Builds one SceneItem per entry of R.array.sceneName, in resource order.
        String[] data = getResources().getStringArray(R.array.sceneName);
        List<SceneItem> list = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            SceneItem dataItem = new SceneItem();
            dataItem.setName(data[i]);
            list.add(dataItem);
        }
        return list;
    }

    // 设置recycleview
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        List<SceneItem> list = getData();
        CommonRecyclerAdapter<SceneItem> adapter = new SceneNameAdapter(this, getData(), R.layout.scene_name_item_layout);
        mRecyclerView.setAdapter(adapter);
        // The adapter and this list are both built from the same array, so a clicked position maps
        // to the same name; the caret is moved to the end so further typing appends to the preset.
        adapter.setOnItemClickListener(position -> {
            SceneItem data = list.get(position);
            camera_input.setText(data.getName());
            if (!TextUtils.isEmpty(data.getName())) {
                camera_input.setSelection(data.getName().length());
            }
        });
    }

    private void initView() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        camera_input = (EditText) findViewById(R.id.camera_input);
        EmojiLimitFilter.setSpaceStarFilter(camera_input);

        camera_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher removes itself before setText so the rewrite does not re-enter
                // onTextChanged, then adds itself back. For example, pasting "Front\nDoor" leaves
                // "FrontDoor" with the caret at 9.
                EmojiLimitFilter.setSpaceStarFilter(camera_input);
                camera_input.removeTextChangedListener(this);
                String content = s.toString();
                if (content.contains("\n")) {
                    content = content.replace("\n", "");
                    camera_input.setText(content);
                    camera_input.setSelection(content.length());
                }
                camera_input.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        DensityUtils.limitInputLength(camera_input, 30);
        next_btn = findViewById(R.id.next_btn);
        mRecyclerView = findViewById(com.torrelia.care.R.id.recycler_view);
        initRecyclerView();
    }

    private void saveNameSuccess(DeviceBean mDeviceInfo) {
        viewerDevice.setZoneAndTime(true, DateUtils.getCurrentDateTime(), 28800, 0, null);
        // Removes the pending fallback so it cannot run after this screen has finished, whichever
        // path reached success.
        handler.removeCallbacks(timeout);
        ZJLog.d("saveNameSuccess", " simCard2 = " + mDeviceInfo.getSimCard());
        showSuccessToast(R.string.add_success_tips);
        dismissDialog();
        backToMainActivity();
        // Posts a TypedValue2 holding 1000 and the device id on the default EventBus; the
        // write-error path posts the same event for devices without 4G.
        EventBus.getDefault().post(new TypedValue2<>(1000, mDeviceId));
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backToMainActivity();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the "Visual_doorbell_device" type drops the window title; requestWindowFeature has
        // to run before the content view is set, which is why it comes ahead of super.onCreate and
        // setContentView.
        String type = getIntent().getStringExtra("device_type");
        boolean isSupport = !TextUtils.isEmpty(type) && type.equals("Visual_doorbell_device");
        if (isSupport) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);
        setContentView(true, R.layout.new_give_camera_name);
        TextView textView = (TextView) findViewById(com.torrelia.pay.R.id.title_content);
        findViewById(com.torrelia.pay.R.id.back_btn).setOnClickListener(v -> finish());
        textView.setText(R.string.sensor_name_label);
        mDeviceId = getIntent().getStringExtra("deviceId");
        viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        // Turned off for as long as this screen exists; onDestroy switches it back on.
        NotificationManager.getInstance().setFullScreenAlert(false);
        initView();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NotificationManager.getInstance().setFullScreenAlert(true);
        // Unregistering and dropping the timeout stop either one from calling into a destroyed
        // activity.
        ZJViewerSdk.getInstance().unregisterDeviceStatusListener(deviceStatusListener);
        handler.removeCallbacks(timeout);
    }

    private void initEvent() {
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A name that is empty after trimming does not save; instead the field is
                // refocused and the soft keyboard is shown.
                deviceName = camera_input.getText().toString().trim();
                if (TextUtils.isEmpty(deviceName)) {
                    camera_input.setFocusableInTouchMode(true);
                    camera_input.requestFocus();
                    imm.showSoftInput(camera_input, 0);
                    return;
                }
                progressDialogs();
                // Device info is captured at tap time and later used for the SIM log line and the
                // 4G check in the error path.
                mDeviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo();
                saveDeviceName();
            }
        });
    }

    private void saveDeviceName() {
        // All work happens in onRequestSuccess once the wake request succeeds; this callback
        // handles no failure case.
        DeviceManager.getInstance().wakeThenRun(mDeviceId, new StartRequestCallback() {

            @Override
            public void onRequestSuccess() {
                if (getProgressDialogWindow() != null) {
                    // Cancelling the progress dialog while waiting leaves for the main screen and
                    // closes this one.
                    getProgressDialogWindow().setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            backToMainActivity();
                            finish();
                        }
                    });
                }
                // The listener and the timeout are armed before the status check, so a device that
                // is already online is caught right away and one that comes online later is caught
                // by the listener.
                ZJViewerSdk.getInstance().registerDeviceStatusListener(deviceStatusListener);
                handler.postDelayed(timeout, 5000);
                if (DeviceManager.getInstance().getDeviceStatus(mDeviceId) == DeviceStatusEnum.CANUSE.intValue()) {
                    if (!isSave) {
                        isSave = true;
                        setDeviceName();
                    }
                }
            }
        });
    }

    private void setDeviceName() {
        viewerDevice.setDeviceName(deviceName, new IResultCallback() {
            @Override
            public void onError(int msgId) {
                ZJLog.d("setDeviceName", " simCard3 = " + mDeviceInfo.getSimCard());
                dismissDialog();
                // Devices without 4G get a failure toast, the main screen and the same 1000 event,
                // while 4G devices only see the dialog dismissed. In both cases the timeout and
                // listener are removed and isSave is cleared, so another tap on Next can retry.
                if (!mDeviceInfo.isSupport4G()) {
                    showFaildToast(R.string.device_name_save_failed);
                    backToMainActivity();
                    EventBus.getDefault().post(new TypedValue2<>(1000, mDeviceId));
                }
                handler.removeCallbacks(timeout);
                ZJViewerSdk.getInstance().unregisterDeviceStatusListener(deviceStatusListener);
                isSave = false;
            }

            @Override
            public void onSuccess() {
                saveNameSuccess(mDeviceInfo);
            }
        });
    }
}
