/*
 * Holds one camera channel's capability flags and current settings, passes them between Android
 * components as a Parcelable, and copies them through clone. Capabilities stored as raw ints are
 * turned into enums by their getters, and a few booleans come from a bit mask or from the value 1.
 * The infrared work mode can be read from the stored int, or through getCurIRWorkMode(String),
 * which first asks the SDK for the device's current energy-mode actions and falls back to the
 * stored int when no infrared action gives a known type. writeToParcel and the Parcel constructor
 * must handle the fields in the same order.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.IRCutModeEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.PTZAbilityEnum;
import com.evlevio.smarthome.viewer.constant.RingtoneSetAbilityEnum;
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraBean implements Parcelable, Cloneable{
    private int streamCount;//摄像通道数
    /**
     * A bit-defined value that getVoicePlayAbility maps as a whole through
     * VoicePlayAbilityEnum.valueOfInt.
     */
    private int voicePlayAbility;//语音播放能力,位定义
    private boolean supportMicrophone;//是否支持麦克风
    private boolean supportSetOSD;//是否支持设置osd
    private boolean supportIRLed;//是否支持红外灯
    private int inversionAbility;//翻转能力
    private boolean supportTFCard;//是否支持TF卡
    private int ringToneSetAbility;//铃声设置能力，状态枚举
    private int audioDecAbility;//硬解码音频
    private boolean supportWDR;//是否支持宽动态
    /**
     * Starts true for a bean built with the no-argument constructor; the Parcel constructor
     * overwrites it with the stored byte.
     */
    private boolean supportOSD=true;//是否支持OSD
    private int fullColorMode=0;//全彩模式，默认0
    /**
     * Starts true like supportOSD, so a fresh bean counts the camera as open until told otherwise.
     */
    private boolean cameraOpenFlag=true;//摄像通道是否打开
    private boolean micOpenFlag;//是否麦克开启
    private boolean hasTFCard;//是否有TF卡
    private boolean wdrOpenFlag;//宽动态是否开启
    private int curInversionType;//当前的翻转类型
    /**
     * Raw IRModeEnum value, used directly by getCurIRWorkMode() and as the last resort of
     * getCurIRWorkMode(String).
     */
    private int curIRWorkMode;//当前的红外工作模式（定义使用IRModeEnum）
    private int IRCutMode;//IR_CUT模式
    private int curScanFrequency;//当前扫描频率
    private int curVolume;//当前音量
    private AudioParamBean audioParam;
    private List<StreamBean> streamerList;
    private int curLensId;//当前镜头ID
    private int lensMaxCount;//镜头个数
    private int humanRegionAbility;//人形框能力
    private List<LensBean> lensList;
    private List<FenceInfoBean> privacyList;//隐私遮挡区域（坐标为0~1的比例）
    private int playMode;//播放模式
    private int zoomType;//变倍类型
    /**
     * 0 means not set, and getMaxZoom then reports 10.
     */
    private int maxZoom;//最大缩放倍数，未设置时为10
    private double curZoom;//当前缩放倍数
    private int zoomAbility;//变焦能力
    /**
     * Only the exact value 1 makes supportRectifyAbility return true.
     */
    private int rectifyAbility;//矫正能力，1为支持
    private int camid;//设备编号
    private int support3dpositon;//3d定位能力,1为支持
    /**
     * Bit mask tested bit by bit in isSupportPtz; getPtzAbility maps the whole value instead.
     */
    private int supportptz;//PTZ能力位定义（PTZAbilityEnum）

    public CameraBean() {
    }

    /**
     * Deep-copies audioParam, streamerList and lensList, so edits to those on the copy don't reach
     * this bean. privacyList is only copied by reference, so both beans share it. The fields are
     * read directly, not through getStreamerList, so all three must be non-null here or a
     * NullPointerException is thrown.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        // super.clone copies every primitive and every reference, including the three that the
        // steps below replace.
        CameraBean camera = (CameraBean) super.clone();
        AudioParamBean audioP = (AudioParamBean) audioParam.clone();
        List<StreamBean> stream = new ArrayList<>();
        for (StreamBean streamBean : streamerList) {
            stream.add((StreamBean) streamBean.clone());
        }
        List<LensBean> lens = new ArrayList<>();
        for (LensBean lensBean : lensList) {
            lens.add((LensBean) lensBean.clone());
        }
        // Puts the fresh copies on the clone only; the original keeps its own objects.
        camera.setAudioParam(audioP);
        camera.setStreamerList(stream);
        camera.setLensList(lens);
        return camera;
    }

    /**
     * Maps only the stored int and ignores any device energy mode.
     */
    public IRModeEnum getCurIRWorkMode() {
        return IRModeEnum.vauleOfInt(curIRWorkMode);
    }

    /**
     * Creates and keeps an empty list on first use, so callers may add to the result without a
     * null check and the added items stay in this bean.
     */
    public List<StreamBean> getStreamerList() {
        if(streamerList==null){
            streamerList=new ArrayList<>();
        }
        return streamerList;
    }

    /**
     * True when any one of the P, T or Z bits is set. With only the P bit set, the first test
     * matches and the result is true. With none of the three set, the result is false, whatever
     * other bits are set.
     */
    public boolean isSupportPtz() {
        if ((supportptz & PTZAbilityEnum.P.intValue()) == PTZAbilityEnum.P.intValue()
                || (supportptz & PTZAbilityEnum.T.intValue()) == PTZAbilityEnum.T.intValue()
                || (supportptz & PTZAbilityEnum.Z.intValue()) == PTZAbilityEnum.Z.intValue()) {
            return true;
        }
        return false;
    }

    /**
     * The write order is a contract with the Parcel constructor: each read takes the next value in
     * sequence, so adding, removing or reordering a field here needs the same change there.
     * Booleans go out as a single byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.streamCount);
        dest.writeInt(this.voicePlayAbility);
        dest.writeByte(this.supportMicrophone ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportSetOSD ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportIRLed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.inversionAbility);
        dest.writeByte(this.supportTFCard ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ringToneSetAbility);
        dest.writeInt(this.audioDecAbility);
        dest.writeByte(this.supportWDR ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportOSD ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fullColorMode);
        dest.writeByte(this.cameraOpenFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.micOpenFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasTFCard ? (byte) 1 : (byte) 0);
        dest.writeByte(this.wdrOpenFlag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.curInversionType);
        dest.writeInt(this.curIRWorkMode);
        dest.writeInt(this.IRCutMode);
        dest.writeInt(this.curScanFrequency);
        dest.writeInt(this.curVolume);
        // Written with its class marker and read back with AudioParamBean's class loader.
        dest.writeParcelable(this.audioParam, flags);
        dest.writeTypedList(this.streamerList);
        dest.writeInt(this.curLensId);
        dest.writeInt(this.lensMaxCount);
        dest.writeInt(this.humanRegionAbility);
        dest.writeTypedList(this.lensList);
        dest.writeTypedList(this.privacyList);
        dest.writeInt(this.playMode);
        dest.writeInt(this.zoomType);
        dest.writeInt(this.maxZoom);
        dest.writeDouble(this.curZoom);
        dest.writeInt(this.zoomAbility);
        dest.writeInt(this.rectifyAbility);
        dest.writeInt(this.camid);
        dest.writeInt(this.support3dpositon);
        dest.writeInt(this.supportptz);
    }

    /**
     * Works out the infrared mode from the device's active energy mode and falls back to the
     * stored value. Each call fetches the device instance and its data from ZJViewerSdk again.
     */
    public IRModeEnum getCurIRWorkMode(String deviceId) {
        EnergyInfoBean energyInfoBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getEnergyInfo();
        // Only devices whose energy info reports mode ability take this path; the rest go straight
        // to the fallback.
        if (energyInfoBean != null && energyInfoBean.isSupportModeAbility()) {
            int modeId = energyInfoBean.getCurModelId();
            // The actions of the mode currently selected on the device; each one is a typed output
            // with a JSON parameter string.
            List<OutputBean> outputBeanList = energyInfoBean.getCurrentMode(modeId).getActionList();
            if (outputBeanList != null && outputBeanList.size() > 0) {
                for (OutputBean outputBean : outputBeanList) {
                    // Only INFRARED_MODE outputs are checked; other outputs are skipped.
                    if (outputBean.getIoTType() == AIIoTTypeEnum.INFRARED_MODE.intValue()) {
                        String outputbeanParam = outputBean.getParam();
                        if (!TextUtils.isEmpty(outputbeanParam)) {
                            try {
                                JSONObject jsonObject = new JSONObject(outputbeanParam);
                                // getString throws JSONException when "Type" is missing, and the
                                // catch below sends the loop on to the next output.
                                String type = jsonObject.getString("Type");
                                // "0" maps to AUTO and "2" to FULLCOLOR. Any value other than 0, 1
                                // or 2 returns nothing here, so the loop keeps looking.
                                if (type.equals("0")) {
                                    return IRModeEnum.AUTO;
                                } else if (type.equals("1")) {
                                    // The meaning of "1" depends on the device's SDK version:
                                    // above the threshold it is IR, otherwise AUTO_NOLAMP.
                                    if (supportSuperLow(deviceId)) {//新版本SDK下类型1表示红外模式
                                        return IRModeEnum.IR;
                                    } else {
                                        return IRModeEnum.AUTO_NOLAMP;
                                    }
                                } else if (type.equals("2")) {
                                    return IRModeEnum.FULLCOLOR;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        // Reached when no infrared action gave a known type, or when the device has no mode
        // ability.
        return getCurIRWorkMode();
    }

    /**
     * Must read in exactly the order writeToParcel wrote. A mismatch moves every later field onto
     * the wrong value, and it does so without any error.
     */
    protected CameraBean(Parcel in) {
        this.streamCount = in.readInt();
        this.voicePlayAbility = in.readInt();
        this.supportMicrophone = in.readByte() != 0;
        this.supportSetOSD = in.readByte() != 0;
        this.supportIRLed = in.readByte() != 0;
        this.inversionAbility = in.readInt();
        this.supportTFCard = in.readByte() != 0;
        this.ringToneSetAbility = in.readInt();
        this.audioDecAbility = in.readInt();
        this.supportWDR = in.readByte() != 0;
        this.supportOSD = in.readByte() != 0;
        this.fullColorMode = in.readInt();
        this.cameraOpenFlag = in.readByte() != 0;
        this.micOpenFlag = in.readByte() != 0;
        this.hasTFCard = in.readByte() != 0;
        this.wdrOpenFlag = in.readByte() != 0;
        this.curInversionType = in.readInt();
        this.curIRWorkMode = in.readInt();
        this.IRCutMode = in.readInt();
        this.curScanFrequency = in.readInt();
        this.curVolume = in.readInt();
        this.audioParam = in.readParcelable(AudioParamBean.class.getClassLoader());
        this.streamerList = in.createTypedArrayList(StreamBean.CREATOR);
        this.curLensId = in.readInt();
        this.lensMaxCount = in.readInt();
        this.humanRegionAbility = in.readInt();
        this.lensList = in.createTypedArrayList(LensBean.CREATOR);
        this.privacyList = in.createTypedArrayList(FenceInfoBean.CREATOR);
        this.playMode = in.readInt();
        this.zoomType = in.readInt();
        this.maxZoom = in.readInt();
        this.curZoom = in.readDouble();
        this.zoomAbility = in.readInt();
        this.rectifyAbility = in.readInt();
        this.camid = in.readInt();
        this.support3dpositon = in.readInt();
        this.supportptz = in.readInt();
    }

    /**
     * Used by Parcel to rebuild a CameraBean, and by containers that read a typed list or array of
     * them.
     */
    public static final Creator<CameraBean> CREATOR = new Creator<CameraBean>() {
        @Override
        public CameraBean createFromParcel(Parcel source) {
            return new CameraBean(source);
        }

        @Override
        public CameraBean[] newArray(int size) {
            return new CameraBean[size];
        }
    };

    /**
     * 0 because the bean writes no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * True only when the device's SDK version is strictly greater than 50659584; a version equal
     * to it counts as false.
     */
    private boolean supportSuperLow(String deviceId) {
        int version = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getSdkVersion();
        return version > 50659584;
    }

    public int getAudioDecAbility() {
        return audioDecAbility;
    }


    public AudioParamBean getAudioParam() {
        return audioParam;
    }

    public int getCamid() {
        return camid;
    }

    public int getCurInversionType() {
        return curInversionType;
    }

    public int getCurLensId() {
        return curLensId;
    }

    public int getCurScanFrequency() {
        return curScanFrequency;
    }

    public int getCurVolume() {
        return curVolume;
    }

    public double getCurZoom() {
        return curZoom;
    }

    public int getFullColorMode() {
        return fullColorMode;
    }

    public int getHumanRegionAbility() {
        return this.humanRegionAbility;
    }

    /**
     * Maps the raw value through IRCutModeEnum.valueOfInt.
     */
    public IRCutModeEnum getIRCutMode() {
        return IRCutModeEnum.valueOfInt(IRCutMode);
    }

    public int getInversionAbility() {
        return inversionAbility;
    }

    public List<LensBean> getLensList() {
        return lensList;
    }

    /**
     * The camera's privacy mask regions, or null when the device reports none.
     */
    public List<FenceInfoBean> getPrivacyList() {
        return privacyList;
    }

    public void setPrivacyList(List<FenceInfoBean> privacyList) {
        this.privacyList = privacyList;
    }

    public int getLensMaxCount() {
        return lensMaxCount;
    }

    /**
     * 0, the value a bean has when it was never set, reads as 10. For example, setMaxZoom(0) makes
     * this return 10, and setMaxZoom(4) makes it return 4.
     */
    public int getMaxZoom() {
        if (maxZoom == 0) {
            return 10;
        }
        return maxZoom;
    }

    public int getPlayMode() {
        return playMode;
    }

    /**
     * Maps the whole mask in one call, so a mask with several bits set goes to whatever single
     * enum valueOfInt picks for that number.
     */
    public PTZAbilityEnum getPtzAbility() {
        return PTZAbilityEnum.valueOfInt(supportptz);
    }

    public int getRectifyAbility() {
        return rectifyAbility;
    }

    public RingtoneSetAbilityEnum getRingToneSetAbility() {
        return RingtoneSetAbilityEnum.valueOfInt(ringToneSetAbility);
    }

    public int getStreamCount() {
        return streamCount;
    }

    public VoicePlayAbilityEnum getVoicePlayAbility() {
        return VoicePlayAbilityEnum.valueOfInt(voicePlayAbility);
    }

    public int getZoomAbility() {
        return zoomAbility;
    }

    public int getZoomType() {
        return zoomType;
    }

    public boolean isCameraOpenFlag() {
        return cameraOpenFlag;
    }

    public boolean isHasTFCard() {
        return hasTFCard;
    }

    public boolean isMicOpenFlag() {
        return micOpenFlag;
    }

    public boolean isSupportIRLed() {
        return supportIRLed;
    }

    public boolean isSupportMicrophone() {
        return supportMicrophone;
    }

    public boolean isSupportOSD() {
        return supportOSD;
    }

    public boolean isSupportSetOSD() {
        return supportSetOSD;
    }

    public boolean isSupportTFCard() {
        return supportTFCard;
    }

    public boolean isSupportWDR() {
        return supportWDR;
    }

    public boolean isWdrOpenFlag() {
        return wdrOpenFlag;
    }

    public void setAudioDecAbility(int audioDecAbility) {
        this.audioDecAbility = audioDecAbility;
    }

    public void setAudioParam(AudioParamBean audioParam) {
        this.audioParam = audioParam;
    }

    public void setCameraOpenFlag(boolean cameraOpenFlag) {
        this.cameraOpenFlag = cameraOpenFlag;
    }

    /**
     * Stores the raw int. getCurIRWorkMode(String) may still report another mode when the device's
     * energy mode sets one.
     */
    public void setCurIRWorkMode(int curIRWorkMode) {
        this.curIRWorkMode = curIRWorkMode;
    }

    public void setCurInversionType(int curInversionType) {
        this.curInversionType = curInversionType;
    }

    public void setCurLensId(int curLensId) {
        this.curLensId = curLensId;
    }

    public void setCurScanFrequency(int curScanFrequency) {
        this.curScanFrequency = curScanFrequency;
    }

    public void setCurVolume(int curVolume) {
        this.curVolume = curVolume;
    }

    public void setCurZoom(double curZoom) {
        this.curZoom = curZoom;
    }

    public void setFullColorMode(int fullColorMode) {
        this.fullColorMode = fullColorMode;
    }

    public void setHasTFCard(boolean hasTFCard) {
        this.hasTFCard = hasTFCard;
    }

    public void setHumanRegionAbility(int humanRegionAbility) {
        this.humanRegionAbility = humanRegionAbility;
    }

    public void setIRCutMode(int irCutMode) {
        IRCutMode = irCutMode;
    }

    public void setInversionAbility(int inversionAbility) {
        this.inversionAbility = inversionAbility;
    }

    public void setLensList(List<LensBean> lensList) {
        this.lensList = lensList;
    }

    public void setLensMaxCount(int lensMaxCount) {
        this.lensMaxCount = lensMaxCount;
    }

    /**
     * Passing 0 restores the default of 10 seen by getMaxZoom.
     */
    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setMicOpenFlag(boolean micOpenFlag) {
        this.micOpenFlag = micOpenFlag;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public void setRectifyAbility(int rectifyAbility) {
        this.rectifyAbility = rectifyAbility;
    }

    public void setRingToneSetAbility(int ringToneSetAbility) {
        this.ringToneSetAbility = ringToneSetAbility;
    }

    public void setStreamCount(int streamCount) {
        this.streamCount = streamCount;
    }

    public void setStreamerList(List<StreamBean> streamerList) {
        this.streamerList = streamerList;
    }

    public void setSupportIRLed(boolean supportIRLed) {
        this.supportIRLed = supportIRLed;
    }

    public void setSupportMicrophone(boolean supportMicrophone) {
        this.supportMicrophone = supportMicrophone;
    }

    public void setSupportOSD(boolean supportOSD) {
        this.supportOSD = supportOSD;
    }

    public void setSupportSetOSD(boolean supportSetOSD) {
        this.supportSetOSD = supportSetOSD;
    }

    public void setSupportTFCard(boolean supportTFCard) {
        this.supportTFCard = supportTFCard;
    }

    public void setSupportWDR(boolean supportWDR) {
        this.supportWDR = supportWDR;
    }

    public void setVoicePlayAbility(int voicePlayAbility) {
        this.voicePlayAbility = voicePlayAbility;
    }

    public void setWdrOpenFlag(boolean wdrOpenFlag) {
        this.wdrOpenFlag = wdrOpenFlag;
    }

    public void setZoomAbility(int zoomAbility) {
        this.zoomAbility = zoomAbility;
    }

    public void setZoomType(int zoomType) {
        this.zoomType = zoomType;
    }

    /**
     * Only exactly 1 is true; any other value, such as 2, is false.
     */
    public boolean support3DPosition() {
        if (support3dpositon == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule as support3DPosition: only rectifyAbility == 1 counts.
     */
    public boolean supportRectifyAbility() {
        if (rectifyAbility == 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "CameraBean{" +
                "streamCount=" + streamCount +
                ", voicePlayAbility=" + voicePlayAbility +
                ", supportMicrophone=" + supportMicrophone +
                ", supportSetOSD=" + supportSetOSD +
                ", supportIRLed=" + supportIRLed +
                ", inversionAbility=" + inversionAbility +
                ", supportTFCard=" + supportTFCard +
                ", ringToneSetAbility=" + ringToneSetAbility +
                ", audioDecAbility=" + audioDecAbility +
                ", supportWDR=" + supportWDR +
                ", supportOSD=" + supportOSD +
                ", fullColorMode=" + fullColorMode +
                ", cameraOpenFlag=" + cameraOpenFlag +
                ", micOpenFlag=" + micOpenFlag +
                ", hasTFCard=" + hasTFCard +
                ", wdrOpenFlag=" + wdrOpenFlag +
                ", curInversionType=" + curInversionType +
                ", curIRWorkMode=" + curIRWorkMode +
                ", IRCutMode=" + IRCutMode +
                ", curScanFrequency=" + curScanFrequency +
                ", curVolume=" + curVolume +
                ", audioParam=" + audioParam +
                ", streamerList=" + streamerList +
                ", curLensId=" + curLensId +
                ", lensMaxCount=" + lensMaxCount +
                ", humanRegionAbility=" + humanRegionAbility +
                ", lensList=" + lensList +
                ", playMode=" + playMode +
                ", zoomType=" + zoomType +
                ", maxZoom=" + maxZoom +
                ", curZoom=" + curZoom +
                ", zoomAbility=" + zoomAbility +
                ", rectifyAbility=" + rectifyAbility +
                ", camid=" + camid +
                ", support3dpositon=" + support3dpositon +
                ", supportptz=" + supportptz +
                '}';
    }
}
