/*
 * Lets the user pick one of three night-vision modes, keeps a tick on the chosen row and hands the
 * choice back to the caller. onCreate reads the starting mode from the int extra "ir_mode",
 * falling back to AUTO, and then initView binds the rows and draws the first tick. onClick changes
 * irMode and the ticks for each row. A click on option_layout returns irMode with result code 1000
 * and closes the screen. Until then, choices stay inside this activity.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.eventBus.BindEventBus;

@BindEventBus
public class MultiLightSettingActivity extends BaseActivity {

    private RelativeLayout infra_red_mode_rl;
    private RelativeLayout full_color_mode_rl;
    private RelativeLayout auto_mode_rl;

    private ImageView infra_red_tick_iv;
    private ImageView full_color_tick_iv;
    private ImageView auto_tick_iv;
    /**
     * Only a placeholder: onCreate replaces it from the intent before initView reads it.
     */
    private IRModeEnum irMode =  IRModeEnum.AUTO;


    private void initView() {
        infra_red_mode_rl = (RelativeLayout) findViewById(R.id.infra_red_mode_rl);
        full_color_mode_rl = (RelativeLayout) findViewById(R.id.full_color_mode_rl);
        auto_mode_rl = (RelativeLayout)findViewById(R.id.auto_mode_rl);

        infra_red_tick_iv = (ImageView)findViewById(R.id.infra_red_tick_iv);
        full_color_tick_iv = (ImageView)findViewById(R.id.full_color_tick_iv);
        auto_tick_iv = (ImageView)findViewById(R.id.auto_tick_iv);
        infra_red_mode_rl.setOnClickListener(this);
        full_color_mode_rl.setOnClickListener(this);
        auto_mode_rl.setOnClickListener(this);



        // Only AUTO_NOLAMP and FULLCOLOR are tested for, so any other value, AUTO included, lands
        // in the else branch and ticks the auto row.
        if (irMode == IRModeEnum.AUTO_NOLAMP) {
            infra_red_tick_iv.setImageResource(R.mipmap.select);
            full_color_tick_iv.setImageResource(R.drawable.unselect);
            auto_tick_iv.setImageResource(R.drawable.unselect);
        } else if (irMode == IRModeEnum.FULLCOLOR){
            infra_red_tick_iv.setImageResource(R.drawable.unselect);
            full_color_tick_iv.setImageResource(R.mipmap.select);
            auto_tick_iv.setImageResource(R.drawable.unselect);
        } else {
            infra_red_tick_iv.setImageResource(R.drawable.unselect);
            full_color_tick_iv.setImageResource(R.drawable.unselect);
            auto_tick_iv.setImageResource(R.mipmap.select);
        }
    }

    /**
     * Each of the three row ids sets irMode and leaves exactly one row ticked, using the same
     * images as initView so both paths agree.
     */
    @Override
    public void onClick(final View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.infra_red_mode_rl:
            irMode = IRModeEnum.AUTO_NOLAMP;
            infra_red_tick_iv.setImageResource(R.mipmap.select);
            full_color_tick_iv.setImageResource(R.drawable.unselect);
            auto_tick_iv.setImageResource(R.drawable.unselect);
            break;
        case R.id.full_color_mode_rl:
            irMode = IRModeEnum.FULLCOLOR;
            infra_red_tick_iv.setImageResource(R.drawable.unselect);
            full_color_tick_iv.setImageResource(R.mipmap.select);
            auto_tick_iv.setImageResource(R.drawable.unselect);
            break;
        case R.id.auto_mode_rl:
            irMode =  IRModeEnum.AUTO;
            infra_red_tick_iv.setImageResource(R.drawable.unselect);
            full_color_tick_iv.setImageResource(R.drawable.unselect);
            auto_tick_iv.setImageResource(R.mipmap.select);
            break;
        case R.id.option_layout:
            Intent intent = new Intent();
            // The value is read as an int in onCreate but written back here as the enum object, so
            // the caller must read it as a Serializable extra, not with getIntExtra.
            intent.putExtra("ir_mode",irMode);
            setResult(1000,intent);
            finish();
            break;
        default:
            break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.multi_light_mode_main);
        setTitleContent(R.string.double_light_mode);
        // This must run before initView, which draws the first tick from irMode. setContentView
        // has to come first as well, so that the findViewById calls find the rows.
        irMode =IRModeEnum.vauleOfInt( getIntent().getIntExtra("ir_mode", IRModeEnum.AUTO.intValue()));
        initView();
    }

    /**
     * Finishes without calling setResult, so the caller gets the default cancelled result and no
     * "ir_mode" extra.
     */
    @Override
    public void appBackgroudFinish() {
        finish();
    }

}
