/*
 * CloudBase progress callback whose show and dismiss hooks do nothing.
 */
package com.torrelia.care.viewer.main

import com.torrelia.care.viewer.cloud.CloudBase

class ProgressCallback : CloudBase.ProgressDialogCallback {
    override fun onDismissProgressDialog() {}
    override fun showProgress() {}
}
