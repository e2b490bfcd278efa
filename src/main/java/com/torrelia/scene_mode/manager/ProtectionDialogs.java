/*
 * Builds two dialogs from inflated layouts and shows them through a LoadingDialog instance. One
 * dialog switches a single IoT device on or off. The other picks a protection mode or opens
 * AKeyProtectionActivity for editing. Each dialog marks the current choice by showing its select
 * indicator and wires the row clicks to private handlers, which dismiss the dialog and report the
 * choice through the caller's ItemClickListener. The device handlers first change the passed
 * ProtectionModel in place, so the caller receives that same changed object.
 */
package com.torrelia.scene_mode.manager;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;
import com.torrelia.framwork.callback.ItemClickListener;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.scene_mode.AKeyProtectionActivity;
import com.torrelia.scene_mode.R;
import com.torrelia.scene_mode.model.ProtectionModel;

/**
 * 对话框工厂类，负责构建各种业务对话框
 */
public class ProtectionDialogs {
    
    /**
     * IoT设备开关对话框
     * @param activity 上下文
     * @param model 设备模型
     * @param listener 操作回调
     */
    public static void showIotOpenDialog(Activity activity, ProtectionModel model, 
                                        ItemClickListener<ProtectionModel> listener) {
        // This instance is captured by every handler below, so dismiss is called on the same
        // object the dialog is shown with.
        LoadingDialog loadingDialog = LoadingDialog.getInstance();
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.iot_open_dialog_layout, null, false);
        
        TextView iotName = dialogView.findViewById(R.id.iot_name);
        View iotOpenSelect = dialogView.findViewById(R.id.iot_open_select);
        View iotCloseSelect = dialogView.findViewById(R.id.iot_close_select);
        
        // Exactly one of the two indicators is visible, matching the device's current status.
        if (model.isStatus()) {
            iotOpenSelect.setVisibility(View.VISIBLE);
            iotCloseSelect.setVisibility(View.GONE);
        } else {
            iotCloseSelect.setVisibility(View.VISIBLE);
            iotOpenSelect.setVisibility(View.GONE);
        }
        
        iotName.setText(model.getName());
        
        // 打开设备
        boolean currentStatus = model.isStatus();
        // currentStatus is read before any click, so the handlers compare against the status the
        // dialog opened with even after setStatus has changed the model.
        dialogView.findViewById(R.id.iot_open).setOnClickListener(v -> 
            onIotOpenSelected(model, currentStatus, listener, loadingDialog, v)
        );
        
        // 关闭设备
        dialogView.findViewById(R.id.iot_close).setOnClickListener(v -> 
            onIotCloseSelected(model, currentStatus, listener, loadingDialog, v)
        );
        
        dialogView.findViewById(R.id.cancel_btn).setOnClickListener(v -> 
            onIotCancelClicked(loadingDialog, v)
        );
        
