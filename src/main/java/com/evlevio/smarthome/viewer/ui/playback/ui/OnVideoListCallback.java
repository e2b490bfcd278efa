package com.evlevio.smarthome.viewer.ui.playback.ui;

import com.evlevio.smarthome.viewer.bean.config.EventBean;

import java.util.List;

import androidx.annotation.NonNull;

import kotlin.Metadata;

@Metadata(mv = {2, 1, 0},
          k = 1,
          d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&J\u0016\u0010\u0006\u001a\u00020\u00032\f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00050\u0007H&\u00a8\u0006\b"},
          d2 = {"Lcom/evlevio/smarthome/viewer/ui/playback/ui/OnVideoListCallback;",
                "", "clickEventItem", "", "eventBean", "Lcom/evlevio/smarthome/viewer/bean/config/EventBean;", "downloadEventList", "", "app_CareRelease"},
          xi = 48)
public interface OnVideoListCallback {
  public void clickEventItem(@NonNull EventBean eventBean);
  
  public void downloadEventList(@NonNull List<EventBean> list);
}
