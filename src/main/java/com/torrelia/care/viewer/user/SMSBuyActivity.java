package com.torrelia.care.viewer.user;

import android.os.Bundle;

import com.torrelia.care.viewer.cloud.CloudBuyActivity;

import api.endpoints.WebUrls;

/**
 * Buying SMS alarm messages: the purchase page of the web store, in the cloud purchase screen
 * (which carries the payment bridge). "sms_num" holds the messages left. The screen always answers
 * RESULT_OK, so the caller reloads the count when it returns.
 */
public class SMSBuyActivity extends CloudBuyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getStringExtra("web_url") == null) {
            getIntent().putExtra("web_url", WebUrls.getSmsPurchaseFullUrl());
        }
        setResult(RESULT_OK);
        super.onCreate(savedInstanceState);
    }
}
