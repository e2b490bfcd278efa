/*
 * Extends NetWorkInfoOldActivity to bind its @ViewById fields through a view-change notifier, and
 * offers an IntentBuilder for starting the screen. During onCreate an instance-owned notifier is
 * made current, this activity registers with it, and the parent's onCreate runs. Each
 * setContentView override then notifies the notifier, which calls onViewChanged to look the views
 * up again. A map keyed by class backs the BeanHolder methods.
 */
package com.torrelia.care.viewer.setting;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.eventBus.BindEventBus;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

import org.androidannotations.api.view.OnViewChangedNotifier;

@BindEventBus
public final class NetWorkInfoOldActivity_ extends NetWorkInfoOldActivity implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Owned by this instance; init_ registers this activity with it while it is the current
     * notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * HashMap semantics apply: putBean replaces an earlier bean of the same class, and getBean
     * returns null when none was put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();

    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
        private Fragment fragment_;
        private androidx.fragment.app.Fragment supportFragment_;

        public IntentBuilder(Context context) {
            super(context, NetWorkInfoOldActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), NetWorkInfoOldActivity_.class);
            this.fragment_ = fragment;
        }

        public IntentBuilder(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), NetWorkInfoOldActivity_.class);
            this.supportFragment_ = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            androidx.fragment.app.Fragment supportFragment = this.supportFragment_;
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                Context context = this.context;
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
    }

    private void init_(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ targets whichever notifier is current, so this
        // notifier is installed first. Restoring the previous one afterwards leaves the shared
        // static slot as it was before this onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigns the same eleven fields that the parent's initView sets; an id missing from the
        // current layout leaves its field null.
        this.wired_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.wired_rl);
        this.wifi_ssid_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.wifi_ssid_rl);
        this.wifi_signal_rl = (RelativeLayout) hasViews.internalFindViewById(R.id.wifi_signal_rl);
        this.network_type_tv = (TextView) hasViews.internalFindViewById(R.id.network_type_tv);
        this.wifi_ssid_tv = (TextView) hasViews.internalFindViewById(R.id.wifi_ssid_tv);
        this.wifi_signal_tv = (TextView) hasViews.internalFindViewById(R.id.wifi_signal_tv);
        this.ip_address_tv = (TextView) hasViews.internalFindViewById(R.id.ip_address_tv);
        this.mac_address_tv = (TextView) hasViews.internalFindViewById(R.id.mac_address_tv);
        this.wired_line = (ImageView) hasViews.internalFindViewById(R.id.wired_line);
        this.wifi_ssid_line = (ImageView) hasViews.internalFindViewById(R.id.wifi_ssid_line);
        this.wifi_signal_line = (ImageView) hasViews.internalFindViewById(R.id.wifi_signal_line);
    }

    @Override
    public void setContentView(int layoutId) {
        super.setContentView(layoutId);
        // Notifies only after super has set the view, so onViewChanged can find the new views;
        // each of the three overloads does the same.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intent(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    public static IntentBuilder intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong view type fails with ClassCastException where the
        // result is assigned.
        return (T) findViewById(id);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        this.beans_.put(beanClass, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) this.beans_.get(beanClass);
    }
}
