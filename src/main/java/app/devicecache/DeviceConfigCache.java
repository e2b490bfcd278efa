/*
 * A process-wide singleton that caches per-device data by device id: DeviceConfig objects, integer
 * states, boolean flags and multi-light times, plus one server status. A config is created on its
 * first lookup, and the refresh methods then fill it from ZJViewerSdk instances. A refresh does
 * nothing for an id that has no config yet, so getDeviceConfig or createDeviceConfig must run
 * before it. removeDevice drops an id from all four maps, while each clear method empties only
 * one.
 */
package app.devicecache;

import android.text.TextUtils;
import android.util.Log;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AIInfoBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.bean.config.GroupUserBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;
import com.torrelia.framwork.bean.DeviceConfig;
import com.torrelia.framwork.bean.MultiLightDeviceDateTime;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.FaceSampleDeployer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用于缓存一些SDK不具备的设备数据
 */
public class DeviceConfigCache {
    private final String                          tag                  = "DeviceConfigCache";
    /**
     * volatile so that other threads see a fully built instance under double-checked locking.
     */
    private static volatile DeviceConfigCache     instance;
    /**
     * ConcurrentHashMap allows access from several threads but rejects null keys and values, so
     * putting a null device id throws NullPointerException.
     */
    private Map<String, DeviceConfig>             deviceConfigs        = new ConcurrentHashMap<>();
    private Map<String, Integer>                  deviceStates         = new ConcurrentHashMap<>();
    private ServerStatusEnum                      serverStatus;
    private final Map<String, MultiLightDeviceDateTime> multiLightTimes=new ConcurrentHashMap<>();
    private Map<String, Boolean>                  flags= new ConcurrentHashMap<>();

    private DeviceConfigCache() {

    }

