/* Stand-in for Google Play Billing (no Play Store here): never connects, so nothing is sold and every query answers unpaid. */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
