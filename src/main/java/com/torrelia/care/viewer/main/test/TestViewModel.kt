/*
 * Launches two coroutines in viewModelScope, so both are cancelled when the ViewModel is cleared;
 * the LAZY one begins only once start or join is called.
 */
package com.torrelia.care.viewer.main.test

import androidx.lifecycle.viewModelScope
import com.torrelia.framwork.base.BaseViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TestViewModel : BaseViewModel() {

    fun testJob() {

        // 懒启动的协程
        val job1 = viewModelScope.launch(start = CoroutineStart.LAZY) {
            delay(2000)
        }

        // 普通启动的协程
        viewModelScope.launch {
        }


    }
}
