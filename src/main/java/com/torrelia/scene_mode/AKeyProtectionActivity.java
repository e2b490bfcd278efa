/*
 * Drives a per-device screen for turning protection on or off, choosing among the HOME, AWAY and
 * REMOVAL modes, opening each mode's settings, and listing the hub's attached sensors. onCreate
 * loads the stored ProtectionModeParam, or a default one, and derives modeOpenFlag and curMode
 * from it before initView and setClickEvent wire up the list and the controls. Every choice stays
 * in curMode, modeOpenFlag and protectionModeParam until the title bar's right text saves it
 * through ProtectionHandler. The sensor list is rebuilt from the SDK's hub info and is only handed
 * to the adapter by the asynchronous status callback in getAllDACStatus. finish re-reads the
 * stored state, so the returned result always reflects what was saved rather than the unsaved
 * selection.
 */
package com.torrelia.scene_mode;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.devicecache.DeviceConfigCache;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.IoTStatusBean;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.callback.IAIIoTStatusCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.IoTStatusType;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;
import com.torrelia.framwork.base.BasicActivity;
import com.torrelia.scene_mode.adapter.HubIotListAdapter;
import com.torrelia.scene_mode.callback.IotItemClickCallback;
import com.torrelia.scene_mode.databinding.AKeyProtectionActivityBinding;
import com.torrelia.scene_mode.manager.ProtectionHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AKeyProtectionActivity extends BasicActivity implements IotItemClickCallback<HubIoTBean> {
    /**
     * Sent as the qrcode_type extra when addDAC opens the capture screen.
     */
    public static final int QRCODE_TYPE_ADD_DAC = 0x2;
    private AKeyProtectionActivityBinding mBinding;
    private ProtectionHandler protectionHandler;
    private ProtectionModeParam protectionModeParam;
    /**
     * 1 when the switch is on and 0 when it is off; it is copied into protectionModeParam only
     * when the user saves.
     */
    private int modeOpenFlag;
    private ProtectionManager protectionManager;
    /**
     * These request codes let onActivityResult tell which mode's settings screen is returning.
     */
    private final int REQUEST_HOME = 1000;
    private final int REQUEST_AWAY = 1001;
    private HubIotListAdapter mHubIotListAdapter;
    /**
     * The same list instance is always refilled in place and passed to the adapter; after each
     * rebuild its last entry is the id -8 placeholder.
     */
    private ArrayList<HubIoTBean> dacInfoList = new ArrayList<>();
    /**
     * Replaced as a whole by the status callback and searched by getStatusByIdType; it stays empty
     * until the first callback arrives.
     */
    private List<IoTStatusBean> dacStatusList = new ArrayList<>();
    /**
     * Set before leaving for the add or edit screens so that onStart reloads the list on return,
     * then cleared so that other restarts skip the reload.
     */
    private boolean isGotoEditDac = false;
    private String mDeviceID;
    private boolean paramChanged;
    /**
     * Holds the mode the radios show, or CLOSE while protection is off; refreshRadio has no case
     * for CLOSE and leaves the backgrounds as they are.
     */
    private ProtectionModeEnum curMode;

    /**
     * Opens the capture screen when the hub reports a connection, and otherwise a not-connected
     * screen. Both targets are looked up by class name at run time, so a missing class is only
     * printed and no screen opens.
     */
    private void addDAC() {
        if (ZJViewerSdk.getInstance().newIoTInstance(mDeviceID).getIoTHubInfo().isHubConnect()) {
            try {
                // Only the connected branch sets this flag, so returning from the not-connected
                // screen does not refresh the list.
                isGotoEditDac = true;
                Class aClass = Class.forName("com.torrelia.care.viewer.main.CaptureOneActivity");
                Intent intent = new Intent(this, aClass);
                intent.putExtra("deviceId", mDeviceID);
                intent.putExtra("qrcode_type", QRCODE_TYPE_ADD_DAC);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            try {
                Class aClass = Class.forName("com.torrelia.care.viewer.setting.DeviceNotConnectAntennaActivity");
                Intent intent = new Intent(this, aClass);
                intent.putExtra("deviceId", mDeviceID);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Searches linearly for an entry whose id and type both match. It returns UNAVAILABLE's int
     * value when no statuses have arrived yet or nothing matches. For example, id 5 with a type
     * absent from the list yields UNAVAILABLE.
     */
    private int getStatusByIdType(long iot_id, int iot_type) {
        if (dacStatusList != null && dacStatusList.size() > 0) {
            for (IoTStatusBean ioTStatusBean : dacStatusList) {
                if (ioTStatusBean.getIoTId() == iot_id && ioTStatusBean.getIoTType() == iot_type) {
                    return ioTStatusBean.getStatus();
                }
            }
        }
        return IoTStatusType.UNAVAILABLE.intValue();
    }

    private void initView() {
        // This call only starts an asynchronous request, and its callback is the only place
        // setData is called. If the callback delivers a null list, the adapter never receives any
        // data.
        getAllDACStatus();
        refreshDacListView();
        mBinding.dacList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mHubIotListAdapter = new HubIotListAdapter(this);
        mHubIotListAdapter.setItemClickCallback(this);
        mBinding.dacList.setAdapter(mHubIotListAdapter);
    }

    private void refreshDacListView() {
        // The cache is refreshed before the SDK's hub info is read, so the list is built from
        // current data.
        DeviceConfigCache.getInstance().refreshIoTHubInfo(mDeviceID);
        List<HubIoTBean> ioTList = ZJViewerSdk.getInstance().newIoTInstance(mDeviceID).getIoTHubInfo().getIoTList();
        // The list is cleared and refilled instead of being reassigned, so the adapter keeps
        // working on the same instance.
        dacInfoList.clear();
        dacInfoList.addAll(ioTList);
        // Removing through the iterator avoids a ConcurrentModificationException while MOTION and
        // INNER_DOORBELL entries are filtered out.
        Iterator<HubIoTBean> iterator = dacInfoList.iterator();
        while (iterator.hasNext()) {
            HubIoTBean next = iterator.next();
            if (next.getIoTType() == AIIoTTypeEnum.MOTION || next.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL) {
                iterator.remove();
            }
        }

        // Placeholder entry that opens the "add device" flow
        HubIoTBean hubIoTBean = new HubIoTBean();
        // onItemClick recognises this entry by the id -8, and because it is appended after
        // filtering it is always last.
        hubIoTBean.setIoTId(-8);
        dacInfoList.add(hubIoTBean);
    }

    /**
     * Exactly one of the three radios gets the select drawable, and the other two are reset to
     * unselect.
     */
    private void refreshRadio() {
        switch (curMode) {
            case AWAY:
                mBinding.homeRadio.setBackgroundResource(R.drawable.unselect);
                mBinding.awayRadio.setBackgroundResource(R.mipmap.select);
                mBinding.removalRadio.setBackgroundResource(R.drawable.unselect);
                break;
            case HOME:
                mBinding.homeRadio.setBackgroundResource(R.mipmap.select);
                mBinding.awayRadio.setBackgroundResource(R.drawable.unselect);
                mBinding.removalRadio.setBackgroundResource(R.drawable.unselect);
                break;
            case REMOVAL:
                mBinding.homeRadio.setBackgroundResource(R.drawable.unselect);
                mBinding.awayRadio.setBackgroundResource(R.drawable.unselect);
                mBinding.removalRadio.setBackgroundResource(R.mipmap.select);
                break;
        }
    }

    private void setClickEvent() {
        // The radio and the row around it set the same mode, so a tap on either has the same
        // effect; nothing is saved until the right text is tapped.
        mBinding.homeRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curMode = ProtectionModeEnum.HOME;
                refreshRadio();
            }
        });
        mBinding.homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curMode = ProtectionModeEnum.HOME;
                refreshRadio();
            }
        });

        mBinding.awayRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curMode = ProtectionModeEnum.AWAY;
                refreshRadio();
            }
        });
        mBinding.awayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curMode = ProtectionModeEnum.AWAY;
                refreshRadio();
            }
        });

        mBinding.removalRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curMode = ProtectionModeEnum.REMOVAL;
                refreshRadio();
            }
        });

        mBinding.removalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curMode = ProtectionModeEnum.REMOVAL;
                refreshRadio();
            }
        });

        mBinding.protectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only user touches are handled. Programmatic setChecked calls, such as the revert
                // in the save error callback, change neither the container's visibility nor
                // modeOpenFlag.
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        mBinding.modeContainer.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.modeContainer.setVisibility(View.GONE);
                    }
                    modeOpenFlag = isChecked ? 1 : 0;
                    if (modeOpenFlag == 1) {
                        // Switching on from CLOSE defaults to HOME so that one radio is selected;
                        // any other earlier mode is kept. Switching off leaves curMode unchanged.
                        if (curMode == ProtectionModeEnum.CLOSE) {
                            curMode = ProtectionModeEnum.HOME;
                        }
                        refreshRadio();
                    }
                }
            }
        });

        // The settings screen receives the in-memory param, including unsaved edits, and returns
        // the edited copy to onActivityResult.
        mBinding.homeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AKeyProtectionActivity.this, ProtectionActivity.class);
                intent.putExtra("deviceId", mDeviceID);
                intent.putExtra("intent_protection_mode", ProtectionModeEnum.HOME.intValue());
                intent.putExtra("intent_protection_param", protectionModeParam);
                startActivityForResult(intent, REQUEST_HOME);
            }
        });

        mBinding.awaySetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AKeyProtectionActivity.this, ProtectionActivity.class);
                intent.putExtra("deviceId", mDeviceID);
                intent.putExtra("intent_protection_mode", ProtectionModeEnum.AWAY.intValue());
                intent.putExtra("intent_protection_param", protectionModeParam);
                startActivityForResult(intent, REQUEST_AWAY);
            }
        });

        TextView mTitleContent = mBinding.titleBar.findViewById(R.id.title_content);
        mTitleContent.setText(R.string.setting_sensor_setting_tips);

        TextView mRightText = mBinding.titleBar.findViewById(R.id.right_text);
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the switch state into the param before saving. When protection is on, the
                // chosen mode and the param go to setProtectionMode, and this branch does not call
                // finish itself. When it is off, only the param is saved: success finishes the
                // screen, and an error re-checks the switch.
                protectionModeParam.setOpenFlag(modeOpenFlag);
                if (modeOpenFlag == 1) {
                    protectionHandler.setProtectionMode(curMode, protectionModeParam, true, null);
                } else {
                    protectionHandler.setModeParamWithCallback(protectionModeParam, new IResultCallback() {
                        @Override
                        public void onError(int error) {
                            mBinding.protectionSwitch.setChecked(true);
                        }

                        @Override
                        public void onSuccess() {
                            finish();
                        }
                    });
                }

            }
        });

        mBinding.titleBar.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Discards the in-memory selection and reports the stored state instead. CLOSE is returned
     * when nothing is stored or the stored flag is 0. For example, if the user picked AWAY without
     * saving while HOME is stored with flag 1, the result carries HOME. Both the back button and a
     * successful save end here.
     */
    @Override
    public void finish() {
        protectionModeParam = protectionManager.getProtectionModeParam(mDeviceID);
        if (protectionModeParam == null) {
            curMode = ProtectionModeEnum.CLOSE;
        } else {
            modeOpenFlag = protectionModeParam.getOpenFlag();
            if (modeOpenFlag == 1) {
                curMode = protectionManager.getCurProtectionMode(mDeviceID);
            } else {
                curMode = ProtectionModeEnum.CLOSE;
            }
        }
        setResult(RESULT_OK, new Intent().putExtra("intent_protection_mode", curMode.intValue()));
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1880 is checked before any request code, so it is handled whichever screen
        // returned it, including the edit screen started with request code 8014.
        if (resultCode == 1880) {
            if (data != null) {
                boolean update = data.getBooleanExtra("intent_dac_status_update", false);
                // The id and type are read from getIntent(), the intent that started this screen;
                // if either is -1 the list is left unchanged.
                long iot_id = getIntent().getLongExtra("iot_id", -1);
                int iot_type = getIntent().getIntExtra("iot_type", -1);
                if (iot_id != -1 && iot_type != -1) {
                    for (HubIoTBean hubIoTBean : dacInfoList) {
                        // Only the first entry that matches both id and type is updated, and the
                        // whole list is then redrawn.
                        if (iot_id == hubIoTBean.getIoTId() && iot_type == hubIoTBean.getIoTType().intValue()) {
                            hubIoTBean.setOpenFlag(update);
                            mHubIotListAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        } else if (requestCode == REQUEST_HOME || requestCode == REQUEST_AWAY) {
            // The param is replaced only when the result is OK and carries a non-null param;
            // otherwise the previous one is kept.
            if (resultCode == RESULT_OK && data != null) {
                ProtectionModeParam treeMap = data.getParcelableExtra("intent_protection_param");
                if (treeMap != null) {
                    protectionModeParam = treeMap;
                }
                paramChanged = data.getBooleanExtra("intent_protection_param_changed", false);
                Log.e("TAG", "onActivityResult: paramChanged:" + paramChanged);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mDeviceID = getIntent().getStringExtra("deviceId");
        mBinding = DataBindingUtil.setContentView(this, R.layout.a_key_protection_activity);
        // The service is fetched by its string name and cast, so a different name or type would
        // fail here at run time.
        protectionManager = (ProtectionManager) ZJViewerSdk.getInstance().getSystemService("protection_service");
        protectionModeParam = protectionManager.getProtectionModeParam(mDeviceID);
        protectionHandler = new ProtectionHandler(this, mDeviceID);
        if (protectionModeParam == null) {
            // 构建默认参数
            protectionModeParam = protectionHandler.buildDefaultModeParam();
        }
        modeOpenFlag = protectionModeParam.getOpenFlag();
        // When the flag is 1, the current mode is read from the manager and the switch and
        // container are shown. Otherwise the mode is CLOSE and both are hidden.
        if (modeOpenFlag == 1) {
            curMode = protectionManager.getCurProtectionMode(mDeviceID);
            refreshRadio();
            // The switch listener is registered later in setClickEvent, so this setChecked call
            // does not go through that handler.
            mBinding.protectionSwitch.setChecked(true);
            mBinding.modeContainer.setVisibility(View.VISIBLE);
        } else {
            curMode = ProtectionModeEnum.CLOSE;
            mBinding.protectionSwitch.setChecked(false);
            mBinding.modeContainer.setVisibility(View.GONE);
        }
        initView();
        setClickEvent();
        refreshRadio();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The reload runs only after a trip to the add or edit screens. The rebuilt list reaches
        // the adapter only through the status callback's setData.
        if (isGotoEditDac) {
            isGotoEditDac = false;
            getAllDACStatus();
            refreshDacListView();
        }
    }

    @Override
    public void onItemClick(HubIoTBean item) {
        // The placeholder starts the add flow. Every other entry opens the edit screen with its
        // id, type and the last known status.
        if (item.getIoTId() == -8) {
            addDAC();
        } else {
            try {
                isGotoEditDac = true;
                Class aClass = Class.forName("com.torrelia.care.viewer.setting.EditDACActivity");
                Intent intent = new Intent(this, aClass);
                intent.putExtra("deviceId", mDeviceID);
                intent.putExtra("iot_id", item.getIoTId());
                intent.putExtra("iot_type", item.getIoTType().intValue());
                intent.putExtra("iot_status", getStatusByIdType(item.getIoTId(), item.getIoTType().intValue()));
                startActivityForResult(intent, 8014);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches sensor statuses and replaces dacStatusList, then sets each list entry's open flag in
     * two passes before handing the list to the adapter. A null list returns early, which skips
     * the policy pass and setData, and errors are ignored.
     */
    private void getAllDACStatus() {
        ZJViewerSdk.getInstance().newIoTInstance(mDeviceID).
                getAIIoTStatus(new IAIIoTStatusCallback() {
                    @Override
                    public void onGetIoTStatus(List<IoTStatusBean> list) {
                        if (list == null) return;
                        dacStatusList = list;
                        for (IoTStatusBean ioTStatusBean : dacStatusList) {
                            for (HubIoTBean hubIoTBean : dacInfoList) {
                                // Here entries are matched by id alone, and the type is checked
                                // only on the status side, so only JACK statuses set a flag.
                                if (ioTStatusBean.getIoTId() == hubIoTBean.getIoTId()) {
                                    if (ioTStatusBean.getIoTType() == AIIoTTypeEnum.JACK.intValue()) {
                                        hubIoTBean.setOpenFlag(ioTStatusBean.getStatus() == IoTStatusType.JACK_STATUS.ON.intValue());
                                    }
                                }
                            }
                        }

                        // This pass runs second, so a matching policy overrides the jack status: a
                        // jack reported ON but with a policy whose isOpenFlag is false ends up
                        // false.
                        List<AlarmPolicyBean> alarmPolicyInfo = ZJViewerSdk.getInstance().newPolicyInstance(mDeviceID).getAlarmPolicyInfo();
                        if (alarmPolicyInfo != null && alarmPolicyInfo.size() > 0) {
                            for (HubIoTBean hubIoTBean : dacInfoList) {
                                for (AlarmPolicyBean alarmPolicyBean : alarmPolicyInfo) {
                                    if (alarmPolicyBean.getIoTType() == hubIoTBean.getIoTType().intValue() && alarmPolicyBean.getIoTId() == hubIoTBean.getIoTId()) {
                                        hubIoTBean.setOpenFlag(alarmPolicyBean.isOpenFlag());
                                        break;
                                    }
                                }
                            }
                        }
                        // Called on every non-null callback, including the ones that follow a
                        // refresh in onStart.
                        mHubIotListAdapter.setData(dacInfoList);
                    }

                    @Override
                    public void onError(int i) {

                    }
                });
    }
}
