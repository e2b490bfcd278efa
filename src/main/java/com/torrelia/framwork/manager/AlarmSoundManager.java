/*
 * Works out which alarm sound a device's buzzer plays and how many times it repeats, by walking
 * the device's alarm policies from the viewer SDK, and turns sound codes into display text.
 * Managers are kept per device ID in a static map. Each manager holds a sound name, cached by
 * resolveSoundName or setSoundName, and a loop count set by setLoopCount. resolveSoundName and
 * queryLoopCnt do the same walk: the first motion-alarm policy, then its events in order, then
 * each event's outputs until a buzzer output whose JSON param parses to BuzzerOutputParam.
 * getRingtoneName and querySoundName add the cache check and the display mapping on top of that
 * walk.
 */
package com.torrelia.framwork.manager;

import android.content.Context;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.torrelia.framwork.R;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.bean.output.BuzzerOutputParam;
import com.torrelia.framwork.callback.CallBack;
import com.torrelia.framwork.network.JsonSerializer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 告警声音管理类
 */
public class AlarmSoundManager {
    /**
     * Cached sound name. Once it is non-empty, getRingtoneName and querySoundName return its display text for any
     * device and event without reading policies.
     */
    String soulName = "";

    private static AlarmSoundManager instance;
    /**
     * Managers by device ID, filled by getInstance(Context, String); after removeInstance the next
     * lookup for that ID starts with an empty sound name and a loop count of 0.
     */
    private static Map<String, AlarmSoundManager> muInstances = new HashMap<>();
    /**
     * Repeat count set by setLoopCount; 0 means not set, and then getLoopCount reads the policies
     * on every call.
     */
    private int loopCnt;

    public String getCurrentSoulName() {
        return soulName;
    }

    public void setLoopCount(int cnt){
        this.loopCnt = cnt;
    }