        loadingDialog.showDialog(activity, dialogView);
    }
    
    /**
     * selected records whether this choice changes the status: opening a device that was off gives
     * true, and opening one already on gives false. The listener is told before the dialog closes.
     */
    private static void onIotOpenSelected(ProtectionModel model, boolean currentStatus, 
                                         ItemClickListener<ProtectionModel> listener, 
                                         LoadingDialog loadingDialog, View v) {
        model.setStatus(true);
        model.setSelected(!currentStatus);
        listener.onItemClick(model);
        loadingDialog.dismiss();
    }
    
    /**
     * Mirrors the open case: closing a device that was on sets selected to true, and closing one
     * already off sets it to false.
     */
    private static void onIotCloseSelected(ProtectionModel model, boolean currentStatus, 
                                          ItemClickListener<ProtectionModel> listener, 
                                          LoadingDialog loadingDialog, View v) {
        model.setStatus(false);
        model.setSelected(currentStatus);
        listener.onItemClick(model);
        loadingDialog.dismiss();
    }
    
    private static void onIotCancelClicked(LoadingDialog loadingDialog, View v) {
        loadingDialog.dismiss();
    }
    
    /**
     * The mode handlers close the dialog before reporting the choice, the reverse of the order in
     * the device handlers.
     */
    private static void onHomeSelected(LoadingDialog loadingDialog, 
                                       ItemClickListener<ProtectionModeEnum> listener, View v) {
        loadingDialog.dismiss();
        listener.onItemClick(ProtectionModeEnum.HOME);
    }
    
    private static void onAwaySelected(LoadingDialog loadingDialog, 
                                       ItemClickListener<ProtectionModeEnum> listener, View v) {
        loadingDialog.dismiss();
        listener.onItemClick(ProtectionModeEnum.AWAY);
    }
    
    private static void onRemovalSelected(LoadingDialog loadingDialog, 
                                         ItemClickListener<ProtectionModeEnum> listener, View v) {
        loadingDialog.dismiss();
        listener.onItemClick(ProtectionModeEnum.REMOVAL);
    }
    
    /**
     * The device id travels under the extra key "deviceId" in the intent that starts the edit
     * activity.
     */
    private static void onEditModeClicked(LoadingDialog loadingDialog, Activity activity, 
                                         String deviceId, View v) {
        loadingDialog.dismiss();
        Intent intent = new Intent(activity, AKeyProtectionActivity.class);
        intent.putExtra("deviceId", deviceId);
        activity.startActivity(intent);
    }
    
    private static void onParentClicked(View v) {
        // 空实现，仅用于拦截点击
    }
    
    private static void onModeCancelClicked(LoadingDialog loadingDialog, View v) {
        loadingDialog.dismiss();
    }
    
    /**
     * 模式选择对话框
     * @param activity 上下文
     * @param deviceId 设备ID
     * @param currentMode 当前模式
     * @param listener 操作回调
     */
    public static void showModeDialog(Activity activity, String deviceId, 
                                     ProtectionModeEnum currentMode,
                                     ItemClickListener<ProtectionModeEnum> listener) {
        LoadingDialog loadingDialog = LoadingDialog.getInstance();
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.mode_open_dialog_layout, null, false);
        
        // At most one select icon is shown; a null mode, or one other than the three listed, hides
        // all three.
        ImageView homeSelect = dialogView.findViewById(R.id.home_select);
        ImageView awaySelect = dialogView.findViewById(R.id.away_select);
        ImageView removalSelect = dialogView.findViewById(R.id.removal_select);
        
        // 设置当前模式选中状态
        if (currentMode == ProtectionModeEnum.HOME) {
            homeSelect.setVisibility(View.VISIBLE);
            awaySelect.setVisibility(View.GONE);
            removalSelect.setVisibility(View.GONE);
        } else if (currentMode == ProtectionModeEnum.AWAY) {
            homeSelect.setVisibility(View.GONE);
            awaySelect.setVisibility(View.VISIBLE);
            removalSelect.setVisibility(View.GONE);
        } else if (currentMode == ProtectionModeEnum.REMOVAL) {
            homeSelect.setVisibility(View.GONE);
            awaySelect.setVisibility(View.GONE);
            removalSelect.setVisibility(View.VISIBLE);
        } else {
            homeSelect.setVisibility(View.GONE);
            awaySelect.setVisibility(View.GONE);
            removalSelect.setVisibility(View.GONE);
        }
        
        // 注册各模式选项的点击事件
        dialogView.findViewById(R.id.home_view).setOnClickListener(v -> 
            onHomeSelected(loadingDialog, listener, v)
        );
        dialogView.findViewById(R.id.away_view).setOnClickListener(v -> 
            onAwaySelected(loadingDialog, listener, v)
        );
        dialogView.findViewById(R.id.removal_view).setOnClickListener(v -> 
            onRemovalSelected(loadingDialog, listener, v)
        );
        
        Button cancelButton = dialogView.findViewById(R.id.cancel_btn);
        cancelButton.setClickable(true);
        cancelButton.performClick();
        // Cancel only closes the dialog and never calls the listener, so the caller receives no
        // choice.
        cancelButton.setOnClickListener(v -> onModeCancelClicked(loadingDialog, v));
        
        // 跳转到自定义模式编辑页面
        dialogView.findViewById(R.id.edit_mode_tv).setOnClickListener(v -> 
            onEditModeClicked(loadingDialog, activity, deviceId, v)
        );
        
// 拦截父视图点击，防止事件穿透
    dialogView.findViewById(R.id.parent).setOnClickListener(v -> 
        onParentClicked(v)
    );
    
    // Shown only after all listeners are set, using the same LoadingDialog instance that the
    // handlers dismiss.
    loadingDialog.showDialog(activity, dialogView);
    }


}
