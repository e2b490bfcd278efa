/*
 * Plain holder for a firmware update notice, read through getters and written through setters;
 * unlike AppVersionNotice it has no forced-update flag.
 */
package com.torrelia.care.modelBean;

/**
 * A new firmware version for a device: the version and its release notes.
 */
public class DeviceVersionNotice {

    private String version;
    private Content content;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Null until setContent is called, so getContent().getBrief() needs a null check first.
     */
    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public static class Content {

        private String brief;

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }
    }
}
