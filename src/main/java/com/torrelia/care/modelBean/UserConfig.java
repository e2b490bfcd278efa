/*
 * Groups the owner's account data with the owner's and the sharer's vCard data. Only the owner
 * vCard is created on demand when it is unset.
 */
package com.torrelia.care.modelBean;

import com.evlevio.smarthome.viewer.bean.config.UserBean;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;

public class UserConfig {
    private UserBean ownerAccountInfo;
    private UserVCardBean ownerVCardInfo;
    private UserVCardBean shareVCardInfo;

    public UserVCardBean getOwnerVCardInfo() {
        // Lazily creates an empty vCard, so callers never get null here, while the other two
        // getters can return null.
        if (this.ownerVCardInfo == null) {
            this.ownerVCardInfo = new UserVCardBean();
        }
        return this.ownerVCardInfo;
    }

    public UserBean getOwnerAccountInfo() {
        return this.ownerAccountInfo;
    }

    public UserVCardBean getShareVCardInfo() {
        return this.shareVCardInfo;
    }

    public void setOwnerAccountInfo(UserBean ownerAccountInfo) {
        this.ownerAccountInfo = ownerAccountInfo;
    }

    public void setOwnerVCardInfo(UserVCardBean ownerVCardInfo) {
        this.ownerVCardInfo = ownerVCardInfo;
    }

    public void setShareVCardInfo(UserVCardBean shareVCardInfo) {
        this.shareVCardInfo = shareVCardInfo;
    }
}
