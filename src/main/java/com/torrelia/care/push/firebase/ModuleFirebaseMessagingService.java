/*
 * Callbacks a subclass implements for incoming messages, token refreshes and notification clicks.
 */
package com.torrelia.care.push.firebase;

public abstract class ModuleFirebaseMessagingService
{
    public abstract void onMessageReceived(String title);

    public abstract void onTokenRefresh();

    public abstract void onNotificationClick(String bodyData);
}
