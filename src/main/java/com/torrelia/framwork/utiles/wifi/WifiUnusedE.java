/*
 * Declares an empty final class that has only its implicit constructor.
 */
package com.torrelia.framwork.utiles.wifi;

public final class WifiUnusedE {
}
