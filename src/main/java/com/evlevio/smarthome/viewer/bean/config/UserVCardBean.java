/*
 * Keeps a user's card fields as mutable strings that all start null and are set independently. A
 * copy can be made with clone before editing, and because strings cannot change, the copy's fields
 * stay independent of the original's.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * 用户名片：昵称、头像及账号（手机号/邮箱），由 native 的 vCard 接口读写。
 */
public class UserVCardBean implements Cloneable {
    /**
     * 用户唯一ID
     */
    private String userId;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 头像（地址或文件ID）
     */
    private String photoProfile;
    /**
     * 电话号码
     */
    private String mobile;
    /**
     * 邮箱地址
     */
    private String email;

    /**
     * Shallow field-by-field copy through Object.clone, which works only because the class
     * implements Cloneable. It is protected, so only this package and subclasses can call it.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhotoProfile() {
        return photoProfile;
    }

    public void setPhotoProfile(String photoProfile) {
        this.photoProfile = photoProfile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String toString() {
        return "UserVCardBean{" +
                "userId='" + userId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", photoProfile='" + photoProfile + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
