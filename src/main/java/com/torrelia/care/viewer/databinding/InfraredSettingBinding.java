package com.torrelia.care.viewer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;

/**
 * Typed view holder for infrared_setting, the infrared mode panel of the group live screen: the
 * "off for 10 minutes" and "auto" choices and the cancel button. Their clicks go to the activity's
 * onClick.
 */
public abstract class InfraredSettingBinding extends ViewDataBinding {

    @Nullable
    public final ImageView irClose10Iv;

    @Nullable
    public final ImageView irAutoIv;

    @Nullable
    public final Button irCancelBtn;

    @Bindable
    protected GroupLiveVideoActivity1 mActivity;

    protected InfraredSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView irClose10Iv, ImageView irAutoIv, Button irCancelBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.irClose10Iv = irClose10Iv;
        this.irAutoIv = irAutoIv;
        this.irCancelBtn = irCancelBtn;
    }

    public abstract void setActivity(@Nullable GroupLiveVideoActivity1 activity);

    @Nullable
    public GroupLiveVideoActivity1 getActivity() {
        return mActivity;
    }
}
