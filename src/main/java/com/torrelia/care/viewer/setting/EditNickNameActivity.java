/*
 * Lets the user edit the owner's nickname. The field is prefilled from the "nick_name" extra and
 * filtered against spaces, newlines, listed punctuation and emoji. On tap, the button reads the
 * text untrimmed. An empty value brings back focus and the keyboard, and a value failing
 * StringUtils.isValidName shows a toast. Otherwise changeNickName writes the name into the owner
 * VCard through the SDK, posts a TypedValue2 with code 1045, and returns the name as an activity
 * result.
 */
package com.torrelia.care.viewer.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.utiles.KdToast;
import com.torrelia.framwork.utiles.StringUtils;
import com.torrelia.framwork.utiles.LoadingDialog;
import holder.TypedValue2;
import app.worker.MessageThread;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 修改亲友昵称 </br>
 */
public class EditNickNameActivity extends BaseActivity {

    InputMethodManager imm;
    EditText nickname_et;
    Button update_nickname_btn;
    /**
     * Starts as the intent extra and is overwritten from the field on each button press;
     * changeNickName reads this field rather than the EditText.
     */
    String nickName;
    String deviceId;
    private LoadingDialog loadingDialog;
    private MessageThread mNickNameThread;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(false, R.layout.edit_nickname_name);
        setTitleContent(R.string.share_people_nickname_tips);
        deviceId = getIntent().getStringExtra("deviceId");
        nickName = getIntent().getStringExtra("nick_name");
        nickname_et = (EditText) findViewById(R.id.nickname_et);
        if (StringUtils.isNotEmpty(nickName)) {
            nickname_et.setText(nickName);
            nickname_et.setSelection(nickname_et.getText().toString().length());
        }
        loadingDialog = LoadingDialog.newInstance();
        update_nickname_btn = (Button) findViewById(R.id.update_nickname_btn);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        update_nickname_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nickName = nickname_et.getText().toString();
                if (StringUtils.isEmpty(nickName)) {
                    nickname_et.setFocusableInTouchMode(true);
                    nickname_et.requestFocus();
                    imm.showSoftInput(nickname_et, 0);
                } else if (!StringUtils.isValidName(nickName)) {
                    showToast(R.string.set_devicename_invalid_label);
                } else {
                    changeNickName();
                }
            }
        });
        // The filter is installed after the prefill, so a prefilled extra is not checked by it;
        // only later edits are.
        setEditTextInputSpace(nickname_et);

    }


    private void changeNickName() {
        // Reads the owner VCard held by the SDK, changes only its nickname and writes it back; the
        // success toast, event and result follow straight away with no callback.
        UserVCardBean userVCardBean = ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo();
        userVCardBean.setNickName(nickName);
        ZJViewerSdk.getInstance().getUserInstance().setOwnerVCardInfo(userVCardBean);
        KdToast.showToast(R.string.nickname_update_success, R.mipmap.success_icon);
        TypedValue2<String> data = new TypedValue2<>(1045, nickName);
        EventBus.getDefault().post(data);
        // The caller gets RESULT_OK with the new name under "nick_name".
        Intent intent = new Intent();
        intent.putExtra("nick_name", nickName);
        setResult(RESULT_OK, intent);
        finish();

    }

    /****
     * 输入框 禁止输入特殊字符
     * ****/
    private void setEditTextInputSpace(EditText editText) {
        String regex = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]";
        Pattern emoji = Pattern.compile(regex, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        // setFilters replaces any filters already on the field, so this filter is the field's only
        // one.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                String str = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？｛｝]";
                Pattern pattern = Pattern.compile(str);
                Matcher m = pattern.matcher(source.toString());
                if (source.toString().equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                if (m.find()) {
                    return "";
                }
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        }});
    }

    @Override
    public void onClick(View view) {
        // Closing here never calls setResult, so the caller sees RESULT_CANCELED and keeps its old
        // nickname.
        if (view.getId() == com.torrelia.pay.R.id.back_layout || view.getId() == com.torrelia.pay.R.id.back_btn) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengManager.onPageEnd("摄像机名称");
        UmengManager.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengManager.onPageStart("摄像机名称");
        UmengManager.onResume(this);
    }

}
