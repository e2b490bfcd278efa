/*
 * Enables the given button only while both the username and password fields hold at least one
 * character. It re-checks both fields after every edit to either one.
 */
package com.torrelia.hubiotmodule.nvrDevice

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

class ConfirmButtonWatcher(private val button: View, private val usernameText: AppCompatEditText, private val passwordText: AppCompatEditText) :TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int){

    }

    override fun afterTextChanged(editable: Editable?) {
        // Both fields are read on each call, so one watcher attached to both fields keeps the
        // button in sync whichever field changed.
        button.isEnabled = !TextUtils.isEmpty(usernameText.text.toString()) && !TextUtils.isEmpty(passwordText.text.toString())
    }
}
