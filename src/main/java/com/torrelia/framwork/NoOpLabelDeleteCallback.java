/*
 * Result callback for label deletion during rollback that ignores both success and any error code,
 * so a failed cleanup goes unreported.
 */
package com.torrelia.framwork;

import com.evlevio.smarthome.viewer.callback.IResultCallback;

class NoOpLabelDeleteCallback implements IResultCallback
{
    final FaceSubmitCallback submitCallback;

    @Override
    public void onError(int errorCode)
    {
    }

    @Override
    public void onSuccess()
    {
    }

    NoOpLabelDeleteCallback(FaceSubmitCallback submitCallback)
    {
        this.submitCallback = submitCallback;
    }
}
