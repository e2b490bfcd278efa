package com.torrelia.carepro.tools;

import android.animation.ValueAnimator;

import java.lang.reflect.Method;

/**
 * Restores the animator duration scale to 1 when the system has animations switched off
 * (developer options or battery saver set it to 0), so the app's animations still run.
 */
public class AnimatorScaleFixer {

    public static void fix() {
        try {
            Method set = ValueAnimator.class.getDeclaredMethod("setDurationScale", float.class);
            set.setAccessible(true);
            set.invoke(null, 1f);
        } catch (Exception | LinkageError e) {
            // hidden API not reachable: animations follow the system setting
        }
    }
}
