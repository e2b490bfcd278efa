/*
 * One-shot future completed from outside. Whichever of complete, fail or cancel runs first sets
 * done under the object's lock, records its outcome, and wakes waiting get calls, and later calls
 * return false and change nothing. The optional callback is then told outside the lock. get blocks
 * until done, then throws ExecutionException for a stored exception, CancellationException when
 * cancelled, or returns the result.
 */
package future;

import org.apache.http.concurrent.Cancellable;
import org.apache.http.concurrent.FutureCallback;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CallbackFuture<T> implements Future<T>, Cancellable {
    private volatile boolean cancelled;
    private volatile boolean done;
    private volatile T result;
    private volatile Exception exception;
    private final FutureCallback<T> callback;

    public CallbackFuture(final FutureCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * Only the first finishing call records anything, so at most one of exception, cancelled and
     * result is ever set.
     */
    private T resultOrThrow() throws ExecutionException {
        if (this.exception != null) {
            throw new ExecutionException(this.exception);
        }
        if (this.cancelled) {
            throw new CancellationException();
        }
        return this.result;
    }

    public boolean complete(final T result) {
        synchronized (this) {
            if (this.done) {
                return false;
            }
            this.done = true;
            this.result = result;
            this.notifyAll();
        }
        // The callback runs after the lock is released, so user code never runs while holding it.
        // A get inside the callback returns at once because done is already set.
        if (this.callback != null) {
            this.callback.completed(result);
        }
        return true;
    }

    public boolean fail(final Exception exception) {
        synchronized (this) {
            if (this.done) {
                return false;
            }
            this.done = true;
            this.exception = exception;
            this.notifyAll();
        }
        if (this.callback != null) {
            this.callback.failed(exception);
        }
        return true;
    }

    @Override
    public boolean cancel(final boolean mayInterruptIfRunning) {
        synchronized (this) {
            if (this.done) {
                return false;
            }
            this.done = true;
            this.cancelled = true;
            this.notifyAll();
        }
        if (this.callback != null) {
            this.callback.cancelled();
        }
        return true;
    }

    @Override
    public synchronized T get() throws InterruptedException, ExecutionException {
        // The loop guards against spurious wakeups, and notifyAll in the completing methods ends
        // the wait.
        while (!this.done) {
            wait();
        }
        return resultOrThrow();
    }

    @Override
    public synchronized T get(final long timeout, final TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        org.apache.http.util.Args.notNull(unit, "Time unit");
        final long msTimeout = unit.toMillis(timeout);
        long msLeft = msTimeout;
        // The clock is read only when there is time to wait. A zero or negative timeout returns
        // only if already done and otherwise times out at once.
        final long startTime = msLeft <= 0 ? 0 : System.currentTimeMillis();
        if (this.done) {
            return resultOrThrow();
        }
        if (msLeft <= 0) {
            throw new TimeoutException();
        }
        do {
            wait(msLeft);
            if (this.done) {
                return resultOrThrow();
            }
            // Remaining time is measured from the start, so early wakeups never stretch the total.
            // For example, with a 1000 ms timeout and a wakeup at 400 ms, the next wait is 600 ms.
            msLeft = msTimeout - (System.currentTimeMillis() - startTime);
        } while (msLeft > 0);
        throw new TimeoutException();
    }

    @Override
    public boolean cancel() {
        // The Cancellable form requests interruption, which the overload ignores anyway.
        return cancel(true);
    }

    @Override
    public boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public boolean isDone() {
        return this.done;
    }
}
