/*
 * Fills each row of a scene list with the scene's name, shown in the item_name text view of the
 * layout passed to the constructor.
 */
package com.torrelia.care.viewer.adapter;

import android.content.Context;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.base.CommonRecyclerAdapter;
import com.torrelia.care.viewer.view_holder.ViewHolder;

import java.util.List;

import scene.SceneItem;

public class SceneNameAdapter extends CommonRecyclerAdapter<SceneItem> {
    public SceneNameAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, SceneItem item) {
        holder.setText2(R.id.item_name, item.getName());
    }

}
