/*
 * Shows a hub's IoT devices (motion, smoke, door, gas and doorbell sensors, and outlets) as
 * RecyclerView rows, and lets a tap switch an outlet on or off. Each row is drawn from two
 * sources: the device beans in hubDevices, which hold the enable and open flags, and statusList,
 * which a Timer refills every 3000 ms by asking the SDK for current statuses. A tap records
 * selectedPosition and selectedBean and checks the hub. Then toggleJack sends the opposite of the
 * polled status and, on success, updates the open flag and redraws that row. Callers start and
 * stop the polling with startRefreshing and stopRefreshing.
 */
package com.torrelia.care.viewer.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import json.JsonUtils;

import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.bean.config.IoTStatusBean;
import com.evlevio.smarthome.viewer.callback.IAIIoTStatusCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.IoTStatusType;
import com.torrelia.care.viewer.R;
import com.torrelia.framwork.bean.output.CommonOutputParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds the caller's device list by reference, since the constructor and setDevices store the
 * given list itself. So removeFirstItem, moveItem and addPlaceholderItem also change the caller's
 * list, except for the new list addPlaceholderItem creates when none was given.
 */
public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.DacItemViewHolder> {

    private final String tag = MyRecyclerAdapter.class.getSimpleName();
    // IoT 设备列表
    private List<HubIoTBean> hubDevices;
    /**
     * Used for toasts, dialogs and resources; showProgress and dismissProgress cast it to
     * Activity, so it must be one.
     */
    private Context context;
    private OnItemClickListener itemClickListener;
    private String accountId;
    /**
     * IoT handle for accountId, created once in the constructor; used both to poll statuses and to
     * send outlet commands.
     */
    private IZJViewerIoT ioTViewer;
    /**
     * Time of the last accepted toggle in milliseconds; a rejected click does not move it, so each
     * accepted toggle must come at least 1000 ms after the previous accepted one.
     */
    private long lastClickTime;
    private long currentClickTime;
    /**
     * Created lazily by showProgress and set back to null by dismissProgress after a dismiss, so
     * the next request builds a fresh dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Set by the click listener just before toggleJack runs; toggleJack and its success callback
     * read it together with selectedPosition.
     */
    private HubIoTBean selectedBean;
    private int selectedPosition;
    /**
     * Latest polled statuses matched by IoT id and type; starts empty, is replaced whole by
     * statusCallback, and getDeviceStatus reads it during every bind.
     */
    private List<IoTStatusBean> statusList = new ArrayList<>();

    public MyRecyclerAdapter(Context context, String accountId, List<HubIoTBean> hubDevices) {
        this.context = context;
        this.accountId = accountId;
        this.hubDevices = hubDevices;
        ioTViewer = ZJViewerSdk.getInstance().newIoTInstance(accountId);
    }


    // 改变插座状态
    private void toggleJack() {
        // Throttle example: a click at 10,000 ms after an accepted click at 9,400 ms has a gap of
        // 600 ms, under 1000, so only a toast shows and no command is sent.
        currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime < 1000) {
            Toast.makeText(context, R.string.client_operation_is_too_frequent_tips, Toast.LENGTH_SHORT).show();
        } else {
            showProgress();
            // Only an accepted click updates lastClickTime, after the progress dialog is shown.
            lastClickTime = currentClickTime;
            // 当前状态
            int curStatus = getDeviceStatus(selectedBean.getIoTId(), selectedBean.getIoTType().intValue());

            ZJLog.i(tag, "changeJACKFlag cur dacStatus:" + curStatus);
            boolean isOpen = false;
            // set other status
            IoTStatusType.JACK_STATUS status = IoTStatusType.JACK_STATUS.ON;

            // The target is ON unless the polled status already equals ON, so any other value,
            // including the 0 returned for a device with no polled entry, leads to ON.
            if (curStatus == status.intValue()) {
                status = IoTStatusType.JACK_STATUS.OFF;
            }

            if (status == IoTStatusType.JACK_STATUS.ON) {
                isOpen = true;
            }

            // Copied into a final local so the anonymous callback can capture it.
            final boolean targetOpen = isOpen;
            // Sends the target as a JSON CommonOutputParam holding "1" for on or "0" for off; the
            // progress dialog shown above is dismissed in both callbacks.
            ioTViewer.ctrlAIIotDevice(selectedBean.getIoTType(), selectedBean.getIoTId(), JsonUtils.toJson(new CommonOutputParam(isOpen ? "1" : "0")), new IResultCallback() {
                @Override
                public void onError(int i) {
                    // Failure leaves the open flag and the row unchanged.
                    dismissProgress();
                    Toast.makeText(context, R.string.operate_dac_failed_tips, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess() {
                    dismissProgress();
                    // Only the open flag changes here; an outlet row's on/off label follows
                    // statusList, so that label changes after the next poll brings the device's
                    // new status.
                    selectedBean.setOpenFlag(targetOpen);
                    // Other beans in the list that pass the same type and id checks get the same
                    // flag, keeping duplicate entries in step.
                    for (HubIoTBean bean : hubDevices) {
                        if (bean.getIoTType() == selectedBean.getIoTType() &&
                                bean.getIoTId() == selectedBean.getIoTId()) {
                            bean.setOpenFlag(targetOpen);
                        }
                    }
                    notifyItemChanged(selectedPosition);
                }
            });

        }
    }

    private void dismissProgress() {
        // Dismisses only while the dialog is showing and the Activity is not finishing; otherwise
        // the field is kept, so showProgress reuses that dialog.
        if (null != progressDialog && progressDialog.isShowing() && !((Activity) context).isFinishing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    // 获取IoT设备状态
    private int getDeviceStatus(long iotId, int iotType) {
        // Returns 0 when statusList is null or empty, or has no entry with both the same id and
        // type; if several entries match, the first one wins.
        int dacStatus = 0;
        if (statusList != null && statusList.size() > 0) {

            for (IoTStatusBean statusBean : statusList) {
                if (statusBean.getIoTId() == iotId && statusBean.getIoTType() == iotType) {
                    dacStatus = statusBean.getStatus();
                    break;
                }
            }
        }
        return dacStatus;
    }

    /**
     * ViewHolder 设置监听
     * 长按，短按监听
     *
     * @param holder
     */
    private void setItemListeners(final DacItemViewHolder holder) {
        // 短按监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind time, so a recycled or moved
                // holder reports its current row.
                selectedPosition = holder.getLayoutPosition();
                if (itemClickListener != null) {
                    // The external listener is told before the outlet handling, for every device
                    // type.
                    itemClickListener.onItemClick(holder.itemView, selectedPosition);
                }
                selectedBean = hubDevices.get(selectedPosition);
                int type = selectedBean.getIoTType().intValue();
                // Only outlets react to a tap; every other type shows a toast pointing to
                // settings.
                if (type == AIIoTTypeEnum.JACK.intValue()) {
                    // Hub state comes from a fresh IoT instance for the same account, not from the
                    // ioTViewer field.
                    IoTHubInfo hubInfo = ZJViewerSdk.getInstance().newIoTInstance(accountId).getIoTHubInfo();
                    // The hub must both support hubs and be connected; otherwise the antenna alert
                    // is shown and nothing is sent.
                    if (hubInfo.isSupportHub() && hubInfo.isHubConnect()) {
                        int status = getDeviceStatus(selectedBean.getIoTId(), selectedBean.getIoTType().intValue());
                        // A toggle also needs the bean to be enabled and its polled status to be
                        // something other than UNAVAILABLE.
                        if (selectedBean.getEnableFlag() && status != IoTStatusType.UNAVAILABLE.intValue()) {
                            toggleJack();
                        } else {
                            Toast.makeText(context, R.string.outlet_not_work_tips, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // 天线不在线
                        showAntennaAlert();
                    }
                } else {
                    Toast.makeText(context, R.string.sensor_not_change_need_go_to_settings_tips, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // 长按监听
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onItemLongClick(holder.itemView, pos);
                }
                // Returning true consumes the long press even when no listener is set, so no click
                // follows it.
                return true;
            }
        });
    }

    /**
     * 显示ProgressDialog
     */
    private void showProgress() {
        // The dialog is built once and reused until dismissProgress clears it; a touch outside it
        // does not close it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        // Showing a dialog on a finishing Activity is skipped.
        if (!((Activity) context).isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * 显示天线不在线提示
     */
    private void showAntennaAlert() {
        // Built anew on each call with a title, a message and one OK button.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(R.string.check_anntena_not_work_tips);
        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.show();
    }

    /**
     * Listeners are attached again on every bind, replacing the earlier ones on the reused view.
     * Each row combines the bean's enable flag, its open flag and the polled status found by id
     * and type. A type outside the six handled below sets only the name, so the other views keep
     * whatever was last bound to the holder.
     */
    @Override
    public void onBindViewHolder(DacItemViewHolder holder, int position) {
        //调用设置监听
        setItemListeners(holder);
        if (hubDevices != null && hubDevices.size() > 0) {
            HubIoTBean data = hubDevices.get(position);
            int iotType = data.getIoTType().intValue();
            boolean times24Flag = data.getOpenFlag();
            int dacStatus = getDeviceStatus(data.getIoTId(), iotType);
            boolean status = data.getEnableFlag();
            holder.nameView.setText(data.getIoTName());
            // Each sensor branch has three looks. A disabled device or an UNAVAILABLE status gives
            // the off icon and the unavailable text in the triggered color. An enabled device with
            // the open flag false gives the off icon and the off label. Otherwise it gets the on
            // icon and a triggered or not-triggered label based on the type's ALARM status.
            if (iotType == AIIoTTypeEnum.PIR.intValue()) {
                if (status && dacStatus != IoTStatusType.UNAVAILABLE.intValue()) {
                    if (times24Flag) {
                        holder.icon.setImageResource(R.drawable.motion_on);
                        if (dacStatus == IoTStatusType.PIR_STATUS.ALARM.intValue()) {
                            holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_triggered_color));
                            holder.statusView.setText(context.getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                        } else {
                            holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_color));
                            holder.statusView.setText(context.getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                        }
                    } else {
                        holder.icon.setImageResource(R.drawable.motion_off);
                        holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_color));
                        holder.statusView.setText(context.getString(R.string.off_label));
                    }
                } else {
                    holder.icon.setImageResource(R.drawable.motion_off);
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_triggered_color));
                    holder.statusView.setText(context.getString(R.string.sensor_status_unavaliable));
                }
                holder.typeView.setText(context.getString(R.string.setting_body_sensor_label));
            } else if (iotType == AIIoTTypeEnum.SMOKE_TRANSDUCER.intValue()) {
                if (status && dacStatus != IoTStatusType.UNAVAILABLE.intValue()) {
                    if (times24Flag) {
                        holder.icon.setImageResource(R.drawable.smoke_on);
                        if (dacStatus == IoTStatusType.SMOKE_TRANSDUCER_STATUS.ALARM.intValue()) {
                            holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_triggered_color));
                            holder.statusView.setText(context.getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                        } else {
                            holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_color));
                            holder.statusView.setText(context.getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                        }
                    } else {
                        holder.icon.setImageResource(R.drawable.smoke_off);
                        holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_color));
                        holder.statusView.setText(context.getString(R.string.off_label));
                    }
                } else {
                    holder.icon.setImageResource(R.drawable.smoke_off);
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_triggered_color));
                    holder.statusView.setText(context.getString(R.string.sensor_status_unavaliable));
                }
                holder.typeView.setText(context.getString(R.string.setting_smoke_sensor_label));
            } else if (iotType == AIIoTTypeEnum.DOOR_SWITCH.intValue()) {
                if (status && dacStatus != IoTStatusType.UNAVAILABLE.intValue()) {
                    if (times24Flag) {
                        holder.icon.setImageResource(R.drawable.entry_on);
                        if (dacStatus == IoTStatusType.DOOR_SWITCH_STATUS.ALARM.intValue()) {
                            holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_triggered_color));
                            holder.statusView.setText(context.getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                        } else {
                            holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_color));
                            holder.statusView.setText(context.getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                        }
                    } else {
                        holder.icon.setImageResource(R.drawable.entry_off);
                        holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_color));
                        holder.statusView.setText(context.getString(R.string.off_label));
                    }
                } else {
                    holder.icon.setImageResource(R.drawable.entry_off);
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_triggered_color));
                    holder.statusView.setText(context.getString(R.string.sensor_status_unavaliable));
                }
                holder.typeView.setText(context.getString(R.string.setting_gate_sensor_label));
            } else if (iotType == AIIoTTypeEnum.GAS_SENSOR.intValue()) {
                if (status && dacStatus != IoTStatusType.UNAVAILABLE.intValue()) {
                    if (times24Flag) {
                        holder.icon.setImageResource(R.drawable.gas_on);
                        if (dacStatus == IoTStatusType.GAS_SENSOR_STATUS.ALARM.intValue()) {
                            holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_triggered_color));
                            holder.statusView.setText(context.getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                        } else {
                            holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_color));
                            holder.statusView.setText(context.getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                        }
                    } else {
                        holder.icon.setImageResource(R.drawable.gas_off);
                        holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_color));
                        holder.statusView.setText(context.getString(R.string.off_label));
                    }
                } else {
                    holder.icon.setImageResource(R.drawable.gas_off);
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_triggered_color));
                    holder.statusView.setText(context.getString(R.string.sensor_status_unavaliable));
                }
                holder.typeView.setText(context.getString(R.string.setting_gas_sensor_label));
            } else if (iotType == AIIoTTypeEnum.DOORBELL.intValue()) {
                if (status && dacStatus != IoTStatusType.UNAVAILABLE.intValue()) {
                    if (times24Flag) {
                        holder.icon.setImageResource(R.drawable.doorbell_on);
                        // The doorbell counts as triggered on its OPEN status rather than an ALARM
                        // status.
                        if (dacStatus == IoTStatusType.DOORBELL_STATUS.OPEN.intValue()) {
                            holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_triggered_color));
                            holder.statusView.setText(context.getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                        } else {
                            holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_color));
                            holder.statusView.setText(context.getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                        }
                    } else {
                        holder.icon.setImageResource(R.drawable.doorbell_off);
                        holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_color));
                        holder.statusView.setText(context.getString(R.string.off_label));
                    }
                } else {
                    holder.icon.setImageResource(R.drawable.doorbell_off);
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_triggered_color));
                    holder.statusView.setText(context.getString(R.string.sensor_status_unavaliable));
                }
                holder.typeView.setText(R.string.doorbell_label);
            } else if (iotType == AIIoTTypeEnum.JACK.intValue()) {
                // 插座
                if (status && dacStatus != IoTStatusType.UNAVAILABLE.intValue()) {
                    if (times24Flag) {
                        holder.icon.setImageResource(R.drawable.outlet_on);
                        holder.typeView.setText(context.getResources().getString(R.string.outlet_base_type_label));
                        // An open outlet shows on or off from the polled status, with on drawn in
                        // the triggered color.
                        if (dacStatus == IoTStatusType.JACK_STATUS.ON.intValue()) {
                            holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_triggered_color));
                            holder.statusView.setText(context.getString(R.string.on_label));
                        } else {
                            holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_color));
                            holder.statusView.setText(context.getString(R.string.off_label));
                        }
                    } else {
                        holder.icon.setImageResource(R.drawable.outlet_off);
                        holder.typeView.setText(context.getResources().getString(R.string.outlet_base_type_label));
                        holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_color));
                        holder.statusView.setText(context.getString(R.string.off_label));
                    }
                } else {
                    holder.icon.setImageResource(R.drawable.outlet_off);
                    holder.typeView.setText(context.getResources().getString(R.string.outlet_base_type_label));
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_triggered_color));
                    holder.statusView.setText(context.getString(R.string.sensor_status_unavaliable));
                }
            }
        }
    }

    @Override
    public DacItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses dac_recycler_item2 whatever the view type; inflating with the parent but
        // without attaching gives the row the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dac_recycler_item2, parent, false);
        return new DacItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return hubDevices == null ? 0 : hubDevices.size();
    }

    /**
     * Pairs with addPlaceholderItem, which inserts at index 0; does nothing on a null or empty
     * list.
     */
    public void removeFirstItem() {
        if (hubDevices != null && !hubDevices.isEmpty()) {
            hubDevices.remove(0);
            notifyItemRemoved(0);
        }
    }

    /**
     * Move item
     *
     * @param fromPosition from
     * @param toPosition   to
     */
    public void moveItem(int fromPosition, int toPosition) {
        // Both positions must be valid for the list, or remove and add throw
        // IndexOutOfBoundsException.
        HubIoTBean item = hubDevices.remove(fromPosition);
        // After the removal, inserting at toPosition leaves the item at toPosition, matching the
        // notification. Moving from 1 to 4 inserts at index 4.
        int insertPos = toPosition;
        hubDevices.add(insertPos, item);

        notifyItemMoved(fromPosition, toPosition);
    }


    // item 监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Only one listener is kept; a later call replaces it, and null turns the callbacks off.
        this.itemClickListener = listener;
    }

    //item监听的接口,包含短按和长按事件
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    //刷新计时器
    private Timer refreshTimer;
    //计时器刷新任务
    private TimerTask refreshTask = new TimerTask() {
        @Override
        public void run() {
            refreshStatus();
        }
    };

    /**
     * Stops polling; statusList keeps its last values, so rows go on showing the last polled
     * state.
     */
    public void stopRefreshing() {
        try {
            cancelTimers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks every cached status UNAVAILABLE and redraws all rows, so each row shows as unavailable
     * until the next poll replaces statusList; it redraws even when the list is empty.
     */
    public void resetStatus() {
        if (statusList != null && statusList.size() > 0) {
            for (IoTStatusBean statusBean : statusList) {
                statusBean.setStatus(IoTStatusType.UNAVAILABLE.intValue());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Cancels any running timer first, so repeated calls leave a single polling timer.
     */
    public void startRefreshing() {
        cancelTimers();
        refreshTimer = new Timer();
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                refreshStatus();
            }
        };
        // The first poll runs at once, then every 3000 ms. A cancelled TimerTask cannot be
        // scheduled again, so a new task is built on each start.
        refreshTimer.schedule(refreshTask, 0, 3000);
    }

    /**
     * Cancels the current task and timer; a cancelled Timer cannot schedule again, which is why
     * startRefreshing creates a new one.
     */
    public void cancelTimers() {
        try {
            refreshTask.cancel();
            if (null != refreshTimer) {
                refreshTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the given list itself and redraws every row; null makes the adapter empty.
     */
    public void setDevices(List<HubIoTBean> devices) {
        hubDevices = devices;
        notifyDataSetChanged();
    }

    /**
     * Inserts an empty HubIoTBean at the top, creating the list when there is none;
     * removeFirstItem takes it back out.
     */
    public void addPlaceholderItem() {
        if(hubDevices == null) {
            hubDevices = new ArrayList<>();
        }
        hubDevices.add(0, new HubIoTBean());
        notifyItemInserted(0);
    }

    /**
     * Receives poll results: a non-empty list replaces statusList whole and redraws all rows,
     * while a null or empty list or an error leaves the previous statuses shown.
     */
    IAIIoTStatusCallback statusCallback = new IAIIoTStatusCallback() {
        @Override
        public void onGetIoTStatus(List<IoTStatusBean> list) {
            if (null != list && list.size() != 0) {
                statusList = (list);
                notifyDataSetChanged();
            }
        }
        @Override
        public void onError(int i) {

        }
    };

    /**
     * Runs on the Timer's thread each time the task fires; the result arrives through
     * statusCallback.
     */
    private void refreshStatus() {
        ioTViewer.getAIIoTStatus(statusCallback);
    }

    // ViewHolder
    class DacItemViewHolder extends RecyclerView.ViewHolder {

        TextView statusView, nameView, typeView;
        ImageView icon;

        /**
         * Looks up the four row views once, so binding does not search the layout again.
         */
        public DacItemViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.dacType_iv);
            nameView = (TextView) itemView.findViewById(R.id.dacName_tv);
            typeView = (TextView) itemView.findViewById(R.id.dacType_tv);
            statusView = (TextView) itemView.findViewById(R.id.dacStatus_tv);
        }
    }

}
