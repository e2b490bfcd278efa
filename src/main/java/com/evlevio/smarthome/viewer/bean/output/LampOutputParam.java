/*
 * Plain string holder for lamp control type, duration and flicker, with no parsing; Duration
 * starts as "10" while the other two stay null until set.
 */
package com.evlevio.smarthome.viewer.bean.output;

/**
 * @description:公司摄像机报警灯配置参数
 */
public class LampOutputParam {

    //控制类型，0关闭，1打开
    private String CtrlType;
    //闪烁时间，单位秒
    private String Duration = "10";
    //闪烁频率
    private String Flicker;

    public String getCtrlType() {
        return CtrlType;
    }

    /**
     * Returns "10" until setDuration is called.
     */
    public String getDuration() {
        return Duration;
    }

    public String getFlicker() {
        return Flicker;
    }

    public void setCtrlType(String ctrlType) {
        CtrlType = ctrlType;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public void setFlicker(String flicker) {
        Flicker = flicker;
    }
}
