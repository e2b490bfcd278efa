/*
 * Subclass of DownLoadVideoActivity that fills its @ViewById fields and offers typed intent
 * builders for launching it. During onCreate it installs its own view-change notifier and
 * registers itself on it, so each setContentView override ends in onViewChanged, which looks every
 * field up by id. The parent's initView can then use those fields. A class-keyed map backs getBean
 * and putBean, and IntentBuilder starts this class from a Context, a framework Fragment or an
 * androidx Fragment.
 */
package com.torrelia.care.viewer.timeLine;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.torrelia.care.view.RingProgressBar;
import com.torrelia.care.viewer.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

public final class DownLoadVideoActivity_ extends DownLoadVideoActivity implements HasViews, BeanHolder, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier so the registration in init_ lands on it, then puts
        // the previous one back after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration has to come before super.onCreate, because the parent sets its layout there
        // and then uses the view fields.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intent(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    public static IntentBuilder intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast; a class that was never put returns null.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the first.
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is null if the current layout has no view with that id.
        download_thumbnail_iv = (ImageView) hasViews.internalFindViewById(R.id.download_thumbnail_iv);
        download_video_play_iv = (ImageView) hasViews.internalFindViewById(R.id.download_video_play_iv);
        cancel_download_iv = (ImageView) hasViews.internalFindViewById(R.id.cancel_download_iv);
        delete_video_iv = (ImageView) hasViews.internalFindViewById(R.id.delete_video_iv);
        save_video_iv = (ImageView) hasViews.internalFindViewById(R.id.save_video_iv);
        download_status_tv = (TextView) hasViews.internalFindViewById(R.id.download_status_tv);
        download_tips_tv = (TextView) hasViews.internalFindViewById(R.id.download_tips_tv);
        ringProgressBar = (RingProgressBar) hasViews.internalFindViewById(R.id.ringProgressBar);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant binds the fields again once the new layout is attached.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Plain findViewById with an unchecked cast to the type the caller expects.
        return (T) findViewById(id);
    }

    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, DownLoadVideoActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment variants take the hosting activity as context, so the fragment must be
            // attached when the builder is created.
            super(fragment.getActivity(), DownLoadVideoActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), DownLoadVideoActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is the androidx fragment first, then the framework fragment, then an
            // Activity context through ActivityCompat. Any other Context starts the screen without
            // a result, so requestCode is dropped. The androidx path passes no launch options.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }

            return new PostActivityStarter(context);
        }
    }
}