    public static AlarmSoundManager getInstance() {
        if (instance == null) {
            synchronized (AlarmSoundManager.class) {
                if (instance == null) {
                    instance = new AlarmSoundManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the manager stored for deviceID and creates and stores one on the first request, so
     * different device IDs keep separate caches.
     */
    public static AlarmSoundManager getInstance(Context context, String deviceID) {
        instance = muInstances.get(deviceID);
        if (instance == null) {
            synchronized (AlarmSoundManager.class) {
                if (instance == null) {
                    AlarmSoundManager manager = new AlarmSoundManager();
                    instance = manager;
                    muInstances.put(deviceID, manager);
                }
            }
        }
        return instance;
    }

    /**
     * 获取声音文字显示
     *
     * @param soulName2
     * @return
     */
    public String getSoundDisplayName(String soulName2) {
        String soulName = "";
        // Example: "b1" gives the alarm_siren text, "c1" gives alarm_caveat, and null, "" or "a1"
        // give alarm_sound; any other code, such as "custom", is returned unchanged as the display
        // text.
        if (!TextUtils.isEmpty(soulName2) && "b1".equals(soulName2)) {
            soulName = BaseApplication.getInstance().getResources().getString(R.string.alarm_siren);
        } else if (!TextUtils.isEmpty(soulName2) && "c1".equals(soulName2)) {
            soulName = BaseApplication.getInstance().getResources().getString(R.string.alarm_caveat);
        } else if (TextUtils.isEmpty(soulName2) || soulName2.equals("a1")) {
            soulName = BaseApplication.getInstance().getString(R.string.alarm_sound);
        } else {
            soulName = soulName2;
        }
        return soulName;
    }

    /**
     * 声音重复次数
     */
    public int getLoopCount(final String deviceID,CallBack callBack) {
        // The value from queryLoopCnt is not stored in loopCnt, so while the count is unset each
        // call walks the policies again.
        if (loopCnt==0){
            return queryLoopCnt(deviceID, callBack);
        } else {
            return loopCnt;
        }
    }

    /**
     * 查询声音名称
     *
     * @param deviceID 设备ID
     * @param eventId  事件ID
     * @return String 声音名称
     */
    public String resolveSoundName(String deviceID, int eventId) {
        // Policies are read from the SDK on every call; a null or empty list gives an empty name.
        List<AlarmPolicyBean> policyList = ZJViewerSdk.getInstance().newPolicyInstance(deviceID).getAlarmPolicyInfo();
        String soundName = "";
        if (null != policyList && policyList.size() != 0) {
            for (AlarmPolicyBean policyBean : policyList) {
                if (policyBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    List<PolicyEventBean> policyEventList = policyBean.getPolicyEventList();
                    if (null != policyEventList && policyEventList.size() != 0) {
                        for (PolicyEventBean policyEventBean : policyEventList) {
                            List<OutputBean> outputList = policyEventBean.getOutputList();
                            if (null != outputList && outputList.size() != 0) {
                                for (OutputBean outputBean : outputList) {
                                    if (outputBean.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                                        BuzzerOutputParam buzzerParam = JsonSerializer.fromJson(outputBean.getParam(), BuzzerOutputParam.class);
                                        // A buzzer param that fails to parse ends the whole search
                                        // with an empty name, and later outputs are not tried.
                                        if (null == buzzerParam) {
                                            return "";
                                        }
                                        String queryName = buzzerParam.getSoundName();
                                        // With any positive eventId, a buzzer on a MOTION or
                                        // HUMAN_DETECT event is taken even when eventId asks for
                                        // another event, and its name is written into the soulName
                                        // field, so later getRingtoneName and querySoundName calls
                                        // return it without reading policies.
                                        if (eventId > 0 && (policyEventBean.getEventId() == EventTypeID.MOTION || policyEventBean.getEventId() == EventTypeID.HUMAN_DETECT)) {
                                            soulName = queryName;
                                            return !TextUtils.isEmpty(soulName) ? soulName : "";
                                        }
                                        // With a positive eventId only a buzzer on the matching
                                        // event counts. With 0 or less the first buzzer found
                                        // wins. Example: findDefaultSoundName(id) passes 0, so the first
                                        // buzzer's name is returned.
                                        if (eventId > 0) {
                                            if (policyEventBean.getEventId() == eventId) {
                                                return TextUtils.isEmpty(queryName) ? "" : queryName;
                                            }
                                            // continue moves on to the next output of the same
                                            // event; once those run out, the next event is
                                            // checked.
                                            continue;
                                        } else {
                                            return TextUtils.isEmpty(queryName) ? "" : queryName;
                                        }
                                    }
                                }
                            } else {
                                // An event with no outputs ends the search with an empty name,
                                // even if later events have a buzzer.
                                return "";
                            }
                        }
                    }
                    // 只处理第一个移动侦测策略
                    return soundName;
                }
            }
        }
        return soundName;
    }

    /**
     * 查询声音重复次数
     */
    public int queryLoopCnt(final String deviceID, CallBack callBack) {
        // Same walk as resolveSoundName. Returns the loop count of the first buzzer output in the
        // first motion alarm policy, or 0 when any step is missing or unparsable.
        List<AlarmPolicyBean> policyList = ZJViewerSdk.getInstance().newPolicyInstance(deviceID).getAlarmPolicyInfo();
        if (null != policyList && policyList.size() != 0) {
            for (AlarmPolicyBean policyBean : policyList) {
                if (policyBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    List<PolicyEventBean> policyEventList = policyBean.getPolicyEventList();
                    if (null != policyEventList && policyEventList.size() != 0) {
                        for (PolicyEventBean policyEventBean : policyEventList) {
                            List<OutputBean> outputList = policyEventBean.getOutputList();
                            if (null != outputList && outputList.size() != 0) {
                                for (OutputBean outputBean : outputList) {
                                    // The event ID is not compared here, so the first buzzer of
                                    // any event in the first motion-alarm policy decides the
                                    // count.
                                    if (outputBean.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                                        BuzzerOutputParam buzzerParam = JsonSerializer.fromJson(outputBean.getParam(), BuzzerOutputParam.class);
                                        if (null == buzzerParam) {
                                            return 0;
                                        }
                                        // 循环播放次数
                                        return buzzerParam.getLoopCnt();
                                    }
                                }
                            } else {
                                // As in resolveSoundName, an event with no outputs stops the walk,
                                // here with 0.
                                return 0;
                            }
                        }
                    }
                    // 只处理第一个移动侦测策略
                    return 0;
                }
            }
        }
        return 0;
    }

    /**
     * 查询
     *
     * @param devId
     * @return
     */
    public String getRingtoneName(String devId) {
        // With no cached name the default is looked up with eventId 0, which never reaches the
        // caching branch of resolveSoundName, so this path reads the policies on every call until
        // something fills the cache.
        if (!TextUtils.isEmpty(soulName)) {
            return getSoundDisplayName(soulName);
        } else {
            String name = findDefaultSoundName(devId);
            return getSoundDisplayName(name);
        }
    }

    /**
     * 查询
     *
     * @param devId
     * @param eventId
     * @return
     */
    public String querySoundName(String devId, int eventId) {
        // Example: the cache is empty and resolveSoundName returns "b1", so the alarm_siren text
        // is shown; if that buzzer sat on a MOTION event and eventId is above 0, "b1" is also
        // cached for later calls.
        if (!TextUtils.isEmpty(soulName)) {
            return getSoundDisplayName(soulName);
        } else {
            String name = resolveSoundName(devId, eventId);
            return getSoundDisplayName(name);
        }
    }

    /**
     * An empty string clears the cache so lookups read policies again; a non-empty value is then
     * shown by both name lookups whatever device ID they are given.
     */
    public void setSoundName(String soulName) {
        this.soulName = soulName;
    }

    public void removeInstance(String deviceID) {
        muInstances.remove(deviceID);
    }


    /**
     * eventId 0 picks the first buzzer of the first motion-alarm policy, whatever event it is
     * attached to.
     */
    public String findDefaultSoundName(String deviceID) {
        return resolveSoundName(deviceID, 0);
    }


}
