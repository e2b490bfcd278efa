/*
 * Holds screen state in a StateFlow and one-off events in a SharedFlow, and subclasses turn each
 * ACTION into state changes or events through dispatchAction. Views read state per property with
 * observeStateOn and read events with collectEvent, both tied to a lifecycle owner. Writers go
 * through updateState and sendEvent. Jobs started by observers and event sends collect in mJobs
 * until an ON_DESTROY event cancels and clears them.
 */
package com.torrelia.framwork.baseflow

import android.content.res.Resources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.hm.base.HmBaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1

/**
 * 利用flow发送更新
 */
abstract class BaseFlowViewModel<STATE, EVENT, ACTION>(state: STATE) : LoadingViewModel(),
    LifecycleEventObserver {

    abstract fun dispatchAction(action: ACTION)

    private val _state: MutableStateFlow<STATE> = MutableStateFlow(state)

    val state: StateFlow<STATE> = _state.asStateFlow()

    private val _events = MutableSharedFlow<EVENT>()

    val events: SharedFlow<EVENT> = _events.asSharedFlow()

    /**
     * Finished jobs are never removed here; they stay until ON_DESTROY.
     */
    val mJobs = mutableListOf<Job>()

    inline fun collectEvent(
        lifecycleOwner: LifecycleOwner,
        crossinline action: (EVENT) -> Unit
    ) = lifecycleOwner.lifecycleScope.launchWhenCreated {
        events.collect {
            action(it)
        }
    }

    fun <T> observeStateOn(
        lifecycleOwner: LifecycleOwner,
        prop1: KProperty1<STATE, T>,
        action: (T) -> Unit
    ): Job {
        val job = lifecycleOwner.lifecycleScope.launch {
            //repeatOnLifecycle 每次切换到created时会重复收集
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                state.map {
                    prop1.get(it)
                }.distinctUntilChanged().collect {
                    action(it)
                }
            }
        }
        synchronized(mJobs) { mJobs.add(job) }
        return job
    }

    fun sendEvent(event: EVENT) {
        val job = viewModelScope.launch(Dispatchers.Main) {
            try {
                // The shared flow has no replay, so an event sent while nothing collects is not
                // kept.
                _events.emit(event)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        synchronized(mJobs) { mJobs.add(job) }
    }

    fun updateState(
        action: (STATE) -> STATE
    ) {
        // update may run action more than once under concurrent writes, so action should only
        // build the new state from its argument.
        _state.update(action)
    }

    val resources: Resources = HmBaseApplication.getInstance().resources

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // Removing through the iterator lets the list be emptied while it is being walked.
                synchronized(mJobs) {
                    mJobs.listIterator().also {
                        while (it.hasNext()) {
                            it.next().cancel()
                            it.remove()
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
