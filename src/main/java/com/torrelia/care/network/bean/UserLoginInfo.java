/*
 * Holds a user's login details: app version, app id, company id, face, name and uid. All six are
 * strings stored as given and null until set.
 */
package com.torrelia.care.network.bean;

public class UserLoginInfo {
    private String appVersion;
    private String app_id;
    private String company_id;
    private String face;
    private String name;
    private String uid;

    /**
     * Sets nothing, so each field stays null until its setter runs.
     */
    public UserLoginInfo(){

    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getApp_id() {
        return this.app_id;
    }

    public String getCompany_id() {
        return this.company_id;
    }

    public String getFace() {
        return this.face;
    }

    public String getName() {
        return this.name;
    }

    public String getUid() {
        return this.uid;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
