package com.evlevio.smarthome.viewer.bean.config;

/**
 * 空的占位类
 */
public final class ConfigPlaceholder {
}
