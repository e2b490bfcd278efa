/*
 * Declares native calls for account and sharing work. These include verification codes, login,
 * registration, password reset and binding by mobile, email or third-party token, as well as
 * adding, removing and inviting for devices. Face labels and samples, sound files, charge
 * packages, groups and roles are covered too. Most calls return only an int, so they hand back no
 * structured data themselves. The few that return data give back a String or a bean. As with the
 * other bridges, callers reach it through one shared instance created on first use.
 */
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.bean.config.EventIdBean;
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import com.evlevio.smarthome.viewer.bean.config.HmHostConfig;
import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.evlevio.smarthome.viewer.bean.config.UserBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;

import java.util.List;

public final class NativeUser {

    /**
     * Returns the holder's INSTANCE, which the JVM creates on first use and only once.
     */
    public static synchronized NativeUser getInstance() {
        return NativeUserHolder.INSTANCE;
    }

    private static class NativeUserHolder {
        private static final NativeUser INSTANCE = new NativeUser();
    }

    /**
     * Private, so code outside this class cannot create a second instance.
     */
    private NativeUser() {

    }

    /**
     * Takes no arguments and returns an int from native code. Nothing on the Java side checks
     * whether init has run before the other methods are called.
     */
    public native int init();
    public native int destroy();
    /**
     * Returns a String straight from native code, unlike most methods here, which return an int.
     */
    public native String getUsrId();
    public native String getUsrToken();
    public native UserBean getOwnerAccountInfo();
    public native UserVCardBean getOwnerVCardInfo();
    /**
     * Takes the whole UserVCardBean, the same type getOwnerVCardInfo returns, so a
     * read-modify-write round trip can pass the bean straight back.
     */
    public native int setOwnerVCardInfo(UserVCardBean vCard);
    public native UserVCardBean getShareUserVCardInfo(String userId);
    public native int refreshUserVCardInfo(String userId);
    public native int refreshDevicesStatus();
    public native int connectDeviceByAP(String wifiName);
    public native int disconnectDeviceByAP(String wifiName);
    public native int startLansearch();
    public native int getVerifyCodeByMobile(String mobile, int type, int server);
    public native int getVerifyCodeByEmail(String email, int type);
    public native int loginByMobile(String mobile, String code);
    public native int loginByEmail(String email, String code);
    public native int loginByThirdParty(int type, String authType, String authToken);
    public native int registerByMobile(String mobile, String code, String pwd, int userType);
    public native int registerByEmail(String email, String pwd, String confirmPwd, int server);
    public native int resetPasswordByMobile(String mobile, String code, String pwd, int server);
    public native int resetPasswordByEmail(String email, String code, String pwd);
    public native int bindMobile(String mobile, String code, int server);
    public native int bindEmail(String email, String code);
    public native int getUserIdByMobile(String mobile);
    public native int getUserIdByEmail(String email);
    public native int logout();
    public native int deleteAccount();
    public native int getBindCode(String bindCode);
    public native int inviteUserByUserId(String deviceId, String userId, String name);
    public native int getWeChatCurStatus(String deviceId);
    public native int getWeChatQRCode(String deviceId, String qrCode);
    public native int setWeChatPushFlag(String deviceId, int flag);
    public native int inviteUserByAccount(String deviceId, String account, int type, String name);
    public native int removeUser(String deviceId, String userId);
    public native int startAddNewDevice(String ssid);
    public native int stopAddNewDevice();
    public native int removeDevice(String deviceId, String ssid);
    public native int addDeviceByDeviceId(String deviceId, String name);
    /**
     * Five String parameters in a row, and the compiler cannot catch two swapped ones, so call
     * sites must keep exactly this order.
     */
    public native int addDeviceByDeviceAP(String deviceId, String user, String pwd, String uiName, String uiProtocol);
    public native String getDeviceIdBySsid(String name);
    public native int getDeviceIdByCTEI(String dn, String ei, String name);
    /**
     * The same risk applies here: four of the six arguments are Strings, so a swap still compiles
     * and goes unnoticed.
     */
    public native int setPushToken(int type, String pushToken, String semEmail, String deviceId, String vcardUserId, String ticket);
    public native int uploadSoundFile(String deviceId, String path);
    public native int upLoadLog(String filePath, String describe, String extra);
    public native int getFaceLabelList(String deviceId, int type, int mode, String user);
    public native int getFaceSampleListByLabel(String deviceId, String labelId, String labelType);
    public native int downloadFaceImage(String deviceId, String filePath, String labelId);
    public native int getFaceLabelInfo(String deviceId, String labelId);
    public native int setFaceLabel(String deviceId, FaceLabelBean labelInfo);
    public native int createFaceLabel(String deviceId, String label, String cover, int type, String creator, String creatorName);
    public native int deleteFaceLabels(String deviceId, List<FaceLabelBean> labels);
    public native int mergeFaceLabel(String deviceId, List<String> labels, String newLabel);
    /**
     * These three calls take FaceSampleBean lists; setFaceSamplesLabel also takes a label id as a
     * separate String after the list.
     */
    public native int deployFaceSamples(String deviceId, List<FaceSampleBean> samples);
    public native int deleteFaceSamples(String deviceId, List<FaceSampleBean> samples);
    public native int setFaceSamplesLabel(String deviceId, List<FaceSampleBean> samples, String labelId);
    public native int addFaceSampleToLabel(String deviceId, String label, String sample, String imagePath);
    public native int uploadFaceImageToCloud(String deviceId, String imagePath);
    public native int uploadPTZImageToCloud(String deviceId, String imagePath);
    public native int delCloudSoundFile(List<RingFileBn> soundFile);
    public native int modifyCloudSoundInfo(String imageUrl, String soundName);
    public native int getResourceByEventID(List<EventIdBean> beans);
    public native int getSMSPackage();
    public native int get4GPackage(String deviceId);
    public native int getDeviceChargePackage(String deviceId, int packageId, int subId);
    public native int userPaidNewOrder(String platform, String orderNo, String payload);
    public native int getSupportRegisterAccountTypeList(String countryCode);
    public native int getAllChargePackages();
    public native int getAIGroupList(String deviceId);
    public native int createAIGroup(String deviceId, String groupInfo);
    public native int setAIGroupInfo(String deviceId, String groupId, String groupInfo);
    public native int deleteAIGroup(String deviceId, String groupId);
    public native int delPeerAllAIData(String deviceId);
    public native int createNewGroup(String deviceId, String groupName, String groupInfo);
    public native int setGroupInfo(String deviceId, String groupId, String groupInfo);
    public native int exitGroup(String groupHandle);
    public native int deleteGroup(String groupId);
    public native int addGroupDevice(String groupId, String deviceId);
    public native int joinGroup(String groupId, String param);
    public native int changeUserRole(String groupId, String userId, String roleId);
    /**
     * Starts with a capital G, unlike its neighbours. JNI binds native methods by name, so
     * renaming it to the usual style changes the symbol it looks for.
     */
    public native HmHostConfig GetDomainAddr();
    public native int checkNetBoolApDevice();
    /**
     * The int goes to native code unchanged, with no check on the Java side.
     */
    public native int cancelRequest(int bizId);
    public native int createRole(String deviceId, String roleName, int permission, String image);
    public native int deleteRole(String deviceId, String roleId);
    public native int deleteCloudFile(String deviceId, String fileName);
}
