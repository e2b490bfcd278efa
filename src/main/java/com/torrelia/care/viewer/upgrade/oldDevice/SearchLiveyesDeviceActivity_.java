/*
 * AndroidAnnotations subclass of SearchLiveyesDeviceActivity that is meant to be launched in its
 * place, so that the @Background method runs off the main thread. onCreate installs its own
 * OnViewChangedNotifier around super.onCreate and then restores the previous one. Each
 * setContentView override notifies view listeners after the layout is set. getCanUpdateToHmDevList
 * hands the base body to BackgroundExecutor. IntentBuilder starts the activity from a context or a
 * fragment.
 */
package com.torrelia.care.viewer.upgrade.oldDevice;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchLiveyesDeviceActivity_ extends SearchLiveyesDeviceActivity implements BeanHolder, HasViews {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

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
	public void onCreate(Bundle savedInstanceState) {
		// The previous notifier is restored after super.onCreate, so the swap does not leak into
		// other components being created.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	private void init_(Bundle savedInstanceState) {
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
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
	public<T> T getBean(Class<T> beanClass) {
		// Unchecked cast; returns null for a class with no stored bean, and putBean replaces any
		// earlier bean of the same class.
		return (T) beans_.get(beanClass);
	}

	@Override
	public<T> void putBean(Class<T> beanClass, T bean) {
		beans_.put(beanClass, bean);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	@Override
	void getCanUpdateToHmDevList() {
		// The task has an empty id and serial with no delay, so it is queued at once and not
		// serialized behind other tasks.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
			@Override
			public void execute() {
				try {
					// Runs the base class's body on the executor thread rather than the caller's.
					SearchLiveyesDeviceActivity_.super.getCanUpdateToHmDevList();
				} catch (Throwable e) {
					// Errors are passed to the default uncaught-exception handler instead of being
					// lost inside the executor.
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
			}
		});
	}

	/**
	 * Remembers the launching fragment, so that results are delivered back to it.
	 */
	public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

		private Fragment frameworkFragment;
		private androidx.fragment.app.Fragment supportFragment;

		public IntentBuilder(Context context) {
			super(context, SearchLiveyesDeviceActivity_.class);
		}

		public IntentBuilder(Fragment fragment) {
			super(fragment.getActivity(), SearchLiveyesDeviceActivity_.class);
			frameworkFragment = fragment;
		}

		public IntentBuilder(androidx.fragment.app.Fragment fragment) {
			super(fragment.getActivity(), SearchLiveyesDeviceActivity_.class);
			supportFragment = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// The launcher is chosen in order: support fragment, then framework fragment, then an
			// Activity context. A plain Context falls back to startActivity, so the request code
			// is ignored.
			if (supportFragment != null) {
				supportFragment.startActivityForResult(intent, requestCode);
			} else if (frameworkFragment != null) {
				frameworkFragment.startActivityForResult(intent, requestCode, lastOptions);
			} else {
				if (context instanceof Activity) {
					ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
				} else {
					context.startActivity(intent, lastOptions);
				}
			}
			// Returned so that the caller can chain follow-up calls on the same context.
			return new PostActivityStarter(context);
		}

	}

}
