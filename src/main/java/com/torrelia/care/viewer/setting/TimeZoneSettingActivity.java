/*
 * Lets the user see and change a device's date, time and time zone, then sends them to the device.
 * onCreate reads the intent extras, builds the views and loads time-zone data. It then asks
 * DeviceManager for the device's current settings, and that callback fills the fields and picks
 * which panels show. The fields syncflag, synctime_zone and timezoneArea are written by that
 * callback, the switch listener, onActivityResult and getTimeSetting. The save button reads them
 * and passes them to setDeviceTimeZone. The date and time pickers come from showDialog ids 0 and
 * 1.
 */
package com.torrelia.care.viewer.setting;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.google.gson.Gson;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.carepro.resourcesmodule.ResourceLoader;
import com.torrelia.framwork.bean.TimeZoneBean;
import com.torrelia.framwork.bean.TimeZoneModel;
import com.torrelia.framwork.bean.TimeZoneModelItem;
import com.torrelia.framwork.callback.DialogUtilCallBack;
import com.torrelia.framwork.callback.StartRequestCallback;
import com.torrelia.framwork.callback.TimeZoneCallBack;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.utiles.KdToast;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.StringUtils;
import com.torrelia.framwork.utiles.DateTimePicker;
import com.torrelia.framwork.utiles.DialogUtil;

import api.endpoints.ExtraKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

@BindEventBus
public class TimeZoneSettingActivity extends BaseActivity {
  private String groupId;
  private RelativeLayout auto_sync_rl;
  private LinearLayout linlayout_showDate;
  private RelativeLayout linlayout_settimezone;
  private TextView timeZone;
  private TextView set_time;
  private TextView set_date;
  private SwitchCompat use_24_hour_system_sc;
  private SwitchCompat timesetting_switch;
  /**
   * Sent as the sync flag on save. The switch listener sets it, and the fetch callback forces it
   * true when OSD is unsupported and false in direct-connection add mode.
   */
  private boolean syncflag; // 自动同步
  /**
   * Offset sent on save, taken from the device callback or from a rawoffset string divided by
   * 1000, so "28800000" gives 28800.
   */
  private int synctime_zone; // 自动同步时区
  /**
   * Area id such as "Asia/Shanghai", sent on save; set from the model lookup, the list screen
   * result or the fallback in the fetch callback.
   */
  private String timezoneArea; // 本地时区名称
  private List<TimeZoneBean> timeZonelist = new ArrayList<>();
  /**
   * Read from the camera info in initView before the fetch runs; when false, the auto-sync row is
   * hidden and sync is forced on.
   */
  private boolean supportOSD;
  private String mDeviceId;
  private DeviceTypeEnum mDeviceType;
  /**
   * Parsed from the resource file only when a device id is present; otherwise it stays null, which
   * the fetch callback checks for.
   */
  private TimeZoneModel timeZoneModelItems;
  private String addDeviceType;
  private boolean apMode;

  @Override
  public void rightClick(@NonNull View view) {
    super.rightClick(view);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(false, R.layout.date_time_setting);
    setTitleContent(R.string.setting_date_time_setting_label);
    setRightText(R.string.save_btn);
    groupId = getIntent().getStringExtra("groupId");
    addDeviceType = getIntent().getStringExtra("add_device_type");
    mDeviceId = getIntent().getStringExtra("deviceId");
    apMode = getIntent().getBooleanExtra("ap_mode", false);
    // Must exist before initView, which binds it to the date and time text views.
    date_select = new DateTimePicker(this);
    initView();
    // With no device id the local TimeZoneBean list is loaded; with an id, the JSON time-zone
    // model is loaded instead.
    if (!StringUtils.isNotEmpty(mDeviceId)) {
      timeZonelist = DensityUtils.getTimeZoneList(this);
    } else {
      timeZoneModelItems = getTimeZoneModels();
    }
    getDeviceTimeSetting();
  }

    /**
     * Holds the picker state; its year, month, day, hour and minute seed the dialogs in
     * onCreateDialog.
     */
    private DateTimePicker date_select;


  private void getDeviceTimeSetting() {
    getTimeZone();
  }

  /**
   * Parses the time-zone JSON from ResourceLoader with Gson; a malformed resource makes fromJson
   * throw.
   */
  private TimeZoneModel getTimeZoneModels() {
    String response = ResourceLoader.getInstance().readTimezoneData(TimeZoneSettingActivity.this);
    return new Gson().fromJson(response, TimeZoneModel.class);
  }

