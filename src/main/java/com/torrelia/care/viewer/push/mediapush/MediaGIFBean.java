/*
 * Data holder for a reply with a CODE string and a BODY that nests Data (Host and Path), a
 * Description and EncInfo (EncKey, EncLoad, EncType). Field names keep the capitalised keys
 * exactly, so a JSON mapper that binds by field name fills them as they stand, and renaming a
 * field changes which key fills it. Values are plain strings or nested beans, with no parsing or
 * checks in this class.
 */
package com.torrelia.care.viewer.push.mediapush;

public class MediaGIFBean {

    private BODYBean BODY;
    private String CODE;

    public BODYBean getBODY() {
        return BODY;
    }

    public void setBODY(BODYBean BODY) {
        this.BODY = BODY;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    /**
     * Each of its three members stays null until set, so callers have to check before chaining
     * getters.
     */
    public static class BODYBean {

        private DataBean Data;
        private String Description;
        private EncInfoBean EncInfo;

        public DataBean getData() {
            return Data;
        }

        public void setData(DataBean Data) {
            this.Data = Data;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public EncInfoBean getEncInfo() {
            return EncInfo;
        }

        public void setEncInfo(EncInfoBean EncInfo) {
            this.EncInfo = EncInfo;
        }

        /**
         * Host and Path are stored separately; joining them into an address is left to the caller.
         */
        public static class DataBean {

            private String Host;
            private String Path;

            public String getHost() {
                return Host;
            }

            public void setHost(String Host) {
                this.Host = Host;
            }

            public String getPath() {
                return Path;
            }

            public void setPath(String Path) {
                this.Path = Path;
            }
        }

        /**
         * The three values are kept as strings; nothing in this class decodes or uses them.
         */
        public static class EncInfoBean {

            private String EncKey;
            private String EncLoad;
            private String EncType;

            public String getEncKey() {
                return EncKey;
            }

            public void setEncKey(String EncKey) {
                this.EncKey = EncKey;
            }

            public String getEncLoad() {
                return EncLoad;
            }

            public void setEncLoad(String EncLoad) {
                this.EncLoad = EncLoad;
            }

            public String getEncType() {
                return EncType;
            }

            public void setEncType(String EncType) {
                this.EncType = EncType;
            }
        }
    }
}