    public static DeviceConfigCache getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both passed the outer check from each creating one.
        if (instance == null) {
            synchronized (DeviceConfigCache.class) {
                if (instance == null) {
                    instance = new DeviceConfigCache();
                }
            }
        }
        return instance;
    }

    public DeviceConfig getDeviceConfig(String deviceId) {
        DeviceConfig deviceConfig=null;
        // For a null or empty id there is no lookup, and createDeviceConfig returns a new config
        // that is not stored, so every such call gets a different object.
        if(!TextUtils.isEmpty(deviceId)) {
            deviceConfig = deviceConfigs.get(deviceId);
        }
        if (deviceConfig == null) {
            return createDeviceConfig(deviceId);
        } else {
            return deviceConfig;
        }

    }

    public MultiLightDeviceDateTime getMultiLightTime(String deviceId){
        // Returns null when no time has been stored for the id.
        if(multiLightTimes.containsKey(deviceId)){
            return multiLightTimes.get(deviceId);
        }
        return null;
    }

    /**
     * 找到一个空组Id
     * @return 返回空组Id,如果都不为空,返回空字符串
     */
    public String findEmptyGroupId() {

        // A group qualifies when its device and user lists are null or empty and the current user
        // owns it. The first match in SDK list order is returned, and "" means none was found.
        List<GroupBean> groups = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList();
        for (GroupBean group : groups) {
            List<GroupDeviceBean> groupDevices = group.getDeviceList();
            List<GroupUserBean> groupUsers = group.getUserList();
            if (groupDevices != null && groupDevices.size() != 0) {
                continue;
            }
            if (groupUsers != null && groupUsers.size() != 0) {
                continue;
            }
            if (!group.getOwnerId().equals(ZJViewerSdk.getInstance().getUserInstance().getUserId())) {
                continue;
            }
            return group.getGroupId();
        }
        return "";
    }

    public boolean getFlag(String deviceId){
        if(TextUtils.isEmpty(deviceId)||flags==null){
            return false;
        }
        // An id with no stored entry reads as false.
        return flags.get(deviceId)==null?false:flags.get(deviceId);
    }

    public void setFlag(String deviceId,boolean flag){
        if(flags!=null){
            // The flag for a null device id is rejected by the map with a NullPointerException.
            flags.put(deviceId,flag);
        }

    }


    public void refreshAIInfo(String deviceId) {
        // Only devices that already have a cached config are refreshed. The fetched AI info is
        // stored and then passed to a new FaceSampleDeployer for that device.
        DeviceConfig deviceConfig = deviceConfigs.get(deviceId);
        if (deviceConfig != null) {
            AIInfoBean aiInfo = ZJViewerSdk.getInstance().newAIInstance(deviceId).getAIInfo();
            Log.e(tag, "refreshAIInfo: "+aiInfo.toString());
            deviceConfig.setAIInfo(aiInfo);
            FaceSampleDeployer faceSampleDeployer = new FaceSampleDeployer();
            faceSampleDeployer.startDeploy(deviceId, aiInfo);
        }
    }

    public DeviceConfig createDeviceConfig(String deviceId) {
        DeviceConfig deviceConfig = new DeviceConfig();
        if(!TextUtils.isEmpty(deviceId)) {
            new StringBuilder().append("deviceid = ").append(deviceId);
            // TF card info is cached by DeviceManager only when the camera reports TF card
            // support.
            if (ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().isSupportTFCard()) {
                DeviceManager.getInstance().cacheTFCardInfo(deviceId);//更新sd卡信息
            }
            // Stored after the SDK calls, replacing any config already cached for this id, so a
            // direct call discards earlier refreshed data.
            deviceConfigs.put(deviceId, deviceConfig);
        }
        return deviceConfig;
    }

    public void refreshDeviceInfo(String deviceId) {
        // Same pattern as the other refresh methods: a device with no cached config is skipped,
        // and the fetched info is logged and stored.
        DeviceConfig deviceConfig = deviceConfigs.get(deviceId);
        if (deviceConfig != null) {
            DeviceBean deviceBeanInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo();
            ZJLog.i(tag,"deviceId:"+deviceId+",deviceInfo:["+deviceBeanInfo.toString()+"]");
            deviceConfig.setDeviceInfo(deviceBeanInfo);
        }
    }

    public void refreshInnerIoTInfo(String deviceId) {
        DeviceConfig deviceConfig = deviceConfigs.get(deviceId);
        if (deviceConfig != null) {
            InnerIoTInfo innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo(); 
            ZJLog.i(tag,"deviceId:"+deviceId+",innerIoTInfo:["+innerIoTInfo.toString()+"]");
            deviceConfig.setInnerIoTInfo(innerIoTInfo);
        }
    }

    public void refreshIoTHubInfo(String deviceId) {
        DeviceConfig deviceConfig = deviceConfigs.get(deviceId);
        if (deviceConfig != null) {
            IoTHubInfo ioTHubInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getIoTHubInfo();
            ZJLog.i(tag,"deviceId:"+deviceId+",ioTHubInfo:["+ioTHubInfo.toString()+"]");
            deviceConfig.setIoTHubInfo(ioTHubInfo);
        }
    }

    public void refreshTimePolicyInfo(String deviceId) {
        DeviceConfig deviceConfig = deviceConfigs.get(deviceId);
        if (deviceConfig != null) {
        	deviceConfig.setTimePolicyInfo(ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo());
        }
    }

    public void removeDevice(String deviceId) {
        // A null id is ignored. The server status is left unchanged because it is not per device.
        if (deviceId != null) {
            deviceConfigs.remove(deviceId);
            deviceStates.remove(deviceId);
            flags.remove(deviceId);
            multiLightTimes.remove(deviceId);
        }
    }

    public void clearDeviceConfigs() {
        // Only configs are cleared; states, flags and multi-light times stay.
        deviceConfigs.clear();
    }

    public void clearDeviceStates(){
        deviceStates.clear();
    }

    public Map<String, Integer> getDeviceStates() {
        // Returns the live map, so changes made by a caller change the cache itself.
        return deviceStates;
    }

    public ServerStatusEnum getServerStatus() {
        return serverStatus;
    }

    public void putMultiLightTime(MultiLightDeviceDateTime time) {
        // Keyed by the time object's own device id, which getMultiLightTime later looks up.
        multiLightTimes.put(time.getDeviceId(),time);
    }

    public void setDeviceState(String deviceId, int status) {
        deviceStates.put(deviceId, status);
    }

    public void setServerStatus(ServerStatusEnum serverStatus) {
        this.serverStatus = serverStatus;
    }

}
