package com.torrelia.care.viewer.main.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * View model stores shared by the screens that name the same key, so that they work on one view
 * model. A store lives while at least one of its screens does, and is cleared with the last.
 */
private class SharedViewModelStore : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()
    val owners = mutableSetOf<LifecycleOwner>()
}

private val sharedStores = mutableMapOf<String, SharedViewModelStore>()

fun getActViewModelStore(key: String, owner: LifecycleOwner): ViewModelStoreOwner {
    val shared = sharedStores.getOrPut(key) { SharedViewModelStore() }
    if (shared.owners.add(owner)) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                shared.owners.remove(owner)
                if (shared.owners.isEmpty() && sharedStores[key] === shared) {
                    sharedStores.remove(key)
                    shared.viewModelStore.clear()
                }
            }
        })
    }
    return shared
}
