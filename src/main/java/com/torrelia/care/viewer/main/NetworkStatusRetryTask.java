/*
 * Runs one delayed network-status retry, asking the activity again with the callback's remaining
 * retry count.
 */
package com.torrelia.care.viewer.main;

class NetworkStatusRetryTask implements Runnable {
	final NetworkStatusCallback callback;

	NetworkStatusRetryTask(NetworkStatusCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.getDeviceNetworkStatus(callback.retryCount[0]);
	}
}
