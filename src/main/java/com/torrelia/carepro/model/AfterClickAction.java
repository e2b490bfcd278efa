package com.torrelia.carepro.model;

import java.io.Serializable;

/**
 * What a tap on a marketing pop-up does: type 1 buys the offered package, type 2 opens body.link
 * (inside the app when int_ext is 1, else in the browser); -1 does nothing.
 */
public class AfterClickAction implements Serializable {
    private int type = -1;
    private Body body;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public static class Body implements Serializable {
        private String link;
        private int int_ext;
        private String group_code;
        private String pkg_id;
        private int is_user_no_pay;

        public String getLink() {
            return link;
        }

        public int getInt_ext() {
            return int_ext;
        }

        public String getGroup_code() {
            return group_code;
        }

        public String getPkg_id() {
            return pkg_id;
        }

        /** 1 when the pop-up is only for users who have not paid yet. */
        public int getIs_user_no_pay() {
            return is_user_no_pay;
        }
    }
}
