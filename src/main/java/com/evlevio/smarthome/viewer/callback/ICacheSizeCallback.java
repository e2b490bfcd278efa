package com.evlevio.smarthome.viewer.callback;

/**
 * <p>
 * 获取缓存大小
 * </p>
 */
public interface ICacheSizeCallback extends IBaseCallback {

    /**
     * 获取本地缓存大小结果回调
     *
     * @param size 本地缓存大小。单位是M
     */
    void onGetDiskCacheSize(int size);

}
