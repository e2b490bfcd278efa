/* Stand-in for the TopOn (AnyThink) ad SDK: no ad network here, so nothing loads and every request reports no fill. */
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getFullErrorInfo() {
        return "code:[ " + code + " ]desc:[ " + desc + " ]";
    }

    /** The error every load here ends with: no ad network is reachable. */
    public static AdError noFill() {
        return new AdError("4001", "No fill: no ad network available");
    }
}