  private void getTimeZone() {
    ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo();
    // The progress dialog opened here is dismissed in both onTimeZoneResult and onError.
    progressDialogs();
    DeviceManager.getInstance().requestZoneAndTime(this, mDeviceId, new TimeZoneCallBack() {
      @Override
      public void onTimeZoneResult(boolean autoSync, int syncTimeZone, @NotNull String date, @NotNull String time, @NotNull String timeZoneResult, String dstArea, String dstZone) {
        dismissDialog();
        ZJLog.d("getTimeSetting", "autoSync = " + autoSync + " syncTimeZone = " +syncTimeZone+ " date = " +date+  " time = " +time+"  timeZoneResult = " +timeZoneResult+ " dstArea= "+dstArea+" dstZone = "+dstZone);
        synctime_zone = syncTimeZone;
        syncflag = autoSync;
        // With no OSD support, the device value is ignored and auto-sync is assumed.
        if (!supportOSD) {
          syncflag = true;
        }
        // Branch order matters: direct-connection mode wins over all and forces manual time. Next,
        // sync off shows the manual date panel. Next, OSD unsupported (sync already forced on)
        // shows only the zone row. Only then is normal auto-sync shown.
        if ("ap_direct_connection_mode".equals(addDeviceType)) {
          auto_sync_rl.setVisibility(View.GONE);
          linlayout_showDate.setVisibility(View.VISIBLE);
          timesetting_switch.setChecked(false);
          syncflag = false;
        } else if (!syncflag) {
          linlayout_showDate.setVisibility(View.VISIBLE);
          timesetting_switch.setChecked(false);
        } else if (!supportOSD) {
          auto_sync_rl.setVisibility(View.GONE);
          linlayout_settimezone.setVisibility(View.VISIBLE);
          linlayout_showDate.setVisibility(View.GONE);
        }else{
          linlayout_showDate.setVisibility(View.GONE);
          timesetting_switch.setChecked(true);
        }
        // If either dst value is empty, both fall back to "Asia/Shanghai" / "CST-8". timezoneArea
        // is also set here, but only in this fallback.
        if (TextUtils.isEmpty(dstArea) || TextUtils.isEmpty(dstZone)) {
          dstArea ="Asia/Shanghai";
          timezoneArea ="Asia/Shanghai";
          dstZone ="CST-8";
        }
        // Probe item with an empty name; whether contains and indexOf match depends on how
        // TimeZoneModelItem compares items.
        TimeZoneModelItem timeZoneModelItem = new TimeZoneModelItem(dstArea, "", dstZone);
        boolean containsItem = false;
        if (null != timeZoneModelItems) {
          containsItem = timeZoneModelItems.contains(timeZoneModelItem);
        }
        set_date.setText(date);
        set_time.setText(time);

        // With sync off, the zone label follows the phone's default zone through getTimeSetting,
        // not the device's zone.
        if (!syncflag) {
          getTimeSetting();
        } else {
          if (!containsItem) {
            // A zone missing from the model is shown as the device's raw result string, and
            // timezoneArea is left as it was.
            timeZone.setText(timeZoneResult);
          } else {
            int indexOf = timeZoneModelItems.indexOf(timeZoneModelItem);
            if (indexOf != -1) {
              TimeZoneModelItem timezoneModel = timeZoneModelItems.get(indexOf);
              timezoneArea = timezoneModel.getArea();
              timeZone.setText(timezoneModel.getName());
            }
          }
        }
      }
      @Override
      public void onError(int i) {
        KdToast.showFaildToast(R.string.warnning_request_failed);
        dismissDialog();
      }
    });

  }

  /**
   * Finds the phone's default time zone in one of two lists and shows its name. With a device id,
   * it matches by area only and sets timezoneArea. Without one, it matches a TimeZoneBean by id
   * and short name and sets synctime_zone. Nothing changes when no match is found.
   */
  private void getTimeSetting() {
    TimeZone timeZone2 = TimeZone.getDefault();
    if (StringUtils.isNotEmpty(mDeviceId)) {
      String response = ResourceLoader.getInstance().readTimezoneData(TimeZoneSettingActivity.this);
      TimeZoneModel timeZoneModels = new Gson().fromJson(response, TimeZoneModel.class);
      String timezoneId = timeZone2.getID();
      TimeZoneModelItem timeZoneModelItem = new TimeZoneModelItem();
      timeZoneModelItem.setArea(timezoneId);
      // The probe has only its area set, so matching rests on the area id.
      int indexOf = timeZoneModels.indexOf(timeZoneModelItem);
      if (indexOf != -1) {
        TimeZoneModelItem timezoneModel = timeZoneModels.get(indexOf);
        timezoneArea = timezoneModel.getArea();
        if (timezoneModel.getTimezone() != null) {
          if (timezoneModel.getName() != null) {
            ZJLog.d("getTimeSetting", "tiemzone = " + timezoneModel.getName());
          }
        }
        timeZone.setText(timezoneModel.getName());
      }
      // Returns so the device path never reaches the local-list lookup below.
      return;
    }
    List<TimeZoneBean> timeZoneList = DensityUtils.getTimeZoneList(this);
    TimeZoneBean timeZoneBean = new TimeZoneBean();
    // The short name is normalised to the list's form: "GMT+08:00" becomes "GMT+8:00" because each
    // "+0" becomes "+".
    String displayName = timeZone2.getDisplayName(false, TimeZone.SHORT);
    if (displayName.contains("+0")){
      displayName = displayName.replace("+0", "+");
    }
    timeZoneBean.setId(timeZone2.getID());
    timeZoneBean.setTime(displayName);
    int indexOf = timeZoneList.indexOf(timeZoneBean);
    if (indexOf != -1) {
      TimeZoneBean timezone = timeZoneList.get(indexOf);
      // rawoffset is parsed as an integer, so a non-numeric value throws here.
      synctime_zone = Integer.parseInt(timezone.getRawoffset()) / 1000;
      ZJLog.d("getTimeSetting", "tiemzone = " + timezone.getName());
      timeZone.setText(timezone.getName());
    }
  }

