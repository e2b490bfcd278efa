package com.hm.base.event;

import com.kunminx.architecture.ui.callback.UnPeekLiveData;

/**
 * 用于【事件总线】的 LiveData。
 * <p>
 * 父类为 UnPeekLiveData，用于防止数据倒灌。
 */
public final class EventLiveData<T> extends UnPeekLiveData<T> {
}
