/* Stand-in for the Mob SDK's string codec. The SDK hides its strings; this stand-in decodes none
 * and hands each back as given, so calls named by a hidden string find nothing and are skipped. */
package com.mob.commons;

public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String text) {
        return text;
    }
}
