/*
 * Wraps two asynchronous Retrofit calls for sharing a device group. createShareQr posts the group
 * id and token and returns a share link with a flag=20 marker appended. shareToGroup removes that
 * marker and posts the current user's id to the link. Both report through a caller-supplied
 * callback that may be null. They pass the server's code on a reply other than 1000, and
 * ErrorEnum.ERR on HTTP errors, empty bodies or transport failures.
 */
package app.group;

import app.viewer.ViewerSdkImpl;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.DeviceShareQRReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.DeviceShareQRResp;
import com.torrelia.care.network.bean.ShareToGroupReq;
import com.torrelia.care.network.bean.ShareToGroupResp;
import com.evlevio.smarthome.viewer.callback.IDeviceShareQRCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import java.util.List;

import purchase.RetrofitClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceShareManager {

    private final String tag = DeviceShareManager.class.getSimpleName();

    public void shareToGroup(String url, IResultCallback iResultCallback) {
        if (url.contains("?flag=20")) {
            url = url.replace("?flag=20", "");
        } else if (url.contains("&flag=20")) {
            url = url.replace("&flag=20", "");
        }
        // The user id is read from the SDK's user instance when the request is built, not when the
        // callback runs.
        ShareToGroupReq req = new ShareToGroupReq(ZJViewerSdk.getInstance().getUserInstance().getUserId());
        Call<ShareToGroupResp> call = RetrofitClient.getInstance().getPurchaseApi().shareToGroup(url, req);
        call.enqueue(new Callback<ShareToGroupResp>() {
            @Override
            public void onResponse(Call<ShareToGroupResp> call, Response<ShareToGroupResp> r) {
                if (r.isSuccessful() && r.body() != null) {
                    ShareToGroupResp ktGroup = r.body();
                    // Only code 1000 counts as success; any other code in the body is forwarded to
                    // onError unchanged.
                    if (ktGroup.getCode() == 1000) {
                        if (iResultCallback != null)
                            iResultCallback.onSuccess();
                    } else {
                        if (iResultCallback != null)
                            iResultCallback.onError(ktGroup.getCode());
                    }
                } else {
                    // A non-2xx status or an empty body has no server code to forward, so the
                    // generic ERR value is reported instead.
                    if (iResultCallback != null)
                        iResultCallback.onError(ErrorEnum.ERR.intValue());
                }
            }

            @Override
            public void onFailure(Call<ShareToGroupResp> call, Throwable t) {
                if (iResultCallback != null)
                    iResultCallback.onError(ErrorEnum.ERR.intValue());
            }
        });
    }

    /**
     * Requests a temporary link that carries the group id and token in a "bring" object, with type
     * "bring", mode "term" and the company id from ViewerSdkImpl.
     */
    public void createShareQr(String gId, String gToken, IDeviceShareQRCallback iDeviceShareQRCallback) {
        DeviceShareQRReq req = new DeviceShareQRReq();
        DeviceShareQRReq.BringBean bb = req.new BringBean();
        bb.setGid(gId);
        bb.setGtoken(gToken);
        req.setBring(bb);
        req.setCompany_id(ViewerSdkImpl.getCompanyId());
        req.setType("bring");
        req.setMode("term");

        // The endpoint is fixed; the group id and token travel in the request body, not in the
        // URL.
        String url = "https://websvr.vendor.example/temp/links";
        Call<DeviceShareQRResp> call = RetrofitClient.getInstance().getPurchaseApi().deviceShareQR(url, req);
        call.enqueue(new Callback<DeviceShareQRResp>() {
            @Override
            public void onResponse(Call<DeviceShareQRResp> call, Response<DeviceShareQRResp> r) {
                if (r.isSuccessful() && r.body() != null) {
                    DeviceShareQRResp ktGroup = r.body();
                    // On code 1000 the reply's bring list is scanned for the entry whose rel is
                    // "self". Only that entry's href is reported, and if no entry matches, neither
                    // callback is invoked.
                    if (ktGroup.getCode() == 1000) {
                        List<DeviceShareQRResp.DataBean.BringBean> list = ktGroup.getData().getBring();
                        for (DeviceShareQRResp.DataBean.BringBean bb : list) {
                            if (bb.getRel().equals("self")) {
                                String href = bb.getHref();
                                String data;
                                if (href.contains("?")) {
                                    data = href + "&flag=20";
                                } else {
                                    data = href + "?flag=20";
                                }
                                ZJLog.i(tag, "shareUrl:" + data);
                                if (iDeviceShareQRCallback != null) {
                                    iDeviceShareQRCallback.onSuccess(data);
                                }
                                // Stops at the first "self" entry, so onSuccess fires at most once
                                // per call.
                                break;
                            }
                        }
                    } else {
                        if (iDeviceShareQRCallback != null)
                            iDeviceShareQRCallback.onError(ktGroup.getCode());
                    }
                } else {
                    if (iDeviceShareQRCallback != null)
                        iDeviceShareQRCallback.onError(ErrorEnum.ERR.intValue());
                }
            }

            @Override
            public void onFailure(Call<DeviceShareQRResp> call, Throwable t) {
                if (iDeviceShareQRCallback != null)
                    iDeviceShareQRCallback.onError(ErrorEnum.ERR.intValue());
            }
        });
    }
}
