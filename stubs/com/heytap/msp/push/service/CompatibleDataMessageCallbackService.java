// Stand-in for the OPPO (HeyTap) push SDK's CompatibleDataMessageCallbackService (older devices).
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
