/*
 * First step of building a screen group: shows the available devices in a list and four preview
 * tiles for the chosen ones. List clicks go to AddGroupingViewModel.onDeviceClick. This fragment
 * is registered with setUpdateCallback, so the view model can call updateGroupCallBack with a tile
 * position and a device; that call sets the offline marker, loads a thumbnail and refreshes the
 * "next step" label. nextStep pushes CreateNameFragment with the view model's uuid and registers
 * this fragment as its save callback, so saveDataCallBack reaches saveGroup. onStart replays
 * updateGroupCallBack for each selected device, rebuilding the tiles.
 */
package com.torrelia.grouping.ui.add_grouping;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torrelia.care.viewer.databinding.AddedGroupFragmentBinding;
import com.torrelia.framwork.base.BaseFragment;
import com.torrelia.framwork.bean.TitleStatus;
import com.torrelia.framwork.RootDialogConfig;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.LiveImageManager;
import com.torrelia.framwork.utiles.ToastUtil;
import com.torrelia.grouping.base.AppViewModelFactory;
import com.torrelia.grouping.callBack.DeviceItemClick;
import com.torrelia.grouping.callBack.SaveGroupingCallBack;
import com.torrelia.grouping.callBack.UpdateGroupCallback;
import com.torrelia.grouping.data.entity.DeviceVideoStatus;
import com.torrelia.grouping.ui.add_grouping.adapter.AddedSlecteListAdapter;
import com.torrelia.grouping.view.AddedImagView;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.torrelia.pay.R;

import java.util.List;

public class AddGroupingFragment extends BaseFragment implements DeviceItemClick, UpdateGroupCallback, SaveGroupingCallBack {

    private AddedGroupFragmentBinding mBinding;
    private AddedSlecteListAdapter mAdapter;
    private AddGroupingViewModel mViewModel;
    private TitleStatus mTitleStatus;
    private ImageView mNumImage;
    private String mUuid;

    private void initData() {
        // The four status objects are read right after videoState.initData(), and each tile layout
        // is bound to one of them by position.
        mViewModel.videoState.initData();
        mBinding.image1Layout.setDeviceVideoStatus(mViewModel.videoState.video1.get());
        mBinding.image2Layout.setDeviceVideoStatus(mViewModel.videoState.video2.get());
        mBinding.image3Layout.setDeviceVideoStatus(mViewModel.videoState.video3.get());
        mBinding.image4Layout.setDeviceVideoStatus(mViewModel.videoState.video4.get());
    }

