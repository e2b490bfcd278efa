/*
 * Defines int codes in the 8000s, each named after its own value, so the number alone identifies
 * it and its meaning is fixed only where callers use it. As compile-time constants they can serve
 * as switch case labels and are copied into calling classes, so changing one needs those callers
 * rebuilt.
 */
package api.endpoints;

import org.jetbrains.annotations.Nullable;

public class RequestCodes {
    public final static int CODE_8030 = 8030;
    public final static int CODE_8031 = 8031;
    public final static int CODE_8033 = 8033;
    public final static int CODE_8034 = 8034;
    @Nullable
    public final static int CODE_8035 = 8035;
    /**
     * Declaration order is not numeric: 8030-8035 come first, then 8003 onward. Order has no
     * effect on the values.
     */
    public final static int CODE_8003 = 8003;
    public final static int CODE_8005 = 8005;
    public final static int CODE_8006 = 8006;
    public final static int CODE_8007 = 8007;
    public final static int CODE_8008 = 8008;
    public final static int CODE_8009 = 8009;
    public final static int CODE_8010 = 8010;
    public final static int CODE_8011 = 8011;
    public final static int CODE_8012 = 8012;
    public final static int CODE_8013 = 8013;
    public final static int CODE_8014 = 8014;
    public final static int CODE_8015 = 8015;
    public final static int CODE_8016 = 8016;
    public final static int CODE_8017 = 8017;
    public final static int CODE_8018 = 8018;
    public final static int CODE_8019 = 8019;
    public final static int CODE_8020 = 8020;
    public final static int CODE_8021 = 8021;
    public final static int CODE_8022 = 8022;
    public final static int CODE_8023 = 8023;
    public final static int CODE_8024 = 8024;
    public final static int CODE_8025 = 8025;
    public final static int CODE_8026 = 8026;
    public final static int CODE_8027 = 8027;
    public final static int CODE_8028 = 8028;
    public final static int CODE_8029 = 8029;
}
