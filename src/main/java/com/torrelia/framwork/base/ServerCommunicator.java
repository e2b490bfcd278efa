/*
 * A process-wide dispatcher that turns a command name into an id through dispatchCommand, then
 * files the caller's callback and a timeout timer under that id. notifyCallback later hands a
 * response map to that callback, removes it and cancels the timer. sendCommand passes the command
 * name and params to dispatchCommand through instance fields rather than arguments, so the two
 * steps run back to back inside it. The instance subscribes to the default EventBus when built. It
 * also keeps download listeners by collection id and a single timeline-icon callback for other
 * code to use.
 */
package com.torrelia.framwork.base;

import android.os.Handler;
import android.os.Looper;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.framwork.AHCCommand.AHCCommandCallback;
import com.torrelia.framwork.bean.DeviceStateEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServerCommunicator {
    /**
     * Created on the first getInstance call and never cleared, so every caller shares one set of
     * maps.
     */
    private static ServerCommunicator instance;
    private final String tag = ServerCommunicator.class.getSimpleName();
    private final int timeoutMs = 15000;
    private Handler handler = new Handler(Looper.getMainLooper());


    // Set by sendCommand before dispatchCommand runs
    private String command;
    /**
     * Replaced on every sendCommand call with the caller's map itself, or with an empty map when
     * null is passed.
     */
    private Map params = new ConcurrentHashMap();
    /**
     * Keyed by the id dispatchCommand returns; an entry is removed once notifyCallback delivers a
     * response. ConcurrentHashMap rejects null values, so a null callback throws here.
     */
    private Map<Integer, AHCCommandCallback> callbacks = new ConcurrentHashMap();
    /**
     * Timer handles keyed by command id; cancelTimeout disposes and removes one, and removeTimeout
     * only removes it.
     */
    private Map<Integer, Disposable> timeouts = new ConcurrentHashMap();
    private ConcurrentHashMap<String, AwakeDeviceCallback> awakeDeviceCallbacks = new ConcurrentHashMap<String, AwakeDeviceCallback>();
    /**
     * Keyed by collection id; addDownloadListener overwrites any listener already stored under the
     * same id.
     */
    private Map<Integer, DownloadListener> downloadListeners = new ConcurrentHashMap();
    private TimeLineIconPathCallback timeLineIconPathCallback;

    private ServerCommunicator() {
        // EventBus needs a @Subscribe method on the registered object, and onDeviceStateEvent
        // provides it. The singleton is never unregistered, so it stays subscribed.
        EventBus.getDefault().register(this);
    }

    public static ServerCommunicator getInstance() {
        if (instance == null) {
            instance = new ServerCommunicator();
        }
        return instance;
    }

    /**
     * Fires once on the main thread after timeoutMs and only logs an error. It does not call or
     * remove the callback; for example, 15000 logs after 15 seconds unless cancelTimeout runs
     * first.
     */
    private void startTimeout(final int timeoutMs, final int commandId) {

        final Disposable disposable = Observable.timer(timeoutMs,
                TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                ZJLog.e(tag, "request timeout!");

            }
        });
        // Kept so that notifyCallback can cancel this timer once the response arrives.
        timeouts.put(commandId, disposable);
    }


    /**
     * Does nothing for an id with no timer, such as one already answered.
     */
    private void cancelTimeout(int commandId) {
        Disposable disposable = timeouts.get(commandId);
        if (disposable == null) {
            return;
        }
        disposable.dispose();
        timeouts.remove(commandId);
    }

    /**
     * Drops the handle without disposing it, so the timer still fires and logs.
     */
    public void removeTimeout(int commandId) {
        timeouts.remove(commandId);
    }

    /**
     * The order matters: the fields are set first, dispatchCommand reads them to produce the id,
     * and only then are the callback and timer stored under that id. The result is returned so the
     * caller can match responses or attach a download listener.
     */
    public int sendCommand(final String command, Map params, int timeoutMs, final AHCCommandCallback callback) {
        this.command = command;
        // Handlers never see a null map, because null becomes an empty ConcurrentHashMap.
        this.params = (params == null) ? new ConcurrentHashMap() : params;
        int cmdCollectionId = dispatchCommand();
        callbacks.put(cmdCollectionId, callback);
        startTimeout(timeoutMs, cmdCollectionId);
        return cmdCollectionId;
    }

    /**
     * Unknown or already answered ids are ignored, so a second response for the same id never
     * reaches the callback. The entry is removed only after onResponse returns.
     */
    private void notifyCallback(Map map, int commandId) {
        AHCCommandCallback callback = callbacks.get(commandId);
        if (callback == null) {
            return;
        }
        callback.onResponse(map);
        callbacks.remove(commandId);
        cancelTimeout(commandId);
    }

    public void onCommandResult(final int collectionId) {
    }

    public void onDownloadFinished(final int collectionId) {
    }

    private int addDeviceByLanSearch() {
        return 1;
    }

    private int addDeviceByAp() {
        return 1;
    }

    private int exitUserAccess() {
        return 1;
    }

    private int cancelUserAccess() {
        return 1;
    }

    private int cancelAccount() {
        return 1;
    }

    public int addDeviceWithKey(String nickName, int type, String sn, int channel, String vendor) {
        return 1;
    }

    public int setDeviceAlias(String nickName, int app_type, String sn, String username, String vendor) {
        return 1;
    }

    public int setDeviceInfo(String sn, int type, String sound_id, String volume, String vendor) {
        return 1;
    }

    public int addDeviceWithCode(String sn, int type, String code, int timezone, String vendor) {
        return 1;
    }

    private int addDeviceByDid() {
        return 1;
    }

    private int removeDevice() {
        return 1;
    }

    private int rebootDevice() {
        return 1;
    }

    private int getSdcardInfo() {
        return 1;
    }

    private int formatSdcard() {
        return 1;
    }

    private int setWaitSleepTime() {
        return 1;
    }

    private int switchScene() {
        return 1;
    }

    private int switchTorch() {
        return 1;
    }

    private int getTimezone() {
        return 1;
    }

    private int playSound() {
        return 1;
    }

    private int switchCamera() {
        return 1;
    }

    private int getLedStatus() {
        return 1;
    }

    private int getWifiList() {
        return 1;
    }

    private int setWifi() {
        return 1;
    }

    private int logout() {
        return 1;
    }

    private int removeDac() {
        return 1;
    }

    private int addDac() {
        return 1;
    }

    private int setDacSound() {
        return 1;
    }

    private int setDacSoundLoop() {
        return 1;
    }

    private int uploadFileToCloud() {
        return 1;
    }

    private int collectLogFile() {
        return 1;
    }

    private int getRecordTimelineIcon() {
        return 1;
    }

    private int setGroupInfo() {
        return 1;
    }

    private int createGroup() {
        return 1;
    }

    private int loginByEmail() {
        return 1;
    }

    private int loginByPhone() {
        return 1;
    }

    private int loginByThird() {
        return 1;
    }

    private int operateDac() {
        return 1;
    }

    private int resetPwdByEmail() {
        return 1;
    }

    private int resetPwdByPhone() {
        return 1;
    }

    private int getAccountInfoByEmail() {
        return 1;
    }

    private int getAccountInfoByPhone() {
        return 1;
    }

    private int getVerifyCodeByEmail() {
        return 1;
    }

    private int getVerifyCodeByPhone() {
        return 1;
    }

    private int createRole() {
        return 1;
    }

    private int deleteRole() {
        return 1;
    }

    private int modifyRole() {
        return 1;
    }

    private int bindPhone() {
        return 1;
    }

    private int registerByEmail() {
        return 1;
    }

    private int registerByPhone() {
        return 1;
    }

    private int authorizeUserAccess() {
        return 1;
    }

    private int loginByVerifyCode() {
        return 1;
    }

    private int setTimeZone() {
        return 1;
    }

    private int getSoundList() {
        return 1;
    }

    private int deleteSound() {
        return 1;
    }

    private int pushSoundFile() {
        return 1;
    }

    private int dispatchCommand() {
        String command = this.command;
        // Switching on a String matches the exact, case-sensitive text, and a null command throws
        // a NullPointerException. Names mix snake_case and camelCase, for example "reboot_device"
        // and "setDACSound", and must be sent exactly as listed.
        switch (command) {
            case "get_verifycode_by_email":
                return getVerifyCodeByEmail();
            case "get_verifycode_by_phone":
                return getVerifyCodeByPhone();
            case "exit_user_access":
                return exitUserAccess();
            case "get_record_timeline_icon":
                return getRecordTimelineIcon();
            case "playSound":
                return playSound();
            case "getSoundList":
                return getSoundList();
            case "set_group_info":
                return setGroupInfo();
            case "cancel_user_access":
                return cancelUserAccess();
            case "add_dac":
                return addDac();
            case "deleteSound":
                return deleteSound();
            case "delete_role":
                return deleteRole();
            case "logout":
                return logout();
            case "modify_role":
                return modifyRole();
            case "reboot_device":
                return rebootDevice();
            case "create_role":
                return createRole();
            case "collect_log_file":
                return collectLogFile();
            case "add_device_by_lansearch":
                return addDeviceByLanSearch();
            case "setDACSound":
                return setDacSound();
            case "set_wait_sleep_time":
                return setWaitSleepTime();
            case "operate_dac":
                return operateDac();
            case "cancelAccount":
                return cancelAccount();
            case "pushSoundFile":
                return pushSoundFile();
            case "get_timezone":
                return getTimezone();
            case "add_device_by_ap":
                return addDeviceByAp();
            case "upload_file_to_cloud":
                return uploadFileToCloud();
            case "remove_device":
                return removeDevice();
            case "remove_dac":
                return removeDac();
            case "add_device_by_did":
                return addDeviceByDid();
            case "get_led_status":
                return getLedStatus();
            case "login_by_email":
                return loginByEmail();
            case "login_by_phone":
                return loginByPhone();
            case "login_by_third":
                return loginByThird();
            case "bind_phone":
                return bindPhone();
            case "set_time_zone":
                return setTimeZone();
            case "register_by_email":
                return registerByEmail();
            case "register_by_phone":
                return registerByPhone();
            case "set_wifi":
                return setWifi();
            case "switch_camera":
                return switchCamera();
            case "login_by_verifycode":
                return loginByVerifyCode();
            case "format_sdcard":
                return formatSdcard();
            case "switch_scene":
                return switchScene();
            case "switch_torch":
                return switchTorch();
            case "setDACSoundLoop":
                return setDacSoundLoop();
            case "authorize_user_access":
                return authorizeUserAccess();
            case "get_account_info_by_email":
                return getAccountInfoByEmail();
            case "get_account_info_by_phone":
                return getAccountInfoByPhone();
            case "create_group":
                return createGroup();
            case "get_wifi_list":
                return getWifiList();
            case "reset_pwd_by_email":
                return resetPwdByEmail();
            case "reset_pwd_by_phone":
                return resetPwdByPhone();
            case "get_sdcard_info":
                return getSdcardInfo();
            // An unrecognised name such as "Reboot_Device" gives 0, while each listed handler
            // returns 1; sendCommand still stores the callback and timer under that value.
            default:
                return 0;
        }
    }


    /**
     * A null listener throws, since the map is a ConcurrentHashMap.
     */
    public void addDownloadListener(int collectionId, DownloadListener listener) {
        downloadListeners.put(collectionId, listener);
    }

    public void removeDownloadListener(int collectionId) {
        downloadListeners.remove(collectionId);
    }

    public void registerAwakeDeviceCallback(String name, AwakeDeviceCallback callback) {
    }

    /**
     * MAIN mode delivers each event on the Android main thread; a post made from the main thread
     * calls this directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStateEvent(DeviceStateEvent event) {
    }

    /**
     * Only one callback is held; each call replaces the previous one, and null is accepted.
     */
    public void setTimeLineIconPathCallback(TimeLineIconPathCallback callback) {
        timeLineIconPathCallback = callback;
    }

    /**
     * Two notifications: one without arguments and one carrying a device id string.
     */
    public interface AwakeDeviceCallback {
        void onAwake();

        void onAwakeWithId(String deviceId);
    }

    public interface DownloadListener {
        /**
         * Both values are passed on as plain ints.
         */
        void onDownloadProgress(int status, int progress);
    }

    public interface TimeLineIconPathCallback {
        /**
         * Receives the icon file names as an array.
         */
        void onIconPathsReceived(String[] fileNames);
    }
}
