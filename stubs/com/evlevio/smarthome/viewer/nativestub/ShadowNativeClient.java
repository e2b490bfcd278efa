/*
 * Stands in for the native camera SDK library: the Robolectric shadow of NativeClient, whose
 * methods the library implements (SDK set-up, start, cache, time helpers). State is kept in
 * NativeSdkStore.
 */
package com.evlevio.smarthome.viewer.nativestub;

import com.evlevio.smarthome.viewer.bean.config.TimeBean;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.File;
import java.net.InetAddress;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@Implements(NativeClient.class)
public class ShadowNativeClient {

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    @Resetter
    public static void reset() {
        NativeSdkStore.reset();
    }

    private static NativeSdkStore store() {
        return NativeSdkStore.get();
    }

    /**
     * ZJViewerSdk.init hands ViewerSdkImpl.initialize its cache folder and its external cache
     * folder, which arrive here as appKey and token: the SDK's working folders.
     */
    @Implementation
    protected int init(String appKey, String token) {
        if (appKey == null || appKey.isEmpty()) {
            return ErrorEnum.ERR_PARAM.intValue();
        }
        File dir = new File(appKey);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return ErrorEnum.ERR.intValue();
        }
        if (token != null && !token.isEmpty()) {
            new File(token).mkdirs();
        }
        store().cachePath = appKey;
        store().initialized = true;
        return ErrorEnum.SUCCESS.intValue();
    }

    @Implementation
    protected int setSignAddress(String caPath) {
        if (caPath == null || caPath.isEmpty()) {
            return ErrorEnum.ERR_PARAM.intValue();
        }
        store().signAddress = caPath;
        return 0;
    }

    @Implementation
    protected int setOSType(int type) {
        store().osType = type;
        return 0;
    }

    @Implementation
    protected int setNetWorkType(int type) {
        store().netType = type;
        return 0;
    }

    @Implementation
    protected int setAppVersion(String appVer) {
        store().appVersion = appVer == null ? "" : appVer;
        return 0;
    }

    @Implementation
    protected int setCachePath(String cachePath) {
        if (cachePath == null || cachePath.isEmpty()) {
            return ErrorEnum.ERR_PARAM.intValue();
        }
        File dir = new File(cachePath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return ErrorEnum.ERR.intValue();
        }
        store().cachePath = cachePath;
        return 0;
    }

    /** Empties the cache folder (any cache type: the stand-in keeps one folder). */
    @Implementation
    protected int cleanLocalCache(int cacheType) {
        String path = store().cachePath;
        if (path == null) {
            return ErrorEnum.ERR_NOINIT.intValue();
        }
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
        return 0;
    }

    /** Size of the cache folder, in KB. */
    @Implementation
    protected int getLocalCacheSize() {
        String path = store().cachePath;
        if (path == null) {
            return 0;
        }
        return (int) (size(new File(path)) / 1024);
    }

    @Implementation
    protected int start() {
        NativeSdkStore store = store();
        if (!store.initialized) {
            return ErrorEnum.ERR_NOINIT.intValue();
        }
        store.started = true;
        store.notifyLater(new Runnable() {
            @Override
            public void run() {
                NativeSdkStore.callback("onServerStatusChange", ServerStatusEnum.CONNECT.intValue(), 0);
            }
        });
        store.announceSession();
        return 0;
    }

    @Implementation
    protected int destroy() {
        store().started = false;
        store().initialized = false;
        return 0;
    }

    @Implementation
    protected int setAuthInfo(String accessId, String token) {
        store().companyId = accessId == null ? "" : accessId;
        store().appId = token == null ? "" : token;
        return 0;
    }

    @Implementation
    protected void setBackgroundToFront(int type) {
        store().foreground = type;
    }

    @Implementation
    protected int setDebugMode(boolean isDebug) {
        store().debug = isDebug;
        return 0;
    }

    @Implementation
    protected String getLinkIpAddr() {
        return InetAddress.getLoopbackAddress().getHostAddress();
    }

    /** Milliseconds to "yyyy-MM-dd HH:mm:ss", phone time zone. */
    @Implementation
    protected String stampToDate(long s) {
        return NativeSdkStore.stampToDate(s);
    }

    /** "yyyy-MM-dd HH:mm:ss" (phone time zone) to milliseconds; 0 when it does not parse. */
    @Implementation
    protected long dateToStamp(String s) {
        Date date = parse(s);
        return date == null ? 0 : date.getTime();
    }

    /** Splits "yyyy-MM-dd HH:mm:ss" into the bean's fields (month from 1); left as is if unparsable. */
    @Implementation
    protected void parseTime(String json, TimeBean timeBean) {
        Date date = parse(json);
        if (date == null || timeBean == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        timeBean.setYear(calendar.get(Calendar.YEAR));
        timeBean.setMonth(calendar.get(Calendar.MONTH) + 1);
        timeBean.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        timeBean.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timeBean.setMinute(calendar.get(Calendar.MINUTE));
        timeBean.setSecond(calendar.get(Calendar.SECOND));
    }

    @Implementation
    protected static int writeLog(String msg) {
        if (msg == null) {
            return ErrorEnum.ERR_PARAM.intValue();
        }
        if (NativeSdkStore.get().debug) {
            System.out.println("[native-sdk] " + msg);
        }
        return 0;
    }

    private static Date parse(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        try {
            return format.parse(s.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static long size(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                total += size(child);
            }
        }
        return total;
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }
}
