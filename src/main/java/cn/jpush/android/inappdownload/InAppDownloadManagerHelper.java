/*
 * Builds an Intent that describes an in-app download task and starts the common service with it.
 * add checks its inputs, asks getIntent for an intent tagged "download_add", and starts the
 * service only when one comes back. getIntent looks up the common service class by name and copies
 * the entry's fields into extras. The shared instance keeps the context it was first created with.
 */
package cn.jpush.android.inappdownload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.entity.InAppDownloadEntry;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.helper.StatusReporter;
import cn.jpush.android.stats.ErrorReporter;
import cn.jpush.android.util.ServiceUtil;

public class InAppDownloadManagerHelper {

    /**
     * Created lazily by getInstance, which checks it again under the class lock so that only one
     * thread builds it.
     */
    private static InAppDownloadManagerHelper instance;

    private Context context;

    public InAppDownloadManagerHelper(Context context) {
        this.context = context;
    }

    /**
     * Once the instance exists, the context passed on later calls is ignored.
     */
    public static InAppDownloadManagerHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (InAppDownloadManagerHelper.class) {
                if (instance == null) {
                    instance = new InAppDownloadManagerHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 添加或启动下载任务
     */
    public void add(InAppDownloadEntry entry) {
        Logger.d("InAppDownloadManagerHelper", "DownloadManager==>add()");
        try {
            // Without a context or an entry nothing is started; an error is reported only when an
            // entry exists, because the report needs its messageId.
            if (context == null || entry == null) {
                //参数异常
                Logger.w("InAppDownloadManagerHelper", "[add] unexpected error, context: " + context + ", entry: " + entry);
                if (entry != null) {
                    ErrorReporter.reportError(context, "add", entry.messageId);
                }
                return;
            }
            Intent intent = getIntent(entry, "download_add");
            // A null intent has already been logged and reported inside getIntent, so here it is
            // only skipped.
            if (intent != null) {
                context.startService(intent);
            }
        } catch (Throwable e) {
            Logger.w("InAppDownloadManagerHelper", "[add] start service failed, " + e.getMessage());
        }
    }

    /**
     * Returns null when the entry is null or the action is empty, and also when no service class
     * name is found.
     */
    public Intent getIntent(InAppDownloadEntry entry, String downloadAction) {
        Intent intent = null;
        if (entry != null && !TextUtils.isEmpty(downloadAction)) {
            try {
                String commonServiceClass = ServiceUtil.getCommonServiceClassName(context);
                if (!TextUtils.isEmpty(commonServiceClass)) {
                    Logger.i("InAppDownloadManagerHelper", "found commonServiceClass（JCommonService), " + commonServiceClass + ", data: " + entry.getData());
                    intent = new Intent();
                    intent.setClass(context, Class.forName(commonServiceClass));
                    intent.setAction("a3");
                    // The service reads the task from these keyed extras, so each key name must
                    // match what the service expects.
                    Bundle data = new Bundle();
                    data.putString("sdk_type", "JPUSH");
                    data.putString("internal_action", "download_task");
                    data.putString("download_action", downloadAction); //下载动作
                    data.putString("message_id", entry.messageId);
                    data.putString("app_name", entry.appName);
                    data.putString("app_icon", entry.appIcon);
                    data.putString("app_pkg_name", entry.appPkgName);
                    data.putString("download_url", entry.downloadUrl);
                    data.putBoolean("swipe_cancel", entry.swipeCancel);
                    data.putBoolean("use_range", entry.useRange);
                    data.putInt("download_status", entry.downloadStatus);
                    intent.putExtras(data);
                } else {
                    Logger.w("InAppDownloadManagerHelper", "not found commonServiceClass, download task error");
                }
            } catch (Throwable e) {
                Logger.w("InAppDownloadManagerHelper", "get common service intent error, " + e.getMessage());
            }

            //intent为空处理
            if (intent == null) {
                //下载任务传递异常
                StatusReporter.report(entry.messageId, 1256, context);
            }
            return intent;
        } else {
            Logger.w("InAppDownloadManagerHelper", "getIntent unexpected error, entry: " + entry + ", action: " + downloadAction);
            if (entry != null) {
                ErrorReporter.reportError(context, "getIntent", entry.messageId);
            }
            return null;
        }
    }
}
