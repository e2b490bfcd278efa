package com.torrelia.care.viewer.main;

import android.os.Bundle;

import com.torrelia.care.viewer.R;

/**
 * Base of the quick-entry menu screens (add a device, scan, multi-screen grouping): a screen
 * without a title bar whose layout holds the list, recycler_view, that the subclass fills and
 * handles.
 */
public abstract class CaptureTwoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.activity_capture_two);
    }
}
