/*
 * Hosts a FaceManagerFragment on a title-less screen and passes it the deviceId extra from the
 * launching intent. The fragment is added to the content layout only on first creation. A Back
 * press pops the fragment back stack before it falls through to the default key handling.
 * applyCameraPermission lets callers request camera permission and get onGranted back through
 * their callback.
 */
package com.torrelia.face_manage

import android.Manifest
import android.os.Bundle
import android.view.KeyEvent
import android.view.Window
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.face_manage.fragment.FaceManagerFragment
import com.torrelia.framwork.callback.RequstPermissionCallback
import com.torrelia.framwork.eventBus.BindEventBus

@BindEventBus
class FaceManagerActivity : BaseActivity() {
  private var faceManagerFragment: FaceManagerFragment? = null
  fun applyCameraPermission(callback: RequstPermissionCallback) {
    requestPermission(
        Manifest.permission.CAMERA,
        getString(com.torrelia.pay.R.string.permission_camera),
    ) { callback.onGranted() }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // 去掉标题栏
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    // The window feature is requested before super.onCreate and setContentView, because features
    // cannot be requested once content has been added.
    super.onCreate(savedInstanceState)
    setContentView(true, R.layout.face_manager_layout)
    // A recreated screen keeps the fragments the framework restored.
    if (savedInstanceState != null) return
    val transaction = supportFragmentManager.beginTransaction()
    faceManagerFragment = FaceManagerFragment()
    val bundle = Bundle()
    // A missing extra stores null under the key, and the fragment receives it as is.
    bundle.putString("deviceId", intent.getStringExtra("deviceId"))
    faceManagerFragment?.arguments = bundle
    transaction.add(com.torrelia.pay.R.id.content_layout, faceManagerFragment!!)
    transaction.commit()
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    if (supportFragmentManager.backStackEntryCount == 0) {
      return super.onKeyDown(keyCode, event)
    } else {
      supportFragmentManager.popBackStack()
      // Each press removes only the top back stack entry, and returning false reports the key as
      // not handled.
      return false
    }
  }

  override fun onDestroy() {
      super.onDestroy()
  }

}
