/*
 * Describes one ring sound file: size, format, ring type, content, name, sound file type, an id
 * and a download URL. Two getters do not return the raw field. getRingType maps the stored int
 * through RingTypeEm.valueOfInt, and getSoundfiletype passes the stored int through
 * SoundFileType.getSoundFileType. The setter for the sound file type also passes its argument
 * through that same method before storing it. toString prints the raw stored ints, so its output
 * can differ from what these two getters return.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.RingTypeEm;
import com.evlevio.smarthome.viewer.constant.SoundFileType;

public class RingFileBn {

    /**
     * 文件大小
     */
    private int fileSize;
    /**
     * 文件格式
     */
    private int fileFormat;
    /**
     * 响铃类型
     */
    private int ringType;
    /**
     * 文件内容
     */
    private String fileContent;
    /**
     * 文件名称
     */
    private String fileName;
    /**
     * 文件类型
     */
    private int soundfiletype = 0;
    /**
     * 铃声Id
     */
    private String soundFileId;
    /**
     * 铃声下载地址
     */
    private String soundDownUrl;

    public String getFileContent() {
        return fileContent;
    }

    public int getFileFormat() {
        return fileFormat;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    /**
     * The setter stores a plain int, and the conversion to RingTypeEm happens here on each call.
     */
    public RingTypeEm getRingType() {
        return RingTypeEm.valueOfInt(ringType);
    }

    public String getSoundDownUrl() {
        return soundDownUrl;
    }

    public String getSoundFileId() {
        return soundFileId;
    }

    /**
     * Applies SoundFileType.getSoundFileType to the stored value, which setSoundfiletype has
     * already passed through that same method once.
     */
    public int getSoundfiletype() {
        return SoundFileType.getSoundFileType(soundfiletype);
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }

    public void setFileFormat(int fileFormat) {
        this.fileFormat = fileFormat;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setRingType(int ringType) {
        this.ringType = ringType;
    }

    public void setSoundDownUrl(String soundDownUrl) {
        this.soundDownUrl = soundDownUrl;
    }

    public void setSoundFileId(String soundFileId) {
        this.soundFileId = soundFileId;
    }

    /**
     * The argument is converted before it is stored; the field stays at its initial 0 until this
     * is called.
     */
    public void setSoundfiletype(int soundfiletype) {
        this.soundfiletype = SoundFileType.getSoundFileType(soundfiletype);
    }

    @Override
    public String toString() {
        return "RingFileBn{" +
                "fileSize=" + fileSize +
                ", fileFormat=" + fileFormat +
                ", ringType=" + ringType +
                ", fileContent='" + fileContent + '\'' +
                ", fileName='" + fileName + '\'' +
                ", soundfiletype=" + soundfiletype +
                ", soundFileId='" + soundFileId + '\'' +
                ", soundDownUrl='" + soundDownUrl + '\'' +
                '}';
    }
}
