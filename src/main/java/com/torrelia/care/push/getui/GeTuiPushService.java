/*
 * Subclasses the GeTui SDK's PushService without adding or overriding anything.
 */
package com.torrelia.care.push.getui;

import com.igexin.sdk.PushService;

public class GeTuiPushService extends PushService {
}
