/*
 * Gives out one lazily created SingletonManager, made once under a class lock by getInstance; the
 * class itself holds no state.
 */
package com.torrelia.framwork.manager

class SingletonManager {
    companion object {
        private var instance: SingletonManager? = null

        @JvmStatic
        fun getInstance(): SingletonManager {
            if (instance == null) {
                synchronized(SingletonManager::class.java) {
                    if (instance == null) {
                        instance = SingletonManager()
                    }
                }
            }
            return instance!!
        }
    }
}
