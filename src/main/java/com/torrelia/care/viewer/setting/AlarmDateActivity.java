/*
 * Lets the user pick alarm weekdays as a bit mask and hands the mask back to the calling screen.
 * initView binds the seven day toggles and row listeners and loads the incoming "weekFlag" extra.
 * Each row tap then flips its toggle and adds or removes that day's bit through setCheck, and
 * rightClick returns the result. Saving is refused while no day is selected.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;

import org.jetbrains.annotations.NotNull;

public class AlarmDateActivity extends BaseActivity {
    ToggleButton sun_toggle,mon_toggle,tue_toggle,wed_toggle,thu_toggle,fri_toggle,sat_toggle;
    // Bit mask of selected weekdays: Monday = 1, Tuesday = 2, ... Sunday = 64
    int weekFlag;
    private void initView(){
        sun_toggle = (ToggleButton) findViewById(R.id.sun_toggle);
        mon_toggle = (ToggleButton) findViewById(R.id.mon_toggle);
        tue_toggle = (ToggleButton) findViewById(R.id.tue_toggle);
        wed_toggle = (ToggleButton) findViewById(R.id.wed_toggle);
        thu_toggle = (ToggleButton) findViewById(R.id.thu_toggle);
        fri_toggle = (ToggleButton) findViewById(R.id.fri_toggle);
        sat_toggle = (ToggleButton) findViewById(R.id.sat_toggle);
        findViewById(R.id.sun_layout).setOnClickListener(this);
        findViewById(R.id.mon_layout).setOnClickListener(this);
        findViewById(R.id.tue_layout).setOnClickListener(this);
        findViewById(R.id.wed_layout).setOnClickListener(this);
        findViewById(R.id.thu_layout).setOnClickListener(this);
        findViewById(R.id.fri_layout).setOnClickListener(this);
        findViewById(R.id.sat_layout).setOnClickListener(this);
        View right = findViewById(R.id.option_layout);
        if(right != null){
            right.setOnClickListener(this);
        }
        // The local and the weekFlag field both come from the same extra. A missing extra gives 0,
        // so every toggle is cleared.
        int weekFlag = getIntent().getIntExtra("weekFlag",0);
        checkContent(weekFlag);
    }

    /**
     * Only unchecks toggles whose bit in i is 0, and toggles for set bits keep their current
     * state. With i = 5 (Monday 1 + Wednesday 4), mon and wed are untouched and the other five are
     * unchecked.
     */
    void checkContent(int i){
        weekFlag = getIntent().getIntExtra("weekFlag",0);
        if((i&1) == 0){
            mon_toggle.setChecked(false);
        }
        if((i&2) == 0){
            tue_toggle.setChecked(false);
        }
        if((i&4) == 0){
            wed_toggle.setChecked(false);
        }
        if((i&8) == 0){
            thu_toggle.setChecked(false);
        }
        if((i&16) == 0){
            fri_toggle.setChecked(false);
        }
        if((i&32) == 0){
            sat_toggle.setChecked(false);
        }
        if((i&64) == 0){
            sun_toggle.setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if(id == R.id.mon_layout){
            setCheck(mon_toggle, 1);
        }
        if(id == R.id.tue_layout){
            setCheck(tue_toggle, 2);
        }
        if(id == R.id.wed_layout){
            setCheck(wed_toggle, 4);
        }
        if(id == R.id.thu_layout){
            setCheck(thu_toggle, 8);
        }
        if(id == R.id.fri_layout){
            setCheck(fri_toggle, 16);
        }
        if(id == R.id.sat_layout){
            setCheck(sat_toggle, 32);
        }
        if(id == R.id.sun_layout){
            setCheck(sun_toggle, 64);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false,R.layout.alarmdatesetting);
        setRightText(R.string.save_btn);
        setTitleContent(R.string.alarm_setting_cell_select_date);

        // initView must run after setContentView, because its findViewById calls need the inflated
        // layout.
        initView();
    }

    @Override
    public void rightClick(@NotNull View view) {
        if(weekFlag==0){
            Toast toast = Toast.makeText(this, R.string.no_weekly_flag_warning_tips, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }else {
            Intent intent = new Intent();
            intent.putExtra("weekFlag", weekFlag);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Decides whether to add or subtract from the toggle's checked state, not from the mask, so
     * the two must agree. With weekFlag 5 and wed checked, a Wednesday tap unchecks it and leaves
     * 5 - 4 = 1.
     */
    void setCheck(ToggleButton toggleButton,int x){
        if(toggleButton.isChecked()){
             toggleButton.setChecked(false);
            weekFlag -=x;
        }else {
            toggleButton.setChecked(true);
            weekFlag+=x;
        }
    }


}
