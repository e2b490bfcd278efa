package billing;

import androidx.annotation.NonNull;

/**
 * Both fields are compile-time constants, so code reading them gets the values inlined and must be
 * recompiled to see a change.
 */
public final class BillingInfo {

    /**
     * Billing library package name string indicates whether this is a BillingLibrary or
     * BillingLibrary{-ktx} build.
     */
    @NonNull
    public static final String packageName = "com.android.billingclient.ktx";

    /**
     * Billing library version string.
     */
    @NonNull
    public static final String version = "5.0.0-ktx";
}
