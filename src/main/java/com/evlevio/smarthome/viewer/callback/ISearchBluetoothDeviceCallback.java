package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.BLEModel;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

@Metadata(mv = {2, 1, 0}, k = 1, xi = 48, d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u001e\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u0007H&\u00a8\u0006\t"}, d2 = {"Lcom/evlevio/smarthome/viewer/callback/ISearchBluetoothDeviceCallback;", "", "onSearchResult", "", "resultCode", "Lcom/evlevio/smarthome/viewer/constant/ErrorEnum;", "deviceList", "", "Lcom/evlevio/smarthome/viewer/bean/BLEModel;", "app_CareRelease"})
public abstract interface ISearchBluetoothDeviceCallback {
   public abstract void onSearchResult(@NotNull ErrorEnum resultCode, @NotNull List<BLEModel> deviceList);
}
