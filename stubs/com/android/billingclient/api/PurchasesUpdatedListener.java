/* Stand-in for Google Play Billing (no Play Store here): never connects, so nothing is sold and every query answers unpaid. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
