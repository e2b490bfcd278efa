/*
 * Pairs a camera id with a media file bean; equality and hashing use only camId, so a hash-based
 * collection holds at most one bean per camera.
 */
package com.torrelia.care.viewer.timeLine;

import com.evlevio.smarthome.viewer.bean.config.MediaFileBean;

import java.util.Objects;

public class DownloadMergeBean {
    public int camId;
    public MediaFileBean saveMediaFilePath;
    public DownloadMergeBean(int camId, MediaFileBean saveMediaFilePath){
        this.camId = camId;
        this.saveMediaFilePath = saveMediaFilePath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadMergeBean)) return false;
        DownloadMergeBean that = (DownloadMergeBean) o;
        // saveMediaFilePath is ignored here, so two beans for the same camera with different files
        // are equal.
        return camId == that.camId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(camId);
    }

    @Override
    public String toString() {
        return "DownloadMergeBean{" +
                "camId=" + camId +
                ", saveMediaFilePath=" + saveMediaFilePath +
                '}';
    }
}
