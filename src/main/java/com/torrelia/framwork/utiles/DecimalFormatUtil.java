package com.torrelia.framwork.utiles;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number text with a dot as the decimal separator whatever the locale, so the text can be
 * parsed back with Double.parseDouble.
 */
public class DecimalFormatUtil {

    private static final DecimalFormatUtil INSTANCE = new DecimalFormatUtil();

    private DecimalFormatUtil() {
    }

    public static DecimalFormatUtil getInstance() {
        return INSTANCE;
    }

    public DecimalFormat getDecimalFormat(String pattern) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
    }

    /** One decimal, e.g. 1.25 gives "1.3" (half-even rounding) and 2 gives "2.0". */
    public String format(double value) {
        return getDecimalFormat("0.0").format(value);
    }

    /** Two decimals, e.g. 1.234 gives "1.23". */
    public String formatTwoDecimals(double value) {
        return getDecimalFormat("0.00").format(value);
    }
}
