package com.evlevio.smarthome.viewer.business.impl;

/**
 * 行为统计的 native 接口（libbusiness）。
 */
public final class NativeAnalysis {

    private NativeAnalysis() {
    }

    /**
     * @param bussId   项目业务ID
     * @param havrJson 行为事件 JSON（UTF-8）
     * @return 0 成功，其他为错误码
     */
    public static native int userBHavrStat(int bussId, String havrJson);
}
