/*
 * Holds metadata for one locally stored video clip: file name, path, size and time, a duration
 * string, a Bitmap, pixel width and height, and the encoding type. Every field is set only through
 * its setter and read back unchanged, with no validation.
 */
package com.torrelia.care.modelBean;

import android.graphics.Bitmap;

import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

public class LocalVideoBean {
    private Bitmap bitMap;
    private String duration;
    private String fileName;
    private String filePath;
    private int fileSize;
    private String fileTime;
    private int height;
    /**
     * Starts as UNKNOWN rather than null, so a bean whose encoding was never set still returns a
     * usable enum value.
     */
    private VideoEncTypeEnum videoEncType = VideoEncTypeEnum.UNKNOWN;
    private int width;

    public LocalVideoBean(){

    }

    public Bitmap getBitMap() {
        return this.bitMap;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public int getFileSize() {
        return this.fileSize;
    }

    public String getFileTime() {
        return this.fileTime;
    }

    public int getHeight() {
        return this.height;
    }

    public VideoEncTypeEnum getVideoEncType() {
        return this.videoEncType;
    }

    public int getWidth() {
        return this.width;
    }

    public void setBitMap(Bitmap bitMap) {
        this.bitMap = bitMap;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Stores the argument as given, so passing null replaces the UNKNOWN default and later reads
     * of getVideoEncType return null.
     */
    public void setVideoEncType(VideoEncTypeEnum encTypeEnum) {
        this.videoEncType = encTypeEnum;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Builds a single-line debug string from seven fields; width and height are not included.
        return "LocalVideoBean{fileName='" + this.fileName + '\'' + ", fileTime='" + this.fileTime + '\'' + ", fileSize=" + this.fileSize + ", filePath='" + this.filePath + '\'' + ", bitMap=" + this.bitMap + ", duration='" + this.duration + '\'' + ", videoEncType=" + this.videoEncType + '}';
    }
}
