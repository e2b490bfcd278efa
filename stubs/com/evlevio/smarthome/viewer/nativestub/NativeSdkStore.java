/*
 * Stands in for the native camera SDK library (libbusiness and its codec libraries), which holds
 * the device links and the cloud account and is not available here. This is the state the real
 * library would keep: one cloud with a few accounts, the devices of the demo account with their
 * settings, the login session, and the replies it sends back through NativeInternal's on...
 * callbacks from its own thread.
 */
package com.evlevio.smarthome.viewer.nativestub;

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.bean.config.RingFileBn;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class NativeSdkStore {

    /** The account every run starts with. */
    public static final String DEMO_EMAIL = "demo@example.com";
    public static final String DEMO_PASSWORD = "demo1234";
    public static final String DEMO_MOBILE = "86-13800000000";

    /** Replies leave the "native" thread this long after the request returned its id. */
    private static final long REPLY_DELAY_MS = 40;

    private static volatile NativeSdkStore instance = new NativeSdkStore();

    public static NativeSdkStore get() {
        return instance;
    }

    /** Drops all state and pending replies (between Robolectric tests). */
    public static synchronized void reset() {
        instance.executor.shutdownNow();
        instance = new NativeSdkStore();
    }

    // ------------------------------------------------------------------ model

    public static final class Account {
        public final String userId;
        public String email;
        public String mobile;
        public String password;
        public String nickName;
        public String photoProfile = "";
        /** Device ids this account owns. */
        public final List<String> deviceIds = new ArrayList<>();
        /** The phone's push token under each push platform (type name) it registered with. */
        public final Map<String, String> pushTokens = new ConcurrentHashMap<>();
        /** The prompt tones the account keeps in the cloud (recorded or picked on the phone), oldest first, and each one's file by its id. */
        public final List<RingFileBn> cloudSounds = new CopyOnWriteArrayList<>();
        public final Map<String, byte[]> cloudSoundFiles = new ConcurrentHashMap<>();

        Account(String userId, String email, String mobile, String password, String nickName) {
            this.userId = userId;
            this.email = email;
            this.mobile = mobile;
            this.password = password;
            this.nickName = nickName;
        }
    }

    public static final class Cam {
        public int irMode = IRModeEnum.AUTO.intValue();
        public boolean open = true;
        public boolean mic = true;
        public boolean wdr;
        public int inversion;
        public int flash;
        public int lensId;
    }

    public static final class InnerIoT {
        public int type;
        public long id;
        public volatile boolean open;
        public volatile String prop = "";
        public volatile String buss = "";
    }

    public static final class Device {
        public final String id;
        public String name;
        public final int type;
        public final String model;
        public String version;
        public int status = DeviceStatusEnum.ONLINE.intValue();
        public final boolean battery;
        public final String ownerId;
        public final String joinTime;
        public String lastOfflineTime = "";
        public final Map<Integer, Cam> cams = new LinkedHashMap<>();
        public final List<NvrSubDevInfoBean> subDevices = new ArrayList<>();
        public final List<AlarmPolicyBean> policies = new ArrayList<>();
        public final List<TimePolicyBean> timePolicies = new ArrayList<>();
        /** The faces the device's AI has labelled, all in the device's one AI group. */
        public final List<FaceLabelBean> faceLabels = new ArrayList<>();
        /** The face captures the device keeps, each under one of its labels. */
        public final List<FaceSampleBean> faceSamples = new ArrayList<>();
        /** Built-in IoT (motion, PIR, lamp ...) of the device, keyed by type and id. */
        public final List<InnerIoT> innerIoT = new ArrayList<>();

        /** The device's cloud events (createTime "yyyy-MM-dd HH:mm:ss"), as the cloud keeps them. */
        public final List<com.evlevio.smarthome.viewer.bean.config.EventBean> events = new ArrayList<>();
        /** The recordings on the device's storage card (times "yyyy-MM-dd HH:mm:ss"). */
        public final List<com.evlevio.smarthome.viewer.bean.config.RecordBean> records = new ArrayList<>();
        /** The cloud packages bound to the device, as the charge service keeps them: none (unpaid) here. */
        public final List<com.evlevio.smarthome.viewer.bean.config.ChargePackageBean> packages = new ArrayList<>();
        /** The pictures the device's AI album took, by album type: their times, "yyyy-MM-dd HH:mm:ss". */
        public final Map<Integer, List<String>> albumShots = new ConcurrentHashMap<>();
        /** Whether the camera's live stream sends frames; a camera on a link too weak for video sends none. */
        public volatile boolean sendsFrames = true;
        public int volume = 60;
        public int protectionMode;
        /** The scene (protection) mode settings, as the JSON the app saved. */
        public String protectionParam = "";
        public int promptSetFlag = 1;
        /** A battery device's energy mode (EnergyModeEnum) and work type: 0 picks the mode by battery level, 1 keeps it. */
        public int energyMode = 2;
        public int energyWorkType = 1;
        /** A battery device's energy modes: each its battery range and what it runs (its infrared light). */
        public final List<com.evlevio.smarthome.viewer.bean.config.EnergyModelBean> energyModels = new ArrayList<>();
        /** The prompt tone files pushed to the device, by the name they were pushed under, and their sizes in bytes: room for 5, SOUND_ROOM bytes in all. */
        public final List<String> sounds = new ArrayList<>();
        public final Map<String, Integer> soundBytes = new ConcurrentHashMap<>();
        public static final int SOUND_ROOM = 1024 * 1024;
        /** The voices the device holds from the factory (a doorbell's quick replies), and the last voice it played. */
        public final List<String> presetSounds = new ArrayList<>();
        public volatile String played = "";
        /** The samples of the user's voice the device has heard in talks. */
        public volatile int heard;
        public String osd = "";
        public int osdEnable = 1;
        public String timeZone = TimeZone.getDefault().getID();
        public int dst;
        public int timeMode = 1;
        public boolean autoUpgrade;
        public int tfCapacityMb = 0;
        public int tfUsedMb = 0;
        public String wifiSsid = "HomeWiFi";
        public int ptzStatus;
        /** A PTZ device's preset points, in the order saved, and the one it last turned to (0 for none). */
        public final List<com.evlevio.smarthome.viewer.bean.config.PresetBean> presets = new ArrayList<>();
        public int presetPosition;
        /** The preset pictures the cloud keeps for the device, by file id. */
        public final Map<String, byte[]> presetImages = new ConcurrentHashMap<>();
        /** A PTZ device's intelligent cruises (each a path of its presets), as saved. */
        public final List<com.evlevio.smarthome.viewer.bean.config.CruiseBean> cruises = new ArrayList<>();
        /** A device of the previous generation, reached through NativeOld (ShadowNativeOld). */
        public boolean oldProtocol;
        /** An old device's DAC timer (its lamp's on times), as NativeOld.setInnerDacTimer last wrote it. */
        public com.evlevio.smarthome.viewer.old.bean.InnerDACOption dacTimer;
        /** The device's camera SDK version, 3.7.0.0 (0x03070000), as getDeviceInfo reports it. */
        public int sdkVersion = 0x03070000;
        /** A gateway's paired sub-devices (sensors), and the unpaired ones in its pairing range. */
        public final List<HubIoTBean> hubIoT = new ArrayList<>();
        public final List<HubIoTBean> sensorsNearby = new ArrayList<>();
        /** A 4G camera's SIM card number (null: a Wi-Fi device), and the data plan on it, in bytes, till its expiry. */
        public String simCard;
        public int dataTotal;
        public int dataRemain;
        public String dataExpireTime = "";
        /** The camera's lenses (none: one fixed lens), and whether it rectifies its picture in software (electronic PTZ and cruise). */
        public final List<com.evlevio.smarthome.viewer.bean.config.LensBean> lenses = new ArrayList<>();
        public boolean rectify;
        /** The AI events its motion module detects beside motion (200003: squirrels). */
        public final List<Integer> aiEvents = new ArrayList<>();

        /** The bytes its prompt tones take. */
        public int soundBytesUsed() {
            int used = 0;
            for (String name : sounds) {
                Integer bytes = soundBytes.get(name);
                used += bytes == null ? 0 : bytes;
            }
            return used;
        }

        Device(String id, String name, int type, String model, String version, int camCount,
               boolean battery, String ownerId) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.model = model;
            this.version = version;
            this.battery = battery;
            this.ownerId = ownerId;
            this.joinTime = stampToDate(System.currentTimeMillis() - 30L * 24 * 3600 * 1000);
            for (int i = 0; i < camCount; i++) {
                cams.put(i, new Cam());
            }
            for (int mode = 1; battery && mode <= 3; mode++) {
                // long-telegram above 60 %, low energy from 20 %, super low below
                com.evlevio.smarthome.viewer.bean.config.EnergyModelBean energy = new com.evlevio.smarthome.viewer.bean.config.EnergyModelBean();
                energy.setModeId(mode);
                energy.setUpLevel(mode == 1 ? 100 : mode == 2 ? 60 : 20);
                energy.setDownLevel(mode == 1 ? 60 : mode == 2 ? 20 : 0);
                List<com.evlevio.smarthome.viewer.bean.output.OutputBean> actions = new ArrayList<>();
                actions.add(new com.evlevio.smarthome.viewer.bean.output.OutputBean(AIIoTTypeEnum.INFRARED_MODE.intValue(), 0, "{\"Type\":\"0\"}"));
                energy.setAction(actions);
                energyModels.add(energy);
            }
        }

        public Cam cam(int camId) {
            Cam cam = cams.get(camId);
            return cam != null ? cam : cams.get(0);
        }

        void addInnerIoT(AIIoTTypeEnum type, boolean open, String prop) {
            InnerIoT iot = new InnerIoT();
            iot.type = type.intValue();
            iot.id = 0;
            iot.open = open;
            iot.prop = prop;
            innerIoT.add(iot);
            if (type == AIIoTTypeEnum.MOTION) {
                policies.add(motionAlarmPolicy(open));
            }
        }

        /**
         * The motion alarm plan (policy 100) a device with motion detection comes with: the motion
         * event all week, middle sensitivity, on as its detection is.
         */
        private static AlarmPolicyBean motionAlarmPolicy(boolean open) {
            AlarmPolicyBean policy = new AlarmPolicyBean();
            policy.setIoTType(AIIoTTypeEnum.MOTION.intValue());
            policy.setIoTId(0);
            policy.setPolicyId(com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum.MOTION_ALARM.intValue());
            policy.setPolicyName("motion");
            policy.setOpenFlag(open);
            policy.setProp("{\"Motion\":{\"Status\":\"" + (open ? 1 : 0)
                    + "\",\"Sensitive\":\"50\",\"Interval\":\"30\",\"ActiveTime\":\"10\"}}");
            com.evlevio.smarthome.viewer.bean.config.PolicyEventBean motion = new com.evlevio.smarthome.viewer.bean.config.PolicyEventBean();
            motion.setEventId(100000);
            motion.setOpenFlag(open);
            // what the event sets off: the buzzer (one round of the alarm sound) and the push
            motion.getOutputList().add(new com.evlevio.smarthome.viewer.bean.output.OutputBean(AIIoTTypeEnum.BUZZER.intValue(), 0,
                    "{\"CtrlType\":\"0\",\"AlarmType\":\"1000\",\"SoundName\":\"\",\"LoopCnt\":\"1\"}"));
            motion.getOutputList().add(new com.evlevio.smarthome.viewer.bean.output.OutputBean(AIIoTTypeEnum.EVENT.intValue(), 0,
                    "{\"PushFlag\":\"7\",\"Interval\":\"0\",\"StartTime\":\"0\",\"EndTime\":\"86400\",\"Week\":\"127\"}"));
            List<com.evlevio.smarthome.viewer.bean.config.PolicyEventBean> events = new ArrayList<>();
            events.add(motion);
            policy.setPolicyEventList(events);
            return policy;
        }

        public String aiGroupId() {
            return "ai-" + id;
        }

        void addFaceLabel(String labelId, String name) {
            FaceLabelBean label = new FaceLabelBean();
            label.setAIGroupId(aiGroupId());
            label.setDeviceId(id);
            label.setFaceLabelID(labelId);
            label.setFaceLabelName(name);
            label.setFaceLabelCapacity(5);
            label.setCreateTime(joinTime);
            faceLabels.add(label);
        }

        /** A capture of that label, taken some days after the device joined. */
        void addFaceSample(String labelId, String sampleId, int day) {
            FaceSampleBean sample = new FaceSampleBean();
            sample.setFaceID(sampleId);
            sample.setFaceFileID("file-" + sampleId);
            sample.setFaceLabelID(labelId);
            sample.setCreateTime(stampToDate(System.currentTimeMillis() - (30L - day) * 24 * 3600 * 1000));
            faceSamples.add(sample);
            // a label's cover picture is its first capture
            for (FaceLabelBean label : faceLabels) {
                if (label.getFaceLabelID().equals(labelId) && label.getFaceLabelFileId().isEmpty()) {
                    label.setFaceLabelFileId(sample.getFaceFileID());
                }
            }
        }

        /** The built-in IoT of that type and id (callers pass id 0 for a device's own one). */
        public InnerIoT innerIoT(int type, long id) {
            for (InnerIoT iot : innerIoT) {
                if (iot.type == type && iot.id == id) {
                    return iot;
                }
            }
            return null;
        }

        /** Whether the device turns (has a PTZ), which presets and cruises need. */
        public boolean hasPtz() {
            return innerIoT(AIIoTTypeEnum.PTZ.intValue(), 0) != null;
        }
    }

    // ------------------------------------------------------------------ state

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Log archives uploaded to the cloud, oldest first: "userId|file name|bytes|description". */
    public final List<String> uploadedLogs = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, Device> devices = new LinkedHashMap<>();
    /** Verification codes sent, by the mail address or number they went to. */
    private final Map<String, String> verifyCodes = new ConcurrentHashMap<>();
    /** Ids of requests cancelled before their reply; the reply is then dropped. */
    private final Set<Integer> cancelled = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final Map<Integer, String> streams = new ConcurrentHashMap<>();
    private final AtomicInteger nextRequestId = new AtomicInteger(1);
    private final Random random = new Random();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "zj-native-sdk");
                    thread.setDaemon(true);
                    return thread;
                }
            });

    /** The logged-in account, or null. */
    private volatile Account current;
    /** The account last signed out: its vCard stays cached on the phone after logout. */
    private volatile Account signedOut;
    private volatile String token;
    public volatile boolean initialized;
    public volatile boolean started;
    public volatile int netType = -1;
    public volatile int osType;
    public volatile String appVersion = "";
    public volatile String signAddress = "signhost.example";
    public volatile String cachePath;
    public volatile String companyId = "";
    public volatile String appId = "";
    public volatile boolean debug;
    public volatile int foreground;
    public final String groupId = "g-0001";
    /** The firmware catalogue: the latest version of each model (models not listed are current). */
    public final Map<String, String> latestFirmware = new ConcurrentHashMap<>();
    /** Devices installing new firmware now. */
    public final Set<String> upgrading = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /** The newer firmware version for the device, or null when it runs the latest. */
    public String newerFirmware(Device device) {
        String latest = latestFirmware.get(device.model);
        return latest != null && compareVersions(latest, device.version) > 0 ? latest : null;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /** Users the group (and so its devices) is shared with, by user id, with their join time. */
    public final Map<String, String> groupGuests = new ConcurrentHashMap<>();
    /** The account whose group that is: the one that shared it last. */
    private volatile String groupOwnerId;
    public String groupName = "My Home";

    private NativeSdkStore() {
        Account demo = new Account("u-10001", DEMO_EMAIL, DEMO_MOBILE, DEMO_PASSWORD, "Demo");
        accounts.put(demo.userId, demo);
        // a second account, someone the demo user can share devices with
        Account friend = new Account("u-10002", "friend@example.com", "86-13900000000", "friend1234", "Friend");
        accounts.put(friend.userId, friend);

        Device camera = new Device("ZJCAM00000001", "Living room", DeviceTypeEnum.CAMERA.intValue(),
                "ZJ-C200", "3.2.1", 1, false, demo.userId);
        camera.addInnerIoT(AIIoTTypeEnum.MOTION, true, "{\"Sensitive\":50}");
        camera.addInnerIoT(AIIoTTypeEnum.RECORD, true, "{\"StreamID\":0}");
        camera.addInnerIoT(AIIoTTypeEnum.PTZ, true, "{}");
        camera.addInnerIoT(AIIoTTypeEnum.INNER_LAMP, false, "{\"LampType\":0}");
        camera.addInnerIoT(AIIoTTypeEnum.CAMERA, true, "{}");
        camera.addInnerIoT(AIIoTTypeEnum.INNER_STATE_LAMP, true, "{}"); // its status lamp, lit
        // its message reminders: text pushes at most once a minute, all day every day, no SMS
        camera.addInnerIoT(AIIoTTypeEnum.EVENT, true, "{\"PushFlag\":\"1\",\"Interval\":\"0\",\"StartTime\":\"0\","
                + "\"EndTime\":\"86400\",\"Week\":\"127\",\"SpanFlag\":\"0\",\"SMSFlag\":\"0\",\"EmailFlag\":\"0\"}");
        camera.tfCapacityMb = 30528;
        camera.addFaceLabel("fl-1", "Anna");
        camera.addFaceLabel("fl-2", "Ben");
        camera.addFaceSample("fl-1", "fs-1", 1);
        camera.addFaceSample("fl-1", "fs-2", 2);
        camera.addFaceSample("fl-2", "fs-3", 1);
        camera.tfUsedMb = 10240;
        addDevice(demo, camera);

        Device doorbell = new Device("ZJDBL00000002", "Front door",
                DeviceTypeEnum.DOORBELL_SINGLE.intValue(), "ZJ-D100", "2.4.0", 1, true, demo.userId);
        doorbell.addInnerIoT(AIIoTTypeEnum.INNER_PIR, true, "{\"Sensitive\":50}");
        // its PIR detects motion: a motion IoT and motion alarm plan, with the human filter (off) beside it
        doorbell.addInnerIoT(AIIoTTypeEnum.MOTION, true, "{\"Sensitive\":50}");
        doorbell.policies.get(0).setProp(doorbell.policies.get(0).getProp().replace("}}", "},\"Human\":{\"Status\":\"2\"}}"));
        doorbell.addInnerIoT(AIIoTTypeEnum.INNER_DOORBELL, true, "{}");
        doorbell.addInnerIoT(AIIoTTypeEnum.BUZZER, true, "{\"Volume\":\"60\"}"); // its chime
        doorbell.addInnerIoT(AIIoTTypeEnum.CLOUD_RECORD, true, "{}");
        // its alarm pushes, as the camera's
        doorbell.addInnerIoT(AIIoTTypeEnum.EVENT, true, "{\"PushFlag\":\"1\",\"Interval\":\"0\",\"StartTime\":\"0\","
                + "\"EndTime\":\"86400\",\"Week\":\"127\",\"SpanFlag\":\"0\",\"SMSFlag\":\"0\",\"EmailFlag\":\"0\"}");
        doorbell.addInnerIoT(AIIoTTypeEnum.CAMERA, true, "{}");
        Collections.addAll(doorbell.presetSounds, "quickreply_refuse", "quickreply_wait2", "quickreply_express");
        doorbell.status = DeviceStatusEnum.SLEEP.intValue();
        addDevice(demo, doorbell);

        Device nvr = new Device("ZJNVR00000003", "Garage NVR", DeviceTypeEnum.NVR.intValue(),
                "ZJ-N400", "1.8.5", 2, false, demo.userId);
        nvr.addInnerIoT(AIIoTTypeEnum.RECORD, true, "{}");
        nvr.tfCapacityMb = 953869;
        nvr.tfUsedMb = 120000;
        for (int ch = 0; ch < 2; ch++) {
            NvrSubDevInfoBean sub = new NvrSubDevInfoBean();
            sub.setChannelID(ch + 1); // the app numbers channels from 1
            sub.setSubDevID("ZJIPC0000003" + (ch + 1));
            sub.setSubDevName("Channel " + (ch + 1));
            sub.setSubDevIP("192.168.1." + (101 + ch));
            sub.setFirmwareVersion("3.0.2");
            sub.setSubDevState(1);
            nvr.subDevices.add(sub);
        }
        addDevice(demo, nvr);
        // the NVR has recorded each channel's camera to its disk since midnight, an hour a file
        for (int ch = 1; ch <= 2; ch++) {
            recordSinceMidnight(channelCamera(nvr, String.valueOf(ch)));
        }

        Device gateway = new Device("ZJGTW00000004", "Hub", DeviceTypeEnum.GATEWAY.intValue(),
                "ZJ-G10", "1.2.0", 0, false, demo.userId);
        gateway.hubIoT.add(sensor(AIIoTTypeEnum.DOOR_SWITCH, 101, "Back door"));
        gateway.sensorsNearby.add(sensor(AIIoTTypeEnum.TEMP_HUMI, 102, ""));
        addDevice(demo, gateway);

        // the second account's one camera is a 4G one, online through the SIM card in it
        Device cellular = new Device("ZJ4GC00000007", "Farm gate", DeviceTypeEnum.CAMERA.intValue(),
                "ZJ-C4G", "3.2.1", 1, false, friend.userId);
        cellular.addInnerIoT(AIIoTTypeEnum.CAMERA, true, "{}");
        cellular.addInnerIoT(AIIoTTypeEnum.EVENT, true, "{\"PushFlag\":\"1\",\"Interval\":\"0\",\"StartTime\":\"0\","
                + "\"EndTime\":\"86400\",\"Week\":\"127\",\"SpanFlag\":\"0\",\"SMSFlag\":\"0\",\"EmailFlag\":\"0\"}");
        cellular.simCard = "89860412345678901234";
        cellular.dataTotal = 1024 * 1024 * 1024;
        cellular.dataRemain = 600 * 1024 * 1024;
        cellular.dataExpireTime = stampToDate(System.currentTimeMillis() + 60L * 24 * 3600 * 1000);
        addDevice(friend, cellular);

        // a camera of each kind the live screen serves: a wide and a tele lens (2x), a rectifying one, one with a buzzer
        Device zoom = new Device("ZJCAM00000008", "Driveway", DeviceTypeEnum.CAMERA.intValue(), "ZJ-C210", "3.2.1", 1, false, demo.userId);
        zoom.addInnerIoT(AIIoTTypeEnum.CAMERA, true, "{}");
        for (int i = 0; i < 2; i++) {
            com.evlevio.smarthome.viewer.bean.config.LensBean lens = new com.evlevio.smarthome.viewer.bean.config.LensBean();
            lens.setLensId(i);
            lens.setLensName(i == 0 ? "Wide" : "Tele");
            lens.setFocalLength(4 * (i + 1));
            lens.setMinfocalLength(4 * (i + 1));
            lens.setMaxfocalLength(4 * (i + 1));
            zoom.lenses.add(lens);
        }
        addDevice(demo, zoom);
        Device rectify = new Device("ZJCAM00000009", "Hall", DeviceTypeEnum.CAMERA.intValue(), "ZJ-C360", "3.2.1", 1, false, demo.userId);
        rectify.addInnerIoT(AIIoTTypeEnum.CAMERA, true, "{}");
        rectify.rectify = true;
        addDevice(demo, rectify);
        Device birds = new Device("ZJCAM00000010", "Bird feeder", DeviceTypeEnum.CAMERA.intValue(), "ZJ-B100", "3.2.1", 1, false, demo.userId);
        birds.addInnerIoT(AIIoTTypeEnum.CAMERA, true, "{}");
        birds.addInnerIoT(AIIoTTypeEnum.MOTION, true, "{\"Sensitive\":50}");
        birds.addInnerIoT(AIIoTTypeEnum.BUZZER, true, "{\"Volume\":\"60\"}");
        birds.aiEvents.add(200003);
        birds.sdkVersion = 0x03080400; // a newer SDK's camera (3.8.4.0): its events' prompt tones come from the cloud
        addDevice(demo, birds);

        latestFirmware.put("ZJ-N400", "1.9.0");

        // new devices on the phone's LAN, not yet added to any account
        deviceOnLan("ZJCAM00000005", 120, DeviceTypeEnum.CAMERA.intValue());
        deviceOnLan("ZJNVR00000006", 121, DeviceTypeEnum.NVR.intValue());
    }

    /** The cameras on the NVRs' channels, by the id the SDK gives them ("<nvr>_<channel>") and the sub-device's id. */
    private final Map<String, Device> channelCameras = new ConcurrentHashMap<>();

    /**
     * "<nvr>_<channel>" names the camera on a channel of one of the account's NVRs: that camera
     * (the same one while the channel holds it), its state the NVR's; null if none.
     */
    public Device channelCamera(String deviceId) {
        int sep = deviceId == null ? -1 : deviceId.lastIndexOf('_');
        Device nvr = sep > 0 ? device(deviceId.substring(0, sep)) : null;
        return nvr == null ? null : channelCamera(nvr, deviceId.substring(sep + 1));
    }

    private Device channelCamera(Device nvr, String channel) {
        synchronized (nvr) {
            for (NvrSubDevInfoBean sub : nvr.subDevices) {
                if (channel.equals(String.valueOf(sub.getChannelID()))) {
                    String id = nvr.id + "_" + channel;
                    Device camera = channelCameras.get(id + "|" + sub.getSubDevID());
                    if (camera == null) {
                        camera = new Device(id, sub.getSubDevName(), DeviceTypeEnum.CAMERA.intValue(),
                                "ZJ-C200", sub.getFirmwareVersion(), 1, false, nvr.ownerId);
                        channelCameras.put(id + "|" + sub.getSubDevID(), camera);
                    }
                    camera.name = sub.getSubDevName();
                    camera.status = nvr.status;
                    return camera;
                }
            }
        }
        return null;
    }

    /** Card recordings of the camera from today's midnight until now, one an hour. */
    private static void recordSinceMidnight(Device camera) {
        java.util.Calendar midnight = java.util.Calendar.getInstance();
        midnight.set(java.util.Calendar.HOUR_OF_DAY, 0);
        midnight.set(java.util.Calendar.MINUTE, 0);
        midnight.set(java.util.Calendar.SECOND, 0);
        midnight.set(java.util.Calendar.MILLISECOND, 0);
        long now = System.currentTimeMillis();
        for (long start = midnight.getTimeInMillis(); start < now; start += 3600_000L) {
            long end = Math.min(start + 3600_000L, now);
            com.evlevio.smarthome.viewer.bean.config.RecordBean record = new com.evlevio.smarthome.viewer.bean.config.RecordBean();
            record.setStartTime(stampToDate(start));
            record.setEndTime(stampToDate(end));
            record.setDuration((int) ((end - start) / 1000));
            camera.records.add(record);
        }
    }

    /** A sub-device of a gateway, joined now. */
    public static HubIoTBean sensor(AIIoTTypeEnum type, long id, String name) {
        HubIoTBean bean = new HubIoTBean();
        bean.setIoTType(type.intValue());
        bean.setIoTId(id);
        bean.setIoTName(name);
        bean.setEnableFlag(true);
        bean.setOpenFlag(true);
        bean.setPowerLevel(90);
        bean.setJoinTime(System.currentTimeMillis() / 1000);
        return bean;
    }

    private void addDevice(Account owner, Device device) {
        devices.put(device.id, device);
        owner.deviceIds.add(device.id);
    }

    // ------------------------------------------------------------------ session

    public Account currentAccount() {
        return current;
    }

    public String token() {
        return token;
    }

    public synchronized Account findAccount(String emailOrMobile) {
        if (emailOrMobile == null) {
            return null;
        }
        for (Account account : accounts.values()) {
            if (emailOrMobile.equalsIgnoreCase(account.email)
                    || emailOrMobile.equals(account.mobile)) {
                return account;
            }
        }
        return null;
    }

    public synchronized Account accountById(String userId) {
        return userId == null ? null : accounts.get(userId);
    }

    public synchronized Account register(String email, String mobile, String password) {
        Account account = new Account("u-" + (10001 + accounts.size()), email, mobile, password,
                email != null ? email.substring(0, Math.max(0, email.indexOf('@'))) : mobile);
        accounts.put(account.userId, account);
        return account;
    }

    public synchronized void deleteAccount(Account account) {
        accounts.remove(account.userId);
        for (String id : account.deviceIds) {
            devices.remove(id);
        }
        logout();
    }

    public void login(Account account) {
        current = account;
        token = UUID.randomUUID().toString().replace("-", "");
    }

    public Account signedOutAccount() {
        return signedOut;
    }

    public void logout() {
        if (current != null) {
            signedOut = current;
        }
        current = null;
        token = null;
        streams.clear();
    }

    /** Sends a fresh code to the given mail address or number and keeps it for checking. */
    public String sendVerifyCode(String target) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        verifyCodes.put(target.toLowerCase(Locale.US), code);
        System.out.println("[native-sdk] verification code for " + target + ": " + code);
        return code;
    }

    /** The code last sent to the mail address or number, as its owner reads it there; null if none. */
    public String sentVerifyCode(String target) {
        return target == null ? null : verifyCodes.get(target.toLowerCase(Locale.US));
    }

    /** A code is good once: it must be the last one sent to the target. */
    public boolean checkVerifyCode(String target, String code) {
        if (target == null || code == null) {
            return false;
        }
        String key = target.toLowerCase(Locale.US);
        if (code.equals(verifyCodes.get(key))) {
            verifyCodes.remove(key);
            return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ devices

    /** Devices of the logged-in account (none when logged out). */
    public synchronized List<Device> myDevices() {
        return devicesOf(current);
    }

    /** The account's devices (none for no account). */
    public synchronized List<Device> devicesOf(Account account) {
        List<Device> list = new ArrayList<>();
        if (account == null) {
            return list;
        }
        for (String id : account.deviceIds) {
            Device device = devices.get(id);
            if (device != null) {
                list.add(device);
            }
        }
        return list;
    }

    /** A device of the logged-in account or of the group shared with it, or null for an unknown id or when logged out. */
    public synchronized Device device(String deviceId) {
        Account account = current;
        Account owner = sharer();
        if (deviceId == null || account == null || !account.deviceIds.contains(deviceId)
                && (owner == null || !owner.deviceIds.contains(deviceId))) {
            return null;
        }
        return devices.get(deviceId);
    }

    /** The token of the account's group, as its group list gives it. */
    public String groupToken(Account owner) {
        return groupId + "-" + owner.userId;
    }

    /** The account whose group the token names, or null. */
    public synchronized Account groupOwner(String groupToken) {
        for (Account account : accounts.values()) {
            if (groupToken(account).equals(groupToken)) {
                return account;
            }
        }
        return null;
    }

    /** Lets the user into the owner's group as a guest; signed in (joined by a code), it hears of the group's devices. */
    public void addGuest(final Account owner, String userId) {
        groupOwnerId = owner.userId;
        groupGuests.put(userId, stampToDate(System.currentTimeMillis()));
        if (current != null && current.userId.equals(userId)) {
            notifyLater(new Runnable() {
                @Override
                public void run() {
                    announceDevices(devicesOf(owner));
                }
            });
        }
    }

    /** Whether the account's group is the one shared with groupGuests. */
    public boolean sharesGroup(Account owner) {
        return owner.userId.equals(groupOwnerId);
    }

    /** The account that shares its group with the logged-in one, or null. */
    public Account sharer() {
        Account account = current;
        Account owner = accountById(groupOwnerId);
        return account == null || owner == account || !groupGuests.containsKey(account.userId) ? null : owner;
    }

    /** A prompt tone the logged-in account keeps in the cloud, by its file id; null if none. */
    public RingFileBn cloudSound(String fileId) {
        Account account = current;
        for (RingFileBn sound : account == null ? new ArrayList<RingFileBn>() : account.cloudSounds) {
            if (sound.getSoundFileId().equals(fileId)) {
                return sound;
            }
        }
        return null;
    }

    public synchronized boolean removeDevice(String deviceId) {
        Account account = current;
        if (account == null || !account.deviceIds.remove(deviceId)) {
            return false;
        }
        devices.remove(deviceId);
        return true;
    }

    public synchronized Device addDevice(String deviceId, String name) {
        Account account = current;
        if (account == null || deviceId == null || devices.containsKey(deviceId)) {
            return null;
        }
        int[] lan = lanDevices.get(deviceId);
        Device device = new Device(deviceId, name == null || name.isEmpty() ? deviceId : name,
                lan != null ? lan[1] : DeviceTypeEnum.CAMERA.intValue(), "ZJ-C200", "3.2.1", 1, false, account.userId);
        device.addInnerIoT(AIIoTTypeEnum.MOTION, true, "{\"Sensitive\":50}");
        device.addInnerIoT(AIIoTTypeEnum.CAMERA, true, "{}");
        addDevice(account, device);
        comesOnline(device);
        return device;
    }

    /** Bind codes handed out for adding a device, with the account each one adds to. */
    private final Map<String, String> bindCodes = new ConcurrentHashMap<>();

    /** A fresh bind code for the logged-in account; its leading digits are the QR LAN magic. */
    public String issueBindCode() {
        Account account = current;
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000)) + "zj";
        if (account != null) {
            bindCodes.put(code, account.userId);
        }
        return code;
    }

    /**
     * A new camera reads an add-device QR code ("n=ssid&p=pwd&i=bindCode&f=..."), joins that
     * Wi-Fi and binds itself with the code, as a real camera does: the owner of the code gets the
     * device and onBindDeviceResult. Returns the bind status (0 bound, else the error).
     */
    public int deviceScansQrCode(final String deviceId, String qrContent) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : qrContent.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        final String code = fields.get("i");
        final String owner = code == null ? null : bindCodes.remove(code);
        int status = bindNewDevice(owner, deviceId, fields.get("n"));
        if (code != null) {
            final int result = status;
            notifyLater(new Runnable() {
                @Override
                public void run() {
                    callback("onBindDeviceResult", code, owner == null ? "" : owner, deviceId, result);
                    if (result == ErrorEnum.SUCCESS.intValue()) {
                        callback("onGroupStateChange");
                    }
                }
            });
        }
        return status;
    }

    /** Binds a device that joined the Wi-Fi ssid to the account ownerId; returns the status. */
    private synchronized int bindNewDevice(String ownerId, String deviceId, String ssid) {
        Account account = ownerId == null ? null : accounts.get(ownerId);
        if (account == null) {
            return ErrorEnum.ERR_PARAM.intValue();
        } else if (account.deviceIds.contains(deviceId)) {
            return ErrorEnum.ERR_EXIST.intValue();
        } else if (devices.containsKey(deviceId)) {
            return ErrorEnum.DEVICE_IS_IN_GROUP.intValue();
        }
        Device device = newCamera(deviceId, account.userId, ssid == null ? "" : ssid);
        addDevice(account, device);
        comesOnline(device);
        return ErrorEnum.SUCCESS.intValue();
    }

    /** A new camera as it leaves the factory: its motion detection and lens on, on Wi-Fi ssid. */
    private static Device newCamera(String deviceId, String ownerId, String ssid) {
        Device device = new Device(deviceId, deviceId, DeviceTypeEnum.CAMERA.intValue(),
                "ZJ-C200", "3.2.1", 1, false, ownerId);
        device.wifiSsid = ssid;
        device.addInnerIoT(AIIoTTypeEnum.MOTION, true, "{\"Sensitive\":50}");
        device.addInnerIoT(AIIoTTypeEnum.CAMERA, true, "{}");
        return device;
    }

    /** A device that just joined the Wi-Fi: online a moment later, then its P2P link makes it usable (CANUSE). */
    private void comesOnline(final Device device) {
        notifyAfter(300, new Runnable() {
            @Override
            public void run() {
                changeStatus(device, DeviceStatusEnum.ONLINE.intValue());
                changeStatus(device, DeviceStatusEnum.CANUSE.intValue());
            }
        });
    }

    /** Devices on the phone's LAN that no account holds yet: id to {ip, device type}. */
    private final Map<String, int[]> lanDevices = new ConcurrentHashMap<>();
    private final Set<String> createdGroups = Collections.newSetFromMap(new ConcurrentHashMap<>());

    /** A new device, not yet added, answers LAN searches from address 192.168.1.host. */
    public void deviceOnLan(String deviceId, int host, int deviceType) {
        lanDevices.put(deviceId, new int[] {host, deviceType});
    }

    /** What a LAN search hears: {name, groupId, deviceId, ip, osType, deviceType} per device. */
    public synchronized List<Object[]> lanSearch() {
        List<Object[]> found = new ArrayList<>();
        int host = 10;
        for (Device device : myDevices()) {
            found.add(new Object[] {device.name, groupId, device.id, "192.168.1." + host++, 1, device.type});
        }
        for (Map.Entry<String, int[]> lan : lanDevices.entrySet()) {
            if (!devices.containsKey(lan.getKey())) {
                found.add(new Object[] {lan.getKey(), "", lan.getKey(), "192.168.1." + lan.getValue()[0], 1, lan.getValue()[1]});
            }
        }
        return found;
    }

    /** A new (empty) group of the logged-in account; the stand-in lists its devices with the account's one group. */
    public String createGroup() {
        String id = "g-" + (1001 + createdGroups.size());
        createdGroups.add(id);
        return id;
    }

    public boolean isGroup(String id) {
        return groupId.equals(id) || createdGroups.contains(id);
    }

    /** Devices in AP mode, by the gateway address of their hotspot. */
    private final Map<String, String> hotspots = new ConcurrentHashMap<>();

    /** A device not yet on Wi-Fi opens its hotspot; a phone on it sees gateIp as its gateway. */
    public void deviceOpensHotspot(String deviceId, String gateIp) {
        hotspots.put(gateIp, deviceId);
    }

    /** Whether the phone is linked to this device over the device's hotspot (not yet bound). */
    public boolean onHotspot(String deviceId) {
        return deviceId != null && hotspots.containsValue(deviceId);
    }

    /**
     * A device the phone reaches: one of the account's, else one on the phone's hotspot link (not
     * yet bound, on no Wi-Fi), which answers over that link; null if neither.
     */
    public synchronized Device reachable(String deviceId) {
        Device device = device(deviceId);
        if (device == null && onHotspot(deviceId)) {
            device = hotspotCameras.get(deviceId);
            if (device == null) {
                device = newCamera(deviceId, "", "");
                hotspotCameras.put(deviceId, device);
            }
        }
        return device;
    }

    /** The cameras on the phone's hotspot links, each the same one while its link lasts. */
    private final Map<String, Device> hotspotCameras = new ConcurrentHashMap<>();

    /** The device whose hotspot has this gateway, or null. */
    public String hotspotDevice(String gateIp) {
        return gateIp == null ? null : hotspots.get(gateIp);
    }

    /**
     * The hotspot device got the home Wi-Fi and the user token: it leaves AP mode, joins the
     * Wi-Fi and binds itself to the token's account, answering onBindDeviceResult.
     */
    public int bindFromHotspot(final String deviceId, String ssid, final String userToken) {
        if (deviceId == null || !hotspots.containsValue(deviceId)) {
            return ErrorEnum.DEVICEID_NOT_EXIST.intValue();
        }
        hotspots.values().remove(deviceId);
        hotspotCameras.remove(deviceId);
        final Account account = userToken != null && userToken.equals(token) ? current : null;
        final int status = bindNewDevice(account == null ? null : account.userId, deviceId, ssid);
        notifyLater(new Runnable() {
            @Override
            public void run() {
                callback("onBindDeviceResult", userToken, account == null ? "" : account.userId, deviceId, status);
                if (status == ErrorEnum.SUCCESS.intValue()) {
                    callback("onGroupStateChange");
                }
            }
        });
        return 0;
    }

    // ------------------------------------------------------------------ streams

    public int openStream(String deviceId) {
        int id = newRequestId();
        streams.put(id, deviceId);
        return id;
    }

    public String streamDevice(int streamId) {
        return streams.get(streamId);
    }

    public String closeStream(int streamId) {
        return streams.remove(streamId);
    }

    // ------------------------------------------------------------------ replies

    public int newRequestId() {
        return nextRequestId.getAndIncrement();
    }

    public void cancel(int requestId) {
        cancelled.add(requestId);
    }

    /**
     * Runs reply on the native thread after the caller has had the request id back, unless the
     * request was cancelled meanwhile.
     */
    public void reply(final int requestId, final Runnable reply) {
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                if (requestId > 0 && cancelled.remove(requestId)) {
                    return;
                }
                try {
                    reply.run();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }, REPLY_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    /** An event not tied to a request (status changes, config updates). */
    public void notifyLater(Runnable event) {
        reply(0, event);
    }

    /** An event the device sends some time later (e.g. back online after a reboot). */
    public void notifyAfter(long delayMs, final Runnable event) {
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    event.run();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    /** Sets a device's state and tells NativeInternal, as the device's link does. */
    public void changeStatus(final Device device, final int status) {
        if (status == DeviceStatusEnum.OFFLINE.intValue() && device.status != status) {
            device.lastOfflineTime = stampToDate(System.currentTimeMillis());
        }
        device.status = status;
        // the cloud tells only a signed-in account of its devices' states
        if (device(device.id) != null) {
            callback("onDeviceStateChange", groupId, device.id, status);
        }
    }

    /** Tells listeners a device's settings changed. */
    public void configChanged(final String deviceId, final int item) {
        notifyLater(new Runnable() {
            @Override
            public void run() {
                callback("onDeviceConfigUpdate", deviceId, item);
            }
        });
    }

    /** Starts a request answered by NativeInternal.onCommonResult(id, errorCode). */
    public int commonRequest(final int errorCode) {
        final int id = newRequestId();
        reply(id, new Runnable() {
            @Override
            public void run() {
                callback("onCommonResult", id, errorCode);
            }
        });
        return id;
    }

    /**
     * Calls one of NativeInternal's on... methods, as the native library does through JNI. They
     * post to the main looper themselves.
     */
    public static void callback(String name, Object... args) {
        Method target = null;
        for (Method method : NativeInternal.class.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                target = method;
                break;
            }
        }
        if (target == null) {
            throw new IllegalStateException("NativeInternal has no callback " + name + "/" + args.length);
        }
        try {
            target.setAccessible(true);
            target.invoke(NativeInternal.getInstance(), args);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Announces the server link and every device's state, the account's own and those of the group
     * shared with it, as after a start or a login.
     */
    public void announceSession() {
        notifyLater(new Runnable() {
            @Override
            public void run() {
                callback("onServerStatusChange", ServerStatusEnum.SUCCESS.intValue(), 0);
                if (current == null) {
                    return;
                }
                callback("onGroupStateChange");
                List<Device> devices = myDevices();
                devices.addAll(devicesOf(sharer()));
                announceDevices(devices);
            }
        });
    }

    private void announceDevices(List<Device> devices) {
        for (Device device : devices) {
            callback("onDeviceStateChange", groupId, device.id, device.status);
            // an online device then gets its P2P link: usable (CANUSE)
            if (device.status == DeviceStatusEnum.ONLINE.intValue()) {
                changeStatus(device, DeviceStatusEnum.CANUSE.intValue());
            }
        }
    }

    // ------------------------------------------------------------------ helpers

    public static String stampToDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /**
     * A downloaded picture as the library leaves it: a JPEG file under the host's temp folder, here
     * one plain frame of the given size and colour; null if it cannot be written.
     */
    static String pictureFile(String name, int width, int height, int color) {
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        frame.eraseColor(color);
        java.io.File file = new java.io.File(System.getProperty("java.io.tmpdir"), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            frame.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        } catch (java.io.IOException e) {
            return null;
        }
        return file.getPath();
    }

    /** A preset point as the device keeps it: id, name, picture file id and zoom. */
    static com.evlevio.smarthome.viewer.bean.config.PresetBean preset(int id, String name, String picId, double zoom) {
        com.evlevio.smarthome.viewer.bean.config.PresetBean bean = new com.evlevio.smarthome.viewer.bean.config.PresetBean();
        bean.setPresetId(id);
        bean.setName(name);
        bean.setPicId(picId);
        com.evlevio.smarthome.viewer.bean.config.PresetPointBean point = new com.evlevio.smarthome.viewer.bean.config.PresetPointBean();
        point.setZ(zoom);
        bean.setPresetPoint(point);
        return bean;
    }

    /** A copy of an energy mode, its actions copied too (as it crosses to and from the device). */
    static com.evlevio.smarthome.viewer.bean.config.EnergyModelBean copyEnergyModel(com.evlevio.smarthome.viewer.bean.config.EnergyModelBean model) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            model.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return com.evlevio.smarthome.viewer.bean.config.EnergyModelBean.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** A copy of a cruise, its points and actions copied too (as it crosses to and from the device). */
    static com.evlevio.smarthome.viewer.bean.config.CruiseBean copyCruise(com.evlevio.smarthome.viewer.bean.config.CruiseBean cruise) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            cruise.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            com.evlevio.smarthome.viewer.bean.config.CruiseBean copy =
                    com.evlevio.smarthome.viewer.bean.config.CruiseBean.CREATOR.createFromParcel(parcel);
            copy.setOpenFlag(cruise.getOpenFlag());
            copy.setDelayTime(cruise.getDelayTime());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    /** Writes a field the way JNI's Set<Type>Field does, whatever setters the bean has. */
    /** A new bean of the type with each of its lists empty instead of null. */
    public static <T> T emptyRecord(Class<T> type) {
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (List.class.isAssignableFrom(f.getType()) && !java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        if (f.get(bean) == null) {
                            f.set(bean, new ArrayList<>());
                        }
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setField(Object bean, String name, Object value) {
        for (Class<?> cls = bean.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                field.set(bean, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalArgumentException(bean.getClass().getName() + " has no field " + name);
    }

    public static Object getField(Object bean, String name) {
        for (Class<?> cls = bean.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(bean);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }
}
