/*
 * Supplies the event-type drop-down of the message list: five fixed entries whose labels are read
 * from string resources in the constructor, in the same order as typeIds, so one position indexes
 * both arrays. getView marks the checked position, setCheckItem moves that mark and updates and
 * closes the menu, and getCurrentType reads the id at the checked position.
 */
package com.torrelia.care.viewer.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.torrelia.care.view.DropDownMenu;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.databinding.MessageTypeItemBinding;

/**
 * Drop-down list of event types for the message list. Position 0 is the "all types" entry, whose id
 * 44444444 the event queries take as no type filter; the face entry uses 100015, which the queries
 * also match against face events reported as 100002.
 */
public class MessageTypeAdapter extends BaseAdapter {

    public static final int ALL_TYPES = 44444444;

    /**
     * typeIds and typeNames must keep the same length and order; getCount counts typeIds, so a
     * missing label would make getView throw.
     */
    private final int[] typeIds = {ALL_TYPES, EventTypeID.MOTION, EventTypeID.HUMAN_DETECT, EventTypeID.FACE_DETECTION, 100400};
    private final String[] typeNames;
    private final Context context;
    /**
     * Starts at 0, the "all types" entry, so getCurrentType returns ALL_TYPES until another entry
     * is checked.
     */
    private int checkItemPosition = 0;

    public MessageTypeAdapter(Context context) {
        this.context = context;
        typeNames = new String[]{
                context.getString(R.string.message_all_device_types_label),
                context.getString(R.string.scene_change),
                context.getString(R.string.person_detected),
                context.getString(R.string.alarm_face_detect_label),
                context.getString(R.string.voice_detection)
        };
    }

    @Override
    public int getCount() {
        return typeIds.length;
    }

    @Override
    public Object getItem(int position) {
        return typeNames[position];
    }

    @Override
    public long getItemId(int position) {
        // Returns the type id, not the position: position 0 gives 44444444.
        return typeIds[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageTypeItemBinding binding;
        // A new row stores its binding as the view tag, so a recycled row reads it back instead of
        // binding again.
        if (convertView == null) {
            binding = MessageTypeItemBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (MessageTypeItemBinding) convertView.getTag();
        }
        binding.typeNameTv.setText(typeNames[position]);
        // Both branches set the color and the image visibility, because a recycled row may still
        // show the previous row's check mark.
        if (checkItemPosition == position) {
            binding.typeNameTv.setTextColor(context.getResources().getColor(R.color.theme_color));
            binding.selectedIv.setVisibility(View.VISIBLE);
        } else {
            binding.typeNameTv.setTextColor(context.getResources().getColor(R.color.device_list_name_text_color));
            binding.selectedIv.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * position must lie within 0 to 4, since it indexes typeNames directly.
     */
    public void setCheckItem(int position, DropDownMenu dropDownMenu) {
        checkItemPosition = position;
        dropDownMenu.setTabText(typeNames[position]);
        dropDownMenu.closeMenu(true);
        // Redraws every row so the check mark moves to the new position.
        notifyDataSetChanged();
    }

    /**
     * Id of the checked type, as the event queries take it.
     */
    public int getCurrentType() {
        return typeIds[checkItemPosition];
    }
}
