/*
 * Describes one image in a list by its name and capture time. Both are kept as strings exactly as
 * given, and nothing here parses or checks the time format.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * 图片列表项：图片名（文件ID）与拍摄时间（"yyyy-MM-dd HH:mm:ss"）。
 */
public class ImageBean {
    private String imageName;
    private String imageTime;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageTime() {
        return imageTime;
    }

    public void setImageTime(String imageTime) {
        this.imageTime = imageTime;
    }

    @Override
    public String toString() {
        return "ImageBean{imageName='" + imageName + "', imageTime='" + imageTime + "'}";
    }
}
