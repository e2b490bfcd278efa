/*
 * Extends IBaseCallback with a success path carrying one integer person count.
 */
package com.evlevio.smarthome.viewer.callback

interface IGetHumanCountCallback:IBaseCallback {
    fun onSuccess(person: Int)
}
