/*
 * Wraps one private SharedPreferences file for reading and saving string values, handed out
 * through getInstance as one lazily created shared instance.
 */
package com.torrelia.carepro.tools

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

class AdStatusPrefs @SuppressLint("CommitPrefEdits")
    constructor(context: Context) {
        private var prefsName = "spADStatus"
        private var mode: Int = Context.MODE_PRIVATE
        private var prefs: SharedPreferences? = context.getSharedPreferences(prefsName, mode)
        /**
         * One editor is created up front and reused by every saveString call.
         */
        private var editor: SharedPreferences.Editor? = prefs?.edit()


        fun getString(key: String): String? {
            return prefs?.getString(key, "")
        }

        fun saveString(key: String, value: String) {
            editor?.putString(key, value)
            // apply queues the write in the background, so this returns before the value reaches
            // disk.
            editor?.apply()
        }

         companion object {
            private var instance: AdStatusPrefs? = null

            @JvmStatic
            fun getInstance(context: Context): AdStatusPrefs {
                if (instance == null) {
                    // The context passed by the first caller is the one kept for the life of the
                    // instance.
                    instance = AdStatusPrefs(context)
                }
                return instance!!
            }
        }
    }
