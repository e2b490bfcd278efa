/*
 * Switches a device's protection mode (home, away or removal) through a chain of asynchronous SDK
 * calls. setProtectionMode writes the mode parameters, applyAlarmPolicies then rewrites the motion
 * alarm policy, applyHubPolicies then pushes each hub's setting, and switchProtectionMode finally
 * changes the mode. Each stage starts the next from its success callback and passes along the
 * loading dialog created at the start. Fields hold the state the stages share: the chosen mode and
 * parameters, backups taken before each write, and per-hub models whose successFlag decides what a
 * failed switch rolls back and what the fail dialog lists. Builder methods fill default parameter
 * sets from the cached hub list.
 */
package com.torrelia.scene_mode.manager;

import app.devicecache.DeviceConfigCache;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.MotionAlarmPolicyBean;
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam.AwayBean;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam.FaceBean;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam.HomeBean;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam.HubBean;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam.HumanBean;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam.MotionBean;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam.RemovalBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.google.gson.reflect.TypeToken;
import com.torrelia.framwork.bean.output.BuzzerOutputParam;
import com.torrelia.framwork.bean.output.CommonOutputParam;
import com.torrelia.framwork.bean.output.EventOutputParam;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.network.JsonSerializer;
import com.torrelia.framwork.utiles.KdToast;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.scene_mode.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProtectionHandler {

    /**
     * Pairs one hub from the chosen mode's hub list with the alarm policy matched to it; JACK hubs
     * have a null policy. successFlag starts false and becomes true only when that hub's call
     * succeeds. The fail list and the hub rollback both read this flag.
     */
    private static class SetHubIoTPolicyModel implements Parcelable {

        /**
         * Rebuilds a model through the protected Parcel constructor, so the read order there must
         * match writeToParcel.
         */
        public static final Parcelable.Creator<SetHubIoTPolicyModel> CREATOR =
                new Parcelable.Creator<SetHubIoTPolicyModel>() {
                    @Override
                    public SetHubIoTPolicyModel createFromParcel(Parcel parcel) {
                        return new SetHubIoTPolicyModel(parcel);
                    }

                    @Override
                    public SetHubIoTPolicyModel[] newArray(int param) {
                        return new SetHubIoTPolicyModel[param];
                    }
                };
        private AlarmPolicyBean alarmPolicy;
        private HubBean hubBean;
        private boolean successFlag;

        public SetHubIoTPolicyModel(AlarmPolicyBean bean, HubBean hubBean) {
            this.alarmPolicy = bean;
            this.hubBean = hubBean;
        }

        /**
         * Reads in the same order writeToParcel writes: policy, hub, then the flag byte.
         */
        public void readFromParcel(Parcel parcel) {
            this.alarmPolicy = parcel.readParcelable(AlarmPolicyBean.class.getClassLoader());
            this.hubBean = parcel.readParcelable(HubBean.class.getClassLoader());
            this.successFlag = parcel.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeParcelable(this.alarmPolicy, flags);
            parcel.writeParcelable(this.hubBean, flags);
            // The boolean is stored as one byte, 1 or 0, and read back as true for any nonzero
            // byte.
            parcel.writeByte(this.successFlag ? (byte) 1 : 0);
        }

        protected SetHubIoTPolicyModel(Parcel parcel) {
            this.alarmPolicy = parcel.readParcelable(AlarmPolicyBean.class.getClassLoader());
            this.hubBean = parcel.readParcelable(HubBean.class.getClassLoader());
            this.successFlag = parcel.readByte() != 0;
        }
    }

    /**
     * Holds the name and status views of one mode_switch_fail_item row, looked up once when the
     * row is created.
     */
    private class HubStatusViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private TextView statusText;

        public HubStatusViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.iot_name_tv);
            statusText = itemView.findViewById(R.id.iot_status_tv);
        }

    }

    /**
     * Lists every entry of the outer hubPolicyModels field and reads it at bind time. A hub whose
     * call succeeded shows the normal text in green. A hub that failed, or whose call had not
     * returned yet, shows the abnormal text in red.
     */
    private class FailedHubAdapter extends RecyclerView.Adapter<HubStatusViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull HubStatusViewHolder holder, int position) {
            // getItemCount already gives 0 for an empty list; this check also stops a bind from
            // indexing an empty list.
            if (hubPolicyModels != null && hubPolicyModels.size() != 0) {
                SetHubIoTPolicyModel model = hubPolicyModels.get(position);
                holder.nameText.setText(model.hubBean.getName());
                if (model.successFlag) {
                    holder.statusText.setText(R.string.scene_normal_state);
                    holder.statusText.setTextColor(activity.getResources().getColor(R.color.color_22B128));
                    holder.nameText.setTextColor(activity.getResources().getColor(R.color.color_22B128));
                } else {
                    holder.statusText.setText(R.string.scene_abnormal_state);
                    holder.statusText.setTextColor(activity.getResources().getColor(R.color.color_E2263B));
                    holder.nameText.setTextColor(activity.getResources().getColor(R.color.color_E2263B));
                }
            }
        }

        @NonNull
        @Override
        public HubStatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mode_switch_fail_item, parent, false);
            return new HubStatusViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return hubPolicyModels == null ? 0 : hubPolicyModels.size();
        }

    }

    /**
     * Tag used for the rollback log lines.
     */
    private final String tag = "ProtectionHandler";
    private Activity activity;

    /**
     * mode and modeParam are set in setProtectionMode and read by every later stage to pick the
     * home, away or removal section.
     */
    private ProtectionModeEnum mode;
    private String deviceId;
    /**
     * Stops several failing hub callbacks from each opening a fail dialog and repeating the
     * rollback. It is cleared when a hub stage starts and when the dialog is closed.
     */
    private boolean failDialogShowing;
    private ProtectionModeParam modeParam;
    /**
     * Device parameters read just before setProtectionMode writes new ones; rollbackModeParam
     * writes them back.
     */
    private ProtectionModeParam backupModeParam;
    /**
     * Independent copy of the motion policy taken before applyAlarmPolicies edits it;
     * rollbackMotionPolicy restores it.
     */
    private MotionAlarmPolicyBean backupMotionPolicy;
    private boolean finishActivityOnSuccess;
    /**
     * Created in applyAlarmPolicies. applyHubPolicies and both policy rollbacks use it, so they
     * depend on that stage having run first.
     */
    private IZJViewerPolicy policy;
    /**
     * Caller's callback for a full switch. A hub error sets it to null after the first report, so
     * the caller hears that error once.
     */
    private IResultCallback resultCallback;
    /**
     * Number of hub calls still to succeed. Only the success that brings it to 0 starts the mode
     * switch.
     */
    private int pendingPolicyCount;
    /**
     * The two lists are index-aligned, because the backup is a serialized copy of the working list
     * made in the same order. rollbackHubPolicies pairs them by index.
     */
    private List<SetHubIoTPolicyModel> hubPolicyModels = new ArrayList<>();
    private List<SetHubIoTPolicyModel> backupHubPolicyModels = new ArrayList<>();

    public ProtectionHandler(Activity activity, String deviceId) {
        this.activity = activity;
        this.deviceId = deviceId;
    }

    /**
     * Finds the default motion alarm policy (or builds a new one) and backs it up. It then sets
     * each motion, human and face event and the policy-level flags from the chosen mode's section,
     * and sends the policy. On success it moves on to the hub stage, or straight to the mode
     * switch.
     */
    private void applyAlarmPolicies(String deviceId, LoadingDialog dialog) {
        policy = ZJViewerSdk.getInstance().newPolicyInstance(deviceId);
        List list = policy.getAlarmPolicyInfo(AIIoTTypeEnum.MOTION);
        MotionAlarmPolicyBean oldPolicy = null;
        // A null or empty list skips the search, and a fresh policy is built below.
        if (list != null && list.size() > 0) {
            for (Object item : list) {
                MotionAlarmPolicyBean bean = (MotionAlarmPolicyBean) item;
                // The first policy with the default motion alarm id is taken; later ones with the
                // same id are ignored.
                if (bean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    oldPolicy = bean;
                    break;
                }
            }
        }
        // With no stored default policy, a freshly initialised bean is used, so the backup taken
        // next also holds that fresh bean.
        if (oldPolicy == null) {
            oldPolicy = new MotionAlarmPolicyBean(deviceId);
            oldPolicy.init();
        }
        // The JSON round trip yields a separate object. Without it, the edits below would also
        // change the backup that rollbackMotionPolicy writes back.
        backupMotionPolicy =
                JsonSerializer.fromJson(JsonSerializer.toJson(oldPolicy), MotionAlarmPolicyBean.class);
        // Events 100000, 100001 and 100002 follow the motion, human and face switches
        for (PolicyEventBean event : oldPolicy.getPolicyEventList()) {
            if (event.getEventId() == EventTypeID.MOTION) {
                // HOME picks the home section, AWAY the away section, and any other mode the
                // removal section. Example: with AWAY and an away motion status of 1 the event
                // opens; a status of 0 or any other value closes it.
                event.setOpenFlag((mode == ProtectionModeEnum.HOME ? modeParam.getHome().getMotion()
                        : mode == ProtectionModeEnum.AWAY ? modeParam.getAway().getMotion()
                        : modeParam.getRemoval().getMotion()).getStatus() == 1);
                // Each matched event's buzzer and push outputs are rewritten from the same mode
                // section. Events with other ids keep their outputs unchanged.
                setBuzzerOutput(event);
                setPushOutput(event);
            } else if (event.getEventId() == EventTypeID.HUMAN_DETECT) {
                event.setOpenFlag((mode == ProtectionModeEnum.HOME ? modeParam.getHome().getHuman()
                        : mode == ProtectionModeEnum.AWAY ? modeParam.getAway().getHuman()
                        : modeParam.getRemoval().getHuman()).getStatus() == 1);
                setBuzzerOutput(event);
                setPushOutput(event);
            } else if (event.getEventId() == EventTypeID.FACE) {
                event.setOpenFlag((mode == ProtectionModeEnum.HOME ? modeParam.getHome().getFace()
                        : mode == ProtectionModeEnum.AWAY ? modeParam.getAway().getFace()
                        : modeParam.getRemoval().getFace()).getStatus() == 1);
                setBuzzerOutput(event);
                setPushOutput(event);
            }
        }
        boolean motion;
        boolean human;
        boolean face;
        // Uses the same section choice as the events above, so the policy-level flags and the
        // event flags agree.
        if (mode == ProtectionModeEnum.HOME) {
            oldPolicy.setMotionOpenFlag(modeParam.getHome().getMotion().getStatus() == 1);
            oldPolicy.setHumanOpenFlag(modeParam.getHome().getHuman().getStatus() == 1);
            oldPolicy.setFaceOpenFlag(modeParam.getHome().getFace().getStatus() == 1);
            oldPolicy.setPushFlag(PushTypeEnum.vauleOfInt(modeParam.getHome().getPushFlag()));
            oldPolicy.setBuzzerOpenFlag(modeParam.getHome().getBuzzerFlag() == 1);
            motion = modeParam.getHome().getMotion().getStatus() == 1;
            human = modeParam.getHome().getHuman().getStatus() == 1;
            face = modeParam.getHome().getFace().getStatus() == 1;
        } else if (mode == ProtectionModeEnum.AWAY) {
            oldPolicy.setMotionOpenFlag(modeParam.getAway().getMotion().getStatus() == 1);
            oldPolicy.setHumanOpenFlag(modeParam.getAway().getHuman().getStatus() == 1);
            oldPolicy.setFaceOpenFlag(modeParam.getAway().getFace().getStatus() == 1);
            oldPolicy.setPushFlag(PushTypeEnum.vauleOfInt(modeParam.getAway().getPushFlag()));
            oldPolicy.setBuzzerOpenFlag(modeParam.getAway().getBuzzerFlag() == 1);
            motion = modeParam.getAway().getMotion().getStatus() == 1;
            human = modeParam.getAway().getHuman().getStatus() == 1;
            face = modeParam.getAway().getFace().getStatus() == 1;
        } else {
            oldPolicy.setMotionOpenFlag(modeParam.getRemoval().getMotion().getStatus() == 1);
            oldPolicy.setHumanOpenFlag(modeParam.getRemoval().getHuman().getStatus() == 1);
            oldPolicy.setFaceOpenFlag(modeParam.getRemoval().getFace().getStatus() == 1);
            oldPolicy.setPushFlag(PushTypeEnum.vauleOfInt(modeParam.getRemoval().getPushFlag()));
            oldPolicy.setBuzzerOpenFlag(modeParam.getRemoval().getBuzzerFlag() == 1);
            motion = modeParam.getRemoval().getMotion().getStatus() == 1;
            human = modeParam.getRemoval().getHuman().getStatus() == 1;
            face = modeParam.getRemoval().getFace().getStatus() == 1;
        }
        // The flag is only ever raised here. Example: all three statuses 0 leaves openFlag at
        // whatever the fetched or initialised policy held.
        if (motion || human || face) {
            oldPolicy.setOpenFlag(true);
        }
        policy.setAlarmPolicy(oldPolicy, new IResultCallback() {
            @Override
            public void onSuccess() {
                // The hub list comes from the same mode section used above.
                List<HubBean> hubBeans;
                if (mode == ProtectionModeEnum.HOME) {
                    hubBeans = modeParam.getHome().getHubList();
                } else if (mode == ProtectionModeEnum.AWAY) {
                    hubBeans = modeParam.getAway().getHubList();
                } else {
                    hubBeans = modeParam.getRemoval().getHubList();
                }
                // A null list skips the hub stage. An empty list still goes through
                // applyHubPolicies, which finds no models and calls switchProtectionMode itself.
                if (hubBeans == null) {
                    switchProtectionMode(dialog);
                } else {
                    applyHubPolicies(hubBeans, dialog);
                }
            }

            @Override
            public void onError(int errCode) {
                // The parameters were already written by setProtectionMode, so they are restored.
                // The motion policy write itself failed, so it is not rolled back.
                rollbackModeParam();
                dialog.dismiss();
                KdToast.showToast(R.string.warnning_request_failed);
                if (resultCallback != null) {
                    resultCallback.onError(errCode);
                }
            }
        });
    }

    /**
     * Undoes the parameter, motion policy and succeeded-hub writes, then shows a dialog listing
     * each hub's result. The guard makes sure a burst of hub errors triggers this once until the
     * dialog is closed.
     */
    private void showSwitchFailDialog() {
        if (failDialogShowing) {
            return;
        }
        failDialogShowing = true;
        // Each rollback is sent without waiting for or checking its result.
        rollbackModeParam();
        rollbackMotionPolicy();
        rollbackHubPolicies();
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.mode_swich_fail_layout, null);
        LoadingDialog dialog = LoadingDialog.create();
        dialog.show(activity, dialogView);
        TextView tvDeviceName = dialogView.findViewById(R.id.device_name_tv);
        View closeView = dialogView.findViewById(R.id.close_iv);
        RecyclerView mRecyclerView = dialogView.findViewById(R.id.fail_recyclerview);
        tvDeviceName.setText(DeviceManager.getInstance().getDeviceName2(deviceId));
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag lets a later failed switch open a new fail dialog.
                failDialogShowing = false;
                dialog.dismiss();
            }
        });
        // The adapter reads hubPolicyModels live, so the list reflects successFlag values at the
        // time rows are bound.
        mRecyclerView.setAdapter(new FailedHubAdapter());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * Final stage: sends the mode change. On success it closes the loading dialog, shows a toast,
     * calls createDeviceConfig for the device, reports to the caller, and optionally finishes the
     * activity. On error it only closes the dialog and reports.
     */
    private void switchProtectionMode(LoadingDialog dialog) {
        ProtectionManager protectionManager =
                (ProtectionManager) ZJViewerSdk.getInstance().getSystemService("protection_service");
        protectionManager.switchProtectionMode(deviceId, mode, new IResultCallback() {

            @Override
            public void onSuccess() {
                dialog.dismiss();
                KdToast.showToast(R.string.setting_successfully, R.mipmap.success_icon);
                DeviceConfigCache.getInstance().createDeviceConfig(deviceId);
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
                // finishActivityOnSuccess is set per call by setProtectionMode.
                if (finishActivityOnSuccess) {
                    activity.finish();
                }
            }

            @Override
            public void onError(int errCode) {
                dialog.dismiss();
                KdToast.showToast(R.string.warnning_request_failed);
                if (resultCallback != null) {
                    resultCallback.onError(errCode);
                }
            }
        });
    }

    /**
     * Copies id, name and type (as its int value) from a cached hub entry. The status is left for
     * the caller to set per mode.
     */
    private HubBean toHubBean(HubIoTBean hubIoTBean) {
        HubBean bean = new HubBean();
        bean.setId(hubIoTBean.getIoTId());
        bean.setName(hubIoTBean.getIoTName());
        bean.setType(hubIoTBean.getIoTType().intValue());
        return bean;
    }

    /**
     * Restores only the hubs whose call succeeded, since the others were never changed. It walks
     * the backup by index and checks successFlag in the working list at the same index. An empty
     * or null backup does nothing.
     */
    private void rollbackHubPolicies() {
        ZJLog.i(tag, "rollbackHubIoTPolicy");
        if (backupHubPolicyModels == null || backupHubPolicyModels.size() == 0) {
            return;
        }
        IZJViewerIoT ziot = ZJViewerSdk.getInstance().newIoTInstance(deviceId);
        for (int i = 0; i < backupHubPolicyModels.size(); i++) {
            SetHubIoTPolicyModel model = backupHubPolicyModels.get(i);
            if (!hubPolicyModels.get(i).successFlag) {
                continue;
            }
            // JACK hubs are re-sent as a control command carrying the status from the backup's hub
            // entry. Other hubs get their backed-up alarm policy, which still holds the open flag
            // from before applyHubPolicies changed it.
            if (model.hubBean.getType() == AIIoTTypeEnum.JACK.intValue()) {
                ziot.ctrlAIIotDevice(AIIoTTypeEnum.valueOfInt(model.hubBean.getType()), model.hubBean.getId(), JsonSerializer.toJson(new CommonOutputParam(String.valueOf(model.hubBean.getStatus()))), new IResultCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int errCode) {

                    }
                });
            } else {
                policy.setAlarmPolicy(model.alarmPolicy, new IResultCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int errCode) {

                    }
                });
            }
        }
    }

    /**
     * Rewrites the stored parameters read at the start of setProtectionMode. Its result is not checked.
     */
    private void rollbackModeParam() {
        ZJLog.i(tag, "rollbackModeParam");
        ProtectionManager protectionManager =
                (ProtectionManager) ZJViewerSdk.getInstance().getSystemService("protection_service");
        protectionManager.setProtectionModeParam(deviceId, backupModeParam, new IResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errCode) {

            }
        });
    }

    /**
     * Writes back the copy taken in applyAlarmPolicies and ignores the result. It is reached only
     * through showSwitchFailDialog, from hub callbacks, so policy and the backup are already set.
     */
    private void rollbackMotionPolicy() {
        ZJLog.i(tag, "rollbackMotionPolicy");
        policy.setAlarmPolicy(backupMotionPolicy, new IResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errCode) {

            }
        });
    }

    /**
     * Reads the event's BUZZER output, parses its JSON parameter, and sets ctrlType from the
     * chosen mode's buzzer flag, then stores the JSON back. Example: away buzzerFlag 1 gives "1";
     * home buzzerFlag 0, or any value other than 1, gives "0".
     */
    private void setBuzzerOutput(PolicyEventBean policyEvent) {
        OutputBean bean = policyEvent.getEventOutputBean(AIIoTTypeEnum.BUZZER);
        BuzzerOutputParam buzzerOutputParam =
                JsonSerializer.fromJson(bean.getParam(), BuzzerOutputParam.class);
        buzzerOutputParam.setCtrlType((mode == ProtectionModeEnum.HOME ? modeParam.getHome().getBuzzerFlag()
                : mode == ProtectionModeEnum.AWAY ? modeParam.getAway().getBuzzerFlag()
                : modeParam.getRemoval().getBuzzerFlag()) == 1 ? "1" : "0");
        bean.setParam(JsonSerializer.toJson(buzzerOutputParam));
    }

    /**
     * Same read, edit and write-back pattern for the EVENT output, but the mode's pushFlag integer
     * is copied unchanged instead of being mapped to "1" or "0".
     */
    private void setPushOutput(PolicyEventBean policyEvent) {
        OutputBean bean = policyEvent.getEventOutputBean(AIIoTTypeEnum.EVENT);
        EventOutputParam eventOutputParam =
                JsonSerializer.fromJson(bean.getParam(), EventOutputParam.class);
        eventOutputParam.setPushFlag(mode == ProtectionModeEnum.HOME ? modeParam.getHome().getPushFlag()
                : mode == ProtectionModeEnum.AWAY ? modeParam.getAway().getPushFlag()
                : modeParam.getRemoval().getPushFlag());
        bean.setParam(JsonSerializer.toJson(eventOutputParam));
    }

    /**
     * Builds one model per hub and policy pair, backs the models up, then sends every hub call at
     * once. Each success decrements pendingPolicyCount, and the mode switch runs only after all of
     * them succeed.
     */
    private void applyHubPolicies(List<HubBean> hubs, LoadingDialog dialog) {
        failDialogShowing = false;
        hubPolicyModels.clear();
        backupHubPolicyModels.clear();
        // Fetches all alarm policies, not just motion ones, so that hubs can be matched by IoT
        // type and id.
        List<AlarmPolicyBean> policyBeans = policy.getAlarmPolicyInfo();
        for (HubBean hub : hubs) {
            if (hub.getType() == AIIoTTypeEnum.JACK.intValue()) {
                hubPolicyModels.add(new SetHubIoTPolicyModel(null, hub));
            } else {
                for (AlarmPolicyBean bean : policyBeans) {
                    // A hub with no matching policy gets no model and no call. A hub matching two
                    // policies gets two models, and both count toward pendingPolicyCount.
                    if ((hub.getType() == bean.getIoTType()) && hub.getId() == bean.getIoTId()) {
                        hubPolicyModels.add(new SetHubIoTPolicyModel(bean, hub));
                    }
                }
            }
        }
        // No models means nothing to push, so the chain goes straight to the mode switch.
        if (hubPolicyModels == null || hubPolicyModels.size() == 0) {
            switchProtectionMode(dialog);
        } else {
            Type hubPolicyModelsType = new TypeToken<ArrayList<SetHubIoTPolicyModel>>() {
            }.getType();
            // Deep copy kept for rolling back the hub settings on failure
            backupHubPolicyModels =
                    JsonSerializer.fromJsonWithType(JsonSerializer.toJson(hubPolicyModels), hubPolicyModelsType);
            IZJViewerIoT ziot = ZJViewerSdk.getInstance().newIoTInstance(deviceId);
            // The count is set before any call is sent, so each callback decrements from the full
            // total. Example: 3 models, two succeed, one fails; the count stops at 1 and the mode
            // switch never runs.
            pendingPolicyCount = hubPolicyModels.size();
            for (SetHubIoTPolicyModel model : hubPolicyModels) {
                if (model.hubBean.getType() == AIIoTTypeEnum.JACK.intValue()) {
                    ziot.ctrlAIIotDevice(AIIoTTypeEnum.valueOfInt(model.hubBean.getType()), model.hubBean.getId(), JsonSerializer.toJson(new CommonOutputParam(String.valueOf(model.hubBean.getStatus()))), new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            // Marks the hub for rollback and for the green row in the fail list.
                            model.successFlag = true;
                            pendingPolicyCount--;
                            if (pendingPolicyCount == 0) {
                                switchProtectionMode(dialog);
                            }
                        }

                        @Override
                        public void onError(int errCode) {
                            // The failed call does not decrement the count, so the mode switch is
                            // not reached. The fail dialog guard and clearing resultCallback keep
                            // later errors from repeating the rollback or the report.
                            dialog.dismiss();
                            showSwitchFailDialog();
                            if (resultCallback != null) {
                                IResultCallback callback = resultCallback;
                                resultCallback = null;
                                callback.onError(errCode);
                            }
                        }
                    });
                } else {
                    // Hub status 1 opens the matched policy; any other status closes it.
                    model.alarmPolicy.setOpenFlag(model.hubBean.getStatus() == 1 ? true : false);
                    policy.setAlarmPolicy(model.alarmPolicy, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            model.successFlag = true;
                            pendingPolicyCount--;
                            if (pendingPolicyCount == 0) {
                                switchProtectionMode(dialog);
                            }
                        }

                        @Override
                        public void onError(int errCode) {
                            dialog.dismiss();
                            showSwitchFailDialog();
                            if (resultCallback != null) {
                                IResultCallback callback = resultCallback;
                                resultCallback = null;
                                callback.onError(errCode);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Entry point for a full mode switch. A backup of the device's stored parameters is taken
     * before anything is sent, so a later failure can restore it.
     */
    public void setProtectionMode(ProtectionModeEnum mode, ProtectionModeParam modeParam,
                                  boolean finishActivity, IResultCallback resultCallback) {
        // A second call before the chain finishes replaces mode, modeParam and resultCallback,
        // which pending callbacks of the first call still read.
        this.mode = mode;
        this.modeParam = modeParam;
        this.finishActivityOnSuccess = finishActivity;
        this.resultCallback = resultCallback;
        ProtectionManager protectionManager =
                (ProtectionManager) ZJViewerSdk.getInstance().getSystemService("protection_service");
        // The current parameters are read before the new ones are written, which makes
        // backupModeParam the state to restore.
        backupModeParam = protectionManager.getProtectionModeParam(deviceId);
        LoadingDialog dialog = LoadingDialog.create();
        dialog.show(activity);
        // On success the chain continues with the motion policy. On error nothing was changed, so
        // there is no rollback.
        protectionManager.setProtectionModeParam(deviceId, modeParam, new IResultCallback() {
            @Override
            public void onSuccess() {
                applyAlarmPolicies(deviceId, dialog);
            }

            @Override
            public void onError(int errCode) {
                dialog.dismiss();
                KdToast.showToast(R.string.warnning_request_failed);
                // Reads the field rather than the parameter of the same name.
                if (ProtectionHandler.this.resultCallback != null) {
                    ProtectionHandler.this.resultCallback.onError(errCode);
                }
            }
        });
    }

    /**
     * Writes the parameters only: no policy, hub or mode-switch stage runs, no backup is taken,
     * and the given callback is used instead of the field.
     */
    public void setModeParamWithCallback(ProtectionModeParam param, IResultCallback resultCallback) {
        ProtectionManager protectionManager =
                (ProtectionManager) ZJViewerSdk.getInstance().getSystemService("protection_service");
        LoadingDialog dialog = LoadingDialog.create();
        dialog.show(activity);
        protectionManager.setProtectionModeParam(deviceId, param, new IResultCallback() {
            @Override
            public void onSuccess() {
                dialog.dismiss();
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }

            @Override
            public void onError(int errCode) {
                dialog.dismiss();
                KdToast.showToast(R.string.warnning_request_failed);
                if (resultCallback != null) {
                    resultCallback.onError(errCode);
                }
            }
        });
    }

    /**
     * Builds a full parameter set with openFlag 0. Home turns motion, human and face on with push
     * and buzzer 0. Away turns them on with push and buzzer 1. Removal turns them off with push
     * and buzzer 0.
     */
    public ProtectionModeParam buildDefaultModeParam() {
        MotionBean motionBeanOpen = new MotionBean();
        motionBeanOpen.setStatus(1);
        HumanBean humanBeanOpen = new HumanBean();
        humanBeanOpen.setStatus(1);
        FaceBean faceBeanOpen = new FaceBean();
        faceBeanOpen.setStatus(1);
        MotionBean motionBeanClose = new MotionBean();
        motionBeanClose.setStatus(0);
        HumanBean humanBeanClose = new HumanBean();
        humanBeanClose.setStatus(0);
        FaceBean faceBeanClose = new FaceBean();
        faceBeanClose.setStatus(0);
        // Hub entries are created separately for each mode, so each mode keeps its own hub
        // statuses; home and away, however, share the same motion, human and face objects.
        List<HubBean> homeHubList = new ArrayList<>();
        List<HubBean> awayHubList = new ArrayList<>();
        List<HubBean> leaveHubList = new ArrayList<>();
        List<HubIoTBean> list = DeviceConfigCache.getInstance().getDeviceConfig(deviceId).getHubIoTList();
        if (list != null && list.size() > 0) {
            for (HubIoTBean hubIoTBean : list) {
                AIIoTTypeEnum type = hubIoTBean.getIoTType();
                // JACK and DOORBELL hubs are left out of every mode's list.
                if (type != AIIoTTypeEnum.JACK && type != AIIoTTypeEnum.DOORBELL) {
                    HubBean homeHubBean = toHubBean(hubIoTBean);
                    HubBean awayHubBean = toHubBean(hubIoTBean);
                    HubBean leaveHubBean = toHubBean(hubIoTBean);
                    // Example: a PIR hub gets status 0 at home, 1 away and 0 on removal; any other
                    // listed hub gets 1, 1 and 0.
                    homeHubBean.setStatus(type == AIIoTTypeEnum.PIR ? 0 : 1);
                    awayHubBean.setStatus(1);
                    leaveHubBean.setStatus(0);
                    homeHubList.add(homeHubBean);
                    awayHubList.add(awayHubBean);
                    leaveHubList.add(leaveHubBean);
                }
            }
        }
        HomeBean homeBean = new HomeBean();
        homeBean.setMotion(motionBeanOpen);
        homeBean.setHuman(humanBeanOpen);
        homeBean.setFace(faceBeanOpen);
        homeBean.setPushFlag(0);
        homeBean.setBuzzerFlag(0);
        homeBean.setHubList(homeHubList);

        AwayBean awayBean = new AwayBean();
        awayBean.setMotion(motionBeanOpen);
        awayBean.setHuman(humanBeanOpen);
        awayBean.setFace(faceBeanOpen);
        awayBean.setPushFlag(1);
        awayBean.setBuzzerFlag(1);
        awayBean.setHubList(awayHubList);

        RemovalBean removalBean = new RemovalBean();
        removalBean.setMotion(motionBeanClose);
        removalBean.setHuman(humanBeanClose);
        removalBean.setFace(faceBeanClose);
        removalBean.setPushFlag(0);
        removalBean.setBuzzerFlag(0);
        removalBean.setHubList(leaveHubList);

        ProtectionModeParam param = new ProtectionModeParam();
        param.setOpenFlag(0);
        param.setHome(homeBean);
        param.setAway(awayBean);
        param.setRemoval(removalBean);
        return param;
    }

    /**
     * Replaces only the away section of the given parameters with the same defaults
     * buildDefaultModeParam uses for away. The home and removal sections are left untouched.
     */
    public void setAwayMode(ProtectionModeParam modeParam) {
        MotionBean motionBeanOpen = new MotionBean();
        motionBeanOpen.setStatus(1);
        HumanBean humanBeanOpen = new HumanBean();
        humanBeanOpen.setStatus(1);
        FaceBean faceBeanOpen = new FaceBean();
        faceBeanOpen.setStatus(1);
        List<HubBean> awayHubList = new ArrayList<>();
        List<HubIoTBean> list = DeviceConfigCache.getInstance().getDeviceConfig(deviceId).getHubIoTList();
        if (list != null && list.size() > 0) {
            for (HubIoTBean hubIoTBean : list) {
                AIIoTTypeEnum type = hubIoTBean.getIoTType();
                if (type != AIIoTTypeEnum.JACK && type != AIIoTTypeEnum.DOORBELL) {
                    HubBean awayHubBean = toHubBean(hubIoTBean);
                    awayHubBean.setStatus(1);
                    awayHubList.add(awayHubBean);
                }
            }
        }

        AwayBean awayBean = new AwayBean();
        awayBean.setMotion(motionBeanOpen);
        awayBean.setHuman(humanBeanOpen);
        awayBean.setFace(faceBeanOpen);
        awayBean.setPushFlag(1);
        awayBean.setBuzzerFlag(1);
        awayBean.setHubList(awayHubList);
        modeParam.setAway(awayBean);
    }

    /**
     * Replaces only the home section with the home defaults from buildDefaultModeParam; PIR hubs
     * get status 0 and other listed hubs get 1.
     */
    public void setHomeMode(ProtectionModeParam param) {
        MotionBean motionBeanOpen = new MotionBean();
        motionBeanOpen.setStatus(1);
        HumanBean humanBeanOpen = new HumanBean();
        humanBeanOpen.setStatus(1);
        FaceBean faceBeanOpen = new FaceBean();
        faceBeanOpen.setStatus(1);
        List<HubBean> homeHubList = new ArrayList<>();
        List<HubIoTBean> list = DeviceConfigCache.getInstance().getDeviceConfig(deviceId).getHubIoTList();
        if (list != null && list.size() > 0) {
            for (HubIoTBean hubIoTBean : list) {
                AIIoTTypeEnum type = hubIoTBean.getIoTType();
                if (type != AIIoTTypeEnum.JACK && type != AIIoTTypeEnum.DOORBELL) {
                    HubBean homeHubBean = toHubBean(hubIoTBean);
                    homeHubBean.setStatus(type == AIIoTTypeEnum.PIR ? 0 : 1);
                    homeHubList.add(homeHubBean);
                }
            }
        }
        HomeBean homeBean = new HomeBean();
        homeBean.setMotion(motionBeanOpen);
        homeBean.setHuman(humanBeanOpen);
        homeBean.setFace(faceBeanOpen);
        homeBean.setPushFlag(0);
        homeBean.setBuzzerFlag(0);
        homeBean.setHubList(homeHubList);
        param.setHome(homeBean);
    }
}
