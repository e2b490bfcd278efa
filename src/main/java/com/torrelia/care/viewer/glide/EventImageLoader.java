package com.torrelia.care.viewer.glide;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.evlevio.smarthome.viewer.glide.GlideImageManager;

/**
 * Loads the snapshot of an alarm event: from the cloud when the event has a cloud id, else from
 * the device's own record by its local id.
 */
public class EventImageLoader {

    private static final EventImageLoader INSTANCE = new EventImageLoader();

    public static EventImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadEventImage(Context context, String deviceId, String localEid, String cloudEid,
                               ImageView imageView, int placeHolder) {
        if (!TextUtils.isEmpty(cloudEid)) {
            GlideImageManager.getInstance().requestCloudEventImage(context, deviceId, cloudEid, cloudEid, imageView, placeHolder);
        } else {
            GlideImageManager.getInstance().requestRecordEventImage(context, deviceId, localEid, imageView, placeHolder);
        }
    }
}
