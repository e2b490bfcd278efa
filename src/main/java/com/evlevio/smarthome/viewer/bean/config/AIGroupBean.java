/*
 * Holds the identifier of one AI face group as a mutable string; toString shows it quoted, or as
 * null when unset.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * AI 人脸分组。
 */
public class AIGroupBean {
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public String toString() {
        return "AIGroupBean{groupId='" + groupId + "'}";
    }
}
