/*
 * Gives empty bodies to four of the five list-change callbacks, so a subclass observing an
 * ObservableList needs only to implement onItemRangeInserted.
 */
package com.torrelia.hubiotmodule.camera_device.message

import androidx.databinding.ObservableList

abstract class OnListChangedCallbackImpl<T> : ObservableList.OnListChangedCallback<ObservableList<T>>() {
    override fun onChanged(sender: ObservableList<T>?) {}

    override fun onItemRangeChanged(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {}

    override fun onItemRangeMoved(sender: ObservableList<T>?, fromPosition: Int, toPosition: Int, itemCount: Int) {}

    override fun onItemRangeRemoved(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {}
}
