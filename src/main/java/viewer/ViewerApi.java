/*
 * Declares the full entry surface of a viewer SDK: initialization with app and account credentials
 * and a server environment, and add and remove pairs for each event listener type. It also covers
 * runtime settings, teardown, and accessors for user, device, group, media, charge, purchase,
 * preset, activator and compatibility objects. Most accessors take a devId or groupId. The media,
 * device and group accessors repeat the signatures of MediaProvider, ViewerDeviceFactory,
 * GroupProvider and ViewerServices, but this interface does not extend them.
 */
package viewer;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.api.IZJViewerCharge;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerGroup;
import com.evlevio.smarthome.viewer.api.IZJViewerGroupManager;
import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.IZJViewerMessage;
import com.evlevio.smarthome.viewer.api.IZJViewerNVRDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerOta;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;
import com.evlevio.smarthome.viewer.api.IZJViewerRecord;
import com.evlevio.smarthome.viewer.api.IZJViewerSound;
import com.evlevio.smarthome.viewer.api.IZJViewerStream;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.activator.IZJActivatorFactory;
import com.evlevio.smarthome.viewer.api.preset.PresetManager;
import com.evlevio.smarthome.viewer.api.purchase.IZJViewerPurchase;
import com.evlevio.smarthome.viewer.callback.I4GPackageNoticeListener;
import com.evlevio.smarthome.viewer.callback.IAdNoticeListener;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceP2PStatusListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener1;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.callback.ILanSearchListener;
import com.evlevio.smarthome.viewer.callback.ILocalEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.INVRSubDevStatusChangedListener;
import com.evlevio.smarthome.viewer.callback.INatTypeListener;
import com.evlevio.smarthome.viewer.callback.IOwnerCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.callback.IServerStatusListener;
import com.evlevio.smarthome.viewer.callback.ISystemNoticeListener;
import com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener;
import com.evlevio.smarthome.viewer.callback.IUserCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IWeChatStatusChangeListener;
import com.evlevio.smarthome.viewer.constant.ServerEnvEnum;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;

/**
 * Because the signatures match, an implementation can also satisfy MediaProvider,
 * ViewerDeviceFactory, GroupProvider and ViewerServices with the same methods, but it does not get
 * those types from this interface.
 */
public interface ViewerApi {

    //////////////////// Basic ///////////////////////
    boolean initialize(Context context, String appId, String sk, String account, String pwd, ServerEnvEnum env);

    /**
     * Every listener type below comes as an add and remove pair; to stop callbacks, call the
     * remove method that matches the add method that was used.
     */
    void addServerStatusListener(IServerStatusListener l);

    void removeServerStatusListener(IServerStatusListener l);

    void addUserCfgUpdateListener(IUserCfgUpdateListener l);

    void removeUserCfgUpdateListener(IUserCfgUpdateListener l);

    void addDeviceCfgUpdateListener(IDeviceCfgUpdateListener l);

    void removeDeviceCfgUpdateListener(IDeviceCfgUpdateListener l);


    /**
     * Owner, user and device config updates each have a separate listener type.
     */
    void addOwnerCfgUpdateListener(IOwnerCfgUpdateListener l);

    void removeOwnerCfgUpdateListener(IOwnerCfgUpdateListener l);

    void addDeviceStatusListener(IDeviceStatusListener l);

    void removeDeviceStatusListener(IDeviceStatusListener l);

    void addGroupStatusListener(IGroupStatusListener l);

    void removeGroupStatusListener(IGroupStatusListener l);

    /**
     * WeChat status changes arrive through their own listener type.
     */
    void addWeChatStatusListener(IWeChatStatusChangeListener l);

    void removeWeChatStatusListener(IWeChatStatusChangeListener l);

    void addDeviceP2PStatusListener(IDeviceP2PStatusListener l);

    void removeDeviceP2PStatusListener(IDeviceP2PStatusListener l);

    /**
     * IEventNoticeListener and IEventNoticeListener1 are distinct types with their own add and
     * remove methods, so neither is registered through the other's methods.
     */
    void addEventNoticeListener(IEventNoticeListener l);

    void removeEventNoticeListener(IEventNoticeListener l);

    void addEventNoticeListener1(IEventNoticeListener1 l);

    void removeEventNoticeListener1(IEventNoticeListener1 l);

    void addSystemNoticeListener(ISystemNoticeListener l);

    void removeSystemNoticeListener(ISystemNoticeListener l);

