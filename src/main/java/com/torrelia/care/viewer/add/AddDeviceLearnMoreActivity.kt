/*
 * Shows the add-device "learn more" screen by filling two text views. The first holds a guide with
 * the app name and an account name taken from a companion field. The second holds a service-email
 * reminder whose text between two | markers is highlighted in the theme color.
 */
package com.torrelia.care.viewer.add

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.framwork.utiles.HintSetter

open class AddDeviceLearnMoreActivity: BaseActivity() {
    companion object{
        /**
         * Held in the companion object, so every instance shares it. It is empty until
         * setOtherAccount is called, and it must be set before onCreate for the name to show in
         * the guide.
         */
        private var otherAccount = ""
        @JvmStatic
        fun setOtherAccount(newName: String){
            otherAccount = newName
        }

        @JvmStatic
        fun getOtherAccount():String{
            return otherAccount
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.add_device_learn_more_activity)
        setTitleContent(R.string.understanding_details)
        initData()
    }

    private fun initData(){
        findViewById<TextView>(R.id.content_text).text = String.format(resources.getString(R.string.account_prompt_guide1_pro), getString(R.string.app_name_pro),otherAccount)
        var emailMessage = String.format(getString(R.string.account_reminder_email_pro), getString(R.string.service_email))
        val start = emailMessage.indexOf("|")
        // The closing bar's index is shifted left by one for the opening bar that is removed. For
        // "ab|cd|e", start is 2, end is 4 and the cleaned text is "abcde". With no bar at all,
        // start is -1 and end is -2.
        val end = emailMessage.lastIndexOf("|")-1
        emailMessage = emailMessage.replace("|","")
        //高亮显示两个|之间的内容
        val htmlEmail = HintSetter.highlightRange(emailMessage,start,end,ContextCompat.getColor(this,R.color.theme_color),0,false)
        findViewById<TextView>(R.id.more_help_tv).text = htmlEmail
    }
}
