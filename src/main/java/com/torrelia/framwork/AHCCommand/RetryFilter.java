/*
 * Retry rule that RetryHandler applies to each failed send. While the owning command's retrying
 * flag is set and no more than 10 failures have occurred, it drops the old command's timeout and
 * returns a 2000 ms timer that triggers a resend. Otherwise it returns a retry_fail error.
 */
package com.torrelia.framwork.AHCCommand;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.framwork.base.ServerCommunicator;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

class RetryFilter implements Function<Throwable, ObservableSource<?>> {
    final RetryHandler handler;

    RetryFilter(RetryHandler handler) {
        this.handler = handler;
    }




        @Override
        public ObservableSource<?> apply(Throwable e) throws Exception {
            if (!handler.owner.retrying) {
                return Observable.error(new Throwable("retry_fail"));
            }
            ZJLog.e(handler.owner.logTag, "link not ready retry:" + handler.retryCount);
            handler.retryCount++;
            // The first failure logs 0 and makes the count 1; the 10th failure gets the last
            // timer, and the 11th ends the stream.
            if (handler.retryCount <= 10) {
                ServerCommunicator.getInstance().removeTimeout(handler.owner.commandId);
                return Observable.timer(2000, TimeUnit.MILLISECONDS);
            }
            return Observable.error(new Throwable("retry_fail"));
        }
    }
