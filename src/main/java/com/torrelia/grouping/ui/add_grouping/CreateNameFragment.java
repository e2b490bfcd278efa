/*
 * Screen where the user names a group: it reads uuid and groupName from the fragment arguments. An
 * empty groupName means a new group, so the button reads "next step" and confirming fires the save
 * callback. A non-empty groupName means a rename, and the button reads "ok". On confirm, a changed
 * name is written to every LocalDataGroupBean row with that uuid, an EventBus event is posted, and
 * CareMainActivity starts with the uuid. A text watcher shows a right-hand icon while the input
 * has text, and a touch on that icon clears the input.
 */
package com.torrelia.grouping.ui.add_grouping;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.databinding.CreateNameFragmentBinding;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.framwork.base.BaseFragment;
import com.torrelia.framwork.bean.TitleStatus;
import com.torrelia.framwork.utiles.EmojiLimitFilter;
import com.torrelia.framwork.utiles.ToastUtil;
import com.torrelia.grouping.callBack.SaveGroupingCallBack;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;

import holder.TypedValue2;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * @描述：分组命名
 */
public class CreateNameFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener, TextWatcher {
    private CreateNameFragmentBinding mBinding;
    /**
     * onClick reads this value; in the shown code it is assigned only from mGroupName.
     */
    public String name;
    private InputMethodManager inputMethodManager;
    private SaveGroupingCallBack callback;
    private String mUuid;
    private String mGroupName;

    @Override
    protected View getContentView(ViewGroup container) {
        // getArguments must be non-null here; an absent key yields null, which TextUtils.isEmpty
        // treats as empty.
        mUuid = getArguments().getString("uuid");
        mGroupName = getArguments().getString("groupName");
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.create_name_fragment, container, false);
        if (TextUtils.isEmpty(mGroupName)) {
            mBinding.confirmButton.setText(getResources().getString(com.torrelia.pay.R.string.next_step));
        } else {
            mBinding.confirmButton.setText(getResources().getString(com.torrelia.pay.R.string.ok_btn));
        }
        if (!TextUtils.isEmpty(mGroupName)) {
            this.name = mGroupName;
        }
        mBinding.setFragment(this);
        mBinding.nameInput.setOnTouchListener(this);
        // The filter is set here and set again on every text change in onTextChanged.
        EmojiLimitFilter.setSpaceStarFilter(mBinding.nameInput);
        mBinding.nameInput.addTextChangedListener(this);
        return mBinding.getRoot();
    }

    @Override
    public TitleStatus getTitleStatus() {
        TitleStatus titleStatus=new TitleStatus();
        titleStatus.setTitle(getResources().getString(R.string.create_group));
        titleStatus.setBackVisible(true);
        titleStatus.setRightText(getString(com.torrelia.pay.R.string.next_step));
        return titleStatus;
    }

    @Override
    public void onClick(View view) {
        // An empty name stops the flow with a toast.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showBottomLong(getResources().getString(com.torrelia.pay.R.string.please_int_group_name));
            return;
        }
        // Only the create flow fires the callback, and only once setCallBack has supplied one.
        if (callback != null && TextUtils.isEmpty(mGroupName)) {
            callback.saveDataCallBack();
        }
        // In the create flow mGroupName is null, so equals is false and the update always runs. A
        // rename to the same name skips it.
        if (!name.equals(mGroupName)) {
            ContentValues values = new ContentValues();
            values.put("groupname", name);
            LitePal.updateAll(LocalDataGroupBean.class, values,
                    "uuid = ?", mUuid);
        }
        // Posts a TypedValue2 carrying 1013 on the default bus, before the activity starts.
        EventBus.getDefault().post(new TypedValue2<>(1013));
        Intent intent = new Intent(getContext(), CareMainActivity.class);
        intent.putExtra("uuid", mUuid);
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that onDestroy can hide the keyboard from the input's window.
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 文本已改变
     *
     * @param s      已更改的文本内容
     * @param start  更改起始的位置
     * @param before 被替换的字符数
     * @param count  新增的字符数
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EmojiLimitFilter.setSpaceStarFilter(mBinding.nameInput);
    }

    /**
     * 文本已更改
     *
     * @param s 已更改的文本内容
     */
    @Override
    public void afterTextChanged(Editable s) {
        //有文本时显示右侧清除图标，否则隐藏
        if (TextUtils.isEmpty(s.toString())) {
            mBinding.nameInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            // This right-hand drawable is what onTouch checks for before treating a tap as a
            // clear.
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.xx);
            mBinding.nameInput.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            mBinding.nameInput.setCompoundDrawablePadding(4);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        inputMethodManager.hideSoftInputFromWindow(mBinding.nameInput.getWindowToken(), 0);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right drawable; its order is left, top, right,
        // bottom.
        Drawable drawable = mBinding.nameInput.getCompoundDrawables()[2];
        //如果右边没有图片，不再处理
        if (drawable == null) return false;
        //如果不是抬起事件，不再处理
        if (event.getAction() != MotionEvent.ACTION_UP) return false;
        // Hit test on the icon area: with width 600, right padding 20 and icon width 40, only x >
        // 540 clears. Returning false lets the input still handle the touch.
        if (event.getX() > mBinding.nameInput.getWidth() - mBinding.nameInput.getPaddingRight() - drawable.getIntrinsicWidth()) {
            mBinding.nameInput.setText("");
        }
        return false;
    }

    public void setCallBack(SaveGroupingCallBack callback) {
        this.callback = callback;
    }

}
