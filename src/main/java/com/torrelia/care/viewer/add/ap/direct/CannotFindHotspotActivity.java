/*
 * Shows a static help page for when the device hotspot cannot be found, using the help title and
 * no further logic.
 */
package com.torrelia.care.viewer.add.ap.direct;

import android.os.Bundle;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;

public class CannotFindHotspotActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false,R.layout.cannot_find_hotspot_layout);
        setTitleContent(R.string.root_sidebar_help_btn);
    }
}
