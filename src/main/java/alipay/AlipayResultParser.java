/*
 * Parses the semicolon-separated string the Alipay client returns after a payment into its three
 * fields. Call parse first; the getters then return what the last call found, and a field stays
 * null when its key is absent. valueOf takes the text out of one key={...} part, and toString
 * rebuilds the same shape, printing null for fields that were not found.
 */
package alipay;

import android.text.TextUtils;

/**
 * Reads the result string the Alipay client returns, such as
 * "resultStatus={9000};memo={};result={...}". Status "9000" means paid.
 */
public class AlipayResultParser {
    private String resultStatus;
    private String result;
    private String memo;

    public void parse(String rawResult) {
        // Clearing first stops fields from an earlier parse from leaking into this one, including
        // when the input is empty.
        resultStatus = null;
        result = null;
        memo = null;
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus is tested before result because it also starts with "result". If the
            // two branches were swapped, the status part would go to the result branch, where
            // "result={" is not found, so result would become empty.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /** The text between the braces of key={...}. */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        if (start < 0) {
            return "";
        }
        start += prefix.length();
        // lastIndexOf lets the value keep inner braces. For result={a{b}} the start is 8 and the
        // end is the final brace, giving a{b}. With no closing brace the rest of the part is
        // returned.
        int end = part.lastIndexOf("}");
        return end >= start ? part.substring(start, end) : part.substring(start);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
