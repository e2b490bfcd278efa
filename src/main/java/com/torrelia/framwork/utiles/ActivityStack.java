/*
 * Keeps a process-wide list of open activities so the app can close them all and end its process.
 * getInstance lazily builds the single shared stack; callers push an activity when it is created
 * and remove it when it goes away.
 */
package com.torrelia.framwork.utiles;

import android.app.Activity;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * activity栈管理
 */
public class ActivityStack {

	private static ActivityStack instance;


	private List<Activity> activities = new ArrayList<>();

	public synchronized static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}
	
	public void push(Activity activity) {
		if (activities == null) {
			activities = new ArrayList<>();
		}
		activities.add(activity);
	}
	
	/**
	 * Finishes every tracked activity, then kills the process, so nothing after this call runs.
	 */
	public void exitApp() {
		for (Activity activity : activities) {
			if (activity != null) {
				activity.finish();
			}
		}
		Process.killProcess(Process.myPid());
		System.exit(0);
	}

	public void remove(Activity activity) {
		if (activities != null) {
			activities.remove(activity);
		}
	}
}
