/*
 * Shows the users a device is shared with and lets the owner add a share, set a nickname or revoke
 * access. onCreate reads the device and group ids from the intent. refreshShareListView then loads
 * that device's shared users from DeviceManager into shareUserList, which ShareUserAdapter reads
 * row by row, and shows either the list or the empty view. Tapping the share row opens
 * ShareWaysActivity with the same extras and sets isShared, after which onStart re-checks
 * DeviceManager once a second until the user count changes. Tapping a user opens an action sheet
 * whose actions save a nickname or revoke the share through the SDK group instance, and
 * TypedValue2 events of types 1019 and 1029 also trigger a reload.
 */
package com.torrelia.care.viewer.share;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.GroupUserBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.torrelia.care.view.ActionSheetDialog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.utiles.EasySP;
import holder.TypedValue2;
import account.AccountInfoProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备分享用户列表界面
 */
@BindEventBus
public class ShareDeviceMainActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private RelativeLayout share_device_rl;
    private RelativeLayout none_share_rl;
    private ListView share_user_listview;
    /**
     * Key for DeviceManager's shared-user lookup, for the polling comparison in onStart and for
     * clearing the device cache after a revoke.
     */
    private String deviceId;
    /**
     * Selects the SDK group instance whose removeUser revokes a share.
     */
    private String groupId;
    /**
     * Backing data for ShareUserAdapter. refreshShareListView replaces this reference outright,
     * and the adapter works because its methods read the field on each call instead of keeping a
     * list of their own.
     */
    private List<GroupUserBean> shareUserList = new ArrayList<GroupUserBean>(0);
    private ShareUserAdapter shareUserAdapter;
    /**
     * Number of unchanged polls made so far in onStart; it climbs to 4 and is reset to 0 on the
     * check after that.
     */
    private int count = 0;
    /**
     * Set once the user leaves for ShareWaysActivity. From then on onStart does not reload at once
     * but re-reads the list a second at a time until its size differs from the one shown.
     */
    private boolean isShared = false;

    private void initView() {
        share_device_rl = (RelativeLayout) findViewById(R.id.share_device_rl);
        // The activity itself is the click listener, and onClick tells views apart by id.
        share_device_rl.setOnClickListener(this);
        none_share_rl = (RelativeLayout) findViewById(R.id.none_share_rl);
        share_user_listview = (ListView) findViewById(R.id.share_user_listview);
        // The adapter is attached while the list is still empty, so the list starts with zero rows
        // until onStart fills it.
        shareUserAdapter = new ShareUserAdapter();
        share_user_listview.setAdapter(shareUserAdapter);
        share_user_listview.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any other view id gets only the base-class handling above.
        if (v.getId() == R.id.share_device_rl) {
            isShared = true;
            Intent intent = new Intent(this, ShareWaysActivity.class);
            // Copies every extra of this screen's intent, groupId and deviceId included, so the
            // share screens act on the same device.
            intent.putExtras(getIntent());
            startActivity(intent);
        }
    }

    class ShareUserAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The row count follows the list, so each change to shareUserList needs
            // notifyDataSetChanged before the list view sees it.
            return shareUserList.size();
        }

        @Override
        public Object getItem(int position) {
            return shareUserList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 viewHolder2;
            // New rows are inflated once and their text views cached in a holder stored as the
            // tag; recycled rows take the holder back from the tag.
            if (convertView == null) {
                // With a null parent the item layout's own root layout params are not applied.
                convertView = LayoutInflater.from(ShareDeviceMainActivity.this).inflate(R.layout.share_user_item, null);
                viewHolder2 = new ViewHolder2();
                viewHolder2.userNameTv = (TextView) convertView.findViewById(R.id.user_name_tv);
                viewHolder2.shareTimeTv = (TextView) convertView.findViewById(R.id.share_time_tv);
                convertView.setTag(viewHolder2);
            } else {
                viewHolder2 = (ViewHolder2) convertView.getTag();
            }
            GroupUserBean groupUserBean = shareUserList.get(position);
            if (null != groupUserBean) {
                String userId = groupUserBean.getUserId();
                // The name is looked up by user id on every redraw, so an adapter refresh shows
                // whatever AccountInfoProvider now returns for that id.
                viewHolder2.userNameTv.setText(AccountInfoProvider.getInstance(ShareDeviceMainActivity.this).getDisplayName(userId));
            }
            return convertView;
        }
    }

    static class ViewHolder2 {
        TextView userNameTv;
        TextView shareTimeTv;
    }

    /**
     * Asks for a nickname in a plain EditText dialog. The text is trimmed before the emptiness
     * check, so blank or whitespace-only input saves nothing.
     */
    private void openEditShareNickNameDialog(final String userId) {
        final EditText editText = new EditText(ShareDeviceMainActivity.this);
        new AlertDialog.Builder(ShareDeviceMainActivity.this).setTitle(getString(R.string.change_nickname_enter_new_name_tips)).setView(editText)
                .setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String str = editText.getText().toString().trim();
                        if (!TextUtils.isEmpty(str)) {
                            // Stores the nickname under the raw user id as key, then redraws the
                            // rows so each one queries its display name again.
                            EasySP.getInstance(ShareDeviceMainActivity.this).putString(userId, str);
                            shareUserAdapter.notifyDataSetChanged();
                        }
                    }
                }).setNegativeButton(R.string.cancel_btn, null).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.share_main_layout);
        setTitleContent(R.string.share_title);
        groupId = getIntent().getStringExtra("groupId");
        deviceId = getIntent().getStringExtra("deviceId");
        // initView runs after the layout is set and the extras are read; the list itself is first
        // filled in onStart.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is passed to onPageEnd in onPause, so each start call has a matching
        // end call.
        UmengManager.onPageStart("\u5206\u4eab\u8bbe\u5907");
        UmengManager.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengManager.onPageEnd("\u5206\u4eab\u8bbe\u5907");
        UmengManager.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareDeviceEvent(TypedValue2 event) {
        // Both subscribers take every TypedValue2 post, and each one reacts only to its own type,
        // here 1019.
        if (event.getType() == 1019) {
            refreshShareListView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceListChanged(TypedValue2 event) {
        // Reacts only to type 1029 and ignores the rest.
        if (event.getType() == 1029) {
            refreshShareListView();
        }
    }

    private void refreshShareListView() {
        // Replaces the data with the current shared users for deviceId. On an empty result only
        // the views are toggled, and the adapter is notified only when the list is shown.
        shareUserList = DeviceManager.getInstance().getSharedUsers(deviceId);
        if (shareUserList != null && shareUserList.size() > 0) {
            share_user_listview.setVisibility(View.VISIBLE);
            none_share_rl.setVisibility(View.GONE);
            shareUserAdapter.notifyDataSetChanged();
        } else {
            share_user_listview.setVisibility(View.GONE);
            none_share_rl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Both sheet actions read the row at the captured position when they are chosen, not when
        // the sheet opens.
        ActionSheetDialog dialog = new ActionSheetDialog(ShareDeviceMainActivity.this).builder();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.addSheetItem(getString(R.string.change_nickname_label), getResources().getColor(R.color.theme_color),
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Skips the rename if the list has been emptied since the tap.
                        if (null != shareUserList && shareUserList.size() > 0) {
                            GroupUserBean groupUserBean = shareUserList.get(position);
                            if (null != groupUserBean) {
                                String userId = groupUserBean.getUserId();
                                openEditShareNickNameDialog(userId);
                            }
                        }
                    }
                }).addSheetItem(getResources().getString(R.string.share_cancel_authorize_btn),
                        getResources().getColor(R.color.theme_color), new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                final String userId = shareUserList.get(position).getUserId();
                                // Shows a progress dialog, which both SDK callbacks dismiss.
                                progressDialogs();
                                // Revokes the user's membership in the group; the local list
                                // changes only in onSuccess.
                                ZJViewerSdk.getInstance().newGroupInstance(groupId).removeUser(userId, new IResultCallback() {
                                    @Override
                                    public void onSuccess() {
                                        dismissDialog();
                                        // Drops DeviceManager's cached data for this device so
                                        // later lookups reflect the removal.
                                        DeviceManager.getInstance().clearDeviceCache(deviceId);
                                        // Removes only the first entry with a matching user id:
                                        // revoking B from users A, B, C leaves A, C.
                                        Iterator<GroupUserBean> i = shareUserList.iterator();
                                        while (i.hasNext()) {
                                            GroupUserBean userBean = i.next();
                                            if (userBean.getUserId().equals(userId)) {
                                                i.remove();
                                                break;
                                            }
                                        }
                                        // Once the last user is gone, the empty view replaces the
                                        // list; the adapter is notified in either case.
                                        if (null == shareUserList || shareUserList.size() == 0) {
                                            share_user_listview.setVisibility(View.GONE);
                                            none_share_rl.setVisibility(View.VISIBLE);
                                        }
                                        shareUserAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError(int errorId) {
                                        dismissDialog();
                                        // On failure the list stays as it was and only a toast is
                                        // shown.
                                        showToast(R.string.warnning_request_failed);
                                    }
                                });
                            }
                        }).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Before any share attempt, each start reloads the list at once.
        if (!isShared) {
            refreshShareListView();
        } else {
            // After 1000 ms the code compares DeviceManager's count with the shown count. If they
            // differ, the list reloads. If they are equal, onStart is called again to post another
            // check, so with count going 0 to 4 at most five checks run before count resets.
            getHandler().postDelayed(() -> {
                if (DeviceManager.getInstance().getSharedUsers(deviceId).size() != shareUserList.size()) {
                    refreshShareListView();
                } else {
                    if (count <= 3) {
                        count++;
                        onStart();
                    } else {
                        count = 0;
                    }
                }
            }, 1000);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any poll that onStart has posted but not yet run, so it cannot fire after the
        // screen is gone.
        getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }
}
