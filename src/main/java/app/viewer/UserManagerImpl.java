/*
 * Implements the user-account API as one process-wide instance that forwards each request to
 * native user or client singletons. Most request methods take one of two shapes. In the first, a
 * BaseTask runs the native call at once inside execute and registers itself under the returned id.
 * In the second, a NativeCallTask receives a NativeCallListener whose call, onRequestSent and
 * onTimeout hooks store the id, register the task with NativeInternal and report timeouts.
 * Owner-change and share-QR work goes to GroupOwnerChanger, DeviceShareManager or an HTTP call
 * through RetrofitClient. Login state is derived from the native user token, and the login methods
 * return early when a token is present.
 */
package app.viewer;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.OwnerChangeQRReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.OwnerChangeQRResp;
import com.evlevio.smarthome.viewer.bean.config.EventIdBean;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.bean.config.PushInfoBean;
import com.evlevio.smarthome.viewer.bean.config.UserBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.ICacheSizeCallback;
import com.evlevio.smarthome.viewer.callback.IGetAccountTypeListCallback;
import com.evlevio.smarthome.viewer.callback.IDeviceShareQRCallback;
import com.evlevio.smarthome.viewer.callback.IGetBindCodeCallback;
import com.evlevio.smarthome.viewer.callback.IGetDidByLicenseCallback;
import com.evlevio.smarthome.viewer.callback.IGetResourceCallback;
import com.evlevio.smarthome.viewer.callback.IGetUserIdCallback;
import com.evlevio.smarthome.viewer.callback.ILoginCallback;
import com.evlevio.smarthome.viewer.callback.IOwnerChangeQRCallback;
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback;
import com.evlevio.smarthome.viewer.callback.IWeChatCurStatusCallback;
import com.evlevio.smarthome.viewer.callback.IWeChatQRCodeCallback;
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.util.List;

