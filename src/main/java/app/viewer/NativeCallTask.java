package app.viewer;

import android.os.Handler;
import android.os.Looper;

import task.NativeCallListener;

/**
 * A task whose native request may not go out at once (the link to the device is still being set
 * up). Setting the listener starts it: call() is tried, and while it answers a negative id it is
 * tried again every second until the task's timeout (seconds) has passed, which ends in
 * onTimeout(). A request that went out is reported through onRequestSent(), where the caller
 * attaches its callback and registers the task. Cancelling stops the retries.
 */
class NativeCallTask extends BaseTask {

    private static final long RETRY_INTERVAL_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeCallListener listener;
    private long deadline;
    private boolean cancelled;

    private final Runnable attempt = new Runnable() {
        @Override
        public void run() {
            if (cancelled || listener == null) {
                return;
            }
            int id = listener.call();
            if (id >= 0) {
                requestId = id;
                listener.onRequestSent();
            } else if (System.currentTimeMillis() >= deadline) {
                listener.onTimeout();
            } else {
                handler.postDelayed(this, RETRY_INTERVAL_MS);
            }
        }
    };

    void setListener(NativeCallListener listener) {
        this.listener = listener;
        this.cancelled = false;
        this.deadline = System.currentTimeMillis() + timeout * 1000L;
        handler.removeCallbacks(attempt);
        attempt.run();
    }

    @Override
    public void cancelRequest() {
        cancelled = true;
        handler.removeCallbacks(attempt);
        super.cancelRequest();
    }
}
