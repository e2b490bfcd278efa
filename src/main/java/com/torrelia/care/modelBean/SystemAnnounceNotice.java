/*
 * Holds one system announcement: a subject, an int flag and a Content object with a brief, a
 * creation time, a duration, an end time and a URL. Content is created on first read if none was
 * set.
 */
package com.torrelia.care.modelBean;

import com.torrelia.carepro.tools.DateUtils;

public class SystemAnnounceNotice {
    private Content content;
    private int flag;
    private String subject;

    /**
     * Non-static inner class, so each Content is bound to an enclosing SystemAnnounceNotice and
     * must be created through one.
     */
    public class Content {
        private String brief;
        private String createtime;
        private int duration;
        private String endTime;
        private String url;

        public String getBrief() {
            return this.brief;
        }

        public String getCreatetime() {
            // Converts the stored value with DateUtils.gmtToLocal on every call, so this getter
            // does not return the string that setCreatetime stored.
            return DateUtils.gmtToLocal(this.createtime);
        }

        public int getDuration() {
            return this.duration;
        }

        public String getEndTime() {
            return this.endTime;
        }

        public String getUrl() {
            return this.url;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public Content getContent() {
        // Creating Content here means this getter never returns null, even after setContent(null).
        if (this.content == null) {
            this.content = new Content();
        }
        return this.content;
    }

    public int getFlag() {
        return this.flag;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
