/*
 * Plain holder for snapshot settings (picture type, GIF flag and capture interval), all raw
 * strings that stay null until set and are never parsed or checked here.
 */
package com.evlevio.smarthome.viewer.bean.output;

public class SnapOutputParam {

    /**
     * JPG抓图标志
     */
    private String PicType;

    /**
     * 抓拍GIF标志，即抓拍一段视频，然后制作成GIF图标志
     */
    private String GifFlag;

    /**
     * 抓拍图片间隔
     */
    private String Interval;

    public String getGifFlag() {
        return GifFlag;
    }

    public String getInterval() {
        return Interval;
    }

    public String getPicType() {
        return PicType;
    }


    public void setGifFlag(String gifFlag) {
        GifFlag = gifFlag;
    }

    public void setInterval(String interval) {
        Interval = interval;
    }

    public void setPicType(String picType) {
        PicType = picType;
    }
}
