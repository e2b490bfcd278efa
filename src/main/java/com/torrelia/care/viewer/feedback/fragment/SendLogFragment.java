/*
 * Lets the user pick log sources and send them: the app's own log plus one row per device, listed
 * from the view model's log list through SendLogAdapter. Selecting a device row wakes the device
 * and starts a log download, deselecting it wakes the device and deletes that log, and the app row
 * only toggles isAppLog. Download results come back through DownLoadCallBack and are written into
 * the row's status fields. The title's Send text is enabled while anything is selected, and
 * pressing it packs the logs asynchronously. onCreate must create the view model before
 * onViewCreated builds the adapter, and the adapter must exist before setSendUI runs.
 */
package com.torrelia.care.viewer.feedback.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.feedback.SendLogViewModel;
import com.torrelia.care.viewer.feedback.adapter.SendLogAdapter;
import com.torrelia.framwork.base.BaseFragment;
import com.torrelia.framwork.bean.TitleStatus;
import com.torrelia.framwork.callback.StartRequestCallback;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.tools.AppInstallHelper;
import com.torrelia.framwork.utiles.ToastUtil;
import com.torrelia.grouping.base.AppViewModelFactory;
import com.torrelia.hubiotmodule.callback.DownLoadCallBack;
import com.torrelia.hubiotmodule.camera_device.model.SendLogListModel;
import com.torrelia.hubiotmodule.databinding.SendLogFragmentBinding;

public class SendLogFragment extends BaseFragment implements DownLoadCallBack {

    private SendLogFragmentBinding mBinding;
    private TitleStatus mTitleStatus;
    /**
     * True while the app-log row, a row with no device id, is selected; the adapter's selection
     * checks do not cover it.
     */
    private boolean isAppLog;
    private SendLogViewModel mViewModel;
    private SendLogAdapter mSendLogAdapter;

    @Override
    protected View getContentView(ViewGroup container) {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.send_log_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public TitleStatus getTitleStatus() {
        mTitleStatus = new TitleStatus();
        mTitleStatus.setTitle(getString(R.string.root_sidebar_send_log_label));
        mTitleStatus.setBackVisible(true);
        mTitleStatus.setRightText(getString(R.string.send));
        mTitleStatus.setNextStepVisible(true);
        mTitleStatus.setRightTextColor(getResources().getColor(R.color.navigation_uncheck_color));
        return mTitleStatus;
    }

    @Override
    public void nextStep() {
        // Packing runs only if the adapter reports a successful selection or the app log is
        // chosen; otherwise a toast asks the user to select something.
        if (mSendLogAdapter.hasSuccessfulSelection() || isAppLog) {
            mViewModel.packLogsAsync(isAppLog);
        } else {
            ToastUtil.showBottomLong(getString(R.string.log_select_prompt));
        }
    }


    public void onClick(View view, final SendLogListModel model) {
        // A tap on the row or on its checkbox toggles selection. A tap on any other view in the
        // row is treated as a tap on the download status, which reacts only when that status shows
        // the retry text.
        if (view.getId() == R.id.item_layout || view.getId() == R.id.select_cb) {
            if (model.isSelectStatus()) {
                model.setSelectStatus(false);
                // A row with an empty device id stands for the app log, so deselecting it only
                // clears isAppLog. A device row hides both download indicators and deletes the
                // fetched log once the device is awake.
                if (!TextUtils.isEmpty(model.getDeviceId())) {
                    model.setDownloadVisible(false);
                    model.setDownloadStatusVisible(false);
                    DeviceManager.getInstance().wakeThenRun(model.getDeviceId(), new StartRequestCallback() {
                        @Override
                        public void onRequestSuccess() {
                            mViewModel.deleteDeviceLog(model.getDeviceId());
                        }
                    });
                } else {
                    isAppLog = false;
                }
            } else {
                model.setSelectStatus(true);
                // A device row shows the download indicator at once, but the download itself
                // starts only after wakeThenRun reports success.
                if (!TextUtils.isEmpty(model.getDeviceId())) {
                    model.setDownloadVisible(true);
                    final SendLogListModel finalModel = model;
                    DeviceManager.getInstance().wakeThenRun(model.getDeviceId(), new StartRequestCallback() {
                        @Override
                        public void onRequestSuccess() {
                            mViewModel.startDownload(finalModel.getDeviceId());
                        }
                    });
                } else {
                    isAppLog = true;
                }

            }
            setSendUI();
        } else {
            // requestFail writes the retry text through downloadUIRefresh. For example, a failed
            // download shows retry, and tapping it reselects the row, shows the progress indicator
            // again and restarts the download.
            if (getString(R.string.retry_btn).equals(model.getDownloadStatus())) {
                model.setSelectStatus(true);
                model.setDownloadVisible(true);
                model.setDownloadStatusVisible(false);
                DeviceManager.getInstance().wakeThenRun(model.getDeviceId(), new StartRequestCallback() {
                    @Override
                    public void onRequestSuccess() {
                        mViewModel.startDownload(model.getDeviceId());
                    }
                });
            }
        }
        mSendLogAdapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        final RecyclerView recyclerView = mBinding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(decoration);
        // The adapter is built from mViewModel's list, so this method must run after onCreate.
        mSendLogAdapter = new SendLogAdapter(this, mViewModel.getLogList(), getContext());
        recyclerView.setAdapter(mSendLogAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment as the download callback, so requestSuccess and requestFail
        // reach it.
        mViewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(SendLogViewModel.class);
        mViewModel.setCallBack(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the Send state on every resume, using the adapter that onViewCreated built.
        setSendUI();
    }

    private void setSendUI() {
        // textView is the title's right-hand view, handed over in getRightTv, and nothing changes
        // while it is null. Send is enabled and drawn in the checked color when any row or the app
        // log is selected.
        if (mSendLogAdapter.hasSelectedItems() || isAppLog) {
            if (null != textView) {
                textView.setTextColor(getResources().getColor(R.color.navigation_check_color));
                textView.setEnabled(true);
            }
        } else {
            if (null != textView) {
                textView.setTextColor(getResources().getColor(R.color.navigation_uncheck_color));
                textView.setEnabled(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup on destroy: calls deleteDeviceLog, then cleanNonLogFiles on the log folder under
        // the app cache directory.
        mViewModel.deleteDeviceLog("");
        String cachePath = AppInstallHelper.getCachePath(getContext());
        String sdPath = cachePath + "/log";
        mViewModel.cleanNonLogFiles(sdPath);
    }

    @Override
    public void requestFail(String devieceId) {
        // Download callbacks may arrive after the fragment is detached or while its activity is
        // finishing. These checks return early so that getString and the adapter are not used
        // then.
        if (!isAdded()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }

        if (getActivity().isFinishing()) {
            return;
        }

        downloadUIRefresh(devieceId, getString(R.string.retry_btn));
    }

    @Override
    public void requestSuccess(String devieceId) {

        if (!isAdded()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }

        if (getActivity().isFinishing()) {
            return;
        }
        downloadUIRefresh(devieceId, getString(R.string.success));
    }


    private void downloadUIRefresh(String deviceId, String txt) {
        if (isAdded()) {
            SendLogListModel model = mSendLogAdapter.findModelByDeviceId(deviceId);

            // Only rows that are still selected are updated, so a result for an unknown id, or one
            // that arrives after the user deselected the row, is ignored.
            if (model != null && model.isSelectStatus()) {
                model.setDownloadVisible(false);
                model.setDownloadStatus(txt);
                model.setDownloadStatusVisible(true);
                mSendLogAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getRightTv(TextView textView) {
        this.textView = textView;
    }
}
