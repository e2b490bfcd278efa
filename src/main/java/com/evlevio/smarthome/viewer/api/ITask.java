/*
 * Handle to a running request: its numeric id and cancellation.
 */
package com.evlevio.smarthome.viewer.api;

/**
 * 任务的抽象接口
 */
public interface ITask {

    int getTaskId();

    /**
     * 中止该任务
     */
    void cancelRequest();
}
