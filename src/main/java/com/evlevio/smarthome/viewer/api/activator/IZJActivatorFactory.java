/*
 * Creates the three gateway network-setup activators, each from its own filled-in builder; the
 * builder supplies context, listener and settings, and the returned activator's start and stop
 * calls then drive that session, so finish the builder before calling the factory.
 */
package com.evlevio.smarthome.viewer.api.activator;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.api.activator.builder.APActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.builder.APDirectActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.builder.QRActivatorBuilder;

public interface IZJActivatorFactory {

    /**
     * 支持网关 网关Wi-Fi
     * Ap配网，通过AP热点进行配网（网关的Wi-Fi模块开启AP模式），此模式需要手机用户手动连接到
     * 设备热点后才能进行后续配网操作，配网过程中会有一次手机连接多个Wi-Fi的过程，并且需要
     * App申请多个Wi-Fi的权限
     */
    IZJAPActivator newActivator(@NonNull APActivatorBuilder builder);

    /**
     * 支持网关 网关Wi-Fi 进行直连
     */
    IZJAPDirectActivator newAPDirectActivator(@NonNull APDirectActivatorBuilder builder);

    /**
     * 支持网关 网关4G
     */
    IZJQRActivator newQRActivator(@NonNull QRActivatorBuilder builder);
}
