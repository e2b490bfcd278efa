/*
 * Lets sendCommand report a command's outcome: a timeout, or a reply map.
 */
package com.torrelia.framwork.AHCCommand;

import java.util.Map;

/**
 * 命令回调
 */
public interface AHCCommandCallback {

    void onTimeout();

    void onResponse(Map params);
}
