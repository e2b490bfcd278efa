package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.EventIdBean;
import com.evlevio.smarthome.viewer.bean.config.PushInfoBean;
import com.evlevio.smarthome.viewer.bean.config.UserBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.callback.ICacheSizeCallback;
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
import com.evlevio.smarthome.viewer.callback.IGetAccountTypeListCallback;
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum;

import java.util.List;

//user account operation interface
public interface IZJViewerUser {
    /**
     * Starts LAN search
     */
    void startLanSearch();

    /**
     * Sets push token or id
     *
     * @param pushInfoBean
     * @param pushTokenListener
     * @return
     */
    ITask setPushToken(PushInfoBean pushInfoBean, IResultCallback pushTokenListener);

    /**
     * User login
     *
     * @param phoneNum
     * @param pwd
     * @param areaCode Can be passed as null, "", or "86"
     * @param loginListener
     * @return
     */
    ITask loginByMobile(String phoneNum, String pwd, String areaCode, ILoginCallback loginListener);

    /**
     * User login
     *
     * @param phoneNum
     * @param pwd
     * @param areaCode
     * @param loginListener
     * @return
     */
    ITask loginByMobile(String phoneNum, String pwd, String areaCode, IResultCallback loginListener);

    /**
     * User login
     *
     * @param email
     * @param pwd
     * @param loginListener
     * @return
     */
    ITask loginByEmail(String email, String pwd, ILoginCallback loginListener);

    /**
     * User login
     *
     * @param email
     * @param pwd
     * @param loginListener
     * @return
     */
    ITask loginByEmail(String email, String pwd, IResultCallback loginListener);

    /**
     * User registration
     *
     * @param email
     * @param pwd
     * @param registerListener
     * @return
     */
    ITask registerByEmail(String email, String pwd, IResultCallback registerListener);

    /**
     * User registration, area code not needed
     *
     * @param email
     * @param pwd
     * @param imgCode
     * @param count
     * @param registerListener
     * @return
     */
    ITask registerByEmail(String email, String pwd, String imgCode, int count, IResultCallback registerListener);

    /**
     * User registration
     *
     * @param mobile
     * @param pwd
     * @param imgCode
     * @param areaCode
     * @param codePlatform
     * @param registerListener
     * @return
     */
    ITask registerByMobile(String mobile, String pwd, String imgCode, String areaCode, VerifyCodePlatEnum codePlatform, IResultCallback registerListener);

    /**
     * Gets current user ID. Requires success login to get valid data
     *
     * @return
     */
    String getUserId();

    /**
     * Gets current user Token. Requires success login to get valid data
     *
     * @return
     */
    String getUserToken();

    /**
     * Determines if the user has logged in
     *
     * @return
     */
    boolean isLogin();

    /**
     * Gets a verification code by email
     *
     * @param userName Email
     * @param codeType
     * @param loginListener
     * @return
     */
    ITask getVerifyCodeByEmail(String userName, VerifyCodeTypeEnum codeType, IResultCallback loginListener);

    /**
     * Gets a verification code by mobile number
     *
     * @param userName Mobile number
     * @param areaCode
     * @param codeType
     * @param codePlatform
     * @param loginListener
     * @return
     */
    ITask getVerifyCodeByMobile(String userName, String areaCode, VerifyCodeTypeEnum codeType, VerifyCodePlatEnum codePlatform, IResultCallback loginListener);

    /**
     * Gets a user's userId by name for third-party login, such as oauth
     *
     * @param phoneNum
     * @param areaCode
     * @param getUserIdCallback
     * @return
     */
    ITask getUserIdByMobile(String phoneNum, String areaCode, IGetUserIdCallback getUserIdCallback);

    /**
     * Gets a user's userId by name for third-party login, such as oauth
     *
     * @param email
     * @param getUserIdCallback
     * @return
     */
    ITask getUserIdByEmail(String email, IGetUserIdCallback getUserIdCallback);

    /**
     * Third-party login. OpenId is the userId obtained when authorized.
     *
     * @param type
     * @param accessToken
     * @param loginCallback
     * @return
     */
    ITask loginByThirdParty(AccountTypeEnum type, String openId, String accessToken, ILoginCallback loginCallback);

    /**
     * Third-party login. OpenId is the userId obtained when authorized.
     *
     * @param type
     * @param accessToken
     * @param registerListener
     * @return
     */
    ITask loginByThirdParty(AccountTypeEnum type, String openId, String accessToken, IResultCallback registerListener);

    /**
     * User logout
     */
    void logout();

    /**
     * Retrieves password
     *
     * @param email
     * @param imgCode
     * @param newPwd
     * @param resultCallback
     * @return
     */
    ITask resetPasswordByEmail(String email, String imgCode, String newPwd, IResultCallback resultCallback);

    /**
     * Retrieves password
     *
     * @param mobile
     * @param pwd
     * @param imgCode
     * @param areaCode
     * @param codePlatform
     * @param resultCallback
     * @return
     */
    ITask resetPasswordByMobile(String mobile, String pwd, String imgCode, String areaCode, VerifyCodePlatEnum codePlatform, IResultCallback resultCallback);


    /**
     * Get device ID by device activation code
     *
     * @param identifyCode
     * @param getDidByLicenseCallback
     * @return
     */
    ITask getDeviceIdByLicense(String identifyCode, IGetDidByLicenseCallback getDidByLicenseCallback);

    /**
     * Get bind code
     *
     * @param devId
     * @param getBindCodeCallback
     * @return
     */
    ITask getBindCode(String devId, IGetBindCodeCallback getBindCodeCallback);

