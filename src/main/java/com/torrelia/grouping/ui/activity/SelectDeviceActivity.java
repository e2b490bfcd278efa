/*
 * Lets the user pick one device for a single tile of a group. The candidates come from the
 * "dataList" parcelable extra and are shown through AddedSlecteListAdapter. Tapping a row marks it
 * as the only selected entry and builds a LocalDataGroupBean from it, using the "uuid" extra and
 * the "position" extra as its select number. Tapping option_tv then stores that bean, returns it
 * with the position under result code 3000 and finishes; back_ll just finishes.
 */
package com.torrelia.grouping.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.grouping.base.AppViewModelFactory;
import com.torrelia.grouping.callBack.DeviceItemClick;
import com.torrelia.grouping.ui.add_grouping.AddGroupingViewModel;
import com.torrelia.grouping.ui.add_grouping.adapter.AddedSlecteListAdapter;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;

import java.util.ArrayList;

public class SelectDeviceActivity extends BaseActivity implements DeviceItemClick {

    /**
     * The adapter shows these same objects, so setSelectStatus changes the flags the list draws.
     */
    private ArrayList<ListDeviceBean> mBeans;
    private int mPosition;
    /**
     * Null until a row is tapped, so option_tv does nothing before the first selection; each tap
     * replaces it with a new bean.
     */
    private LocalDataGroupBean mBean1;
    private AddedSlecteListAdapter mAdapter;
    private AddGroupingViewModel mViewModel;
    private String mUuid;

    private void initRecyclerView() {
        // Both views route to this activity's onClick.
        findViewById(com.torrelia.care.viewer.R.id.back_ll).setOnClickListener(this);
        findViewById(com.torrelia.care.viewer.R.id.option_tv).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(com.torrelia.pay.R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mBeans = getIntent().getParcelableArrayListExtra("dataList");
        mAdapter = new AddedSlecteListAdapter(this, mBeans, this);
        recyclerView.setAdapter(mAdapter);
    }


    private void setSelectStatus(ListDeviceBean bean) {
        for (ListDeviceBean deviceBean : mBeans) {
            // Matches by device id. Example: tapping B in A, B, C leaves A false, B true and C
            // false.
            if (bean.getDeviceID().equals(deviceBean.getDeviceID()))
                deviceBean.setSelectStatu(true);
            else deviceBean.setSelectStatu(false);
        }
        // A full refresh also redraws the row that was selected before.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void itemClick(View v, ListDeviceBean bean, int position) {
        setSelectStatus(bean);
        mBean1 = new LocalDataGroupBean();
        // The device data is copied first, then uuid and select number are overwritten with values
        // from this activity's intent.
        mBean1.copyDataBean(bean);
        mBean1.setUuid(mUuid);
        mBean1.setSelectNum(mPosition);
    }

    @Override
    public void onClick(View v) {
        // The base activity gets the click first, then the ids below are handled.
        super.onClick(v);
        int id = v.getId();
        if (mBean1 != null && id == com.torrelia.care.viewer.R.id.option_tv) {
            // The row is saved before the result goes back, so it is stored even if the caller
            // ignores the result.
            mBean1.save();
            Intent mIntent = new Intent();
            mIntent.putExtra("position", mPosition);
            mIntent.putExtra("bean", mBean1);
            setResult(3000, mIntent);
            finish();
        } else if (id == com.torrelia.care.viewer.R.id.back_ll) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Keeps the screen on while this window is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(com.torrelia.care.viewer.R.layout.select_device_activity);
        mViewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).
                get(AddGroupingViewModel.class);
        mUuid = getIntent().getStringExtra("uuid");

        // A missing "position" extra gives 0.
        mPosition = getIntent().getIntExtra("position", 0);
        initRecyclerView();
    }

}
