/* Stand-in for Google AdMob's native ad: no ad network here, so no instance is ever delivered. */
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
