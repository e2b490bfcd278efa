package appinfo;

import android.content.Context;

import com.torrelia.custommodule.model.AppInfoModel1;
import com.torrelia.custommodule.model.PageFunctionModel;

import v2.PageFunctionProvider;

/**
 * Reads the build's app information (app ids and keys per platform) from the app_info.json asset,
 * parsed once; also hands out the page-function configuration.
 */
public final class AppInfoLoader {

    public static final String APP_INFO_FILE = "app_info.json";

    private static AppInfoModel1 appInfo;

    private AppInfoLoader() {
    }

    /** The app information, or an empty model when the file is missing. */
    public static synchronized AppInfoModel1 load(Context context) {
        if (appInfo == null) {
            appInfo = PageFunctionProvider.parse(context, APP_INFO_FILE, AppInfoModel1.class);
            if (appInfo == null) {
                return new AppInfoModel1();
            }
        }
        return appInfo;
    }

    public static AppInfoModel1 getAppInfo(Context context) {
        return load(context);
    }

    public static PageFunctionModel loadPageFunctionModel(Context context) {
        return PageFunctionProvider.getPageFunctionModel(context);
    }

    public static PageFunctionModel getPageFunctionModel(Context context) {
        return PageFunctionProvider.getPageFunctionModel(context);
    }

    public static PageFunctionModel loadPageFunction(Context context) {
        return PageFunctionProvider.getPageFunctionModel(context);
    }
}
