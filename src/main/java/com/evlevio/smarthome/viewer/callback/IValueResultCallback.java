package com.evlevio.smarthome.viewer.callback;

import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

@Metadata(mv = {2, 1, 0}, k = 1, xi = 48, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\bf\u0018\0*\u0004\b\0\u0010\u00012\u00020\u0002J\u0017\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00018\0H&\u00a2\u0006\u0002\u0010\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/evlevio/smarthome/viewer/callback/IValueResultCallback;", "T", "Lcom/evlevio/smarthome/viewer/callback/IBaseCallback;", "onSuccess", "", "t", "(Ljava/lang/Object;)V", "app_CareRelease"})
public abstract interface IValueResultCallback<T extends Object> extends IBaseCallback {
   public abstract void onSuccess(@Nullable T t);
}
