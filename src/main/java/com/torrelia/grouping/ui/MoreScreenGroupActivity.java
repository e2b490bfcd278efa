/*
 * Hosts the screen-group flow in a single fragment container. onCreate clears the stored
 * ListDeviceBean rows, sets result code 200 and reads the "uuid" extra. initView then picks the
 * first screen: AddGroupingFragment when the uuid is empty, or CreateNameFragment given the uuid
 * and "groupName" extras. If the container already holds a fragment, that fragment is kept and
 * nothing new is added.
 */
package com.torrelia.grouping.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.grouping.ui.add_grouping.AddGroupingFragment;
import com.torrelia.grouping.ui.add_grouping.CreateNameFragment;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;

import org.litepal.LitePal;

public class MoreScreenGroupActivity extends BaseActivity {

    private String mUuid;
    private Fragment mFragment;
    /**
     * Maps a position to a saved fragment state; saveFragmentState writes entries and
     * restoreFragmentState hands them to a fragment before it is added.
     */
    SparseArray<Fragment.SavedState> savedStateSparseArray = new SparseArray<>();

    private void initView() {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        mFragment = mFragmentManager.findFragmentById(com.torrelia.pay.R.id.content_layout);
        // After recreation the fragment manager has already put a fragment back in the container;
        // adding another here would stack a second one on top.
        if (mFragment != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        if (TextUtils.isEmpty(mUuid)) {
            mFragment = new AddGroupingFragment();
        } else {
            mFragment = new CreateNameFragment();
            Bundle bundle = new Bundle();
            bundle.putString("uuid", mUuid);
            bundle.putString("groupName", getIntent().getStringExtra("groupName"));
            mFragment.setArguments(bundle);
        }
        fragmentTransaction.add(com.torrelia.pay.R.id.content_layout, mFragment);
        fragmentTransaction.commit();
    }

    private void restoreFragmentState(int position, Fragment fragment) {
        fragment.setInitialSavedState(savedStateSparseArray.get(position));
    }

    private void saveFragmentState(int position, Fragment fragment) {
        Fragment.SavedState savedState = getSupportFragmentManager().saveFragmentInstanceState(fragment);
        savedStateSparseArray.put(position, savedState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features have to be requested before content is set, so this runs before
        // setContentView.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Runs on every creation of this activity, including recreation, so stored ListDeviceBean
        // rows never outlive the start of the flow.
        LitePal.deleteAll(ListDeviceBean.class);
        setContentView(com.torrelia.care.viewer.R.layout.more_screen_group_activity);
        mUuid = getIntent().getStringExtra("uuid");
        // Code 200 is set up front, so the caller gets it however the activity finishes unless a
        // later setResult replaces it.
        setResult(200);

        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Lets the current fragment write into outState before the activity saves its own state.
        mFragment.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
