/*
 * Stands in for the native camera SDK library: the Robolectric shadow of NativeUser (account,
 * login session, verification codes, the account's devices, their faces and face pictures, its cloud prompt tones). Requests return a request id at
 * once and answer later through NativeInternal's callbacks, from the stand-in's native thread.
 * Methods not written here keep Robolectric's default for an unshadowed native (0 / null).
 */
package com.evlevio.smarthome.viewer.nativestub;

import com.evlevio.smarthome.viewer.bean.config.AIGroupBean;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import com.evlevio.smarthome.viewer.bean.config.HmHostConfig;
import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.evlevio.smarthome.viewer.bean.config.UserBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.SoundFileType;
import com.evlevio.smarthome.viewer.constant.UserCfgItemEnum;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Answers NativeUser's account, device, group, face, upload and prompt-tone calls against the
 * shared NativeSdkStore. Most requests check the signed-in account first and then either call
 * commonRequest with a result code or take an id from newRequestId. For the second kind, the
 * answer is queued with reply, and the Runnable later calls NativeSdkStore.callback with the
 * callback name, the id, the data and the error code. Group-changing calls also queue
 * onGroupStateChange through groupChanged. Face data is read and changed under the device's
 * monitor, and lists are handed out as copies.
 */
@Implements(NativeUser.class)
public class ShadowNativeUser {

    private static final int SUCCESS = ErrorEnum.SUCCESS.intValue();

    private static NativeSdkStore store() {
        return NativeSdkStore.get();
    }

    @Implementation
    protected int init() {
        return 0;
    }

    @Implementation
    protected int destroy() {
        return 0;
    }

    @Implementation
    protected String getUsrId() {
        NativeSdkStore.Account account = store().currentAccount();
        return account == null ? "" : account.userId;
    }

    /** Empty while logged out: UserManagerImpl.isLogin reads exactly that. */
    @Implementation
    protected String getUsrToken() {
        String token = store().token();
        return token == null ? "" : token;
    }

    @Implementation
    protected UserBean getOwnerAccountInfo() {
        NativeSdkStore.Account account = store().currentAccount();
        if (account == null) {
            return null;
        }
        UserBean bean = new UserBean();
        bean.setUserId(account.userId);
        bean.setEmail(account.email == null ? "" : account.email);
        bean.setMobile(account.mobile == null ? "" : account.mobile);
        return bean;
    }

    @Implementation
    protected UserVCardBean getOwnerVCardInfo() {
        NativeSdkStore.Account account = store().currentAccount();
        if (account == null) {
            // after logout the signed-out user's cached card is still read (the app blanks it then)
            account = store().signedOutAccount();
        }
        return account == null ? null : vCard(account);
    }

    @Implementation
    protected int setOwnerVCardInfo(UserVCardBean vCard) {
        final NativeSdkStore.Account account = store().currentAccount();
        if (account == null) {
            return store().commonRequest(ErrorEnum.UTOKEN_NOT_EXIST.intValue());
        }
        if (vCard == null) {
            return ErrorEnum.ERR_PARAM.intValue();
        }
        if (vCard.getNickName() != null) {
            account.nickName = vCard.getNickName();
        }
        if (vCard.getPhotoProfile() != null) {
            account.photoProfile = vCard.getPhotoProfile();
        }
        int id = store().commonRequest(SUCCESS);
        store().notifyLater(new Runnable() {
            @Override
            public void run() {
                NativeSdkStore.callback("onOwnerCfgUpdate", UserCfgItemEnum.VCARD.intValue());
            }
        });
        return id;
    }

    @Implementation
    protected UserVCardBean getShareUserVCardInfo(String userId) {
        NativeSdkStore.Account account = store().accountById(userId);
        return account == null ? null : vCard(account);
    }

    @Implementation
    protected int refreshUserVCardInfo(String userId) {
        final int id = store().newRequestId();
        final NativeSdkStore.Account account = store().accountById(userId);
        final boolean loggedIn = store().currentAccount() != null;
        store().reply(id, new Runnable() {
            @Override
            public void run() {
                if (!loggedIn) {
                    NativeSdkStore.callback("onGetUserVcardInfo", id, null, ErrorEnum.UTOKEN_NOT_EXIST.intValue());
                } else if (account == null) {
                    NativeSdkStore.callback("onGetUserVcardInfo", id, null, ErrorEnum.ACCOUNT_NOT_EXIST.intValue());
                } else {
                    NativeSdkStore.callback("onGetUserVcardInfo", id, vCard(account), SUCCESS);
                }
            }
        });
        return id;
    }

    /** Re-announces every device's state, then answers the request. */
    @Implementation
    protected int refreshDevicesStatus() {
        if (store().currentAccount() == null) {
            return store().commonRequest(ErrorEnum.UTOKEN_NOT_EXIST.intValue());
        }
        store().announceSession();
        return store().commonRequest(SUCCESS);
    }

