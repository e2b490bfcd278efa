package com.torrelia.care.viewer.push.mediapush.old;

import java.io.Serializable;

/**
 * Push payload of the first format: {"media_info":{...}} without a "Version", or with "Version"
 * "1". The fields of media_info carry lower-case names. Serializable as a whole, like the payload
 * of the current format.
 */
public class OldMediaPushBean implements Serializable {

    private MediaInfoBean media_info;

    public MediaInfoBean getMedia_info() {
        return media_info;
    }

    public void setMedia_info(MediaInfoBean media_info) {
        this.media_info = media_info;
    }

    public static class MediaInfoBean implements Serializable {

        /** IoT type of the event source (OldIoTTypeEnum); -1 when the payload holds none. */
        private int type = -1;
        private long id;
        /** How the push is delivered (PushTypeEnum), e.g. with a GIF to fetch from url. */
        private int pushmode;
        private String did;
        private String title;
        private String body;
        private String time;
        private String url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getPushmode() {
            return pushmode;
        }

        public void setPushmode(int pushmode) {
            this.pushmode = pushmode;
        }

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
