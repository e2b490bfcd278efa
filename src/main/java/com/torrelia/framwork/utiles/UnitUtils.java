package com.torrelia.framwork.utiles;

import java.util.Locale;

/** Data sizes in bytes as text with the largest fitting unit, e.g. 1536 gives "1.50KB". */
public class UnitUtils {

    private static final UnitUtils INSTANCE = new UnitUtils();

    /** Kotlin-style access, UnitUtils.Companion.getInstance(). */
    public static final Holder Companion = new Holder();

    /** The same holder under the name some screens use. */
    public static final Holder companion = Companion;

    public static final class Holder {
        private Holder() {
        }

        public UnitUtils getInstance() {
            return INSTANCE;
        }
    }

    private UnitUtils() {
    }

    public String formatSize(float bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = 0;
        while (Math.abs(value) >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? String.format(Locale.US, "%.0f%s", value, units[unit])
                : String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    /** Remaining data traffic, formatted as formatSize. */
    public String formatFlow(float bytes) {
        return formatSize(bytes);
    }
}
