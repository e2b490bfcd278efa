// Stand-in for the Tencent GDT ad SDK's global settings: kept, read by nothing.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    private static int channel;
    private static boolean mediationTool;

    public static void setChannel(int value) { channel = value; }
    public static int getChannel() { return channel; }
    public static void setEnableMediationTool(boolean value) { mediationTool = value; }
}
