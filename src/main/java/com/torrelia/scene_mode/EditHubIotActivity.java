/*
 * Lets the user edit the hub IoT entries of one protection mode and hands the edited list back to
 * the caller. onCreate reads the device id, mode and ProtectionModeParam from the launching intent
 * and builds the view model. initView then installs an empty adapter, which the static binding
 * adapter fills. Leaving by the back button or the back key drops title rows, serializes the rest
 * to JSON and returns with result code 1200. ProtectionActivity checks for that result code.
 */
package com.torrelia.scene_mode;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;
import com.torrelia.framwork.base.BasicActivity;
import com.torrelia.framwork.network.JsonSerializer;
import com.torrelia.scene_mode.adapter.EditHubIotAdapter;
import com.torrelia.scene_mode.databinding.EditHubiotActivityBinding;
import com.torrelia.scene_mode.model.EditHubIotModel;
import com.torrelia.scene_mode.viewModel.EditHubIoTViewModel;

import java.util.ArrayList;
import java.util.List;

public class EditHubIotActivity extends BasicActivity implements View.OnClickListener {

    private String mDeviceId;
    private EditHubIoTViewModel mViewmodel;
    private EditHubiotActivityBinding mBinding;
    private EditHubIotAdapter mEditHubIotAdapter;

    /**
     * Needs mViewmodel already built, because it reads mViewmodel.items to choose between the
     * content and empty layouts.
     */
    private void initView(){
        TextView titleView = (TextView) mBinding.titleLayout.findViewById(R.id.title_content);
        titleView.setText(R.string.scenes_edit_alarm);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mEditHubIotAdapter  = new EditHubIotAdapter(this, new ArrayList<>());
        mBinding.recyclerView.setAdapter(mEditHubIotAdapter);

        // Only more than one item shows the content. With exactly one item, or none, the empty
        // layout is shown instead.
        if (mViewmodel.items.size()>1) {
            mBinding.contentLayout.setVisibility(View.VISIBLE);
            mBinding.emptyLayout.setVisibility(View.GONE);
        } else {
            mBinding.contentLayout.setVisibility(View.GONE);
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
        }

        // The back button is the only view given this listener, so onClick treats every click as a
        // request to save and leave.
        mBinding.titleLayout.findViewById(R.id.back_btn).setOnClickListener(this);
    }

    @BindingAdapter("hubIotAdapter")
    public static void setAdapterForRv(RecyclerView recyclerView, List<EditHubIotModel> items) {
        if (recyclerView == null)
            return;
        if (recyclerView.getAdapter() instanceof EditHubIotAdapter) {
            ((EditHubIotAdapter) recyclerView.getAdapter()).setItems(items);
        }
    }

    private void setResult(){
        // Rows that report isTitle() are headers, not entries. For example, a header plus two
        // devices serializes only the two devices.
        List<EditHubIotModel> editHubIotModels = mEditHubIotAdapter.getItems();
        List<EditHubIotModel> list = new ArrayList<>();
        for (EditHubIotModel editHubIotModel: editHubIotModels) {
            if (!editHubIotModel.isTitle())
                list.add(editHubIotModel);
        }
        String itemListStr = JsonSerializer.toJson(list);
        Intent intent = new Intent();
        intent.putExtra("intent_hubiot_list", itemListStr);
        // 1200 is the result code ProtectionActivity tests before it reads "intent_hubiot_list".
        setResult(1200, intent);
    }


    @Override
    public void onClick(View view) {
        setResult();
        finish();
    }


    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // A window feature must be requested before any content is set, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        Intent intent = getIntent();
        mDeviceId = intent.getStringExtra("deviceId");
        int mode = intent.getIntExtra("intent_protection_mode", -1);
        ProtectionModeEnum protectionMode = ProtectionModeEnum.valueOfInt(mode);
        ProtectionModeParam protectionModeParam = intent.getParcelableExtra("intent_protection_param");
        mBinding = DataBindingUtil.setContentView(this, R.layout.edit_hubiot_activity);
        mViewmodel = new EditHubIoTViewModel(this, mDeviceId, protectionMode, protectionModeParam);
        mBinding.setViewModel(mViewmodel);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The result is set before super handles the key. The default back handling can finish
            // the activity, and the result must already be in place when it does.
            case KeyEvent.KEYCODE_BACK:
                setResult();
                break;
            default:
        }
        return super.onKeyDown(keyCode, event);
    }

}