import app.group.DeviceShareManager;
import app.group.GroupOwnerChanger;
import task.NativeCall;
import task.NativeCallListener;
import purchase.RetrofitClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserManagerImpl implements IZJViewerUser {

    private UserManagerImpl() {

    }

    /**
     * The holder idiom creates INSTANCE when getInstance first touches InstanceHolder, and JVM
     * class initialization runs that creation only once. The synchronized modifier on getInstance
     * adds locking to every call but does not change which object is returned.
     */
    private static class InstanceHolder {
        private static final UserManagerImpl INSTANCE = new UserManagerImpl();
    }

    /**
     * This method is package-private, so only code in app.viewer can reach the singleton directly.
     */
    static synchronized UserManagerImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Shows the BaseTask shape used by the simple request methods. The NativeCall runs on the
     * caller's thread inside execute. The returned task cancels through NativeUser.cancelRequest
     * because its type stays TYPE_DEFAULT.
     */
    @Override
    public ITask bindEmail(String email, String verifyCode, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeUser.getInstance().bindEmail(email, verifyCode);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask bindMobile(String areaCode, String mobile, String verifyCode, VerifyCodePlatEnum platform, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // The native layer takes the phone number as one string joined by a hyphen; for
                // example, areaCode "1" and mobile "2345" give "1-2345". Every mobile-based method
                // in this class builds the number the same way.
                return NativeUser.getInstance().bindMobile(areaCode + "-" + mobile, verifyCode, platform.intValue());
            }
        }, callback);
        return task;
    }

    /**
     * Both arguments go through ZJUtil.checkNull before any work starts. A new GroupOwnerChanger
     * for the target group then receives the QR text and the current user token. No ITask is
     * returned, so the caller cannot cancel this operation.
     */
    @Override
    public void changeDeviceOwner(String ownerChangeQR, String dstGroupId, IResultCallback callback) {
        ZJUtil.checkNull(ownerChangeQR, "ownerChangeQR");
        ZJUtil.checkNull(dstGroupId, "dstGroupId");
        GroupOwnerChanger ownerChanger = new GroupOwnerChanger(dstGroupId);
        ownerChanger.changeOwner(ownerChangeQR, getUserToken(), callback);
    }

    @Override
    public ITask cleanLocalCache(int cacheType, IResultCallback callback) {
        // Like getLocalCacheSize, this calls NativeClient rather than NativeUser, but
        // cancelRequest on the returned task still goes through NativeUser because the type is
        // TYPE_DEFAULT.
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeClient.getInstance().cleanLocalCache(cacheType);
            }
        }, callback);
        return task;
    }

    /**
     * A fresh DeviceShareManager is created for each call and does the work; the result arrives
     * only through the callback, and no task is returned.
     */
    @Override
    public void createDeviceShareQR(String groupId, String groupToken, IDeviceShareQRCallback callback) {
        ZJUtil.checkNull(groupId, "groupId");
        ZJUtil.checkNull(groupToken, "groupToken");
        DeviceShareManager manager = new DeviceShareManager();
        manager.createShareQr(groupId, groupToken, callback);
    }

    /**
     * Builds the request from the source group, the device and the current user token, then sends
     * it with Retrofit's enqueue. The callback therefore runs after this method has returned,
     * never inside it.
     */
    @Override
    public void createOwnerChangeQR(String srcGroupId, String deviceId, IOwnerChangeQRCallback ownerCallback) {
        ZJUtil.checkNull(srcGroupId, "srcGroupId");
        ZJUtil.checkNull(deviceId, "deviceId");

        OwnerChangeQRReq qrReq = new OwnerChangeQRReq();
        qrReq.setGid(srcGroupId);
        qrReq.setDid(deviceId);
        qrReq.setUtoken(getUserToken());

        // The purchase API's changeOwnerQR call receives a fixed endpoint string together with the
        // request body.
        Call<OwnerChangeQRResp> call = RetrofitClient.getInstance().getPurchaseApi().changeOwnerQR(
                "https://api.vendor.example//temp/group", qrReq);
        call.enqueue(new Callback<OwnerChangeQRResp>() {
            @Override
            public void onResponse(Call<OwnerChangeQRResp> call, Response<OwnerChangeQRResp> response) {
                // Three outcomes are possible. An HTTP success with a body whose code is 1000
                // yields the QR link. Any other body code is passed to onError unchanged. A failed
                // status or an empty body gives ERR.
                boolean resp = response.isSuccessful();
                if ((resp) && response.body() != null) {
                    OwnerChangeQRResp qrResp = response.body();
                    if (qrResp.getCode() == 1000) {
                        List<OwnerChangeQRResp.DataBean> dataBeans = qrResp.getData();
                        // Only the first entry whose rel equals "self" is used. If no entry
                        // matches, the callback is not invoked.
                        for (OwnerChangeQRResp.DataBean dataBean : dataBeans) {
                            String rel = dataBean.getRel();
                            if (rel.equals("self")) {
                                String href = dataBean.getHref();
                                // 判断是否包含“?”号，如果包含，则用“&”拼接参数
                                String ownerChangeQR = href.contains("?") ? href + "&flag=30" : href + "?flag=30";
                                // ownerCallback may be null; every path in this response handler
                                // checks it before calling.
                                if (ownerCallback != null) {
                                    ownerCallback.onSuccess(ownerChangeQR);
                                }
                                //只处理一项
                                break;
                            }
                        }
                    } else {
                        if (ownerCallback != null) {
                            ownerCallback.onError(qrResp.getCode());
                        }
                    }
                } else {
                    if (ownerCallback != null) {
                        ownerCallback.onError(ErrorEnum.ERR.intValue());
                    }
                }
            }

            @Override
            public void onFailure(Call<OwnerChangeQRResp> call, Throwable t) {
                if (ownerCallback != null) {
                    ownerCallback.onError(ErrorEnum.ERR.intValue());
                }
            }
        });
    }

    /**
     * The account is not deleted while any group in the group manager's list still holds a device.
     * In that case the callback gets DEVICE_NOT_REMOVE and null is returned instead of a task, so
     * callers must check the result for null. A null or empty group list, or groups whose device
     * lists are null or empty, let the native delete go ahead.
     */
    @Override
    public ITask deleteAccount(IResultCallback callback) {
        List<GroupBean> groupBeans = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList();
        if (groupBeans != null && groupBeans.size() > 0) {
            for (GroupBean bean : groupBeans) {
                List<GroupDeviceBean> deviceList = bean.getDeviceList();
                if (deviceList != null && deviceList.size() > 0) {
                    if (callback != null) {
                        callback.onError(ErrorEnum.DEVICE_NOT_REMOVE.intValue());
                    }
                    return null;
                }
            }
        }

        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeUser.getInstance().deleteAccount();
            }
        }, callback);

        return task;
    }

    @Override
    public ITask deleteCloudFile(String serviceId, String objectName, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeUser.getInstance().deleteCloudFile(serviceId, objectName);
            }
        }, callback);
        return task;
    }

    /**
     * Shows the NativeCallTask shape. The listener's call keeps the native id in a field so that
     * onRequestSent, which runs later, can attach the callback and register the task under that
     * id. onTimeout reports TIME_OUT. This method only wires up the listener and returns the task;
     * NativeCallTask decides when the hooks run.
     */
    @Override
    public ITask getBindCode(String deviceId, IGetBindCodeCallback callback) {

        NativeCallTask task = new NativeCallTask();
        task.setListener(new NativeCallListener() {
            int requestId;

            @Override
            public int call() {
                // The local variable shadows the field, and the next line copies it into the field
                // that onRequestSent reads.
                int requestId = NativeUser.getInstance().getBindCode(deviceId);
                this.requestId = requestId;
                return requestId;
            }

            @Override
            public void onRequestSent() {
                task.setCallback(callback);
                NativeInternal.getInstance().putRequest(requestId, task);
            }

            @Override
            public void onTimeout() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });

        return task;
    }

    @Override
    public ITask getDeviceIdByLicense(String license, IGetDidByLicenseCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // Only the license is supplied; the first two native arguments are passed as empty
                // strings.
                return NativeUser.getInstance().getDeviceIdByCTEI("", "", license);
            }
        }, callback);

        return task;
    }

    @Override
    public ITask getLocalCacheSize(ICacheSizeCallback callback) {

        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeClient.getInstance().getLocalCacheSize();
            }
        }, callback);
        return task;
    }

    @Override
    public ITask getResourceByEventID(List<EventIdBean> eventIdBeans, IGetResourceCallback callback) {
        // The event id list is passed to the native layer as given; nothing here checks it for
        // null or empty.
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeUser.getInstance().getResourceByEventID(eventIdBeans);
            }
        }, callback);

        return task;
    }

    @Override
    public ITask getUserIdByEmail(String email, IGetUserIdCallback callback) {

        NativeCallTask task = new NativeCallTask();
        task.setListener(new NativeCallListener() {
            int requestId;

            @Override
            public int call() {
                int requestId = NativeUser.getInstance().getUserIdByEmail(email);
                this.requestId = requestId;
                return requestId;
            }

            @Override
            public void onRequestSent() {
                task.setCallback(callback);
                NativeInternal.getInstance().putRequest(requestId, task);
            }

            @Override
            public void onTimeout() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });

        return task;
    }

    @Override
    public ITask getUserIdByMobile(String areaCode, String mobile, IGetUserIdCallback callback) {
        NativeCallTask task = new NativeCallTask();
        task.setListener(new NativeCallListener() {
            int requestId;

            @Override
            public int call() {
                // This assigns the field directly rather than going through a local variable as
                // getBindCode does, and the effect is the same.
                requestId = NativeUser.getInstance().getUserIdByMobile(areaCode + "-" + mobile);
                return requestId;
            }

            @Override
            public void onRequestSent() {
                task.setCallback(callback);
                NativeInternal.getInstance().putRequest(requestId, task);
            }

            @Override
            public void onTimeout() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });

        return task;
    }

    @Override
    public ITask getVerifyCodeByEmail(String email, VerifyCodeTypeEnum codeType, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeUser.getInstance().getVerifyCodeByEmail(email, codeType.intValue());
            }
        }, callback);
        return task;
    }

    @Override
    public ITask getVerifyCodeByMobile(String areaCode, String mobile, VerifyCodeTypeEnum codeType, VerifyCodePlatEnum platform, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeUser.getInstance().getVerifyCodeByMobile(areaCode + "-" + mobile, codeType.intValue(), platform.intValue());
            }
        }, callback);

        return task;
    }

    @Override
    public ITask getWeChatCurStatus(IWeChatCurStatusCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // The user id is read inside call, so it is the id current at the moment execute
                // runs.
                return NativeUser.getInstance().getWeChatCurStatus(getUserId());
            }
        }, callback);

        return task;
    }

    @Override
    public ITask getWeChatQRCode(String scene, IWeChatQRCodeCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeUser.getInstance().getWeChatQRCode(getUserId(), scene);
            }
        }, callback);
        return task;

    }

    @Override
    public ITask loginByEmail(String email, String password, IResultCallback callback) {
        // When a non-empty token already exists, onSuccess fires synchronously and null is
        // returned, leaving no task to cancel. On this path callback must not be null.
        if (isLogin()) {
            callback.onSuccess();
            return null;
        }

        NativeCallTask task = new NativeCallTask();
        task.setListener(new NativeCallListener() {
            int requestId;

            @Override
            public int call() {
                requestId = NativeUser.getInstance().loginByEmail(email, password);
                return requestId;
            }

            @Override
            public void onRequestSent() {
                task.setCallback(callback);
                NativeInternal.getInstance().putRequest(requestId, task);
            }

            @Override
            public void onTimeout() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });

        return task;
    }

    @Override
    public ITask loginByMobile(String areaCode, String mobile, String verifyCode, IResultCallback callback) {
        if (isLogin()) {
            callback.onSuccess();
            return null;
        }

        NativeCallTask task = new NativeCallTask();
        task.setListener(new NativeCallListener() {
            int requestId;

            @Override
            public int call() {
                requestId = NativeUser.getInstance().loginByMobile(areaCode + "-" + mobile, verifyCode);
                return requestId;
            }

            @Override
            public void onRequestSent() {
                task.setCallback(callback);
                NativeInternal.getInstance().putRequest(requestId, task);
            }

            @Override
            public void onTimeout() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });

        return task;
    }

    @Override
    public ITask loginByThirdParty(AccountTypeEnum accountType, String openId, String password, IResultCallback callback) {
        if (isLogin()) {
            callback.onSuccess();
            return null;
        }

        NativeCallTask task = new NativeCallTask();
        task.setListener(new NativeCallListener() {
            int requestId;

            @Override
            public int call() {
                // The account type travels to the native layer as its integer value; openId and
                // password are passed unchanged.
                requestId = NativeUser.getInstance().loginByThirdParty(accountType.intValue(), openId, password);
                return requestId;
            }

            @Override
            public void onRequestSent() {
                task.setCallback(callback);
                NativeInternal.getInstance().putRequest(requestId, task);
            }

            @Override
            public void onTimeout() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });

        return task;
    }

    @Override
    public ITask refreshDeviceStatus(IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeUser.getInstance().refreshDevicesStatus();
            }
        }, callback);

        return task;
    }

    @Override
    public ITask refreshUserVCardInfo(String userId, IRefreshVcardCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeUser.getInstance().refreshUserVCardInfo(userId);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask registerByEmail(String email, String password, IResultCallback callback) {
        // Delegates to the five-argument overload with an empty verify code and country code 0.
        return registerByEmail(email, password, "", 0, callback);
    }

    @Override
    public ITask registerByMobile(String areaCode, String mobile, String password, String verifyCode, VerifyCodePlatEnum platform, IResultCallback callback) {

        NativeCallTask task = new NativeCallTask();
        task.setListener(new NativeCallListener() {
            int requestId;

            @Override
            public int call() {
                // The native call takes verifyCode before password, which is the reverse of this
                // method's parameter order.
                requestId = NativeUser.getInstance().registerByMobile(areaCode + "-" + mobile, verifyCode, password, platform.intValue());
                return requestId;
            }

            @Override
            public void onRequestSent() {
                task.setCallback(callback);
                NativeInternal.getInstance().putRequest(requestId, task);
            }

            @Override
            public void onTimeout() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });

        return task;
    }

    @Override
    public ITask resetPasswordByEmail(String email, String password, String verifyCode, IResultCallback callback) {

        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // Here too the native call takes the verify code before the password, the reverse
                // of the parameter order; resetPasswordByMobile below follows the same rule.
                return NativeUser.getInstance().resetPasswordByEmail(email, verifyCode, password);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask resetPasswordByMobile(String areaCode, String mobile, String password, String verifyCode, VerifyCodePlatEnum platform, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeUser.getInstance().resetPasswordByMobile(areaCode + "-" + mobile, verifyCode, password, platform.intValue());
            }
        }, callback);
        return task;
    }

    @Override
    public ITask setPushToken(PushInfoBean pushInfoBean, IResultCallback callback) {

        BaseTask task = new BaseTask();
        // A lambda takes the place of the anonymous NativeCall used elsewhere. sendPushToken runs
        // inside execute, and its return value becomes the request id.
        task.execute(() -> sendPushToken(pushInfoBean), callback);
        return task;
    }

    /**
     * Builds the SDK version string from the name alone, or as name_code when a code is present.
     * For example, name "3.1" and code "42" give "3.1_42", while a null or empty code gives "3.1".
     * The language comes from ZJUtil.getCurLanguage, and the platform is sent by its type name.
     */
    private static int sendPushToken(PushInfoBean pushInfoBean) {
        ZJLog.i("setPushInfo", "pushInfoBean = " + pushInfoBean.toString());
        StringBuilder builder = new StringBuilder(pushInfoBean.getPushSDKVersionName());
        if (!TextUtils.isEmpty(pushInfoBean.getPushSDKVersionCode())) {
            builder.append("_");
            builder.append(pushInfoBean.getPushSDKVersionCode());
        }
        return NativeUser.getInstance().setPushToken(ZJUtil.getCurLanguage(), pushInfoBean.getPlatform().getTypeName(),
                pushInfoBean.getPushToken(), pushInfoBean.getOsVersion(), builder.toString(),
                pushInfoBean.getAppVersion());
    }

    @Override
    public ITask setWeChatPushFlag(boolean pushFlag, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // Maps true to 1 and false to 2 for the native call, so 0 is never sent.
                int flag = pushFlag ? 1 : 2;
                return NativeUser.getInstance().setWeChatPushFlag(getUserId(), flag);
            }
        }, callback);
        return task;
    }

    @Override
    public void shareDeviceByQR(String deviceShareQR, IResultCallback callback) {
        // Only the QR string is checked; DeviceShareManager.shareToGroup does the rest, and the
        // outcome is reported only through the callback.
        ZJUtil.checkNull(deviceShareQR, "deviceShareQR");
        DeviceShareManager manager = new DeviceShareManager();
        manager.shareToGroup(deviceShareQR, callback);
    }

    @Override
    public ITask uploadFaceImageToCloud(String filePath, String objectName, IUploadFileCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeUser.getInstance().uploadFaceImageToCloud(filePath, objectName);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask uploadPTZImageToCloud(String filePath, String objectName, IUploadFileCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeUser.getInstance().uploadPTZImageToCloud(filePath, objectName);
            }
        }, callback);
        return task;
    }

    /**
     * Uses the same NativeCallTask wiring as registerByMobile, but here the verify code comes
     * before the password in both the parameters and the native call.
     */
    @Override
    public ITask registerByEmail(String email, String vcode, String password, int countryCode, IResultCallback callback) {
        NativeCallTask task = new NativeCallTask();
        task.setListener(new NativeCallListener() {
            int requestId;

            @Override
            public int call() {
                requestId = NativeUser.getInstance().registerByEmail(email, vcode, password, countryCode);
                return requestId;
            }

            @Override
            public void onRequestSent() {
                task.setCallback(callback);
                NativeInternal.getInstance().putRequest(requestId, task);
            }

            @Override
            public void onTimeout() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });

        return task;
    }

    @Override
    public ITask loginByEmail(String email, String password, ILoginCallback callback) {
        // In this ILoginCallback overload, the already-logged-in path reports success with an
        // empty string and returns null. Otherwise the wiring matches the IResultCallback version.
        if (isLogin()) {
            callback.onSuccess("");
            return null;
        }

        NativeCallTask task = new NativeCallTask();
        task.setListener(new NativeCallListener() {
            int requestId;

            @Override
            public int call() {
                requestId = NativeUser.getInstance().loginByEmail(email, password);
                return requestId;
            }

            @Override
            public void onRequestSent() {
                task.setCallback(callback);
                NativeInternal.getInstance().putRequest(requestId, task);
            }

            @Override
            public void onTimeout() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });

        return task;
    }

    @Override
    public ITask loginByMobile(String areaCode, String mobile, String verifyCode, ILoginCallback callback) {
        if (isLogin()) {
            callback.onSuccess("");
            return null;
        }

        NativeCallTask task = new NativeCallTask();
        task.setListener(new NativeCallListener() {
            int requestId;

            @Override
            public int call() {
                requestId = NativeUser.getInstance().loginByMobile(areaCode + "-" + mobile, verifyCode);
                return requestId;
            }

            @Override
            public void onRequestSent() {
                task.setCallback(callback);
                NativeInternal.getInstance().putRequest(requestId, task);
            }

            @Override
            public void onTimeout() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });

        return task;
    }

    @Override
    public ITask loginByThirdParty(AccountTypeEnum accountType, String openId, String accessToken, ILoginCallback callback) {
        if (isLogin()) {
            callback.onSuccess("");
            return null;
        }

        NativeCallTask task = new NativeCallTask();
        task.setListener(new NativeCallListener() {
            int requestId;

            @Override
            public int call() {
                // accessToken fills the same native argument that the IResultCallback overload
                // fills with password.
                requestId = NativeUser.getInstance().loginByThirdParty(accountType.intValue(), openId, accessToken);
                return requestId;
            }

            @Override
            public void onRequestSent() {
                task.setCallback(callback);
                NativeInternal.getInstance().putRequest(requestId, task);
            }

            @Override
            public void onTimeout() {
                callback.onError(ErrorEnum.TIME_OUT.intValue());
            }
        });

        return task;
    }

    /**
     * These getters are synchronous pass-throughs to NativeUser and involve no task, callback or
     * registration.
     */
    @Override
    public UserBean getOwnerAccountInfo() {
        return NativeUser.getInstance().getOwnerAccountInfo();
    }

    @Override
    public UserVCardBean getOwnerVCardInfo() {
        return NativeUser.getInstance().getOwnerVCardInfo();
    }

    @Override
    public UserVCardBean getShareUserVCardInfo(String userId) {
        return NativeUser.getInstance().getShareUserVCardInfo(userId);
    }

    @Override
    public String getUserId() {
        return NativeUser.getInstance().getUsrId();
    }

    @Override
    public String getUserToken() {
        return NativeUser.getInstance().getUsrToken();
    }

    @Override
    public boolean isLogin() {
        // Logged in means the native token is non-empty. TextUtils.isEmpty also treats null as
        // empty, so a null token counts as logged out. Every login method checks this first.
        return !TextUtils.isEmpty(NativeUser.getInstance().getUsrToken());
    }

    @Override
    public void logout() {
        NativeUser.getInstance().logout();
    }

    @Override
    public void setOwnerVCardInfo(UserVCardBean bean) {
        NativeUser.getInstance().setOwnerVCardInfo(bean);
    }

    @Override
    public void startLanSearch() {
        NativeUser.getInstance().startLansearch();
    }

    @Override
    public ITask getSupportRegisterAccountTypeList(final String countryCode, IGetAccountTypeListCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                // A null country code is sent as an empty string, and upLoadLog below does the
                // same for a null describe or extra.
                return NativeUser.getInstance().getSupportRegisterAccountTypeList(countryCode == null ? "" : countryCode);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask userPaidNewOrder(final String platform, final String orderNo, final String payload, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeUser.getInstance().userPaidNewOrder(platform, orderNo, payload);
            }
        }, callback);
        return task;
    }

    @Override
    public ITask upLoadLog(final String filePath, final String describe, final String extra, IUploadFileCallback callback) {
        BaseTask task = new BaseTask();
        task.execute(new NativeCall() {
            @Override
            public int call() {
                return NativeUser.getInstance().upLoadLog(filePath, describe == null ? "" : describe, extra == null ? "" : extra);
            }
        }, callback);
        return task;
    }
}