    /**
     * Refresh device status
     *
     * @param resultCallback
     * @return
     */
    ITask refreshDeviceStatus(IResultCallback resultCallback);

    /**
     * Gets the resources of the given events
     *
     * @param events
     * @param getResourceCallback
     * @return
     */
    ITask getResourceByEventID(List<EventIdBean> events, IGetResourceCallback getResourceCallback);

    /**
     * Gets the WeChat QR code
     *
     * @param datExtInfo
     * @param weChatQRCode
     * @return
     */
    ITask getWeChatQRCode(String datExtInfo, IWeChatQRCodeCallback weChatQRCode);

    /**
     * Gets Wechat's current status (online, offline, leave message, error).
     *
     * @param getWeChatCurStatusCallback
     * @return
     */
    ITask getWeChatCurStatus(IWeChatCurStatusCallback getWeChatCurStatusCallback);

    /**
     * Configures whether Wechat is allowed to receive and push messages.
     *
     * @param receivePushSign
     * @param resultCallback
     * @return
     */
    ITask setWeChatPushFlag(boolean receivePushSign, IResultCallback resultCallback);

    /**
     * Gets the local storage space size of a user's device
     *
     * @param getCacheSizeListener
     * @return
     */
    ITask getLocalCacheSize(ICacheSizeCallback getCacheSizeListener);
    /**
     * Clears local cache files. Caution: This deletes the whole folder. Do not use this API carelessly.
     *
     * @return
     */
    ITask cleanLocalCache(int type, IResultCallback resultCallback);

    /**
     * Gets a user's private information
     *
     * @return
     */
    UserVCardBean getOwnerVCardInfo();

    /**
     * Sets a user's vCard
     *
     * @param userVCard
     */
    void setOwnerVCardInfo(UserVCardBean userVCard);

    /**
     * Changes the device owner
     *
     * @param oldAccountId
     * @param newAccountId
     * @param listener
     */
    void changeDeviceOwner(String oldAccountId, String newAccountId, IResultCallback listener);

    /**
     * Creates device owner change event
     *
     * @param oldAccountId
     * @param datExt
     * @param ownerChangeQRListener
     */
    void createOwnerChangeQR(String oldAccountId, String datExt, IOwnerChangeQRCallback ownerChangeQRListener);

    /**
     * Deletes a user's cloud file
     *
     * @param fileName
     * @param encrypt
     * @param resultCallback
     * @return
     */
    ITask deleteCloudFile(String fileName, String encrypt, IResultCallback resultCallback);

    /**
     * Deletes a user account
     *
     * @param resultCallback
     * @return
     */
    ITask deleteAccount(IResultCallback resultCallback);

    /**
     * Refreshes a user's vCard information
     *
     * @param deviceId
     * @return
     */
    ITask refreshUserVCardInfo(String deviceId, IRefreshVcardCallback refreshVcardCallback);

    /**
     * Gets a user's information
     *
     * @return
     */
    UserBean getOwnerAccountInfo();

    /**
     * Gets a user's private information
     *
     * @return
     */
    UserVCardBean getShareUserVCardInfo(String userId);

    /**
     * Generates a device share QR code
     *
     * @param deviceId
     * @param datExt
     * @param qrCallback
     */
    void createDeviceShareQR(String deviceId, String datExt, IDeviceShareQRCallback qrCallback);

    /**
     * Shares a device by a scanned QR code
     *
     * @param asr Account identity info (scanned by others or sent through other message methods)
     * @param shareResultCallback
     */
    void shareDeviceByQR(String asr, IResultCallback shareResultCallback);


    /**
     * Binds email to a user account
     *
     * @param emailAddress
     * @param verifyCode
     * @param resultCallback
     * @return
     */
    ITask bindEmail(String emailAddress, String verifyCode, IResultCallback resultCallback);

    /**
     * Binds mobile number to a account
     *
     * @param mobileNumber
     * @param verifyCode
     * @param areaCode
     * @param codePlatform
     * @param resultCallback
     * @return
     */
    ITask bindMobile(String mobileNumber, String verifyCode, String areaCode, VerifyCodePlatEnum codePlatform, IResultCallback resultCallback);

    /**
     * Uploads a face image to cloud storage
     *
     * @param deviceId
     * @param fileUrl
     * @param resultCallback
     * @return
     */
    ITask uploadFaceImageToCloud(String deviceId, String fileUrl, IUploadFileCallback resultCallback);

    /**
     * Uploads a PTZ template image to cloud storage
     *
     * @param deviceId  Device ID
     * @param fileUrl   Original image path
     * @param resultCallback
     * @return
     */
    ITask uploadPTZImageToCloud(String deviceId, String fileUrl, IUploadFileCallback resultCallback);

    /**
     * Account types a new user can register with in the given country (null: the phone's).
     */
    ITask getSupportRegisterAccountTypeList(String countryCode, IGetAccountTypeListCallback callback);

    /**
     * Reports a paid store order to the cloud so the bought package is granted.
     *
     * @param platform store that took the payment, e.g. "google"
     * @param payload  the store's purchase receipt or payment id
     */
    ITask userPaidNewOrder(String platform, String orderNo, String payload, IResultCallback callback);

    /**
     * Uploads a packed log file with the user's description; the callback gets the stored file id.
     *
     * @param extra extra text sent with the log (may be empty)
     */
    ITask upLoadLog(String filePath, String describe, String extra, IUploadFileCallback callback);
}
