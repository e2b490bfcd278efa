/*
 * Extends the cloud purchase activity with a per-class bean map, view-change notification and a
 * builder for launch intents. onCreate makes this activity's own notifier the current one. It then
 * runs init_, which creates the purchase helper and registers this activity as a listener. Next it
 * calls the parent onCreate and puts the earlier notifier back. Each setContentView override fires
 * the notifier after the layout is set, which reaches onViewChanged and so setViewProperty. The
 * static intent factories return a builder that starts the activity, for a result when a fragment
 * or activity can take one.
 */
package com.torrelia.care.viewer.cloud;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.torrelia.framwork.eventBus.BindEventBus;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

import org.androidannotations.api.view.OnViewChangedNotifier;

@BindEventBus
public final class CloudBuyActivity_ extends CloudBuyActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class: a second putBean for the same class replaces the first, and getBean
     * returns null for a class never put.
     */
    private final Map<Class<?> , Object>beans_ = new HashMap<Class<?> , Object>();

    private void init_(Bundle savedInstanceState) {
        // The helper gets a null extra and is assigned before super.onCreate, so the parent's
        // onCreate can already use cloudBase.
        cloudBase = CloudBuyHelper.newInstanceWithExtra(this,null);
        // Registers on whichever notifier is current, which onCreate has just made
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static CloudBuyIntentBuilder intent(Context context) {
        return new CloudBuyIntentBuilder(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping first is what makes the registration in init_ land on this activity's notifier;
        // the swap is undone after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the parent call so the new views exist when setViewProperty reads them;
        // the other two overloads do the same.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CloudBuyIntentBuilder intent(Fragment fragment) {
        return new CloudBuyIntentBuilder(fragment);
    }

    public static CloudBuyIntentBuilder intent(androidx.fragment.app.Fragment fragment) {
        return new CloudBuyIntentBuilder(fragment);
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
    public<T extends Object> T getBean(Class<T> clazz) {
        return((T) beans_.get(clazz));
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        setViewProperty();
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static class CloudBuyIntentBuilder
        extends ActivityIntentBuilder<CloudBuyIntentBuilder>
    {

        private androidx.fragment.app.Fragment supportFragment;
        private Fragment fragment;

        public CloudBuyIntentBuilder(Context context) {
            super(context, CloudBuyActivity_.class);
        }

        public CloudBuyIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), CloudBuyActivity_.class);
            this.fragment = fragment;
        }

        public CloudBuyIntentBuilder(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), CloudBuyActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch target is picked in order: support fragment, then platform fragment, then
            // an Activity context, each of which can receive the result for requestCode.
            if (supportFragment!= null) {
                // This path passes lastOptions as well.
                supportFragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // Any other context starts the activity without the request code, so no
                        // result comes back.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
