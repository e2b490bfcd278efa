/*
 * Subclass of TimeLineActivity that binds its view fields and animations, offers intent builders
 * for starting it, and keeps a per-instance bean map. During onCreate it swaps in its own
 * view-change notifier so that any setContentView override called from the parent's onCreate calls
 * back onViewChanged, which then binds the annotated fields by id. The previous notifier is put
 * back once the parent's onCreate returns. IntentBuilder picks how to launch the activity based on
 * what it was created from: a support fragment, a platform fragment or a context.
 */
package com.torrelia.care.viewer.timeLine;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.eventBus.BindEventBus;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

@BindEventBus
public final class TimeLineActivity_ extends TimeLineActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Receives setContentView calls on this instance and forwards them to the listeners registered
     * while it was the current notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean: one instance per class key, so a second put for the same class
     * replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept so it can be put back after super.onCreate, leaving any
        // outer notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the listener is registered and both animations are loaded
        // before the parent inflates its layout.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        slide_up_alpha_in = AnimationUtils.loadAnimation(this, R.anim.slide_up_alpha_in);
        slide_up_alpha_out = AnimationUtils.loadAnimation(this, R.anim.slide_up_alpha_out);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the layout is set, so internalFindViewById can find the new views; the
        // same holds for the two overloads below.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is reassigned from the current content on every notification; an id missing
        // from the layout leaves that field null.
        weak_alarm_view = hasViews.internalFindViewById(R.id.weak_alarm_view);
        weak_close_btn = hasViews.internalFindViewById(R.id.weak_close_btn);
        message_type_iv = hasViews.internalFindViewById(R.id.message_type_iv);
        message_type_tv = hasViews.internalFindViewById(R.id.message_type_tv);
        message_info_tv = hasViews.internalFindViewById(R.id.message_info_tv);
        timeline_container = hasViews.internalFindViewById(R.id.timeline_container);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast is checked only where the result is assigned, so a view of another
        // type fails there with ClassCastException.
        return ((T) findViewById(id));
    }

    public static TimeLineActivity_.IntentBuilder intent(Context context) {
        return new TimeLineActivity_.IntentBuilder(context);
    }

    public static TimeLineActivity_.IntentBuilder intent(Fragment fragment) {
        return new TimeLineActivity_.IntentBuilder(fragment);
    }

    public static TimeLineActivity_.IntentBuilder intent(androidx.fragment.app.Fragment supportFragment) {
        return new TimeLineActivity_.IntentBuilder(supportFragment);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class that was never put.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<TimeLineActivity_.IntentBuilder>
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, TimeLineActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment's activity serves as the context for the intent, so the fragment must
            // be attached when the builder is made.
            super(fragment.getActivity(), TimeLineActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(androidx.fragment.app.Fragment supportFragment) {
            super(supportFragment.getActivity(), TimeLineActivity_.class);
            this.supportFragment = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
