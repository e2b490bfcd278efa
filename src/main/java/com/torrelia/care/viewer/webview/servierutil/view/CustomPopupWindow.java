/*
 * A full-screen popup that lists PopupItem entries under a title, with a cancel button. Both
 * constructors store their arguments before calling initView, which reads title and popupItems, so
 * that order must be kept. A row click reports its position and the window to
 * PopupItemClickListener without closing it. Cancel calls the optional PopupCancelListener and
 * then dismisses.
 */
package com.torrelia.care.viewer.webview.servierutil.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.webview.servierutil.adapter.CommonAdapter;

import holder.ListItemViewHolder;

import listener.PopupCancelListener;

import listener.PopupItemClickListener;

import model.PopupItem;

import java.util.List;

/**
 *通用的弹出列表
 */
public class CustomPopupWindow extends PopupWindow {
    private String title;//popup标题
    private PopupItemClickListener listener;
    private PopupCancelListener onCancelClickListener;
    private List<PopupItem> popupItems;

    /**
     * Fills each item_popupwindow_custom row with the item's title and description; row reuse is
     * handled by CommonAdapter.
     */
    public class PopupItemAdapter extends CommonAdapter<PopupItem> {

        public PopupItemAdapter(Context context, List<PopupItem> mDates, int itemLayoutId) {
            super(context, mDates, itemLayoutId);
        }

        @Override
        public void setView(ListItemViewHolder viewHolder, int position, PopupItem item) {
            TextView tvTitle = (TextView) viewHolder.getView(R.id.tv_title_item_popupwindow_custom);
            TextView tvDesc = (TextView) viewHolder.getView(R.id.tv_desc_item_popupwindow_custom);

            tvTitle.setText(item.getTitle());
            tvDesc.setText(item.getDesc());
        }

    }

    /**
     * 构造函数
     * @param mContext 上下文对象
     * @param title 弹出对话框标题
     */
    public CustomPopupWindow(Context mContext, String title, List<PopupItem> popupItems, PopupItemClickListener listener) {
        // Without a cancel listener, onCancelClickListener stays null and cancel only dismisses.
        this.title = title;
        this.popupItems = popupItems;

        this.listener = listener;
        initView(mContext);
    }

    /**
     * 构造函数
     * @param mContext 上下文对象
     * @param title 弹出对话框标题
     */
    public CustomPopupWindow(Context mContext, String title, List<PopupItem> popupItems, PopupItemClickListener listener, PopupCancelListener onCancelClickListener) {
        this.title = title;
        this.popupItems = popupItems;

        this.listener = listener;
        this.onCancelClickListener = onCancelClickListener;
        initView(mContext);
    }

    private void initView(Context mContext) {
        View view = View.inflate(mContext, R.layout.popupwindow_custom, null);
        RelativeLayout rlMain = view.findViewById(R.id.rl_popupwindow_custom);
        TextView tvTitle = view.findViewById(R.id.tv_title_popupwindow_custom);
        ListView lvPopup = view.findViewById(R.id.mListView_popupwindow_custom);
        Button btnCancel = view.findViewById(R.id.bt_cancel_popupwindow_custom);

        tvTitle.setText(title);
        // If popupItems is null the list shows no rows, because CommonAdapter counts a null list
        // as empty.
        lvPopup.setAdapter(new PopupItemAdapter(mContext, popupItems, R.layout.item_popupwindow_custom));
        lvPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The window stays open; the listener receives the window so it can call dismiss
                // itself.
                if (listener != null) {
                    listener.onItemClick(position, CustomPopupWindow.this);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClickListener!=null){
                    // The listener runs before dismiss, while the window is still showing.
                    onCancelClickListener.onCancel();
                }
                CustomPopupWindow.this.dismiss();
            }
        });

        // Content and size are set here, so callers only need to show the window.
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // An empty BitmapDrawable gives the window a background without drawing anything. Together
        // with setOutsideTouchable, this lets touches outside the content dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
    }

}
