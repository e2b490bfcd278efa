/*
 * Fills the profile from the SDK's user instance on every resume, and again when the phone-binding
 * screen returns RESULT_OK. Nickname edits go from a dialog into saveNickname, which updates the
 * owner's vCard and the label together. Web entries open through openPage in one in-app page
 * screen, keyed by "web_url"; the collected-information and deletion entries start their own
 * screens.
 */
package com.torrelia.care.viewer.user

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import api.endpoints.WebUrls
import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.UserInfoMainBinding
import com.torrelia.care.viewer.login.BindPhoneNumberActivity
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.login.UserAgreenmentActivity

/**
 * The account's profile: photo, nickname (tap to change), bound mobile and email, and the entries
 * for the user agreement, privacy policy, collected information, third-party SDK list and account
 * deletion. The developer environment switches are not offered.
 */
class UserInfoActivity : BasicActivity() {

    private lateinit var binding: UserInfoMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserInfoMainBinding.inflate(layoutInflater)
        setContentView(true, binding.root)
        setTitleContent(R.string.change_nickname_label)
        binding.devEnvironmentGroup.visibility = View.GONE
        binding.nicknameTvLayout.setOnClickListener { showNicknameDialog() }
        binding.bindPhoneBtn.setOnClickListener {
            // Started for a result so that onActivityResult can refresh the shown mobile once
            // binding succeeds.
            startActivityForResult(Intent(this, BindPhoneNumberActivity::class.java), REQUEST_BIND_PHONE)
        }
        binding.userAgreement.setOnClickListener { openPage(WebUrls.getUserAgreementFullUrl()) }
        binding.privacyView.setOnClickListener { openPage(WebUrls.getPrivacyPolicyFullUrl()) }
        binding.userInfoCollect.setOnClickListener {
            startActivity(Intent(this, UserInfoCollectActivity::class.java))
        }
        binding.thirdSdkManifest.setOnClickListener { openPage(WebUrls.getTempLinksUrl()) }
        binding.deleteAccount.setOnClickListener {
            startActivity(Intent(this, DeleteAccountActivity::class.java))
        }
        // The deletion row and the deletion button both lead to the same screen.
        binding.deleteAccountBtn.setOnClickListener {
            startActivity(Intent(this, DeleteAccountActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume shows changes made while another screen was on top.
        showAccount()
    }

    private fun showAccount() {
        val user = ZJViewerSdk.getInstance().userInstance
        val vCard: UserVCardBean? = user.ownerVCardInfo
        val account = user.ownerAccountInfo
        binding.nicknameTv.text = vCard?.nickName.orEmpty()
        // Glide runs only when a photo URL is present, so an empty one leaves whatever image the
        // view already holds.
        if (!TextUtils.isEmpty(vCard?.photoProfile)) {
            Glide.with(this).load(vCard?.photoProfile).into(binding.profilePhotoIv)
        }
        // The account record wins over the vCard only when it is non-null. If the account mobile
        // is null, the vCard's number is shown and the bind button is hidden. If the account
        // mobile is an empty string, it is kept and the bind button shows.
        val mobile = account?.mobile ?: vCard?.mobile
        if (TextUtils.isEmpty(mobile)) {
            binding.bindPhoneBtn.visibility = View.VISIBLE
            binding.bindPhoneNumTv.text = ""
        } else {
            binding.bindPhoneBtn.visibility = View.GONE
            binding.bindPhoneNumTv.text = mobile
        }
        val email = account?.email ?: vCard?.email
        // The email button stays hidden whether or not an address exists; the text is empty when
        // neither source has one.
        binding.bindEmailBtn.visibility = View.GONE
        binding.bindEmailTv.text = email.orEmpty()
    }

    private fun showNicknameDialog() {
        val input = EditText(this)
        input.setText(binding.nicknameTv.text)
        input.setSelection(input.text.length)
        input.hint = getString(R.string.change_nickname_enter_new_name_tips)
        AlertDialog.Builder(this)
            .setTitle(R.string.change_nickname_label)
            .setView(input)
            .setNegativeButton(R.string.cancel_btn, null)
            .setPositiveButton(R.string.ok_btn) { _, _ ->
                val name = input.text.toString().trim()
                // Input is trimmed, so a name of only spaces is dropped without saving.
                if (name.isNotEmpty()) saveNickname(name)
            }
            .show()
    }

    private fun saveNickname(name: String) {
        val user = ZJViewerSdk.getInstance().userInstance
        // Without a stored vCard, a fresh one is made and only its nickname is set.
        val vCard = user.ownerVCardInfo ?: UserVCardBean()
        vCard.nickName = name
        user.setOwnerVCardInfo(vCard)
        binding.nicknameTv.text = name
    }

    private fun openPage(url: String) {
        startActivity(Intent(this, UserAgreenmentActivity::class.java).putExtra("web_url", url))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_BIND_PHONE && resultCode == Activity.RESULT_OK) {
            showAccount()
        }
    }

    private companion object {
        const val REQUEST_BIND_PHONE = 8012
    }
}
