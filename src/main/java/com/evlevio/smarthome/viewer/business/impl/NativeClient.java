/*
 * Process-wide singleton exposing JNI entry points for the SDK's native core: setup and
 * configuration calls, start and destroy, credential updates, foreground changes, time conversion
 * and logging. Every member apart from getInstance and the constructor is native. Under default
 * JNI naming, renaming a method, the class or its package breaks the link to its implementation.
 */
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.bean.config.TimeBean;

/**
 * Declared final with a private constructor, so getInstance is the only way to obtain it.
 */
public final class NativeClient {
    /**
     * 单例，方法加同步锁
     */
    public synchronized static NativeClient getInstance() {
        // The holder class is initialized on the first call, and JVM class initialization runs
        // once, so every caller shares one instance.
        return SingletonHolder.instance;
    }

    /**
     * 单例初始化
     */
    private static class SingletonHolder {
        private static final NativeClient instance = new NativeClient();
    }

    /**
     * 构造器私有，防止外部构造
     */
    private NativeClient() {

    }

    /**
     * 功能: 用于SDK初始化
     *
     * @param appKey appKey
     * @param token  token
     */
    public native int init(String appKey, String token);

    /**
     * 用于设置签名地址
     *
     * @param caPath 路径
     */
    public native int setSignAddress(String caPath);

    /**
     * 用于设置系统类型
     */
    public native int setOSType(int type);

    /**
     * 用于设置网络类型
     */
    public native int setNetWorkType(int type);

    /**
     * 用于设置APP版本
     */
    public native int setAppVersion(String appVer);

    /**
     * 用于设置系统可用缓存路径
     */
    public native int setCachePath(String cachePath);

    /**
     * 清理指定缓存类型的缓存
     */
    public native int cleanLocalCache(int cacheType);

    /**
     * 获取本地缓存大小
     */
    public native int getLocalCacheSize();

    /**
     * SDK启动
     */
    public native int start();

    /**
     * SDK销毁
     */
    public native int destroy();

    /**
     * SDK更新获取的关键字
     */
    public native int setAuthInfo(String accessId, String token);

    /**
     * 用于设备APP退到后台/回到前台
     *
     * @param type 前后台类型
     */
    public native void setBackgroundToFront(int type);

    /**
     * 用于设置是否开启调试模式
     */
    public native int setDebugMode(boolean isDebug);

    /**
     * @return 返回local sdk的ip地址
     */
    public native String getLinkIpAddr();


    public native String stampToDate(long s);

    public native long dateToStamp(String s);


    public native void parseTime(String json, TimeBean timeBean);

    /**
     * 写日志
     */
    public static native int writeLog(String msg);
}
