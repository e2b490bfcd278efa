package v2;

import android.content.Context;

import com.google.gson.Gson;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.custommodule.model.URLModel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the build's page-function configuration (which pages and features are switched on) and
 * its URL configuration from JSON files in assets. Each is parsed once; a missing or unreadable
 * file gives an empty model, whose flags all read as closed.
 */
public final class PageFunctionProvider {

    public static final String PAGE_FUNCTION_FILE = "page_function.json";
    public static final String URL_FILE = "url_config.json";

    private static PageFunctionModel pageFunctionModel;
    private static URLModel urlModel;

    private PageFunctionProvider() {
    }

    public static synchronized PageFunctionModel getPageFunctionModel(Context context) {
        if (pageFunctionModel == null) {
            pageFunctionModel = parse(context, PAGE_FUNCTION_FILE, PageFunctionModel.class);
            if (pageFunctionModel == null) {
                pageFunctionModel = new PageFunctionModel();
            }
        }
        return pageFunctionModel;
    }

    public static PageFunctionModel getPageFunction(Context context) {
        return getPageFunctionModel(context);
    }

    public static PageFunctionModel getModel(Context context) {
        return getPageFunctionModel(context);
    }

    public static PageFunctionModel getInstance(Context context) {
        return getPageFunctionModel(context);
    }

    public static synchronized URLModel getURLModel(Context context) {
        if (urlModel == null) {
            urlModel = parse(context, URL_FILE, URLModel.class);
            if (urlModel == null) {
                urlModel = new URLModel();
            }
        }
        return urlModel;
    }

    /** Parses an asset JSON file, or returns null when it is missing or not valid. */
    public static <T> T parse(Context context, String assetName, Class<T> type) {
        String json = readAsset(context, assetName);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The text of an asset file, or null when it cannot be read. */
    public static String readAsset(Context context, String assetName) {
        if (context == null) {
            return null;
        }
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
