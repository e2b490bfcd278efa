/*
 * Hosts the account-login screen inside a title-less window with a back button and a fixed title.
 * onCreate builds the header, takes the fragment manager and then calls setTabSelection(0) to
 * place the login fragment in main_layout. The fragment is created and added on the first
 * selection; later selections hide and show it instead of recreating it. loginSuccess opens
 * CareMainActivity and finishes this activity.
 */
package com.torrelia.care.viewer.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.pay.R;

public class LoginMainActivity extends FragmentActivity implements View.OnClickListener {

    private final String TAG = LoginMainActivity.class.getSimpleName();

    /**
     * Null until setTabSelection(0) first runs, then reused.
     */
    private AccountLoginFragment accountLoginFragment;

    private FragmentManager fragmentManager;

    /**
     * 隐藏所有的Fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        // The null check lets the first selection run before any fragment exists.
        if (accountLoginFragment != null) {
            transaction.hide(accountLoginFragment);
        }
    }

    /**
     * 初始化各个View
     */
    private void initView() {
        findViewById(R.id.back_layout).setOnClickListener(this);
        // INVISIBLE hides the option area but keeps its space in the header layout.
        findViewById(com.torrelia.care.viewer.R.id.option_layout).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(com.torrelia.care.viewer.R.id.title)).setText(com.torrelia.care.viewer.R.string.login_signin_btn);
    }

    /**
     * 登陆成功，跳转至主界面
     */
    public void loginSuccess() {
        ZJLog.i(TAG, "loginSuccess");
        Intent intent = new Intent();
        intent.setClass(this, CareMainActivity.class);
        startActivity(intent);
        // Finishing removes the login screen, so Back from the main screen does not return here.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉窗口标题
        super.onCreate(savedInstanceState);
        setContentView(com.torrelia.care.viewer.R.layout.login_main_layout);
        initView();
        // Must be assigned before setTabSelection, which begins its transaction from it.
        fragmentManager = getSupportFragmentManager();
        setTabSelection(0);
        ZJLog.i(TAG, "onCreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZJLog.i(TAG, "onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengManager.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengManager.onResume(this);
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     */
    public void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        // Only index 0 adds or shows a fragment; any other index commits just the hide, leaving
        // main_layout with nothing visible.
        switch (index) {
            case 0:
                if (accountLoginFragment == null) {
                    accountLoginFragment = new AccountLoginFragment();
                    transaction.add(com.torrelia.care.viewer.R.id.main_layout, accountLoginFragment);
                } else {
                    transaction.show(accountLoginFragment);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss still commits after the activity state is saved, but the change
        // can be lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }
}
