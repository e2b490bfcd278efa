/*
 * Transfers ownership of one device group, then waits for a sign that the change took effect. The
 * constructor snapshots the group's device list. changeOwner posts the group id and user token,
 * and on a 1000 reply it registers a group status listener and arms a five-second timeout on the
 * main thread. The listener reports success once the group shows a device absent from the
 * snapshot, and it cancels the timeout. If the timeout runs first, it unregisters the listener and
 * reports success anyway.
 */
package app.group;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ChangeOwnerReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ChangeOwnerResp;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import java.util.ArrayList;
import java.util.List;

import purchase.RetrofitClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupOwnerChanger {

    private final String tag = GroupOwnerChanger.class.getSimpleName();

    private Handler handler;
    private String groupId;
    private IResultCallback callback;
    /**
     * Snapshot of the group's devices. It stays an empty list when the group is missing or has no
     * devices, and in that case any device later seen counts as new.
     */
    private List<GroupDeviceBean> devices = new ArrayList<>();

    /**
     * The snapshot is taken here, not in changeOwner, so devices added between construction and
     * the call are treated as already present.
     */
    public GroupOwnerChanger(String groupId) {
        this.handler = new MainHandler(Looper.getMainLooper());
        this.groupId = groupId;
        loadDevices();
    }

    private void loadDevices() {
        List<GroupBean> list = NativeDevice.getInstance().getGroupList();
        if (list != null && list.size() != 0) {
            for (GroupBean g : list) {
                if (g.getGroupId().equals(groupId)) {
                    List<GroupDeviceBean> tmpList = g.getDeviceList();
                    if (tmpList != null && tmpList.size() > 0) {
                        devices = tmpList;
                    }
                    break;
                }
            }
        }
    }

    public void changeOwner(String url, String uToken, IResultCallback callback) {
        // Kept in a field because the listener and the timeout report through it after this method
        // returns; a second call replaces the earlier callback.
        this.callback = callback;
        // drop the flag parameter together with the separator before it
        if (url.contains("flag=")) {
            url = url.split("flag=")[0];
            url = url.substring(0, url.length() - 1);
        }

        ChangeOwnerReq req = new ChangeOwnerReq();
        req.setGid(groupId);
        req.setUtoken(uToken);

        Call<ChangeOwnerResp> call = RetrofitClient.getInstance().getPurchaseApi().changeOwner(url, req);
        call.enqueue(new Callback<ChangeOwnerResp>() {
            @Override
            public void onResponse(Call<ChangeOwnerResp> call, Response<ChangeOwnerResp> r) {
                if (r.isSuccessful() && r.body() != null) {
                    ChangeOwnerResp ktGroup = r.body();
                    if (ktGroup.getCode() == 1000) {
                        // A 1000 reply only means the server accepted the request. Reporting waits
                        // for a group change or for the five-second timeout, whichever comes
                        // first.
                        NativeInternal.getInstance().registerGroupStatusListener(groupStatusListener);
                        handler.postDelayed(timeoutRunnable, 5000);
                    } else {
                        if (callback != null)
                            callback.onError(ktGroup.getCode());
                    }
                } else {
                    if (callback != null)
                        callback.onError(ErrorEnum.ERR.intValue());
                }
            }

            @Override
            public void onFailure(Call<ChangeOwnerResp> call, Throwable t) {
                if (callback != null)
                    callback.onError(ErrorEnum.ERR.intValue());
            }
        });
    }

    /**
     * Re-reads the group list on each status change and subtracts the snapshot from this group's
     * devices. A non-empty remainder means a new device has appeared, which is taken as
     * completion.
     */
    private IGroupStatusListener groupStatusListener = new IGroupStatusListener() {
        @Override
        public void onGroupStatusChange() {
            if (TextUtils.isEmpty(groupId)) {
                ZJLog.e(tag, "mGroupId is null");
                return;
            }
            List<GroupBean> list = NativeDevice.getInstance().getGroupList();
            ZJLog.i(tag, "onGroupStatusChange groupList size:" + list.size());
            for (GroupBean bean : list) {
                if (bean.getGroupId().equals(groupId)) {
                    List<GroupDeviceBean> newDeviceList = bean.getDeviceList();
                    if (newDeviceList != null && newDeviceList.size() != 0) {
                        // removeAll matches by GroupDeviceBean equality, so only devices not equal
                        // to any snapshot entry remain.
                        if (devices != null && devices.size() > 0)
                            newDeviceList.removeAll(devices);
                        ZJLog.i(tag,"onGroupStatusChange newDeviceList remove last1 size:"+newDeviceList);
                        if (newDeviceList.size() > 0) {
                            // Unregistering before reporting stops later status changes from
                            // reaching this listener again.
                            NativeInternal.getInstance().unregisterGroupStatusListener(this);
                            if (callback != null) {
                                handler.removeCallbacks(timeoutRunnable);
                                callback.onSuccess();
                            }
                        }
                    } else {
                        ZJLog.i(tag, "onGroupStatusChange newDeviceList is null");
                    }
                    break;
                }
            }
        }
    };

    // reports success anyway when no group change arrives in time
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            ZJLog.i(tag, "timeout callback success:");
            // Removing the listener here stops a late group change from calling onSuccess after
            // the timeout already has.
            NativeInternal.getInstance().unregisterGroupStatusListener(groupStatusListener);
            if (callback != null) {
                callback.onSuccess();
            }
        }
    };

    /**
     * Bound to the main looper so the posted timeout runs on the main thread; messages go to the
     * base Handler unchanged.
     */
    private static class MainHandler extends Handler {

        public MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
}
