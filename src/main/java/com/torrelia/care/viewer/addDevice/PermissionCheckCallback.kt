/*
 * Receives the result of the location permission request made by the activity's
 * addBeforeCheckConnectStatus. On success it checks again that location service and permission are
 * both on, then asks the activity's network view model for the connection status, which the
 * activity's status observer acts on. A failure is only logged.
 */
package com.torrelia.care.viewer.addDevice

import com.torrelia.care.network.model.NetWorkAction
import permission.PermissionRequestCallback
import logging.AppLogger
import permission.PermissionHelper

class PermissionCheckCallback(private val activity: AddSelectDeviceTypeActivity1) :
    PermissionRequestCallback {

    override fun onRequestSucceeded() {
        AppLogger.debug(
            "AddSelect",
            "addBeforeCheckConnectStatus onRequestSuccess isOpenLocation" + PermissionHelper.isLocationServiceEnabled(
                activity
            )
        )
        AppLogger.debug(
            "AddSelect",
            "addBeforeCheckConnectStatus onRequestSuccess isOpenLocationPermission" + PermissionHelper.hasLocationPermission(
                activity
            )
        )
        // Both must be on here; a success report alone does not start the network check.
        if (PermissionHelper.isLocationServiceEnabled(activity) && PermissionHelper.hasLocationPermission(
                activity
            )
        ) {
            activity.networkCheckViewModel.checkNetwork(
                NetWorkAction.CheckNetStatus
            )
        }
    }

    override fun onRequestFailed() {
        AppLogger.debug("AddSelect", "addBeforeCheckConnectStatus onRequestFailed")
    }
}
