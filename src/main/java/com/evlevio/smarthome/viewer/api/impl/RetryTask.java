/*
 * Starts a native request and, while the starter keeps returning ERR, tries again every
 * RETRY_INTERVAL ms up to RETRY_COUNT times. The outcome is reported through IRetryCallback.
 * Subscription and observation both use the Android main thread, so the starter and both callbacks
 * run there. cancelRetryRequest clears isRetry, which makes the next failed attempt end the chain
 * with onRetryFail, and it also cancels the current request id.
 */
package com.evlevio.smarthome.viewer.api.impl;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.internal.callback.IRetryCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryTask extends BaseTask{

    private final String TAG = RetryTask.class.getSimpleName();

    private final int RETRY_INTERVAL = 5000;

    private final int RETRY_COUNT = 30;

    private final String RETRY_FAIL = "retry_fail";

    /**
     * Set to true when retrying starts. Once it is false, the next failure stops the chain instead
     * of scheduling another attempt.
     */
    private boolean isRetry;

    public RetryTask() {
    }

    public void cancelRetryRequest() {
        this.isRetry = false;
        NativeUser.getInstance().cancelRequest(requestId);
    }

    public void startRequestWithRetry(final IRetryCallback callback) {
        // A one-element array lets the anonymous classes increment the counter. It is local to
        // this call, so each start counts from zero.
        final int[] retryCount = {0};
        isRetry = true;
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                if (!isRetry) {
                    emitter.onError(new Throwable(RETRY_FAIL));
                    return;
                }
                // Every subscription made while retrying is active, including each resubscription
                // triggered by retryWhen, calls the starter again and overwrites requestId.
                requestId = callback.onStartRequest();
                ZJLog.e(TAG, "link not ready subscribe requestId:" + requestId);
                // Only a return of exactly ERR counts as a failure. Any other value, including
                // other negatives, completes as success.
                if (requestId == ErrorEnum.ERR.intValue()){
                    emitter.onError(new Throwable());
                }else{
                    emitter.onComplete();
                }
            }
        }).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {
                return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable e) throws Exception {
                        // Checked before the counter, so a cancelled retry stops at once, whatever
                        // count has been reached.
                        if (!isRetry){
                            return Observable.error(new Throwable(RETRY_FAIL));
                        }
                        ZJLog.e(TAG, "link not ready retry:" + retryCount[0]);
                        // Because of the pre-increment, failures 1 through 30 schedule a retry and
                        // failure 31 gives up. The starter therefore runs at most 31 times, with
                        // up to 30 × 5000 ms = 150 s of waiting between attempts.
                        if (++retryCount[0] <= RETRY_COUNT) {
                            NativeUser.getInstance().cancelRequest(requestId);
                            return Observable.timer(RETRY_INTERVAL, TimeUnit.MILLISECONDS,
                                    AndroidSchedulers.mainThread());
                        }
                        return Observable.error(new Throwable(RETRY_FAIL));
                    }
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ZJLog.e(TAG, "request error:" + e.toString());
                        if (callback != null){
                            callback.onRetryFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Reached as soon as any attempt returns something other than ERR; after
                        // that, no more attempts are made.
                        if (callback != null){
                            callback.onRetrySuccess();
                        }
                    }
                });
    }
}