    @Implementation
    protected int getVerifyCodeByMobile(String mobile, int type, int server) {
        if (mobile == null || mobile.isEmpty()) {
            return ErrorEnum.ERR_PARAM.intValue();
        }
        store().sendVerifyCode(mobile);
        return store().commonRequest(SUCCESS);
    }

    @Implementation
    protected int getVerifyCodeByEmail(String email, int type) {
        if (email == null || !email.contains("@")) {
            return store().commonRequest(ErrorEnum.ACCOUNT_FORMAT_ERR.intValue());
        }
        store().sendVerifyCode(email);
        return store().commonRequest(SUCCESS);
    }

    /** code is the verification code sent to the number, or the account's password. */
    @Implementation
    protected int loginByMobile(String mobile, String code) {
        NativeSdkStore.Account account = store().findAccount(mobile);
        int error;
        if (account == null) {
            error = ErrorEnum.ACCOUNT_NOT_EXIST.intValue();
        } else if (store().checkVerifyCode(mobile, code) || (code != null && code.equals(account.password))) {
            error = SUCCESS;
        } else {
            error = ErrorEnum.USER_ACCOUNT_PWD_ERR.intValue();
        }
        return login(account, error);
    }

    /** UserManagerImpl passes the password as the second argument. */
    @Implementation
    protected int loginByEmail(String email, String code) {
        NativeSdkStore.Account account = store().findAccount(email);
        int error;
        if (email == null || !email.contains("@")) {
            error = ErrorEnum.ACCOUNT_FORMAT_ERR.intValue();
        } else if (account == null) {
            error = ErrorEnum.ACCOUNT_NOT_EXIST.intValue();
        } else if (code == null || !code.equals(account.password)) {
            error = ErrorEnum.USER_ACCOUNT_PWD_ERR.intValue();
        } else {
            error = SUCCESS;
        }
        return login(account, error);
    }

    /** No third-party identity is bound to any account of the stand-in cloud. */
    @Implementation
    protected int loginByThirdParty(int type, String authType, String authToken) {
        return login(null, ErrorEnum.VERIFY_OPENID_ERR.intValue());
    }

    private int login(final NativeSdkStore.Account account, final int error) {
        final NativeSdkStore store = store();
        final int id = store.newRequestId();
        store.reply(id, new Runnable() {
            @Override
            public void run() {
                if (error == SUCCESS) {
                    store.login(account);
                    NativeSdkStore.callback("onLoginResult", id, SUCCESS, account.userId);
                    store.announceSession();
                } else {
                    NativeSdkStore.callback("onLoginResult", id, error, "");
                }
            }
        });
        return id;
    }

    @Implementation
    protected int registerByMobile(String mobile, String code, String pwd, int userType) {
        int error;
        if (store().findAccount(mobile) != null) {
            error = ErrorEnum.ACCOUNT_IS_EXIST.intValue();
        } else if (!store().checkVerifyCode(mobile, code)) {
            error = ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue();
        } else if (pwd == null || pwd.length() < 6) {
            error = ErrorEnum.ERR_PARAM.intValue();
        } else {
            store().register(null, mobile, pwd);
            error = SUCCESS;
        }
        return store().commonRequest(error);
    }

    /** Called as (email, password, image code, count), as IZJViewerUser names them: e-mail sign-up takes no verification code. */
    @Implementation
    protected int registerByEmail(String email, String pwd, String confirmPwd, int server) {
        int error;
        if (email == null || !email.contains("@")) {
            error = ErrorEnum.ACCOUNT_FORMAT_ERR.intValue();
        } else if (store().findAccount(email) != null) {
            error = ErrorEnum.ACCOUNT_IS_EXIST.intValue();
        } else if (pwd == null || pwd.length() < 6) {
            error = ErrorEnum.ERR_PARAM.intValue();
        } else {
            store().register(email, null, pwd);
            error = SUCCESS;
        }
        return store().commonRequest(error);
    }

    @Implementation
    protected int resetPasswordByMobile(String mobile, String code, String pwd, int server) {
        return resetPassword(mobile, code, pwd);
    }

    @Implementation
    protected int resetPasswordByEmail(String email, String code, String pwd) {
        return resetPassword(email, code, pwd);
    }

    private int resetPassword(String target, String code, String pwd) {
        NativeSdkStore.Account account = store().findAccount(target);
        int error;
        if (account == null) {
            error = ErrorEnum.ACCOUNT_NOT_EXIST.intValue();
        } else if (!store().checkVerifyCode(target, code)) {
            error = ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue();
        } else if (pwd == null || pwd.length() < 6) {
            error = ErrorEnum.ERR_PARAM.intValue();
        } else {
            account.password = pwd;
            error = SUCCESS;
        }
        return store().commonRequest(error);
    }

