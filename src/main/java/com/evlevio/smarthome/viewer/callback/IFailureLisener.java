package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.FunctionFailureEnum;

/**
 * <p>
 * 功能失败回调
 * </p>
 */
public interface IFailureLisener{
    /**
     * 功能失败
     *
     * @param failureModeEnum 失败类型{@link FunctionFailureEnum}
     */
    void failureAlert(FunctionFailureEnum failureModeEnum);
}