  private void initView() {
    timeZone = (TextView) findViewById(R.id.set_timezone);
    set_time = (TextView) findViewById(R.id.set_time);
    set_date = (TextView) findViewById(R.id.set_date);
    use_24_hour_system_sc = (SwitchCompat) findViewById(R.id.use_hour_system_sc);
    View use_24_hour_system_sc_layout = findViewById(R.id.use_hour_system_sc_layout);
    findViewById(R.id.linlayout_setdate).setOnClickListener(this);
    findViewById(R.id.linlayout_settimes).setOnClickListener(this);
    auto_sync_rl = (RelativeLayout) findViewById(R.id.auto_sync_rl);
    // Cached so the save path can choose between the doorbell route and the wake-first route.
    mDeviceType = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getDeviceType();
    linlayout_settimezone = (RelativeLayout) findViewById(R.id.linlayout_settimezone);
    linlayout_settimezone.setOnClickListener(this);
    linlayout_showDate = (LinearLayout) findViewById(R.id.linlayout_showDate);
    timesetting_switch = (SwitchCompat) findViewById(R.id.timesetting_switch);
    // Direct-connection add mode or AP mode leaves only the manual date and time panel visible.
    if ("ap_direct_connection_mode".equals(addDeviceType) || apMode) {
      use_24_hour_system_sc_layout.setVisibility(View.GONE);
      linlayout_settimezone.setVisibility(View.GONE);
      auto_sync_rl.setVisibility(View.GONE);
      use_24_hour_system_sc_layout.setVisibility(View.GONE);
      linlayout_showDate.setVisibility(View.VISIBLE);
    } else {
      // Only picture doorbells show the 24-hour switch, checked when the device's time mode is 0.
      if (DeviceTypeEnum.PICTURE_DOORBELL == mDeviceType ) {
        auto_sync_rl.setVisibility(View.GONE);
        use_24_hour_system_sc_layout.setVisibility(View.VISIBLE);
        boolean use24System = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getTimeMode() == 0;
        use_24_hour_system_sc.setChecked(use24System);
      } else {
        use_24_hour_system_sc_layout.setVisibility(View.GONE);
      }
    }

    // Toggles between the zone row (sync on) and the manual date panel (sync off), keeping
    // syncflag in step with the switch.
    timesetting_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          linlayout_showDate.setVisibility(View.GONE);
          linlayout_settimezone.setVisibility(View.VISIBLE);
          syncflag = true;
        } else {
          TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -150, 0);
          translateAnimation.setDuration(500);
          linlayout_showDate.setVisibility(View.VISIBLE);
          linlayout_settimezone.setVisibility(View.GONE);
          syncflag = false;
        }
      }
    });
    // Binds the picker to the text views and fills them with its current values, which the fetch
    // callback later overwrites.
    date_select.setTextViews(set_date, set_time);
    date_select.updateDateText();
    date_select.updateTimeText();
    findViewById(R.id.right_text).setOnClickListener(this);
    supportOSD = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isSupportOSD();
    // Applied after the switch setup, so a device without OSD starts on the zone row with the
    // auto-sync row hidden.
    if (!supportOSD) {
      auto_sync_rl.setVisibility(View.GONE);
      linlayout_settimezone.setVisibility(View.VISIBLE);
      linlayout_showDate.setVisibility(View.GONE);
    }
  }

  /**
   * Applies the pick from TimeZoneListActivity, started with request code 1000. It runs whenever
   * data is present.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (data != null) {
      // Without a device id, the name and raw offset are stored (offset divided by 1000). With
      // one, the area and name are stored.
      if (!StringUtils.isNotEmpty(mDeviceId)) {
        timeZone.setText(data.getStringExtra("timezone_name"));
        synctime_zone = Integer.parseInt(data.getStringExtra("timezone_rawOffset")) / 1000;
      } else {
        timezoneArea = data.getStringExtra("timezone_area");
        timeZone.setText(data.getStringExtra("timezone_name"));
      }
    }
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    final int id = view.getId();
    // Changing the zone goes through a confirm dialog first; only confirming opens the list
    // screen.
    if (R.id.linlayout_settimezone == id) {
      final DialogUtil dialog = DialogUtil.create();
      dialog.show(TimeZoneSettingActivity.this, new DialogUtilCallBack() {
        @Override
        public void onCancel() {
          dialog.dismiss();
        }

        @Override
        public void onConfirm() {
          dialog.dismiss();
          Intent intent = new Intent(TimeZoneSettingActivity.this, TimeZoneListActivity.class);
          if (StringUtils.isNotEmpty(mDeviceId)) {
            intent.putExtra(ExtraKeys.INTENT_IS_NEW_DEVICE, true);
          }
          startActivityForResult(intent, 1000);
        }
      });
      dialog.setTitle(getString(R.string.alert_title));
      dialog.setMessage(getString(R.string.switch_time_zone_waring));
      dialog.setNegativeText(getString(R.string.cancel_btn));
      dialog.setPositiveText(getString(R.string.ok_btn));
      dialog.setPositiveColor(R.color.theme_color);
      dialog.setNegativeColor(R.color.theme_color);
    }else if (id == R.id.linlayout_setdate) {
      showDialog(0);
    }else if (id == R.id.linlayout_settimes) {
      showDialog(1);
    }else if (id == R.id.right_text) {
      // Saving is refused while auto-sync is on and the label still shows the placeholder text.
      if (timesetting_switch.isChecked() && getString(R.string.time_zone_select_label).equals(timeZone.getText().toString())) {
        Toast.makeText(this, R.string.warnning_select_time_zone_alert, Toast.LENGTH_SHORT).show();
      } else {
        progressDialogs();
        // Date and time are joined with one space into the string sent to the device.
        String concat = set_date.getText() == null ? "" : set_date.getText().toString().concat(" ").concat(set_time.getText().toString());
        ZJLog.d("setTimeSetting", "syncflag = " + syncflag + "  concat = " + concat+" synctime_zone = "+ synctime_zone+" timezoneArea = "+timezoneArea);
        // Doorbells are written directly; other devices are woken first, and a failed wake stops
        // the save with a toast.
        if ( DeviceTypeEnum.PICTURE_DOORBELL == mDeviceType) {
          setDeviceTimeZone(concat);
        } else {
          DeviceManager.getInstance().wakeThenRun(mDeviceId, new StartRequestCallback() {
            @Override
            public void onRequestSuccess() {
              setDeviceTimeZone(concat);
            }

            @Override
            public void onError(final int errorCode) {
              dismissDialog();
              showToast(R.string.awake_device_failed_tips);
            }
          });
        }
      }
    }
  }

  /**
   * Sends the shared sync flag, the offset, timezoneArea and the 24-hour switch state; success
   * closes the screen, failure keeps it open.
   */
  private void setDeviceTimeZone(String date) {
    DeviceManager.getInstance().setZoneAndTimeForDevice(mDeviceId, syncflag, date, synctime_zone,timezoneArea,use_24_hour_system_sc.isChecked(), new IResultCallback() {
      @Override
      public void onError(int errorCode) {
        dismissDialog();
        showToast(R.string.warnning_request_failed);
      }

      @Override
      public void onSuccess() {
        dismissDialog();
        showToast(R.string.warnning_save_successfully);
        finish();
      }
    });
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the device instance used during this screen, releasing it by id on exit.
    DeviceManager.getInstance().resetInstance(mDeviceId);
  }

  @Override
  public Dialog onCreateDialog(int id) {
    // Id 0 builds the date picker and id 1 the time picker, in 24-hour view; other ids give null,
    // so no dialog is shown.
    switch (id) {
      case 0:
        return new DatePickerDialog(this, date_select.dateSetListener, date_select.year, date_select.month,date_select.day);
      case 1:
        return new TimePickerDialog(this, date_select.timeSetListener, date_select.hour, date_select.minute, true);
      default:
        return null;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Page-end and pause hooks use the same page string as the start hooks in onResume, so each
    // pause closes the page opened on resume.
    UmengManager.onPageEnd("\u65e5\u671f\u4e0e\u65f6\u95f4");
    UmengManager.onPause(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    UmengManager.onPageStart("\u65e5\u671f\u4e0e\u65f6\u95f4");
    UmengManager.onResume(this);
  }
}
