/*
 * Feeds the error stream from retryWhen through a RetryFilter that reads this handler's owner and
 * retryCount; a new handler per requestWithRetry call keeps the counts separate.
 */
package com.torrelia.framwork.AHCCommand;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RetryHandler implements Function<Observable<Throwable>, ObservableSource<?>> {
    int retryCount;
    final AHCCommandBase owner;


    RetryHandler(AHCCommandBase base) {
        this.owner = base;
    }

    @Override
    public ObservableSource<?> apply(io.reactivex.Observable<Throwable> f) throws Exception {
        return f.flatMap(new RetryFilter(this));
    }
}
