/*
 * Keeps the multi-screen device list in a state flow and reloads it from the DeviceListManager
 * singleton on an IO coroutine. The reload runs whenever an observed lifecycle resumes and after a
 * group is deleted. Screens read single state properties through observeStateOn, which calls their
 * action only when that property changes. One-off events go through a separate shared flow.
 */
package com.torrelia.care.viewer.main.multiScreen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

import kotlin.reflect.KProperty1

import app.device.DeviceListManager
import com.torrelia.framwork.manager.DeviceManager

class MultiScreenViewModel : ViewModel(), LifecycleEventObserver {

    private val _multiScreenState = MutableStateFlow(MultiScreenState())
    val multiScreenState: StateFlow<MultiScreenState> = _multiScreenState.asStateFlow()

    private val _multiScreenEvents = MutableSharedFlow<MultiScreenEvent>()
    val multiScreenEvents: SharedFlow<MultiScreenEvent> = _multiScreenEvents.asSharedFlow()

    /**
     * Collects every job started by observeStateOn and sendEvent.
     */
    private val mJobs: MutableList<Job> = arrayListOf()

    private val repository: DeviceListManager

    init {
        repository = DeviceListManager.getInstance()
    }

    fun deleteDeviceGroup(uuid: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            repository.deleteGroup(uuid)
            // The reload starts only after deleteGroup returns, so it reads the list after the
            // deletion.
            getMultiScreenDeviceList()
        }
    }

    fun getMultiScreenDeviceList() {
        CoroutineScope(Dispatchers.IO).launch {
            val deviceList = repository.buildVideoStateList(DeviceManager.getInstance().refreshDeviceList(false))
            // reverse() flips the returned list in place, so [a, b, c] is stored as [c, b, a].
            deviceList.reverse()
            // update swaps the state atomically, and copy keeps every field except deviceList.
            _multiScreenState.update { it.copy(deviceList = deviceList) }
        }
    }

    fun <T> observeStateOn(
        lifecycleOwner: LifecycleOwner,
        prop1: KProperty1<MultiScreenState, T>,
        action: (value: T) -> Unit
    ): Job {
        return lifecycleOwner.lifecycleScope.launch {
            // Collection runs while the owner is at least CREATED, so it stops when the owner is
            // destroyed.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
               // Updating another field gives an equal projected value here, so
               // distinctUntilChanged keeps action from firing again.
               multiScreenState.map { prop1.get(it) }
                   .distinctUntilChanged()
                   .collect { action(it) }
           }
        }.also { mJobs.add(it) }
    }

    private fun sendEvent(event: MultiScreenEvent) {
        viewModelScope.launch {
            _multiScreenEvents.emit(event)
        }.also { mJobs.add(it) }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_RESUME triggers a reload, and only after this ViewModel has been added as a
        // lifecycle observer.
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                getMultiScreenDeviceList()
            }
            else -> {}
        }
    }
}
