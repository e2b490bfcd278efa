/*
 * Routes tagged log lines to the native log writer in NativeClient as "tag: msg", behind one
 * static on/off switch. The e and w levels also print to Android's logcat first, while d, i and v
 * go only to the native writer. If the native library is not linked, the UnsatisfiedLinkError is
 * caught and reported to logcat at error level instead of crashing the caller.
 */
package com.evlevio.smarthome.viewer.api;

import android.util.Log;

import com.evlevio.smarthome.viewer.business.impl.NativeClient;

/**
 * 打印log
 */
public class ZJLog
{
    /**
     * Static, so enableLog turns logging on or off for every caller at once; it starts enabled.
     */
    private static boolean enabled = true;

    public static void d(String tag, String msg)
    {
        try
        {
            if (enabled) {
                NativeClient.writeLog(tag + ": " + msg);
            }
        }
        catch (UnsatisfiedLinkError e)
        {
            Log.e(tag, "error: " + e.toString());
        }
    }

    public static void e(String tag, String msg)
    {
        try
        {
            if (enabled)
            {
                // Logcat is written before the native call, so the line still reaches logcat when
                // writeLog throws UnsatisfiedLinkError.
                Log.e(tag, msg);
                NativeClient.writeLog(tag + ": " + msg);
            }
        }
        catch (UnsatisfiedLinkError e)
        {
            Log.e(tag, "error: " + e.toString());
        }
    }

    public static void i(String tag, String msg)
    {
        try
        {
            if (enabled) {
                NativeClient.writeLog(tag + ": " + msg);
            }
        }
        catch (UnsatisfiedLinkError e)
        {
            Log.e(tag, "error: " + e.toString());
        }
    }

    public static void v(String tag, String msg)
    {
        try
        {
            if (enabled) {
                NativeClient.writeLog(tag + ": " + msg);
            }
        }
        catch (UnsatisfiedLinkError e)
        {
            Log.e(tag, "error: " + e.toString());
        }
    }

    public static void w(String tag, String msg)
    {
        try
        {
            if (enabled)
            {
                Log.w(tag, msg);
                NativeClient.writeLog(tag + ": " + msg);
            }
        }
        catch (UnsatisfiedLinkError e)
        {
            Log.e(tag, "error: " + e.toString());
        }
    }

    /**
     * Writes the line to the log file (the native log), as the other levels do.
     */
    public static void writeLogToFile(String tag, String msg)
    {
        i(tag, msg);
    }

    /**
     * 打开日志
     *
     * @param enabled true表示打开
     */
    public static void enableLog(boolean enabled)
    {
        ZJLog.enabled = enabled;
    }
}
