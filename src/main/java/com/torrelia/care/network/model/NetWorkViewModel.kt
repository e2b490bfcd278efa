package com.torrelia.care.network.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.utiles.NetWorkUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * State of the phone's network for the add-device screens: netWorkState is -1 before the first
 * check, 1 when the phone is on Wi-Fi and -2 when it is not. checkCount grows with every check,
 * so each check reaches the observers, even with an unchanged result.
 */
data class NetWorkPageState(val netWorkState: Int = -1, val checkCount: Int = 0)

class NetWorkViewModel : ViewModel() {

    private val _pageState = MutableStateFlow(NetWorkPageState())
    val pageState: StateFlow<NetWorkPageState> = _pageState.asStateFlow()

    fun checkNetwork(action: NetWorkAction) {
        when (action) {
            NetWorkAction.CheckNetStatus -> {
                val wifi = NetWorkUtil.isWifiConnected(BaseApplication.getInstance())
                _pageState.update { it.copy(netWorkState = if (wifi) 1 else -2, checkCount = it.checkCount + 1) }
            }
        }
    }

    /**
     * Calls back with each check's result while the owner is started.
     */
    fun observeStatus(owner: LifecycleOwner, callback: (Int) -> Unit) {
        owner.lifecycleScope.launch {
            observeNetworkStateWhileStarted(owner, this@NetWorkViewModel, callback)
        }
    }
}
