/*
 * Shows a one-column list of three add-device options and routes each tap to the matching flow.
 * getData builds the options from string and drawable resources, and initRecyclerView binds them
 * through SimplifiedDistributionAdapter. The click listener picks a flow by position: add a
 * device, ask for the camera permission and then scan, or open multi-screen grouping. The scan and
 * grouping screens start for a result, and onActivityResult closes this screen when either one
 * returns.
 */
package com.torrelia.care.viewer.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.adapter.SimplifiedDistributionAdapter;
import com.torrelia.care.viewer.base.CommonRecyclerAdapter;
import com.torrelia.care.viewer.callback.OnItemClickListener;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.grouping.ui.MoreScreenGroupActivity;

import java.util.ArrayList;
import java.util.List;

import distribution.DistributionItem;

public class SimplifiedDistributionNetActivity extends CaptureTwoActivity {
    private RecyclerView mRecyclerView;

    /**
     * The order of the items sets the positions that onItemClick switches on: 0 is add device, 1
     * is scan, 2 is multi-screen. Reordering them here means changing the listener too.
     */
    private List<DistributionItem> getData() {
        List<DistributionItem> itemList = new ArrayList<>();
        itemList.add(new DistributionItem(getResources().getString(R.string.device_add_title), R.drawable.added_device));
        itemList.add(new DistributionItem(getResources().getString(R.string.add_device_by_scan_it), R.drawable.scan));
        itemList.add(new DistributionItem(getResources().getString(R.string.device_multiscreen_name), R.drawable.multiscreen));
        return itemList;
    }

    private void initRecyclerView() {
        // A grid with a span count of 1 lays the items out in a single column.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // 准备数据
        List<DistributionItem> list = getData();
        // getData is called again here, so the adapter holds a separate list from the one read in
        // onItemClick; both lists hold the same three items in the same order.
        CommonRecyclerAdapter<DistributionItem> commonRecyclerAdapter = new SimplifiedDistributionAdapter(this, getData(), R.layout.capture_item_layout);
        mRecyclerView.setAdapter(commonRecyclerAdapter);
        commonRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                DistributionItem model1 = list.get(position);
                int viewInt = position;
                if (viewInt == 0) {
                    Intent intent = new Intent(SimplifiedDistributionNetActivity.this, SelectAddDeviceWayActivity.class);
                    intent.putExtra("qr_setwifi", false);
                    startActivity(intent);
                } else if (viewInt == 1) {
                    UmengManager.onEvent(SimplifiedDistributionNetActivity.this, "扫一扫");
                    // Scanning needs the camera, so this goes through applyCameraPermission, which
                    // hands startAddDevice over as the callback.
                    applyCameraPermission();
                } else if (viewInt == 2) {
                    UmengManager.onEvent(SimplifiedDistributionNetActivity.this, "多屏分组添加");
                    Intent intent = new Intent(SimplifiedDistributionNetActivity.this, MoreScreenGroupActivity.class);
                    // Request code 200 is the one onActivityResult matches to close this screen
                    // after grouping returns.
                    startActivityForResult(intent, 200);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes call finish whatever the resultCode is, so even a cancelled scan or grouping
        // closes this screen.
        if (requestCode == 200) {
            // 多屏分组返回
            finish();
        } else if (requestCode == 8015) {
            // 扫码返回
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id comes from com.torrelia.care.R; if it does not resolve in the current content
        // view, mRecyclerView is null and initRecyclerView throws.
        mRecyclerView = findViewById(com.torrelia.care.R.id.recycler_view);
        initRecyclerView();
        // Fades this screen in; onPause later clears the transition by passing 0, 0.
        overridePendingTransition(R.anim.anim_fade_in, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("============", "onDestroy()");
    }

    @Override
    protected void onPause() {
        overridePendingTransition(0, 0);
        super.onPause();
    }

    /**
     * CaptureOneActivity starts with qrcode_type 3 and request code 8015; that code's result
     * closes this screen.
     */
    public void startAddDevice() {
        // 进入扫码页面
        UmengManager.onEvent(this, "扫一扫");
        Intent intent = new Intent();
        intent.setClass(this, CaptureOneActivity.class);
        intent.putExtra("qrcode_type", 3);
        startActivityForResult(intent, 8015);
    }

    /**
     * 申请相机权限
     */
    private void applyCameraPermission() {
        // requestPermission takes the permission, a rationale string and a lambda holding what to
        // run once the camera is allowed.
        requestPermission(android.Manifest.permission.CAMERA, getString(R.string.permission_camera), () -> {
            startAddDevice();
        });
    }
}