    @Implementation
    protected int bindMobile(String mobile, String code, int server) {
        NativeSdkStore.Account account = store().currentAccount();
        int error;
        if (account == null) {
            error = ErrorEnum.UTOKEN_NOT_EXIST.intValue();
        } else if (store().findAccount(mobile) != null) {
            error = ErrorEnum.ACCOUNT_ALREADY_BIND.intValue();
        } else if (!store().checkVerifyCode(mobile, code)) {
            error = ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue();
        } else {
            account.mobile = mobile;
            error = SUCCESS;
        }
        return store().commonRequest(error);
    }

    @Implementation
    protected int bindEmail(String email, String code) {
        NativeSdkStore.Account account = store().currentAccount();
        int error;
        if (account == null) {
            error = ErrorEnum.UTOKEN_NOT_EXIST.intValue();
        } else if (store().findAccount(email) != null) {
            error = ErrorEnum.ACCOUNT_ALREADY_BIND.intValue();
        } else if (!store().checkVerifyCode(email, code)) {
            error = ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue();
        } else {
            account.email = email;
            error = SUCCESS;
        }
        return store().commonRequest(error);
    }

    @Implementation
    protected int getUserIdByMobile(String mobile) {
        return userIdRequest(mobile);
    }

    @Implementation
    protected int getUserIdByEmail(String email) {
        return userIdRequest(email);
    }

