/*
 * Offers three outlet-type rows (base, light and fan), each with a toggle, and returns outletType
 * to the caller when the user goes back. initView registers this activity as the click listener of
 * each row.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;

public class OutLetTypeSelectActivity extends BaseActivity {

    private ToggleButton base_type_toggle;
    private ToggleButton light_type_toggle;
    private ToggleButton fan_type_toggle;
    private RelativeLayout base_type_layout;
    private RelativeLayout light_type_layout;
    private RelativeLayout fan_type_layout;
    private int outletType ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.outlet_type_select_layout);
        initView();
    }

    private void backPressed() {
        Intent intent = new Intent();
        intent.putExtra("outlet_type ", outletType);
        // The result is set before finish so the caller receives it with RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }
    @Override
    public void onBackPressed() {
        backPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
    }

    private void initView() {
        base_type_toggle = findViewById(R.id.base_type_toggle);
        light_type_toggle = findViewById(R.id.light_type_toggle);
        fan_type_toggle = findViewById(R.id.fan_type_toggle);
        base_type_layout = findViewById(R.id.base_type_layout);
        light_type_layout = findViewById(R.id.light_type_layout);
        fan_type_layout = findViewById(R.id.fan_type_layout);
        // Passing this works because onClick above overrides the click-listener method inherited
        // from BaseActivity.
        base_type_layout.setOnClickListener(this);
        light_type_layout.setOnClickListener(this);
        fan_type_layout.setOnClickListener(this);
    }
}
