package w8;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.hm.base.HmBaseApplication;
import com.torrelia.framwork.bean.Device;
import com.torrelia.framwork.utiles.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

/**
 * Clipboard copy plus the small text, country and device-list helpers the screens share.
 */
public class ClipboardUtil {

    /** Devices of the last playback list, kept for the screens that follow it. */
    private static volatile List<Device> cachedDevices = new ArrayList<>();

    private ClipboardUtil() {
    }

    /** Puts text on the system clipboard as plain text. */
    public static void copy(String text) {
        Context context = HmBaseApplication.getInstance();
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("Label", text == null ? "" : text));
        }
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean hasText(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean hasContent(String text) {
        return hasText(text);
    }

    public static boolean isValidText(String text) {
        return hasText(text);
    }

    /** The user's country name and calling code, from the region of the SIM, network or locale. */
    public static Pair<String, String> getCountryPair(Context context) {
        String code = StringUtils.getCountryCode(context);
        return new Pair<>(getCountryName(context, code), code);
    }

    /** The country name for a calling code such as "86", or null when the code is unknown. */
    public static String getCountryName(Context context, String callingCode) {
        if (callingCode == null) {
            return null;
        }
        return StringUtils.getCountryCodeMap().get(callingCode.replace("+", "").trim());
    }

    /** Orders devices by the time they joined the account, earliest first. */
    public static void sortDeviceList(List<Device> devices) {
        if (devices == null || devices.size() < 2) {
            return;
        }
        Collections.sort(devices, (a, b) -> {
            String ta = a.getJoinTime() == null ? "" : a.getJoinTime();
            String tb = b.getJoinTime() == null ? "" : b.getJoinTime();
            return ta.compareTo(tb);
        });
    }

    public static void cacheDeviceList(List<Device> devices) {
        cachedDevices = devices == null ? new ArrayList<>() : new ArrayList<>(devices);
    }
}
