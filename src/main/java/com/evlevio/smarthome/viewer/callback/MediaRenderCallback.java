package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.business.impl.frame.RenderData;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

@Metadata(mv = {2, 1, 0}, k = 1, xi = 48, d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006"}, d2 = {"Lcom/evlevio/smarthome/viewer/callback/MediaRenderCallback;", "", "onGetRenderData", "", "data", "Lcom/evlevio/smarthome/viewer/business/impl/frame/RenderData;", "app_CareRelease"})
public abstract interface MediaRenderCallback {
   public abstract void onGetRenderData(@NotNull RenderData data);
}
