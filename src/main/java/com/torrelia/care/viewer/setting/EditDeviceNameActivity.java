/*
 * Lets the user rename a camera, either by typing or by tapping a preset scene name from a
 * three-column grid. The typed name is limited to 30 characters and passes through an emoji and
 * space filter. Save shows a progress dialog and wakes the device through
 * DeviceManager.wakeThenRun, then reads the trimmed text. checkNameNick either puts focus back on
 * an empty field or calls changeDeviceName. On success, changeDeviceName posts a TypedValue2 with
 * code 1020 and the new name on EventBus and closes the screen. onResume and onPause bracket the
 * page for Umeng analytics.
 */
package com.torrelia.care.viewer.setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.adapter.SceneNameAdapter;
import com.torrelia.care.viewer.base.CommonRecyclerAdapter;
import com.torrelia.care.viewer.callback.OnItemClickListener;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.callback.StartRequestCallback;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.StringUtils;
import com.torrelia.framwork.utiles.HintSetter;
import com.torrelia.framwork.utiles.EmojiLimitFilter;
import holder.TypedValue2;
import app.worker.MessageThread;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import scene.SceneItem;

/**
 * 描述: 设备名称修改 </br>
 */
@BindEventBus
public class EditDeviceNameActivity extends BaseActivity {
    private EditText camera_input;
    private Button update_camera;
    /**
     * Holds the name from the "device_name" extra; it is only used to prefill the field and show
     * the clear button.
     */
    private String devicesName;
    private String mDeviceId;
    private InputMethodManager imm;
    private RecyclerView mRecyclerView;
    /**
     * Filled by getData and read by the same position as the preset names, so it needs at least as
     * many entries as resetSceneName or a tap on a later preset throws.
     */
    private String[] umengName;
    /**
     * Holds the analytics label of the last tapped preset; it stays null when the user only typed,
     * and is passed as-is to UmengManager.onEvent on save.
     */
    private String sceneName;
    private MessageThread mNickNameThread;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(false, R.layout.edit_device_name);
        setTitleContent(R.string.setting_page_camera_name);
        // The save handler set up in initEvent passes this id to wakeThenRun; without the extra,
        // checkNameNick skips the rename step.
        mDeviceId = getIntent().getStringExtra("deviceId");
        initView();
        initEvent();
    }

    /**
     * On success it toasts, posts the TypedValue2 event and closes the screen; on error it only
     * toasts, so the user stays on the screen and can save again.
     */
    private void changeDeviceName(String deviceName) {
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setDeviceName(deviceName, new IResultCallback() {
            @Override
            public void onSuccess() {
                showToast(R.string.warnning_save_successfully);
                TypedValue2<String> event = new TypedValue2<>(1020, deviceName);
                EventBus.getDefault().post(event);
                finish();
            }

            @Override
            public void onError(int i) {
                showToast(R.string.warnning_request_failed);
            }
        });
    }

    /**
     * Receives trimmed text, so a name of only spaces counts as empty and brings the keyboard back
     * instead of saving.
     */
    private void checkNameNick(String nickname) {
        if (StringUtils.isEmpty(nickname)) {
            dismissDialog();
            camera_input.setFocusableInTouchMode(true);
            camera_input.requestFocus();
            imm.showSoftInput(camera_input, 0);
        } else {
            // Setting a cancel listener means dismissing the progress dialog by back closes the
            // whole screen; it is only attached when the dialog window exists.
            if (getProgressDialogWindow() != null) {
                getProgressDialogWindow().setOnCancelListener(dialog -> finish());
            }
            // The rename call and the analytics event go out only when a device id was passed in.
            if (!TextUtils.isEmpty(mDeviceId)) {
                dismissDialog();
                changeDeviceName(nickname);
                UmengManager.onEvent(this, sceneName);
            }
        }
    }

    /**
     * Builds one SceneItem per entry of resetSceneName, in array order, and loads umengName as a
     * side effect, so umengName is ready before any tap.
     */
    private List<SceneItem> getData() {
        String[] resetSceneName = getResources().getStringArray(R.array.resetSceneName);
        umengName = getResources().getStringArray(R.array.umengName);
        List<SceneItem> SceneItemList = new ArrayList();
        for (int i = 0; i < resetSceneName.length; i++) {
            SceneItem sceneItem = new SceneItem();
            sceneItem.setName(resetSceneName[i]);
            SceneItemList.add(sceneItem);
        }
        return SceneItemList;
    }

    private void initRecyclerView() {
        //3.创建布局管理器
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // This list is separate from the one given to the adapter, but both come from getData in
        // the same order, so a click position maps to the same name.
        final List<SceneItem> SceneItemList = getData();
        //4.创建适配器，填充数据
        CommonRecyclerAdapter<SceneItem> SceneItemAdapter = new SceneNameAdapter(this, getData(), R.layout.scene_name_item_layout);
        //5.设置适配器
        mRecyclerView.setAdapter(SceneItemAdapter);
        //6.设置点击事件
        SceneItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // For example, tapping position 2 fills the field with resetSceneName[2] and
                // records umengName[2] for the save event.
                SceneItem sceneItem = SceneItemList.get(position);
                sceneName = umengName[position];
                camera_input.setText(sceneItem.getName());
                // Moves the cursor to the end of the filled name; any exception is printed and the
                // text already set stays.
                try {
                    camera_input.setSelection(sceneItem.getName().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initView() {
        ImageView clear_text = (ImageView) findViewById(R.id.clear_text);
        clear_text.setVisibility(View.INVISIBLE);
        camera_input = (EditText) findViewById(R.id.camera_input);
        // The filter is applied here once and again on every change by the watcher below.
        EmojiLimitFilter.setSpaceStarFilter(camera_input);
        camera_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                EmojiLimitFilter.setSpaceStarFilter(camera_input);
                // Cuts the text to 30 characters with HintSetter.limitLength; the field is
                // rewritten only when HintSetter.getLastLength() is at least 30 and the cut text
                // differs from what is shown.
                String adjustedString = HintSetter.limitLength(charSequence.toString(), 30);
                if (HintSetter.getLastLength() >= 30 && !charSequence.toString().equals(adjustedString)) {
                    // setText calls this watcher again; the equality check above stops further
                    // rewrites once the text equals its adjusted form, and setSelection puts the
                    // cursor back at the end.
                    camera_input.setText(adjustedString);
                    camera_input.setSelection(adjustedString.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }
        });
        HintSetter.bindClearButton(camera_input, clear_text);
        devicesName = getIntent().getStringExtra("device_name");
        if (StringUtils.isNotEmpty(devicesName)) {
            camera_input.setText(devicesName);
            clear_text.setVisibility(View.VISIBLE);
            camera_input.setSelection(camera_input.getText().toString().length());
        }
        mRecyclerView = (RecyclerView) findViewById(com.torrelia.care.R.id.recycler_view);
        initRecyclerView();
        DensityUtils.limitInputLength(camera_input, 30);
        update_camera = (Button) findViewById(R.id.update_camera);
        // This instance is used by checkNameNick to show the keyboard; hideInput fetches its own.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * peekDecorView returns null when the window has no decor view yet, and in that case nothing
     * is hidden.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The back button closes the screen without saving or posting any event.
        if (view.getId() == com.torrelia.pay.R.id.back_btn) {
            finish();
        }
    }

    private void initEvent() {
        update_camera.setOnClickListener(v -> {
            progressDialogs();
            // The save button first shows a progress dialog, then wakes the device. A failed wake
            // closes the dialog with a toast.
            DeviceManager.getInstance().wakeThenRun(mDeviceId, new StartRequestCallback() {
                @Override
                public void onRequestSuccess() {
                    dismissDialog();
                    // The text is read only after the wake succeeds, so edits made while waiting
                    // are included.
                    String nickname = camera_input.getText().toString().trim();
                    hideInput();
                    // A second dialog covers the rename step; checkNameNick dismisses it on both
                    // of its paths that do any work.
                    progressDialogs();
                    checkNameNick(nickname);

                }

                @Override
                public void onError(final int errorCode) {
                    // When the wake fails no rename is attempted and the screen stays open.
                    dismissDialog();
                    showToast(R.string.awake_device_failed_tips);
                }
            });
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        UmengManager.onPageEnd("摄像机名称");
        UmengManager.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengManager.onPageStart("摄像机名称");
        UmengManager.onResume(this);

    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

}
