/*
 * Runs two inherited PushHandler operations off the calling thread: each override wraps the super
 * call in a BackgroundExecutor task and returns at once, so callers get no result and no exception
 * back. Instances come only from the getInstance_ factories, which store the given Context (and
 * optionally a root object) and call init_; rebind swaps the Context on an existing instance. Any
 * Throwable thrown inside a task goes to the default uncaught-exception handler.
 */
package com.torrelia.care.viewer.push.mediapush;

import android.content.Context;

import org.androidannotations.api.BackgroundExecutor;

public final class PushHandler_
        extends PushHandler {

    private Context context_;
    private Object rootFragment_;

    private PushHandler_(Context context) {
        context_ = context;
        init_();
    }

    public static PushHandler_ getInstance_(Context context) {
        return new PushHandler_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static PushHandler_ getInstance_(Context context, Object rootFragment) {
        return new PushHandler_(context, rootFragment);
    }

    private PushHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
    }

    /**
     * Queues the superclass work with zero delay; this call returns before that work runs.
     */
    @Override
    void sendNotification() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    PushHandler_.super.sendNotification();
                } catch (Throwable e) {
                    // AA error will be handled by excepetionHandler
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void getGifImageUrl(boolean isPicPush) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    PushHandler_.super.getGifImageUrl(isPicPush);
                } catch (Throwable e) {
                    // AA error will be handled by excepetionHandler
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
