/*
 * Shows one switch for the notice setting, seeds it from AppSettingsHelper and saves through
 * AppSettingsHelper when the user flips it. The mIsCreate flag is cleared in onPause and set again
 * in onResume after the switch is reloaded, so that reload is not saved as a user change.
 */
package com.torrelia.care.viewer.user;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.utils.AppSettingsHelper;

import logging.AppLogger;

public final class NoticeSettingActivity extends BaseActivity {

    private boolean mIsCreate;
    private SwitchCompat vNoticeSwitch;

    private void initView() {
        mIsCreate = true;
        vNoticeSwitch = findViewById(R.id.notice_switch);
        if (vNoticeSwitch != null) {
            // Set before the listener is attached, so the initial value never triggers a save.
            vNoticeSwitch.setChecked(AppSettingsHelper.INSTANCE.isNoticeEnabled(this));
        }
        if (vNoticeSwitch != null) {
            vNoticeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                AppLogger.INSTANCE.log("NoticeSettingActivity", "isChecked:" + isChecked);
                // False only during the reload in onResume, which may fire this listener.
                if (mIsCreate) {
                    AppSettingsHelper.INSTANCE.saveNoticeSetting(this);
                }
            });
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.activity_notify_detail_layout);
        setTitleContent(R.string.notify_title);
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsCreate = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after onCreate the flag is still true, so nothing is reloaded.
        if (!mIsCreate) {
            if (vNoticeSwitch != null) {
                vNoticeSwitch.setChecked(AppSettingsHelper.INSTANCE.isNoticeEnabled(this));
            }
            mIsCreate = true;
        }

    }

}
