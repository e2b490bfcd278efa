/*
 * Shows and edits the settings of one protection mode, home or away, for a device. The mode and a
 * ProtectionModeParam come from the launching intent and are passed to the view model, which
 * supplies the rows. Row clicks reach itemClickListener, which writes each row's status straight
 * into protectionModeParam. Refreshes from the view model and results from the hub-edit screen
 * replace protectionModeParam with the view model's copy. Leaving through the back button or
 * system back goes through finishSelf, which returns the parameter and a changed flag with
 * RESULT_OK.
 */
package com.torrelia.scene_mode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;
import com.google.gson.reflect.TypeToken;
import com.torrelia.framwork.base.BasicActivity;
import com.torrelia.framwork.callback.ItemClickListener;
import com.torrelia.framwork.network.JsonSerializer;
import com.torrelia.scene_mode.adapter.ProtectionAdapter;
import com.torrelia.scene_mode.callback.RefreshListener;
import com.torrelia.scene_mode.databinding.ProtectionActivityBinding;
import com.torrelia.scene_mode.model.EditHubIotModel;
import com.torrelia.scene_mode.model.ProtectionModel;
import com.torrelia.scene_mode.viewModel.ProtectionViewModel;

import java.util.ArrayList;
import java.util.List;

public class ProtectionActivity extends BasicActivity implements RefreshListener {

    private String mDeviceId;
    private ProtectionViewModel mViewmodel;
    private ProtectionActivityBinding mDataBinding;
    private ProtectionAdapter mProtectionAdapter;
    /**
     * Set to true by any click and by an edited-hub result that changed something. onRefresh
     * assigns it directly, so a refresh can set it back to false.
     */
    private boolean paramChanged;
    /**
     * HOME and AWAY select which part of the param the clicks write to. In initView, any value
     * other than HOME gets the away titles, but the click listener writes nothing for other modes.
     */
    private ProtectionModeEnum protectionMode;
    /**
     * Clicks mutate this object in place. onRefresh and onActivityResult replace it with the view
     * model's param, and finishSelf returns whatever it holds.
     */
    private ProtectionModeParam protectionModeParam;

