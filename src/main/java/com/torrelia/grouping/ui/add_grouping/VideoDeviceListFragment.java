/*
 * Lets the user pick one device for one slot of a group. The device list, uuid and slot position
 * come through static fields set by setAraguments, so they are shared by every instance and must
 * be set before the view is built. A tap marks a single device; confirm copies it into a
 * LocalDataGroupBean with the uuid and position, saves it, and passes it to the
 * VideoDeviceItemClick listener. Cancel reports a null bean for the same position. The static
 * state is written to the saved-instance bundle and read back when the list is null.
 */
package com.torrelia.grouping.ui.add_grouping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.framwork.utiles.ToastUtil;
import com.torrelia.grouping.base.AppViewModelFactory;
import com.torrelia.grouping.callBack.DeviceItemClick;
import com.torrelia.grouping.callBack.VideoDeviceItemClick;
import com.torrelia.grouping.ui.add_grouping.adapter.AddedSlecteListAdapter;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;
import com.torrelia.pay.R;

import java.util.ArrayList;
import java.util.List;

public class VideoDeviceListFragment extends Fragment implements DeviceItemClick, View.OnClickListener {
    private ListDeviceBean mBean;
    private AddedSlecteListAdapter mAdapter;
    private AddGroupingViewModel mViewModel;
    /**
     * Static, so these outlive this instance and are overwritten by the next setAraguments call.
     */
    private static List<ListDeviceBean> mBeans;
    private static String mUuid;
    private static int mPosition;

    private VideoDeviceItemClick itemClick;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(com.torrelia.care.viewer.R.layout.device_list_fragment, null);
    }

    private void initRecyclerView(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // On first setup mBean is null, so "" clears every flag unless a bean's ID is itself
        // empty.
        setSelectDevice(mBean != null ? mBean.getDeviceID() : "");
        mAdapter = new AddedSlecteListAdapter(getContext(), mBeans, this);
        recyclerView.setAdapter(mAdapter);
    }

    private void initView(View rootView) {
        rootView.findViewById(com.torrelia.prompttone.R.id.cancel).setOnClickListener(this);
        rootView.findViewById(com.torrelia.care.viewer.R.id.determine).setOnClickListener(this);
    }

    public static void setAraguments(Bundle bundle) {
        mUuid = bundle.getString("uuid");
        mPosition = bundle.getInt("position");
        mBeans = bundle.getParcelableArrayList("dataList");
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = ViewModelProviders
                .of(this, AppViewModelFactory.getInstance(getActivity().getApplication()))
                .get(AddGroupingViewModel.class);
        // After the process is recreated the statics are null, so they are refilled from the saved
        // bundle.
        if (mBeans == null && savedInstanceState != null) {
            setAraguments(savedInstanceState);
        }
        getArguments();
        initView(view);
        initRecyclerView(view);
    }

    @Override
    public void itemClick(View view, ListDeviceBean mBean, int position) {
        // Tapping the device already chosen does nothing. The tapped bean's ID must be non-null.
        if (this.mBean != null && mBean.getDeviceID().equals(this.mBean.getDeviceID()))
            return;
        setSelectDevice(mBean.getDeviceID());
        mAdapter.notifyDataSetChanged();
        this.mBean = mBean;
    }


    public void setSelectDevice(String deviceId) {
        // deviceId must be non-null; only beans whose ID equals it keep a set flag.
        for (ListDeviceBean bean : mBeans) {
            if (deviceId.equals(bean.getDeviceID())) {
                bean.setSelectStatu(true);
            } else {
                bean.setSelectStatu(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.torrelia.prompttone.R.id.cancel) {
            if (itemClick != null) {
                // Cancel passes a null bean so the listener knows no device was chosen for
                // mPosition.
                itemClick.itemClick(null, null, mPosition);
            }
            return;
        }
        if (itemClick != null) {
            // Without a listener, confirm does nothing at all, not even this toast.
            if (mBean == null) {
                ToastUtil.showBottomLong(getString(R.string.please_select_device));
                return;
            }
            LocalDataGroupBean bean = new LocalDataGroupBean();
            bean.copyDataBean(mBean);
            bean.setUuid(mUuid);
            // The slot position becomes the stored select number.
            bean.setSelectNum(mPosition);
            // The listener gets the bean only if the save succeeds; otherwise a toast reports the
            // failure.
            if (bean.save())
                itemClick.itemClick(null, bean, mPosition);
            else
                ToastUtil.showBottomLong(getResources().getString(R.string.save_faild));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mBeans != null) {
            outState.putString("uuid", mUuid);
            outState.putInt("position", mPosition);
            // Copied into an ArrayList because putParcelableArrayList requires one.
            outState.putParcelableArrayList("dataList", new ArrayList<>(mBeans));
        }
    }

    public void setItemClickLinsner(VideoDeviceItemClick itemClick) {
        this.itemClick = itemClick;
    }
}
