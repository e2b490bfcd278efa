/*
 * A callback with a single no-argument hook, onPreviewUpdate.
 */
package com.torrelia.hubiotmodule.nvrDevice.callback

interface IMultiscreenPreviewCallback {

    fun onPreviewUpdate()
}
