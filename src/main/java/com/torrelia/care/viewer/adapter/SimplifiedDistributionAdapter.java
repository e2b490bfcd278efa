/*
 * Fills each row of a distribution list with the item's name in the distribution_net_name view and
 * its icon in the icon view, using the layout passed to the constructor.
 */
package com.torrelia.care.viewer.adapter;

import android.content.Context;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.base.CommonRecyclerAdapter;
import com.torrelia.care.viewer.view_holder.ViewHolder;

import java.util.List;

import distribution.DistributionItem;

public class SimplifiedDistributionAdapter extends CommonRecyclerAdapter<DistributionItem> {

    public SimplifiedDistributionAdapter(Context context, List<DistributionItem> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, DistributionItem item) {
        holder.setText2(R.id.distribution_net_name, item.getName());
        // The value from getIcon is used as an image resource id.
        holder.setImageResource2(R.id.icon, item.getIcon());
    }
}
