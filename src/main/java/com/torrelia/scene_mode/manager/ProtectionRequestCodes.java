/*
 * Holds four integer codes, 1000, 1200, 2000 and 2100, as shared named constants.
 */
package com.torrelia.scene_mode.manager;

public class ProtectionRequestCodes {
    public static final int PROTECTION_CODE_1000 = 1000;
    public static final int PROTECTION_CODE_1200 = 1200;
    public static final int PROTECTION_CODE_2000 = 2000;
    public static final int PROTECTION_CODE_2100 = 2100;
}
