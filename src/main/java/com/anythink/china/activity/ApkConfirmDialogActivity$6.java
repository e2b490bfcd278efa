/*
 * Click handler that opens the permission URL from the captured APK info, with the dialog activity
 * as the context for LinkUtils.openLink.
 */
package com.anythink.china.activity;

import android.view.View;

import com.anythink.core.common.entity.ApkInfo;
import com.anythink.core.common.utils.LinkUtils;

final class ApkConfirmDialogActivity$6 implements View.OnClickListener {
    final ApkConfirmDialogActivity activity;
    final ApkInfo info;

    ApkConfirmDialogActivity$6(ApkConfirmDialogActivity activity, ApkInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onClick(View noUse) {
        // The permission URL is read from the info each time a click happens.
        LinkUtils.openLink(this.activity, info.getPermissionUrl());
    }
}
