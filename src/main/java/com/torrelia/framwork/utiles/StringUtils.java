/*
 * Static helpers shared by the screens: input checks with regular expressions, device capability
 * checks, calling codes, byte and IP conversion, QR codes, and bitmap saving and transforms.
 * Capability checks read the device's SDK version through ZJViewerSdk and compare it as a plain
 * integer against two thresholds. Many public methods are aliases that forward to a single
 * implementation, so changing that implementation changes every alias. The SDK lookups, package
 * lookup, country list, QR encoding and file writes catch exceptions and return false, 0, null or
 * an empty map instead of throwing.
 */
package com.torrelia.framwork.utiles;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torrelia.carepro.resourcesmodule.ResourceLoader;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.login.countryView.CountryPickerBean;
import com.torrelia.login.countryView.CountryPickerBeanItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Text checks, device capability checks by SDK version, byte and IP conversion, QR codes and
 * bitmap helpers used across the screens.
 */
public class StringUtils {

    /** Devices below this SDK version (3.6.8) are the low-version models. */
    private static final int SDK_NEW_FEATURES = 50726912;
    /** From this SDK version (3.8.0) the device keeps daylight saving itself. */
    private static final int SDK_DAYLIGHT = 50856960;

    /**
     * The requested QR side in pixels. ZXing returns a matrix at least this large, and the bitmap
     * takes the matrix's own width and height.
     */
    private static final int QR_SIZE = 600;

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * Only 5 to 15 digits, so a leading plus sign or inner spaces make the number fail.
     */
    private static final Pattern PHONE = Pattern.compile("^\\d{5,15}$");
    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more digits.
     */
    private static final Pattern CN_MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 6 to 20 characters, letters and digits both present, printable ASCII only. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]{6,20}$");
    /**
     * 1 to 32 characters, none of them a slash, backslash, quote or other character from the
     * excluded set.
     */
    private static final Pattern NAME = Pattern.compile("^[^\\\\/:*?\"<>|'%&]{1,32}$");

    /** Calling codes by ISO region, for the regions the country picker lists first. */
    private static final Map<String, String> CALLING_CODES = new HashMap<>();

    static {
        // A flat list read two at a time as region, then code. Several regions share one code,
        // such as US and CA with "1".
        String[] pairs = {"CN", "86", "US", "1", "CA", "1", "GB", "44", "DE", "49", "FR", "33", "IT", "39",
                "ES", "34", "NL", "31", "BE", "32", "CH", "41", "AT", "43", "SE", "46", "NO", "47", "DK", "45",
                "FI", "358", "PL", "48", "PT", "351", "IE", "353", "RU", "7", "UA", "380", "TR", "90", "JP", "81",
                "KR", "82", "TW", "886", "HK", "852", "MO", "853", "SG", "65", "MY", "60", "TH", "66", "VN", "84",
                "ID", "62", "PH", "63", "IN", "91", "PK", "92", "AU", "61", "NZ", "64", "BR", "55", "MX", "52",
                "AR", "54", "CL", "56", "CO", "57", "ZA", "27", "EG", "20", "SA", "966", "AE", "971", "IL", "972",
                "IR", "98"};
        for (int i = 0; i < pairs.length; i += 2) {
            CALLING_CODES.put(pairs[i], pairs[i + 1]);
        }
    }

    public static boolean isEmpty(String s) {
        // Whitespace-only text counts as empty here, unlike TextUtils.isEmpty, which the other
        // checks in this class use.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s.trim()).matches();
    }

    public static boolean isPhoneNumber(String s) {
        return s != null && PHONE.matcher(s.trim()).matches();
    }

    public static boolean isMobileNumber(String s) {
        // Both patterns run on the trimmed text.
        return s != null && (CN_MOBILE.matcher(s.trim()).matches() || isPhoneNumber(s));
    }

    public static boolean isValidPassword(String s) {
        // The password is matched without trimming, so a leading or trailing space fails: space
        // lies outside the range \x21-\x7E.
        return s != null && PASSWORD.matcher(s).matches();
    }

    public static boolean isValidName(String s) {
        // The trim test rejects all-space names, which the pattern alone would accept. The pattern
        // runs on the untrimmed text, so surrounding spaces count toward the 32 characters.
        return s != null && s.trim().length() > 0 && NAME.matcher(s).matches();
    }

    public static boolean isNonEmptyDeviceId(String deviceId) {
        return !TextUtils.isEmpty(deviceId);
    }

    /** A device id the SDK knows, with its device info loaded. */
    public static boolean isValidDeviceId(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        try {
            // Any exception thrown while asking the SDK gives false.
            return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo() != null;
        } catch (Exception e) {
            return false;
        }
    }

    // ---- device capabilities ----

    private static int sdkVersionOf(String deviceId) {
        // 0 stands for an unknown version: an empty id, a missing device info (the null
        // dereference is caught) or any SDK error. Since 0 lies below both thresholds, every
        // capability check then reports false.
        if (TextUtils.isEmpty(deviceId)) {
            return 0;
        }
        try {
            return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getSdkVersion();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Text versions are plain decimal integers, like the int form. "50726912" parses, while
     * "3.6.8" or any other text gives 0 and so counts as unsupported.
     */
    private static int parseVersion(String sdkVersion) {
        if (TextUtils.isEmpty(sdkVersion)) {
            return 0;
        }
        try {
            return Integer.parseInt(sdkVersion.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Every version alias below ends up in this comparison.
     */
    public static boolean isVersionSupported(int sdkVersion) {
        return sdkVersion >= SDK_NEW_FEATURES;
    }

    public static boolean isVersionSupported(String sdkVersion) {
        return isVersionSupported(parseVersion(sdkVersion));
    }

    /**
     * This and the next three methods are aliases of isVersionSupported for the int and String
     * forms.
     */
    public static boolean isSupportedSdkVersion(int sdkVersion) {
        return isVersionSupported(sdkVersion);
    }

    public static boolean isSupportedSdkVersion(String sdkVersion) {
        return isVersionSupported(sdkVersion);
    }

    public static boolean isSdkVersionSupported(int sdkVersion) {
        return isVersionSupported(sdkVersion);
    }

    public static boolean isSdkVersionSupported(String sdkVersion) {
        return isVersionSupported(sdkVersion);
    }

    /** Log collection needs a known device on a new-feature SDK. */
    public static boolean isLogSupported(int sdkVersion, String deviceId) {
        // The deviceId is only checked for being non-empty, and the version is the one the caller
        // passes rather than one read from the SDK.
        return !TextUtils.isEmpty(deviceId) && isVersionSupported(sdkVersion);
    }

    public static boolean isSupportSendLog(int sdkVersion, String deviceId) {
        return isLogSupported(sdkVersion, deviceId);
    }

    public static boolean isPresetEnabled(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        try {
            // A null preset info or any SDK exception is caught and reads as no preset support.
            return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getPresetInfo().isSupportPreset();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isDayLightDevice(String deviceId) {
        // Uses the higher of the two thresholds, so a device can have the new features without
        // this one.
        return sdkVersionOf(deviceId) >= SDK_DAYLIGHT;
    }

    /**
     * Duplex here and IR mode below share the new-feature threshold.
     */
    public static boolean supportsDuplex(String deviceId) {
        return isVersionSupported(sdkVersionOf(deviceId));
    }

    public static boolean supportsIrMode(String deviceId) {
        return isVersionSupported(sdkVersionOf(deviceId));
    }

    /** The black-and-white mode: IR where the device supports it, else auto without the lamp. */
    public static IRModeEnum getSupportLowVersionAlwaysOpenLightIRMode(String deviceId) {
        return supportsIrMode(deviceId) ? IRModeEnum.IR : IRModeEnum.AUTO_NOLAMP;
    }

    /** True when version is newer than the installed app's versionName. */
    public static boolean isNewVersion(Context context, String version) {
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        // A missing package info or versionName leaves current empty. compareVersion reads that as
        // 0, so any version with a nonzero part counts as newer.
        String current = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            current = info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            current = "";
        }
        return compareVersion(version, current) > 0;
    }

    private static int compareVersion(String a, String b) {
        // Everything but digits and dots is removed before splitting, so "v1.2.3-beta" becomes
        // "1.2.3". Missing or empty parts count as 0, which makes "1.2" equal "1.2.0".
        String[] pa = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] pb = b.replaceAll("[^0-9.]", "").split("\\.");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            long va = i < pa.length && pa[i].length() > 0 ? Long.parseLong(pa[i]) : 0;
            long vb = i < pb.length && pb[i].length() > 0 ? Long.parseLong(pb[i]) : 0;
            if (va != vb) {
                // The first differing part decides, compared as numbers: "1.10" against "1.9"
                // gives 10 > 9, so 1 is returned.
                return va > vb ? 1 : -1;
            }
        }
        return 0;
    }

    // ---- country ----

    /** ISO region of the SIM, else of the network, else of the locale. */
    private static String region(Context context) {
        String iso = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // The SIM's country is tried first, then the network's; either can be empty, for
                // example when there is no SIM.
                iso = tm.getSimCountryIso();
                if (TextUtils.isEmpty(iso)) {
                    iso = tm.getNetworkCountryIso();
                }
            }
        } catch (Exception e) {
            iso = null;
        }
        if (TextUtils.isEmpty(iso)) {
            // The locale's country is the last resort and may itself be empty, which gives an
            // empty region.
            iso = Locale.getDefault().getCountry();
        }
        // Upper-cased because the telephony values are lower case while the map keys are upper
        // case.
        return iso == null ? "" : iso.toUpperCase(Locale.US);
    }

    /** The phone calling code of the user's region, such as "86"; "86" when the region is unknown. */
    public static String getCountryCode(Context context) {
        String code = CALLING_CODES.get(region(context));
        // Any region not in the table, not only an unknown one, also gets "86".
        return code != null ? code : "86";
    }

    public static String getCountryZipCode(Context context) {
        return getCountryCode(context);
    }

    /** Calling code to country name, from the country picker's list. */
    public static Map<String, String> getCountryCodeMap() {
        Map<String, String> map = new HashMap<>();
        try {
            // A failed read or parse, or an item with a null zone, is caught; the map keeps
            // whatever was added before the failure.
            String json = ResourceLoader.getInstance().readCountryData(BaseApplication.getInstance());
            CountryPickerBean list = new Gson().fromJson(json, CountryPickerBean.class);
            if (list != null) {
                for (CountryPickerBeanItem item : list) {
                    // Zones are stored without "+" so they match the codes from getCountryCode.
                    // For a code shared by several countries, the first one in the list wins.
                    String zone = item.getZone().replace("+", "").trim();
                    if (!map.containsKey(zone)) {
                        map.put(zone, item.getName());
                    }
                }
            }
        } catch (Exception e) {
            // no list: empty map
        }
        return map;
    }

    // ---- bytes and addresses ----

    /**
     * Little-endian int from the first four bytes: the frame lengths of the device's picture lists,
     * which the SDK reads with ZJUtil.byteArrayToInt in the same order.
     */
    public static int bytesToInt(byte[] b) {
        if (b == null || b.length < 4) {
            return 0;
        }
        // Each byte is masked with 0xff so a negative byte does not spread its sign into the
        // higher bits. For example, bytes 0x01 0x02 0x00 0x00 give 0x0201 = 513. Bytes past the
        // fourth are ignored.
        return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 24);
    }

    /**
     * Alias of bytesToInt.
     */
    public static int byteArrayToInt(byte[] b) {
        return bytesToInt(b);
    }

    /** Dotted form of an address as WifiManager gives it (low byte first). */
    public static String intToIp(int ip) {
        // The low byte comes first: 0x0101A8C0 gives 192.168.1.1.
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >>> 24) & 0xff);
    }

    // ---- QR codes ----

    public static Bitmap createQrCode(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-ASCII text be encoded, and a margin of 1 keeps the quiet zone to a
            // single module.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Set modules become black pixels and the rest white, filled row by row into a
                    // flat array indexed y * w + x.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (Exception e) {
            // Encoding failures, such as content too long for a QR code, give null, just as empty
            // content does.
            return null;
        }
    }

    /**
     * This and the next method are aliases of createQrCode.
     */
    public static Bitmap createQrBitmap(String content) {
        return createQrCode(content);
    }

    public static Bitmap createQrCodeBitmap(String content) {
        return createQrCode(content);
    }

    // ---- files ----

    private static File cacheDir() {
        Context context = BaseApplication.getInstance();
        File dir = context.getExternalCacheDir();
        // Falls back to the internal cache when external storage is unavailable, so the returned
        // paths can differ between calls.
        return dir != null ? dir : context.getCacheDir();
    }

    public static String getCachePath(String fileName) {
        // The name is joined as given. A name containing separators points into a subfolder, which
        // saveBitmap creates before writing.
        return new File(cacheDir(), fileName).getAbsolutePath();
    }

    public static String getImageFilePath(String fileName) {
        return getCachePath(fileName);
    }

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            // Missing parent folders are created first. If creation fails, opening the stream
            // throws, and the method returns false.
            file.getParentFile().mkdirs();
        }
        // The extension picks the format: ".png" in any case writes PNG, and anything else writes
        // JPEG at quality 90, a value PNG ignores.
        Bitmap.CompressFormat format = path.toLowerCase(Locale.US).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 90, out);
        } catch (Exception e) {
            return false;
        }
    }

    /** Saves into the cache file that getCachePath(fileName) names. */
    public static boolean saveBitmap(Context context, String fileName, Bitmap bitmap) {
        return saveBitmap(bitmap, getCachePath(fileName));
    }

    /**
     * Alias of the cache-file saveBitmap.
     */
    public static boolean saveBitmapToFile(Context context, String fileName, Bitmap bitmap) {
        return saveBitmap(context, fileName, bitmap);
    }

    /** Saves a picture for the user under the app's Pictures folder as name.png. */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String name) {
        // Falls back to internal files when external storage is unavailable; an existing name.png
        // is overwritten.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return saveBitmap(bitmap, new File(dir, name + ".png").getAbsolutePath());
    }

    // ---- bitmaps ----

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        // Multiples of 360, including 0 and -360, return the same bitmap object rather than a
        // copy.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // For 90 or 270 degrees, the new bitmap has its width and height swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Re-encodes as JPEG at quality 80, scaled down so the long side is at most 1280. */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // For example, 4000x3000 gives a ratio of 0.32 and a size of 1280x960; images whose long
        // side is at most 1280 keep their size.
        if (longSide > 1280) {
            float ratio = 1280f / longSide;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio),
                    Math.round(bitmap.getHeight() * ratio), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        byte[] data = out.toByteArray();
        // The JPEG round trip carries the compression loss into the returned bitmap. If decoding
        // fails, the possibly scaled bitmap is returned instead.
        Bitmap result = BitmapFactory.decodeByteArray(data, 0, data.length);
        return result != null ? result : bitmap;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int reqWidth, int reqHeight) {
        // Non-positive sizes, or a bitmap already at the requested size, return the same object.
        // Otherwise the bitmap is stretched to exactly reqWidth by reqHeight, without keeping the
        // aspect ratio.
        if (bitmap == null || reqWidth <= 0 || reqHeight <= 0
                || (bitmap.getWidth() == reqWidth && bitmap.getHeight() == reqHeight)) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
    }

    /** Panoramic lenses are mounted upside down: the frame is turned top to bottom. */
    public static Bitmap flipBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // Scaling y by -1 mirrors the frame top to bottom; left and right stay as they are.
        matrix.postScale(1f, -1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * This and the next two methods are aliases of flipBitmap.
     */
    public static Bitmap transformBitmap(Bitmap bitmap) {
        return flipBitmap(bitmap);
    }

    public static Bitmap convertPanoramicBitmap(Bitmap bitmap) {
        return flipBitmap(bitmap);
    }

    public static Bitmap processPanoramaBitmap(Bitmap bitmap) {
        return flipBitmap(bitmap);
    }

    /** An ARGB_8888 copy of a frame decoded in another pixel format. */
    public static Bitmap convertBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            return bitmap;
        }
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        // When copy returns null, the original is returned in its old format.
        return copy != null ? copy : bitmap;
    }
}
