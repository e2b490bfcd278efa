/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.china.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.core.common.entity.ApkInfo;

/** Asks before a download ad installs an app: shows the app's facts with its privacy and permission links. */
public class ApkConfirmDialogActivity extends Activity {
    public static final String EXTRA_APK_INFO = "apk_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApkInfo info = (ApkInfo) getIntent().getSerializableExtra(EXTRA_APK_INFO);
        if (info == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        addText(root, info.getAppName());
        addText(root, info.getVersionName());
        addText(root, info.getPublisher());
        addText(root, "Privacy").setOnClickListener(new ApkConfirmDialogActivity$5(this, info));
        addText(root, "Permissions").setOnClickListener(new ApkConfirmDialogActivity$6(this, info));
        Button close = new Button(this);
        close.setText(android.R.string.cancel);
        close.setOnClickListener(v -> finish());
        root.addView(close);
        setContentView(root);
    }

    private TextView addText(LinearLayout root, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        root.addView(view);
        return view;
    }
}
