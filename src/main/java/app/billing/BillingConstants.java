package app.billing;

import androidx.annotation.NonNull;

/**
 * Holds the billing library package name and version as constants.
 */
public final class BillingConstants {

  /**
   * Package name of the library.
   */
  @NonNull
  public static final String PACKAGE_NAME = "com.android.billingclient";

  /**
   * Version of the library.
   */
  @NonNull
  public static final String VERSION_NAME = "5.0.0";
}