    private int userIdRequest(String target) {
        final int id = store().newRequestId();
        final NativeSdkStore.Account account = store().findAccount(target);
        store().reply(id, new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    NativeSdkStore.callback("onGetUserId", id, "", ErrorEnum.ACCOUNT_NOT_EXIST.intValue());
                } else {
                    NativeSdkStore.callback("onGetUserId", id, account.userId, SUCCESS);
                }
            }
        });
        return id;
    }

    @Implementation
    protected int logout() {
        store().logout();
        return 0;
    }

    @Implementation
    protected int deleteAccount() {
        NativeSdkStore.Account account = store().currentAccount();
        if (account == null) {
            return store().commonRequest(ErrorEnum.UTOKEN_NOT_EXIST.intValue());
        }
        store().deleteAccount(account);
        return store().commonRequest(SUCCESS);
    }

    /** Called as (deviceId, groupId): unbinds the device from the account. */
    @Implementation
    protected int removeDevice(String deviceId, String ssid) {
        if (store().currentAccount() == null) {
            return store().commonRequest(ErrorEnum.UTOKEN_NOT_EXIST.intValue());
        }
        if (!store().removeDevice(deviceId)) {
            return store().commonRequest(ErrorEnum.DEVICEID_NOT_EXIST.intValue());
        }
        int id = store().commonRequest(SUCCESS);
        groupChanged();
        return id;
    }

    @Implementation
    protected int addDeviceByDeviceId(String deviceId, String name) {
        if (store().currentAccount() == null) {
            return store().commonRequest(ErrorEnum.UTOKEN_NOT_EXIST.intValue());
        }
        if (store().addDevice(deviceId, name) == null) {
            return store().commonRequest(ErrorEnum.DEVICE_IS_IN_GROUP.intValue());
        }
        int id = store().commonRequest(SUCCESS);
        groupChanged();
        return id;
    }

    /** Answers onLanSearchResult once for each device on the LAN (an added one with its group). */
    @Implementation
    protected int startLansearch() {
        final java.util.List<Object[]> found = store().lanSearch();
        store().notifyLater(new Runnable() {
            @Override
            public void run() {
                for (Object[] device : found) {
                    NativeSdkStore.callback("onLanSearchResult", device);
                }
            }
        });
        return 0;
    }

    @Implementation
    protected int createNewGroup(String parentId, final String groupName, String groupInfo) {
        final int id = store().newRequestId();
        final boolean loggedIn = store().currentAccount() != null;
        final String groupId = loggedIn ? store().createGroup() : "";
        store().reply(id, new Runnable() {
            @Override
            public void run() {
                NativeSdkStore.callback("onCreateGroup", id, groupId, groupName == null ? "" : groupName,
                        loggedIn ? SUCCESS : ErrorEnum.UTOKEN_NOT_EXIST.intValue());
            }
        });
        return id;
    }

    /** The stand-in account has one group holding all its devices (a created group folds into it). */
    @Implementation
    protected int addGroupDevice(String groupId, String deviceId) {
        if (store().currentAccount() == null) {
            return store().commonRequest(ErrorEnum.UTOKEN_NOT_EXIST.intValue());
        }
        if (!store().isGroup(groupId)) {
            return store().commonRequest(ErrorEnum.GTOKEN_NOT_MATCH.intValue());
        }
        if (store().device(deviceId) != null) {
            return store().commonRequest(ErrorEnum.DEVICE_IS_IN_GROUP.intValue());
        }
        if (store().addDevice(deviceId, deviceId) == null) {
            return store().commonRequest(ErrorEnum.DEVICEID_NOT_EXIST.intValue());
        }
        int id = store().commonRequest(SUCCESS);
        groupChanged();
        return id;
    }

    @Implementation
    protected int setGroupInfo(String deviceId, String groupId, String groupInfo) {
        if (!store().groupId.equals(groupId)) {
            return store().commonRequest(ErrorEnum.GTOKEN_NOT_MATCH.intValue());
        }
        if (groupInfo != null && !groupInfo.isEmpty()) {
            store().groupName = groupInfo;
        }
        int id = store().commonRequest(SUCCESS);
        groupChanged();
        return id;
    }

    /** A bind code for adding a device, valid 300 s, answered through onGetBindCode. */
    @Implementation
    protected int getBindCode(String groupId) {
        final int id = store().newRequestId();
        final boolean loggedIn = store().currentAccount() != null;
        final String code = loggedIn ? store().issueBindCode() : "";
        store().reply(id, new Runnable() {
            @Override
            public void run() {
                NativeSdkStore.callback("onGetBindCode", id, code, 300,
                        loggedIn ? SUCCESS : ErrorEnum.UTOKEN_NOT_EXIST.intValue());
            }
        });
        return id;
    }

    /** The device's cloud packages (packageId 0: all of them), as copies, through onGetChargePackage. */
    @Implementation
    protected int getDeviceChargePackage(String deviceId, int packageId, int subId) {
        final int id = store().newRequestId();
        final NativeSdkStore.Device device = store().device(deviceId);
        final List<ChargePackageBean> packages = new ArrayList<>();
        if (device != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            synchronized (device.packages) {
                for (ChargePackageBean p : device.packages) {
                    if (packageId == 0 || p.getPackageId() == packageId) {
                        packages.add(gson.fromJson(gson.toJson(p), ChargePackageBean.class));
                    }
                }
            }
        }
        store().reply(id, new Runnable() {
            @Override
            public void run() {
                NativeSdkStore.callback("onGetChargePackage", id, packages.size(), packages,
                        device != null ? SUCCESS : ErrorEnum.DEVICEID_NOT_EXIST.intValue());
            }
        });
        return id;
    }

    /**
     * The data plan on a 4G camera's SIM card, through onGet4GPackage in its declared order:
     * remaining and total bytes (as the settings show them), status (in effect), expiry, a
     * platform card bought before.
     */
    @Implementation
    protected int get4GPackage(String deviceId) {
        final int id = store().newRequestId();
        final NativeSdkStore.Device device = store().device(deviceId);
        store().reply(id, new Runnable() {
            @Override
            public void run() {
                boolean sim = device != null && device.simCard != null;
                NativeSdkStore.callback("onGet4GPackage", id, sim ? device.dataRemain : 0,
                        sim ? device.dataTotal : 0, ChargeStatusEnum.IN_EFFECT.intValue(), sim ? device.dataExpireTime : "",
                        1, 1, 0, sim ? SUCCESS : ErrorEnum.DEVICEID_NOT_EXIST.intValue());
            }
        });
        return id;
    }

    /** A device has one AI group, holding its face labels; answered through onGetAIGroupList. */
    @Implementation
    protected int getAIGroupList(String deviceId) {
        final int id = store().newRequestId();
        final NativeSdkStore.Device device = store().device(deviceId);
        final List<AIGroupBean> groups = new ArrayList<>();
        if (device != null) {
            AIGroupBean group = new AIGroupBean();
            group.setGroupId(device.aiGroupId());
            groups.add(group);
        }
        store().reply(id, new Runnable() {
            @Override
            public void run() {
                NativeSdkStore.callback("onGetAIGroupList", id, groups,
                        device != null ? SUCCESS : ErrorEnum.DEVICEID_NOT_EXIST.intValue());
            }
        });
        return id;
    }

    /** Called as (deviceId, page, page size, AI group id): that page of the group's labels. */
    @Implementation
    protected int getFaceLabelList(String deviceId, int page, int size, String groupId) {
        final int id = store().newRequestId();
        final NativeSdkStore.Device device = store().device(deviceId);
        final List<FaceLabelBean> labels = new ArrayList<>();
        if (device != null) {
            synchronized (device) {
                int index = 0;
                for (FaceLabelBean label : device.faceLabels) {
                    if ((groupId == null || groupId.isEmpty() || groupId.equals(label.getAIGroupId()))
                            && index++ >= page * size && labels.size() < size) {
                        labels.add(copy(label));
                    }
                }
            }
        }
        store().reply(id, new Runnable() {
            @Override
            public void run() {
                NativeSdkStore.callback("onGetFaceLabel", id, labels,
                        device != null ? SUCCESS : ErrorEnum.DEVICEID_NOT_EXIST.intValue());
            }
        });
        return id;
    }

    /** One label of the device by its id, via onGetFaceLabelInfo; an error for one it does not hold. */
    @Implementation
    protected int getFaceLabelInfo(String deviceId, String labelId) {
        final int id = store().newRequestId();
        final NativeSdkStore.Device device = store().device(deviceId);
        FaceLabelBean held = null;
        if (device != null) {
            synchronized (device) {
                held = faceLabel(device, labelId);
                held = held == null ? null : copy(held);
            }
        }
        final FaceLabelBean label = held;
        store().reply(id, new Runnable() {
            @Override
            public void run() {
                NativeSdkStore.callback("onGetFaceLabelInfo", id, label,
                        label != null ? SUCCESS : device == null ? ErrorEnum.DEVICEID_NOT_EXIST.intValue() : ErrorEnum.ERR_KEY_UNEXIST.intValue());
            }
        });
        return id;
    }

    /** Saves a label's name and description. */
    @Implementation
    protected int setFaceLabel(String deviceId, FaceLabelBean labelInfo) {
        NativeSdkStore.Device device = store().device(deviceId);
        FaceLabelBean label = device == null || labelInfo == null ? null : faceLabel(device, labelInfo.getFaceLabelID());
        if (label == null) {
            return store().commonRequest(ErrorEnum.ERR_PARAM.intValue());
        }
        synchronized (device) {
            label.setFaceLabelName(labelInfo.getFaceLabelName());
            label.setFaceLabelDesc(labelInfo.getFaceLabelDesc());
        }
        return store().commonRequest(SUCCESS);
    }

    @Implementation
    protected int deleteFaceLabels(String deviceId, List<FaceLabelBean> labels) {
        NativeSdkStore.Device device = store().device(deviceId);
        if (device == null || labels == null) {
            return store().commonRequest(ErrorEnum.ERR_PARAM.intValue());
        }
        synchronized (device) {
            for (FaceLabelBean gone : labels) {
                device.faceLabels.remove(faceLabel(device, gone.getFaceLabelID()));
                for (FaceSampleBean sample : new ArrayList<>(device.faceSamples)) {
                    if (sample.getFaceLabelID().equals(gone.getFaceLabelID())) {
                        device.faceSamples.remove(sample);
                    }
                }
            }
        }
        return store().commonRequest(SUCCESS);
    }

    /** Merges the listed labels into the target one: their captures move to it and they go. */
    @Implementation
    protected int mergeFaceLabel(String deviceId, List<String> labels, String target) {
        NativeSdkStore.Device device = store().device(deviceId);
        if (device == null || labels == null || faceLabel(device, target) == null) {
            return store().commonRequest(ErrorEnum.ERR_PARAM.intValue());
        }
        synchronized (device) {
            for (String labelId : labels) {
                if (!labelId.equals(target)) {
                    device.faceLabels.remove(faceLabel(device, labelId));
                    for (FaceSampleBean sample : device.faceSamples) {
                        if (sample.getFaceLabelID().equals(labelId)) {
                            sample.setFaceLabelID(target);
                        }
                    }
                }
            }
        }
        return store().commonRequest(SUCCESS);
    }

    /** Deletes all the device's faces: its labels and their captures. */
    @Implementation
    protected int delPeerAllAIData(String deviceId) {
        NativeSdkStore.Device device = store().device(deviceId);
        if (device == null) {
            return store().commonRequest(ErrorEnum.ERR_PARAM.intValue());
        }
        synchronized (device) {
            device.faceLabels.clear();
            device.faceSamples.clear();
        }
        return store().commonRequest(SUCCESS);
    }

    /** Called as (deviceId, label id, AI group id): the label's captures, via onGetFaceSample. */
    @Implementation
    protected int getFaceSampleListByLabel(String deviceId, String labelId, String groupId) {
        final int id = store().newRequestId();
        final NativeSdkStore.Device device = store().device(deviceId);
        final List<FaceSampleBean> samples = new ArrayList<>();
        if (device != null) {
            synchronized (device) {
                for (FaceSampleBean sample : device.faceSamples) {
                    if (sample.getFaceLabelID().equals(labelId)) {
                        FaceSampleBean bean = new FaceSampleBean();
                        bean.setFaceID(sample.getFaceID());
                        bean.setFaceFileID(sample.getFaceFileID());
                        bean.setFaceLabelID(sample.getFaceLabelID());
                        bean.setCreateTime(sample.getCreateTime());
                        samples.add(bean);
                    }
                }
            }
        }
        store().reply(id, new Runnable() {
            @Override
            public void run() {
                NativeSdkStore.callback("onGetFaceSample", id, samples,
                        device != null ? SUCCESS : ErrorEnum.DEVICEID_NOT_EXIST.intValue());
            }
        });
        return id;
    }

    @Implementation
    protected int deleteFaceSamples(String deviceId, List<FaceSampleBean> samples) {
        NativeSdkStore.Device device = store().device(deviceId);
        if (device == null || samples == null) {
            return store().commonRequest(ErrorEnum.ERR_PARAM.intValue());
        }
        synchronized (device) {
            for (FaceSampleBean gone : samples) {
                for (FaceSampleBean sample : new ArrayList<>(device.faceSamples)) {
                    if (sample.getFaceID().equals(gone.getFaceID())) {
                        device.faceSamples.remove(sample);
                    }
                }
            }
        }
        return store().commonRequest(SUCCESS);
    }

    /**
     * Called as (deviceId, face file id, label id): the picture of a face capture the device keeps
     * (a label's cover is one), a plain 48x48 JPEG file, via onDownloadImage; an error for another id.
     */
    @Implementation
    protected int downloadFaceImage(String deviceId, final String fileId, String labelId) {
        final int id = store().newRequestId();
        final NativeSdkStore.Device device = store().device(deviceId);
        boolean held = false;
        if (device != null) {
            synchronized (device) {
                for (FaceSampleBean sample : device.faceSamples) {
                    held |= sample.getFaceFileID().equals(fileId);
                }
            }
        }
        final boolean found = held;
        store().reply(id, new Runnable() {
            @Override
            public void run() {
                String path = found ? NativeSdkStore.pictureFile("zj-face-" + id + ".jpg", 48, 48, 0xFFB07850) : null;
                NativeSdkStore.callback("onDownloadImage", id, path != null ? path : "",
                        path != null ? SUCCESS : found ? ErrorEnum.ERR.intValue() : ErrorEnum.ERR_KEY_UNEXIST.intValue());
            }
        });
        return id;
    }

    private static FaceLabelBean faceLabel(NativeSdkStore.Device device, String labelId) {
        for (FaceLabelBean label : device.faceLabels) {
            if (label.getFaceLabelID().equals(labelId)) {
                return label;
            }
        }
        return null;
    }

    private static FaceLabelBean copy(FaceLabelBean label) {
        FaceLabelBean bean = new FaceLabelBean();
        bean.setAIGroupId(label.getAIGroupId());
        bean.setDeviceId(label.getDeviceId());
        bean.setFaceLabelID(label.getFaceLabelID());
        bean.setFaceLabelName(label.getFaceLabelName());
        bean.setFaceLabelDesc(label.getFaceLabelDesc());
        bean.setFaceLabelCapacity(label.getFaceLabelCapacity());
        bean.setFaceLabelFileId(label.getFaceLabelFileId());
        bean.setCreateTime(label.getCreateTime());
        return bean;
    }

    /** Shares the account's group with another account (as a guest). */
    @Implementation
    protected int inviteUserByUserId(String groupId, String userId, String name) {
        NativeSdkStore.Account account = store().currentAccount();
        if (account == null) {
            return store().commonRequest(ErrorEnum.UTOKEN_NOT_EXIST.intValue());
        }
        if (!store().isGroup(groupId)) {
            return store().commonRequest(ErrorEnum.GTOKEN_NOT_MATCH.intValue());
        }
        if (store().accountById(userId) == null || account.userId.equals(userId)) {
            return store().commonRequest(ErrorEnum.ACCOUNT_NOT_EXIST.intValue());
        }
        store().addGuest(account, userId);
        int id = store().commonRequest(SUCCESS);
        groupChanged();
        return id;
    }

    @Implementation
    protected int removeUser(String groupId, String userId) {
        if (store().currentAccount() == null) {
            return store().commonRequest(ErrorEnum.UTOKEN_NOT_EXIST.intValue());
        }
        if (!store().isGroup(groupId) || store().groupGuests.remove(userId) == null) {
            return store().commonRequest(ErrorEnum.ACCOUNT_NOT_EXIST.intValue());
        }
        int id = store().commonRequest(SUCCESS);
        groupChanged();
        return id;
    }

    /** The signed-in user's WeChat push switch: 1 on, 2 off. */
    @Implementation
    protected int setWeChatPushFlag(String userId, int flag) {
        NativeSdkStore.Account account = store().currentAccount();
        if (account == null || !account.userId.equals(userId)) {
            return store().commonRequest(ErrorEnum.UTOKEN_NOT_EXIST.intValue());
        }
        return store().commonRequest(flag == 1 || flag == 2 ? SUCCESS : ErrorEnum.ERR_PARAM.intValue());
    }

    /**
     * The official account's follow code for the signed-in user, called as (userId, scene): a new
     * ticket, good for 30 minutes, and the address where the cloud (the care.server.url setting)
     * serves the code's picture for that ticket, scene and user.
     */
    @Implementation
    protected int getWeChatQRCode(final String userId, final String scene) {
        final NativeSdkStore store = store();
        NativeSdkStore.Account account = store.currentAccount();
        final int error = account == null || !account.userId.equals(userId) ? ErrorEnum.UTOKEN_NOT_EXIST.intValue() : SUCCESS;
        final int id = store.newRequestId();
        store.reply(id, new Runnable() {
            @Override
            public void run() {
                String ticket = error == SUCCESS ? java.util.UUID.randomUUID().toString().replace("-", "") : "";
                String url = "";
                try {
                    url = error == SUCCESS ? System.getProperty("care.server.url", "") + "/wechat/qrcode?ticket=" + ticket
                            + "&scene=" + java.net.URLEncoder.encode(scene, "UTF-8") + "&uid=" + java.net.URLEncoder.encode(userId, "UTF-8") : "";
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                NativeSdkStore.callback("onGetWeChatQRCode", id, ticket, url, error == SUCCESS ? 1800 : 0, error);
            }
        });
        return id;
    }

    /** The signed-in user's WeChat push status: no official account followed (NOT_FOLLOW, 0). */
    @Implementation
    protected int getWeChatCurStatus(String userId) {
        NativeSdkStore.Account account = store().currentAccount();
        final int error = account == null || !account.userId.equals(userId) ? ErrorEnum.UTOKEN_NOT_EXIST.intValue() : SUCCESS;
        final int id = store().newRequestId();
        store().reply(id, new Runnable() {
            @Override
            public void run() {
                NativeSdkStore.callback("onGetWeChatStatus", id, "", 0, "", error);
            }
        });
        return id;
    }

    /** Called as (language, platform, token, osVersion, pushSdkVersion, appVersion): registers the phone's push token for the signed-in user. */
    @Implementation
    protected int setPushToken(int language, String platform, String token, String osVersion, String sdkVersion, String appVersion) {
        NativeSdkStore.Account account = store().currentAccount();
        if (account == null) {
            return store().commonRequest(ErrorEnum.UTOKEN_NOT_EXIST.intValue());
        }
        if (platform == null || platform.isEmpty() || token == null || token.isEmpty()) {
            return store().commonRequest(ErrorEnum.ERR_PARAM.intValue());
        }
        account.pushTokens.put(platform, token);
        return store().commonRequest(SUCCESS);
    }

    /** Drops the reply of a request still pending; an open stream is no request, and its state still comes. */
    @Implementation
    protected int cancelRequest(int bizId) {
        if (store().streamDevice(bizId) == null) {
            store().cancel(bizId);
        }
        return 0;
    }

    @Implementation
    protected HmHostConfig GetDomainAddr() {
        HmHostConfig config = new HmHostConfig();
        String host = store().signAddress;
        config.setHost(host);
        int dot = host.indexOf('.');
        config.setDomain(dot >= 0 ? host.substring(dot + 1) : host);
        return config;
    }

    /** The phone joined a device hotspot whose gateway is gateIp: the link to it comes up. */
    @Implementation
    protected int connectDeviceByAP(String gateIp) {
        final String deviceId = store().hotspotDevice(gateIp);
        if (deviceId != null) {
            store().notifyLater(new Runnable() {
                @Override
                public void run() {
                    NativeSdkStore.callback("onDeviceStateChange", store().groupId, deviceId,
                            DeviceStatusEnum.CANUSE.intValue());
                }
            });
        }
        return 0;
    }

    /** Sends the home Wi-Fi and the user token to the device on the hotspot. */
    @Implementation
    protected int addDeviceByDeviceAP(String deviceId, String groupId, String ssid, String pwd, String token) {
        return store().bindFromHotspot(deviceId, ssid, token);
    }

    @Implementation
    protected String getDeviceIdBySsid(String name) {
        if (name == null) {
            return "";
        }
        if (store().hotspotDevice(name) != null) {
            return store().hotspotDevice(name);
        }
        // Device hotspots are named "<deviceId>-AP" (see ViewerSdkImpl's network receiver).
        int ap = name.indexOf("-AP");
        return ap > 0 ? name.substring(0, ap) : "";
    }

    /** The cloud takes the signed-in user's log archive and answers with its file id. */
    @Implementation
    protected int upLoadLog(String filePath, final String describe, String extra) {
        final int id = store().newRequestId();
        final NativeSdkStore.Account account = store().currentAccount();
        final java.io.File file = new java.io.File(filePath == null ? "" : filePath);
        store().reply(id, new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    NativeSdkStore.callback("onUploadFile", id, "", ErrorEnum.UTOKEN_NOT_EXIST.intValue());
                } else if (!file.isFile()) {
                    NativeSdkStore.callback("onUploadFile", id, "", ErrorEnum.FILE_NOT_EXIST.intValue());
                } else {
                    store().uploadedLogs.add(account.userId + "|" + file.getName() + "|" + file.length() + "|" + describe);
                    NativeSdkStore.callback("onUploadFile", id, "log-" + store().uploadedLogs.size(), SUCCESS);
                }
            }
        });
        return id;
    }

    /** The cloud keeps a preset picture for a device of the account and answers with its file id. */
    @Implementation
    protected int uploadPTZImageToCloud(String deviceId, String imagePath) {
        final int id = store().newRequestId();
        final NativeSdkStore.Device device = store().device(deviceId);
        final java.io.File file = new java.io.File(imagePath == null ? "" : imagePath);
        store().reply(id, new Runnable() {
            @Override
            public void run() {
                if (device == null) {
                    NativeSdkStore.callback("onUploadFile", id, "", ErrorEnum.DEVICEID_NOT_EXIST.intValue());
                    return;
                }
                try {
                    String fileId = "ptz-" + id;
                    device.presetImages.put(fileId, java.nio.file.Files.readAllBytes(file.toPath()));
                    NativeSdkStore.callback("onUploadFile", id, fileId, SUCCESS);
                } catch (java.io.IOException e) {
                    NativeSdkStore.callback("onUploadFile", id, "", ErrorEnum.FILE_NOT_EXIST.intValue());
                }
            }
        });
        return id;
    }

    /**
     * The cloud keeps a prompt tone file for the account and answers with its id; the callers pass
     * (the file, its description {"SoundType":"n"}: 1 recorded, 2 picked on the phone). The tone
     * downloads from the cloud server's /sound/<id>.
     */
    @Implementation
    protected int uploadSoundFile(String soundFile, final String describe) {
        final int id = store().newRequestId();
        final NativeSdkStore.Account account = store().currentAccount();
        final java.io.File file = new java.io.File(soundFile == null ? "" : soundFile);
        store().reply(id, new Runnable() {
            @Override
            public void run() {
                int type;
                try {
                    type = com.google.gson.JsonParser.parseString(describe).getAsJsonObject().get("SoundType").getAsInt();
                } catch (RuntimeException e) {
                    type = -1;
                }
                if (account == null) {
                    NativeSdkStore.callback("onUploadFile", id, "", ErrorEnum.UTOKEN_NOT_EXIST.intValue());
                } else if (SoundFileType.getSoundFileType(type) < 0) {
                    NativeSdkStore.callback("onUploadFile", id, "", ErrorEnum.ERR_PARAM.intValue());
                } else {
                    try {
                        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
                        RingFileBn tone = new RingFileBn();
                        tone.setSoundFileId("sound-" + id);
                        tone.setFileName(file.getName());
                        tone.setFileSize(bytes.length);
                        tone.setSoundfiletype(type);
                        String server = System.getProperty("care.server.url");
                        tone.setSoundDownUrl(server == null ? "" : server + "/sound/" + tone.getSoundFileId());
                        account.cloudSoundFiles.put(tone.getSoundFileId(), bytes);
                        account.cloudSounds.add(tone);
                        NativeSdkStore.callback("onUploadFile", id, tone.getSoundFileId(), SUCCESS);
                    } catch (java.io.IOException e) {
                        NativeSdkStore.callback("onUploadFile", id, "", ErrorEnum.FILE_NOT_EXIST.intValue());
                    }
                }
            }
        });
        return id;
    }

    /** The cloud renames one of the account's prompt tones. */
    @Implementation
    protected int modifyCloudSoundInfo(String fileId, String soundName) {
        RingFileBn tone = store().cloudSound(fileId);
        if (store().currentAccount() == null) {
            return store().commonRequest(ErrorEnum.UTOKEN_NOT_EXIST.intValue());
        } else if (tone == null) {
            return store().commonRequest(ErrorEnum.ERR_KEY_UNEXIST.intValue());
        }
        tone.setFileName(soundName);
        return store().commonRequest(SUCCESS);
    }

    /** The cloud deletes the account's prompt tones with the given ids, and their files. */
    @Implementation
    protected int delCloudSoundFile(List<RingFileBn> sounds) {
        NativeSdkStore.Account account = store().currentAccount();
        if (account == null) {
            return store().commonRequest(ErrorEnum.UTOKEN_NOT_EXIST.intValue());
        }
        int error = SUCCESS;
        for (RingFileBn sound : sounds) {
            RingFileBn tone = store().cloudSound(sound.getSoundFileId());
            if (tone == null) {
                error = ErrorEnum.ERR_KEY_UNEXIST.intValue();
            } else {
                account.cloudSounds.remove(tone);
                account.cloudSoundFiles.remove(tone.getSoundFileId());
            }
        }
        return store().commonRequest(error);
    }

    private static void groupChanged() {
        store().notifyLater(new Runnable() {
            @Override
            public void run() {
                NativeSdkStore.callback("onGroupStateChange");
            }
        });
    }

    private static UserVCardBean vCard(NativeSdkStore.Account account) {
        UserVCardBean bean = new UserVCardBean();
        bean.setUserId(account.userId);
        bean.setNickName(account.nickName == null ? "" : account.nickName);
        bean.setPhotoProfile(account.photoProfile);
        bean.setMobile(account.mobile == null ? "" : account.mobile);
        bean.setEmail(account.email == null ? "" : account.email);
        return bean;
    }
}
