/*
 * Holds the data of a media push message: an outer Serializable wrapper with one MediaInfoBean,
 * whose fields are all kept as strings. Four getters turn their string into a long or int on each
 * call and fall back to a fixed default when parsing fails. The other getters hand back the stored
 * string unchanged. Setters take and store strings only, so a value is checked only when its
 * numeric getter is read.
 */
package com.torrelia.care.viewer.push.mediapush;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;

import java.io.Serializable;

public class MediaPushBean implements Serializable {

    private MediaInfoBean media_info;

    public MediaInfoBean getMedia_info() {
        return media_info;
    }

    public void setMedia_info(MediaInfoBean media_info) {
        this.media_info = media_info;
    }

    public static class MediaInfoBean implements Serializable {

        /**
         * Fields keep the raw text of the message, so AIIoTType, AIIoTID, PushFlag and EventID may
         * hold non-numeric text; only their getters convert it.
         */
        private String AIIoTType;
        private String AIIoTID;
        private String AIIotName;
        private String PictureURL;
        private String DID;
        private String DeviceName;
        private String title;
        private String body;
        private String Time;
        private String PushFlag;
        private String EventID;
        private String Version;

        /**
         * Parses AIIoTID on every call; null or text such as "abc" throws NumberFormatException,
         * which is printed and yields 0, so a failure cannot be told apart from a stored "0".
         */
        public long getAIIoTID() {
            long id = 0;
            try {
                id = Long.parseLong(AIIoTID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return id;
        }

        /**
         * Falls back to AIIoTTypeEnum.MOTION's int value rather than 0; for example "7" gives 7,
         * while null or "x" gives the MOTION value.
         */
        public int getAIIoTType() {
            int type = AIIoTTypeEnum.MOTION.intValue();
            try {
                type = Integer.parseInt(AIIoTType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return type;
        }

        /**
         * Same pattern with 0 as default; text beyond the int range, such as "3000000000", also
         * fails to parse and gives 0.
         */
        public int getEventID() {
            int value = 0;
            try {
                value = Integer.parseInt(EventID);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return value;
        }

        /**
         * A missing or unparseable PushFlag gives PushTypeEnum.PUSH_TXT's int value, so such a
         * push is read as that type.
         */
        public int getPushFlag() {
            int pushFlag = PushTypeEnum.PUSH_TXT.intValue();
            try {
                pushFlag = Integer.parseInt(PushFlag);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return pushFlag;
        }

        public String getAIIotName() {
            return AIIotName;
        }

        public String getBody() {
            return body;
        }

        public String getDID() {
            return DID;
        }

        public String getDeviceName() {
            return DeviceName;
        }

        public String getPictureURL() {
            return PictureURL;
        }

        public String getTime() {
            return Time;
        }

        public String getTitle() {
            return title;
        }

        public String getVersion() {
            return Version;
        }

        public void setAIIoTID(String AIIoTID) {
            this.AIIoTID = AIIoTID;
        }

        public void setAIIoTType(String AIIoTType) {
            this.AIIoTType = AIIoTType;
        }

        public void setAIIotName(String AIIotName) {
            this.AIIotName = AIIotName;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setDID(String DID) {
            this.DID = DID;
        }

        public void setDeviceName(String deviceName) {
            DeviceName = deviceName;
        }

        public void setEventID(String eventID) {
            EventID = eventID;
        }

        public void setPictureURL(String pictureURL) {
            PictureURL = pictureURL;
        }

        public void setPushFlag(String pushFlag) {
            PushFlag = pushFlag;
        }

        public void setTime(String time) {
            Time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVersion(String version) {
            Version = version;
        }

        /**
         * Prints the raw strings, so null fields appear as "null" and bad numbers show as
         * received, unlike the numeric getters.
         */
        @Override
        public String toString() {
            return "MediaInfoBean{" +
                    "AIIoTType='" + AIIoTType + '\'' +
                    ", AIIoTID='" + AIIoTID + '\'' +
                    ", AIIotName='" + AIIotName + '\'' +
                    ", PictureURL='" + PictureURL + '\'' +
                    ", DID='" + DID + '\'' +
                    ", DeviceName='" + DeviceName + '\'' +
                    ", title='" + title + '\'' +
                    ", body='" + body + '\'' +
                    ", Time='" + Time + '\'' +
                    ", PushFlag='" + PushFlag + '\'' +
                    ", EventID='" + EventID + '\'' +
                    ", Version='" + Version + '\'' +
                    '}';
        }
    }
}
