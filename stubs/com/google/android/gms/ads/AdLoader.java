/* Stand-in for Google AdMob's native ad loader: no ad network here, so it is only held and never loads an ad. */
package com.google.android.gms.ads;

public class AdLoader {
}