    void add4GPackageNoticeListener(I4GPackageNoticeListener l);

    void remove4GPackageNoticeListener(I4GPackageNoticeListener l);

    void addUpgradeProgressListener(IUpgradeProgressListener l);

    void removeUpgradeProgressListener(IUpgradeProgressListener l);

    void addRecordMP4Listener(IRecordMP4Listener l);

    void removeRecordMP4Listener(IRecordMP4Listener l);

    void addRecvCustomCmdListener(IRecvCustomCmdListener l);

    void removeRecvCustomCmdListener(IRecvCustomCmdListener l);

    void addAdNoticeListener(IAdNoticeListener l);

    void removeAdNoticeListener(IAdNoticeListener l);

    void addLanSearchListener(ILanSearchListener l);

    void removeLanSearchListener(ILanSearchListener l);

    /**
     * Local event notices have their own listener, apart from the two event notice listener types
     * above.
     */
    void addLocalEventNoticeListener(ILocalEventNoticeListener l);

    void removeLocalEventNoticeListener(ILocalEventNoticeListener l);

    /**
     * NVR sub-device status changes use their own listener type, apart from IDeviceStatusListener.
     */
    void addNvrSubDevStatusListener(INVRSubDevStatusChangedListener l);

    void removeNvrSubDevStatusListener(INVRSubDevStatusChangedListener l);

    /**
     * NAT type reports have their own listener pair.
     */
    void addNatTypeListener(INatTypeListener l);

    void removeNatTypeListener(INatTypeListener l);

    /**
     * Returns the SDK version as a String; the interface sets no format for it.
     */
    String getVersion();

    /**
     * Returns a Context; besides this getter, only initialize and getPresetManager take one.
     */
    Context getContext();

    /**
     * Sets the native cache folder; the folder is not created here.
     */
    void setCachePath(String path);

    /**
     * The region id is a plain int with no enum, so callers must pass a value the
     * implementation accepts.
     */
    void setRegionId(int regionId);

    /**
     * Toggles debug output, kept apart from the foreground state that setBackgroundToFront sets.
     */
    void setDebugEnabled(boolean enabled);

    /**
     * Separate from setDebugEnabled: tells the native client whether the app went to the
     * background (0) or came to the front (1).
     */
    void setBackgroundToFront(int value);

    /**
     * Tears the SDK down. Takes no arguments and returns nothing, so callers get no success signal
     * from this call.
     */
    void destroy();

    //////////////////// User manager ////////////////////
    IZJViewerUser getUser();

    //////////////////// Device manager ////////////////////
    IZJViewerDevice getDevice(String devId);

    /**
     * These per-device accessors all take the same devId.
     */
    IZJViewerIoT getIoT(String devId);

    /**
     * NVR devices have their own accessor beside getDevice, though both take a devId.
     */
    IZJViewerNVRDevice getNvrDevice(String devId);

    /**
     * OTA and policy objects are fetched per device with the same devId that getDevice uses.
     */
    IZJViewerOta getOta(String devId);

    IZJViewerPolicy getPolicy(String devId);

    //////////////////// Group manager //////////////////////
    IZJViewerGroup getGroup(String groupId);

    /**
     * The group manager takes no id, unlike getGroup, which returns one group by groupId.
     */
    IZJViewerGroupManager getGroupManager();

    //////////////////// Media ///////////////////////
    IZJViewerStream getStream();

    /**
     * The record, image, message, AI and sound accessors each take a devId, while getStream above
     * takes none.
     */
    IZJViewerRecord getRecord(String devId);

    IZJViewerImage getImage(String devId);

    IZJViewerMessage getMessage(String devId);

    /**
     * getAi is grouped with media here but is also declared in ViewerServices.
     */
    IZJViewerAI getAi(String devId);

    /**
     * getSound has the same signature as in MediaProvider, the last of that interface's methods
     * repeated here.
     */
    IZJViewerSound getSound(String devId);

    //////////////////// Charge ///////////////////////////////
    IZJViewerCharge getCharge();

    //////////////////// Purchase /////////////////////////////
    IZJViewerPurchase getPurchase();

    //////////////////// Preset /////////////////////////////
    PresetManager getPresetManager(Context context);

    //////////////////// Device Activator //////////////////
    IZJActivatorFactory getActivatorFactory();

    //////////////////// Compat Old Viewer ////////////////////
    IZJViewerOld getOldViewer();

    //////////////////// Compat extra features /////////////////
    Object getExtra(String cmd);

}