    private void initDataBinding() {
        // Runs on every view creation; ViewModelProviders returns the same instance for this
        // fragment, so selections survive rebuilding the view.
        mViewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication())).
                get(AddGroupingViewModel.class);
        // The update callback is registered before the list and tiles are set up.
        mViewModel.setUpdateCallback(this);
        mBinding.setFragment(this);
        mBinding.setViewModel(mViewModel);
        initData();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        List<ListDeviceBean> dataList = mViewModel.getDeviceList();
        // With no devices, a prompt whose button closes the dialog, pops the back stack and
        // finishes the activity. The adapter below is still created, so the empty list sits behind
        // the dialog.
        if (dataList == null || dataList.size() == 0) {
            RootDialogConfig config = new RootDialogConfig();
            config.setTitle(getResources().getString(R.string.device_addmultiscreen_tips));
            config.setGravity(getResources().getColor(R.color.color_007aff));
            config.setShowClose(false);
            config.setCancelable(false);
            config.setOutsideCancelable(true);
            config.setCancelText(getResources().getString(R.string.ok_btn));
            config.setCallBack(v -> {
                dialogDismiss();
                popBackStack();
                getActivity().finish();
            });
            showPromtDialog(getActivity(), config);
        }
        mAdapter = new AddedSlecteListAdapter(getContext(), mViewModel.getDeviceList(), this);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected View getContentView(ViewGroup container) {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), com.torrelia.care.viewer.R.layout.added_group_fragment, container, false);
        initDataBinding();
        return mBinding.getRoot();
    }

    @Override
    public void getRightTv(TextView textView) {
        // Kept in the inherited textView field, which updateGroupCallBack later recolors and
        // relabels; it starts grey.
        this.textView = textView;
        if (this.textView != null) {
            this.textView.setTextColor(getResources().getColor(R.color.color_AAAAAA));
        }
    }

    @Override
    public TitleStatus getTitleStatus() {
        // A new TitleStatus is built on each call. With 2 devices selected the right text is the
        // next-step label followed by "(2)" in the checked color; with 0 it is the plain label in
        // the unchecked color.
        mTitleStatus = new TitleStatus();
        mTitleStatus.setTitle(getResources().getString(R.string.device_multiscreen_create));
        mTitleStatus.setBackVisible(true);
        mTitleStatus.setNextStepVisible(true);
        int size = mViewModel.getSelectedCount();
        mTitleStatus.setRightText(size > 0 ? (getString(R.string.next_step) + "(" + size + ")") : getString(R.string.next_step));
        mTitleStatus.setRightTextColor(size > 0 ? getResources().getColor(R.color.navigation_check_color) : getResources().getColor(R.color.navigation_uncheck_color));
        return mTitleStatus;
    }

    @Override
    public void nextStep() {
        // With nothing selected, a toast is shown and the screen stays.
        if (mViewModel.getSelectedCount() > 0) {
            CreateNameFragment  mFragment = new CreateNameFragment();
            mFragment.setCallBack(this);
            Bundle bundle = new Bundle();
            bundle.putString("uuid", mViewModel.getUuid());
            mFragment.setArguments(bundle);
            // Pushed onto the back stack, so going back returns to this fragment.
            addToBackStack(R.id.content_layout, mFragment);
        } else {
            ToastUtil.showBottomLong(getString(R.string.device_nocamare_select));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance, and with it mViewModel, survives configuration changes;
        // getContentView still runs for each new view.
        setRetainInstance(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        List<ListDeviceBean> dataList = mViewModel.getSelectedDevices();
        // i is the index in the selected list, so only the first four devices land on a tile; a
        // fifth (i = 4) matches no position and returns early.
        for (int i = 0; i < dataList.size(); i++) {
            updateGroupCallBack(i, dataList.get(i));
        }
    }

    @Override
    public void updateGroupCallBack(int position, ListDeviceBean listDeviceBean) {
        AddedImagView imageView = null;
        boolean deviceStatus;
        String deviceid;
        // A null or empty id becomes "", so isDeviceOnline gets a non-null id and the thumbnail is
        // cleared below.
        if (TextUtils.isEmpty(listDeviceBean.getDeviceID())) deviceid = "";
        else deviceid = listDeviceBean.getDeviceID();
        deviceStatus = DeviceManager.getInstance().isDeviceOnline(deviceid);
        // Tiles 1 and 2 expose imageView and containerLayout, while tiles 3 and 4 expose
        // addedImageView and statusLayout, so each branch uses different binding names.
        if (position == 0) {
            imageView = mBinding.image1Layout.imageView;
            // The offline marker shows only for a device that is offline and still selected; an
            // online or deselected device hides it.
            if (!deviceStatus && listDeviceBean.isSelectStatu()) {
                mBinding.image1Layout.containerLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.image1Layout.containerLayout.setVisibility(View.GONE);
            }
        } else if (position == 1) {
            imageView = mBinding.image2Layout.imageView;
            if (!deviceStatus && listDeviceBean.isSelectStatu()) {
                mBinding.image2Layout.containerLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.image2Layout.containerLayout.setVisibility(View.GONE);
            }
        } else if (position == 2) {
            imageView = mBinding.image3Layout.addedImageView;
            if (!deviceStatus && listDeviceBean.isSelectStatu()) {
                mBinding.image3Layout.statusLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.image3Layout.statusLayout.setVisibility(View.GONE);
            }
        } else if (position == 3) {
            imageView = mBinding.image4Layout.addedImageView;
            if (!deviceStatus && listDeviceBean.isSelectStatu()) {
                mBinding.image4Layout.statusLayout.setVisibility(View.VISIBLE);
            } else {
                // Only tile 4's hidden branch also writes deviceStatus false into its status
                // object and sets it back into the observable field.
                DeviceVideoStatus status = mViewModel.videoState.video4.get();
                status.setDeviceStatus(false);
                mViewModel.videoState.video4.set(status);
                mBinding.image4Layout.statusLayout.setVisibility(View.GONE);
            }
        }
        // Positions outside 0 to 3 stop here, leaving the thumbnail, label and list untouched.
        if (imageView == null) return;

        // 图片加载
        if (TextUtils.isEmpty(deviceid)) imageView.setImageBitmap(null);
        else {
            // The placeholder shows until LiveImageManager loads this device's screenshot into the
            // view; the view is tagged with the device id before the load starts.
            imageView.setImageResource(R.mipmap.demo_video_thumbnail);
            imageView.setTag(deviceid);
            LiveImageManager.getInstance().loadScreenshot(deviceid, imageView);
        }
        // Same counting rule as getTitleStatus but with other colors. Example: 3 selected gives
        // the next-step label followed by "(3)" in the darker grey.
        int size = mViewModel.getSelectedCount();
        if (size > 0) textView.setTextColor(getResources().getColor(R.color.color_666666));
        else textView.setTextColor(getResources().getColor(R.color.color_AAAAAA));
        if (size > 0) textView.setText(getString(R.string.next_step) + "(" + size + ")");
        else textView.setText(getString(R.string.next_step));
        // Redraws the list so selection marks follow the change.
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void itemClick(View v, ListDeviceBean bean, int position) {
        // The click, bean and position go to the view model unchanged.
        mViewModel.onDeviceClick(v, bean, position);
    }

    @Override
    public void saveDataCallBack() {
        mViewModel.saveGroup();
    }


}