    ItemClickListener<ProtectionModel> itemClickListener = new ItemClickListener<ProtectionModel>() {
        @Override
        public void onItemClick(ProtectionModel protectionModel) {
            // Each click may write a status into the param, so the flag is set and never cleared
            // here.
            paramChanged = true;
            // The redraw is skipped while the list scrolls or computes a layout, because
            // RecyclerView rejects change notifications during layout. The param below is still
            // updated when the redraw is skipped.
            if (mProtectionAdapter != null && mDataBinding.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE  && !mDataBinding.recyclerView.isComputingLayout()) {
                mProtectionAdapter.notifyDataSetChanged();
            }
            if (protectionMode == ProtectionModeEnum.HOME) {
                // Rows with the enable flag stand for hub devices. The first hub whose type code
                // and id both match the row gets status 1 or 0. For example, a row of type code 3
                // and IoT id 7 updates only the hub with type 3 and id 7. If no hub matches,
                // nothing changes.
                if (protectionModel.isEnableFlag()) {
                    List<ProtectionModeParam.HubBean> hubBeanList = protectionModeParam.getHome().getHubList();
                    if (hubBeanList!=null && hubBeanList.size()>0) {
                        for (ProtectionModeParam.HubBean hubBean:hubBeanList) {
                            if (hubBean.getType()==protectionModel.getIoTType().intValue() && hubBean.getId()==protectionModel.getIoTId()) {
                                hubBean.setStatus(protectionModel.isStatus()? 1:0);
                                break;
                            }
                        }
                    }
                } else {
                    // Other rows act only when their type is MOTION, and the row id picks the
                    // field. Ids 0 to 2 are motion, human and face, 3 is the push flag, 4 is the
                    // buzzer flag and 5 is all three detections. For example, id 4 with status
                    // true calls setBuzzerFlag(1). Any other id is ignored.
                    if (protectionModel.getIoTType() == AIIoTTypeEnum.MOTION) {
                        switch (protectionModel.getId()) {
                            case 0:
                                protectionModeParam.getHome().getMotion().setStatus(protectionModel.isStatus()?1:0);
                                break;
                            case 1:
                                protectionModeParam.getHome().getHuman().setStatus(protectionModel.isStatus()?1:0);
                                break;
                            case 2:
                                protectionModeParam.getHome().getFace().setStatus(protectionModel.isStatus()?1:0);
                                break;
                            case 3:
                                protectionModeParam.getHome().setPushFlag(protectionModel.isStatus()?1:0);
                                break;
                            case 4:
                                protectionModeParam.getHome().setBuzzerFlag(protectionModel.isStatus()?1:0);
                                break;
                            case 5:
                                // 一键控制(移动、人形、人脸)
                                protectionModeParam.getHome().getMotion().setStatus(protectionModel.isStatus()? 1:0);
                                protectionModeParam.getHome().getHuman().setStatus(protectionModel.isStatus()? 1:0);
                                protectionModeParam.getHome().getFace().setStatus(protectionModel.isStatus()? 1:0);
                                break;
                            default:
                                break;
                        }
                    }
                }
            } else if (protectionMode == ProtectionModeEnum.AWAY) {
                if (protectionModel.isEnableFlag()) {
                    List<ProtectionModeParam.HubBean> hubBeanList = protectionModeParam.getAway().getHubList();
                    if (hubBeanList!=null && hubBeanList.size()>0) {
                        for (ProtectionModeParam.HubBean hubBean:hubBeanList) {
                            if (hubBean.getType()==protectionModel.getIoTType().intValue() && hubBean.getId()==protectionModel.getIoTId()) {
                                hubBean.setStatus(protectionModel.isStatus()? 1:0);
                                break;
                            }
                        }
                    }
                } else {
                    if (protectionModel.getIoTType() == AIIoTTypeEnum.MOTION) {
                        switch (protectionModel.getId()) {
                            case 0:
                                protectionModeParam.getAway().getMotion().setStatus(protectionModel.isStatus()?1:0);
                                break;
                            case 1:
                                protectionModeParam.getAway().getHuman().setStatus(protectionModel.isStatus()?1:0);
                                break;
                            case 2:
                                protectionModeParam.getAway().getFace().setStatus(protectionModel.isStatus()?1:0);
                                break;
                            case 3:
                                protectionModeParam.getAway().setPushFlag(protectionModel.isStatus()?1:0);
                                break;
                            case 4:
                                protectionModeParam.getAway().setBuzzerFlag(protectionModel.isStatus()?1:0);
                                break;
                            case 5:
                                // 一键控制(移动、人形、人脸)
                                protectionModeParam.getAway().getMotion().setStatus(protectionModel.isStatus()? 1:0);
                                protectionModeParam.getAway().getHuman().setStatus(protectionModel.isStatus()? 1:0);
                                protectionModeParam.getAway().getFace().setStatus(protectionModel.isStatus()? 1:0);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    };

    private void finishSelf(){
        Intent intent = new Intent();
        // The param goes back under the same key onCreate reads it from. The flag tells the caller
        // whether anything was edited.
        intent.putExtra("intent_protection_param", protectionModeParam);
        intent.putExtra("intent_protection_param_changed", paramChanged);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    /**
     * Reads protectionMode and mViewmodel, so it must run after both are set in onCreate. The
     * adapter starts empty and also receives the view model.
     */
    private void initView() {
        mDataBinding.titleLayout.findViewById(R.id.back_btn).setOnClickListener(view -> finishSelf());
        TextView titleView = (TextView) mDataBinding.titleLayout.findViewById(R.id.title_content);

        if (protectionMode == ProtectionModeEnum.HOME) {
            titleView.setText(R.string.scene_home);
            mDataBinding.modeTitleTv.setText(R.string.scene_work_method1);
        } else {
            titleView.setText(R.string.scene_away_assist);
            mDataBinding.modeTitleTv.setText(R.string.scene_work_method2);
        }
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mProtectionAdapter = new ProtectionAdapter(this, new ArrayList<>(), mViewmodel);
        mDataBinding.recyclerView.setAdapter(mProtectionAdapter);
    }

    @BindingAdapter("protectionAdapter")
    public static void setAdapterForRv(RecyclerView recyclerView, List<ProtectionModel> items) {
        if (recyclerView == null)
            return;
        if (recyclerView.getAdapter() instanceof ProtectionAdapter) {
            ((ProtectionAdapter) recyclerView.getAdapter()).setItems(items);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1200 is the code EditHubIotActivity returns. Any other result, or a missing intent, is
        // ignored.
        if (data!=null && resultCode==1200) {
            String itemListStr = data.getStringExtra("intent_hubiot_list");
            List<EditHubIotModel> list = JsonSerializer.fromJson(itemListStr, new TypeToken<ArrayList<EditHubIotModel>>(){}.getType());
            // The local variable shadows the field. The field is only raised to true here and is
            // never cleared by this path.
            boolean paramChanged = mViewmodel.applyEditedHubs(list);
            if (paramChanged) {
                this.paramChanged = true;
                // The list is refreshed even when applyEditedHubs reports no change.
                protectionModeParam = mViewmodel.getProtectionParam();
            }
            mProtectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // Must come before content is set, as setContentView below adds the layout.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        Intent intent = getIntent();
        mDeviceId = intent.getStringExtra("deviceId");
        // A missing mode extra reads as -1 before it is converted.
        int mode = intent.getIntExtra("intent_protection_mode", -1);
        protectionMode = ProtectionModeEnum.valueOfInt(mode);
        protectionModeParam = intent.getParcelableExtra("intent_protection_param");
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.protection_activity);
        mViewmodel = new ProtectionViewModel(this, mDeviceId, protectionMode, protectionModeParam);
        // Registers this activity as the RefreshListener, which is the path to onRefresh, and
        // registers the click listener.
        mViewmodel.setListeners(this, itemClickListener);
        mDataBinding.setViewModel(mViewmodel);
        mDataBinding.setActivity(this);
        initView();
    }

    @Override
    public void onRefresh(boolean paramChanged) {
        // Plain assignment, not OR, so a refresh reporting false hides an earlier change.
        this.paramChanged = paramChanged;
        protectionModeParam = mViewmodel.getProtectionParam();
        if (mProtectionAdapter!=null)
            mProtectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // System back goes through finishSelf, so the result is set before finishing, just as with
        // the title's back button.
        finishSelf();
    }
}
