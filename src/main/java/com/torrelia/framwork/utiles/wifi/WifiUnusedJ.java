/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package com.torrelia.framwork.utiles.wifi;

public final class WifiUnusedJ {
}
