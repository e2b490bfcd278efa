package com.torrelia.care.viewer.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.TestWebActivity;
import com.torrelia.carepro.resourcesmodule.PhoneUtils;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.StatusBarHelper;

import v2.PageFunctionProvider;

public class AboutActivity extends Activity {
    private TextView version_tv;
    /**
     * Counts taps on the background for the life of this activity, so taps spread over one visit
     * add up.
     */
    private int countNum = 0;
    private PageFunctionModel model;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Smaller screens go fullscreen; large screens keep a transparent status bar instead.
        if (!PhoneUtils.detectLargeScreen(this)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            StatusBarHelper.setTransparentStatusBar(this);
        }
        setContentView(R.layout.about_main);
        // Top padding equal to the status bar height keeps the back row below the status bar in
        // both window modes.
        findViewById(com.torrelia.pay.R.id.back_layout).setPadding(0,
                DensityUtils.getStatusBarHeight(this), 0, 0);
        findViewById(com.torrelia.pay.R.id.back_layout).setOnClickListener(v -> finish());
        version_tv = findViewById(R.id.version_tv);
        version_tv.setText(String.format(getString(R.string.about_controller_version_num), DensityUtils.getVersionName(this)));
        TextView website_tv = findViewById(R.id.website_tv);
        TextView copyright_tv = findViewById(R.id.copyright_tv);
        model = PageFunctionProvider.getPageFunctionModel(this);
        findViewById(R.id.textView17).setVisibility(model.getMe().getAbout().isWebsite() ? View.VISIBLE : View.GONE);
        website_tv.setVisibility(model.getMe().getAbout().isWebsite() ? View.VISIBLE : View.GONE);
        copyright_tv.setVisibility(model.getMe().getAbout().isWebsite() ? View.VISIBLE : View.GONE);

        website_tv.setText(String.format(getString(R.string.about_official_website), getString(R.string.website)));
        copyright_tv.setText(String.format(getString(R.string.about_copyright_tips), getString(R.string.copyright)));


        ImageView bg_iv = findViewById(R.id.bg_iv);
        if (getResources().getBoolean(R.bool.about_use_bgColor)) {
            TextView textView14 = findViewById(R.id.textView14);
            bg_iv.setBackgroundResource(R.color.about_bg_color);
        } else {
            bg_iv.setBackgroundResource(R.mipmap.about_bg);
        }

        bg_iv.setOnClickListener(v -> {
            countNum++;
            // The equality test means only the tenth tap starts the page; taps 11 and later do not
            // open it again.
            if (countNum == 10) {
                startActivity(new Intent(AboutActivity.this, TestWebActivity.class));
            }
        });
    }

}
