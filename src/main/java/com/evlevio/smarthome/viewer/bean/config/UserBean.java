package com.evlevio.smarthome.viewer.bean.config;

/**
 * 用户信息
 */
public class UserBean implements Cloneable {

    /**
     * 用户唯一ID
     */
    private String userId;
    /**
     * 电话号码
     */
    private String mobile;
    /**
     * 邮箱地址
     */
    private String email;
    /**
     * 第三方平台类型
     */
    private int thirdType;
    /**
     * 第三方平台的用户ID
     */
    private String thirdId;
    /**
     * 第三方平台的用户关联TOKEN
     */
    private String thirdToken;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // A shallow copy is enough, because every field is a String or an int.
        UserBean cloneObj = (UserBean) super.clone();
        return cloneObj;
    }

    /**
     * Gets email.
     *
     * @return the email
     */
    public String getEmail() {
        return email;
    }

    /**
     * Gets mobile.
     *
     * @return the mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * Gets third id.
     *
     * @return the third id
     */
    public String getThirdId() {
        return thirdId;
    }

    /**
     * Gets third token.
     *
     * @return the third token
     */
    public String getThirdToken() {
        return thirdToken;
    }

    /**
     * Gets third type.
     *
     * @return the third type
     */
    public int getThirdType() {
        return thirdType;
    }

    /**
     * Gets user id.
     *
     * @return the user id
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Sets email.
     *
     * @param email the email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Sets mobile.
     *
     * @param mobile the mobile
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Sets third id.
     *
     * @param thirdId the third id
     */
    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    /**
     * Sets third token.
     *
     * @param thirdToken the third token
     */
    public void setThirdToken(String thirdToken) {
        this.thirdToken = thirdToken;
    }

    /**
     * Sets third type.
     *
     * @param thirdType the third type
     */
    public void setThirdType(int thirdType) {
        // Stored as a raw int with no range check. The third-party identity is the combination of
        // thirdType, thirdId and thirdToken.
        this.thirdType = thirdType;
    }

    /**
     * Sets user id.
     *
     * @param userId the user id
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints every field, thirdToken included, with unset strings shown as 'null'.
        return "UserBean{" +
                "userId='" + userId + '\'' +
                ", mobile='" + mobile + '\'' +
                ", email='" + email + '\'' +
                ", thirdType=" + thirdType +
                ", thirdId='" + thirdId + '\'' +
                ", thirdToken='" + thirdToken + '\'' +
                '}';
    }
}
