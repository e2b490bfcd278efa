/*
 * Lets a tester open any typed URL in CloudBuyActivity. Tapping the button shows a short toast if
 * the field is empty; otherwise it starts that activity with the text as the "web_url" extra and a
 * fixed "source_page" label.
 */
package com.torrelia.care.viewer.main

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.cloud.CloudBuyActivity
import com.torrelia.framwork.base.BasicActivity

class TestWebActivity: BasicActivity()  {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_test_web)

        val edit:EditText = findViewById(R.id.webEdit)
        val btn:TextView = findViewById(R.id.webBtn)
        btn.setOnClickListener {
            // Only zero-length input is rejected, so text made only of spaces is still sent as the
            // URL.
            if(edit.text.isNullOrEmpty()){
                Toast.makeText(this,"输入的内容不能为null",Toast.LENGTH_SHORT).show()
            }else {
                val url = edit.text
                val intent = Intent(this, CloudBuyActivity::class.java)
                intent.putExtra("source_page", "测试Web链接")
                intent.putExtra("web_url", url.toString())
                startActivity(intent)
            }
        }

    }
}
