/*
 * Describes a request to generate a URL: a mode, a type, company and product ids, and a nested
 * login or bring object. The class constants list the intended values for mode and type, but the
 * setters accept any string.
 */
package com.torrelia.care.network.bean;

public class GenerateUrlReq {
    /**
     * Candidate values for the mode field; setMode does not check against them.
     */
    public static final String MODE_LASTING = "lasting";
    public static final String MODE_ONCE = "once";
    public static final String MODE_TERM = "term";
    /**
     * Candidate values for the type field; setType does not check against them.
     */
    public static final String TYPE_BRING = "bring";
    public static final String TYPE_LOGIN = "login";
    private BringBean bring;
    private String company_id;
    private LoginBean login;
    private String mode;
    private String product_id;
    private String type;

    public GenerateUrlReq(){

    }

    public BringBean getBring() {
        return this.bring;
    }

    public String getCompany_id() {
        return this.company_id;
    }

    public LoginBean getLogin() {
        return this.login;
    }

    public String getMode() {
        return this.mode;
    }

    public String getProduct_id() {
        return this.product_id;
    }

    public String getType() {
        return this.type;
    }

    public void setBring(BringBean bring) {
        this.bring = bring;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setLogin(LoginBean login) {
        this.login = login;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Declares no fields, so an instance set here carries no data of its own.
     */
    public class LoginBean {
    }

    /**
     * Non-static inner class holding a gid and a gtoken; an instance needs an enclosing
     * GenerateUrlReq to be created.
     */
    public class BringBean {
        private String gid;
        private String gtoken;

        public String getGid() {
            return this.gid;
        }

        public String getGtoken() {
            return this.gtoken;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setGtoken(String gtoken) {
            this.gtoken = gtoken;
        }
    }
}
