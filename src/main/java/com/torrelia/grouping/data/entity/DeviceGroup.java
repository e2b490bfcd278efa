package com.torrelia.grouping.data.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One multi-screen group of an account, stored through LitePal. Its member devices are the
 * LocalDataGroupBean rows that carry the same uuid.
 */
public class DeviceGroup extends LitePalSupport {

    /**
     * Account that created the group; group lists are queried by it.
     */
    private String userName;
    /**
     * Key shared with the group's member rows.
     */
    private String uuid;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
