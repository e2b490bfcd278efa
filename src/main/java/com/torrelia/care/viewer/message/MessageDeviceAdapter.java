/*
 * Backs a drop-down device filter. Position 0 is an "all devices" header, and each later position
 * maps to deviceList at position − 1. checkItemPosition marks the highlighted row, while
 * selectDeviceId holds what getCurrentDevice reports: the header text or a device id. setCheckItem
 * and removeDevice keep the two in step. Header and device rows use the same layout; the header
 * hides the id text.
 */
package com.torrelia.care.viewer.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrelia.care.view.DropDownMenu;
import com.torrelia.care.viewer.R;
import com.torrelia.framwork.bean.Device;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MessageDeviceAdapter extends BaseAdapter {

    /**
     * Read from resources in the constructor; as a selectDeviceId value it means no single device
     * is selected.
     */
    public static String HEADER_NAME;

    private final int TYPE_HEADER = 0; // item type header

    private final int TYPE_ITEM = 1; // item type item

    /**
     * Starts empty and is only refilled through updateDeviceList, so the adapter keeps its own
     * copy of the caller's elements.
     */
    private List<Device> deviceList = new ArrayList<Device>(0);
    private Context context;
    /**
     * Adapter position of the highlighted row, 0 (the header) by default; fillValue skips styling
     * when it is -1.
     */
    private int checkItemPosition = 0;
    private String selectDeviceId;

    public MessageDeviceAdapter(Context context) {
        this.context = context;
        HEADER_NAME = context.getResources().getString(R.string.message_all_devices_label);
        selectDeviceId = HEADER_NAME;
    }

    /**
     * 返回总的数据条目数
     */
    @Override
    public int getCount() {
        // One extra row for the header, so an empty list still shows the header.
        return deviceList.size() + 1;
    }

    /**
     * 用来类型个数
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * 用来判断当前条目的type
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no item object; the selection is read through getCurrentDevice.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder2();
            convertView = LayoutInflater.from(context).inflate(R.layout.message_device_item, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.device_name_tv);
            viewHolder.idText = (TextView) convertView.findViewById(R.id.device_id_tv);
            viewHolder.selectedIcon = (ImageView) convertView.findViewById(R.id.selected_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder2) convertView.getTag();

        }
        // Styling is applied on every bind, so a reused view takes the current selection.
        fillValue(position, viewHolder);
        return convertView;
    }

    class ViewHolder2 {
        TextView nameText;
        TextView idText;
        ImageView selectedIcon;
    }

    private void fillValue(int position, ViewHolder2 holder) {
        if (getItemViewType(position) == TYPE_HEADER) {
            holder.nameText.setText(HEADER_NAME);
            holder.idText.setVisibility(View.GONE);
        } else {
            Device deviceBean = deviceList.get(position - 1);
            String deviceName = DeviceManager.getInstance().getDeviceName2(deviceBean.getDeviceId());
            if (StringUtils.isNotEmpty(deviceName)) {
                holder.nameText.setText(deviceName);
            } else {
                holder.nameText.setText(R.string.default_new_device_name);
            }
            // Made visible again so a device row shows its id no matter how the view was last
            // used.
            holder.idText.setVisibility(View.VISIBLE);
            holder.idText.setText(deviceBean.getDeviceId());
        }

        // Only the row at checkItemPosition is coloured and shows the tick; every other row is
        // reset.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                holder.nameText.setTextColor(context.getResources().getColor(R.color.theme_color));
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.nameText.setTextColor(context.getResources().getColor(R.color.device_list_name_text_color));
                holder.selectedIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * position follows the adapter row of the current device and only advances past kept devices.
     * Every matching device is removed. If the selection was on row 3, removing the device on row
     * 1 moves it to row 2, and removing row 3 itself resets it to the header.
     */
    public void removeDevice(String deviceId) {
        if (deviceList != null && deviceList.size() > 0) {
            Iterator<Device> deviceBeanIterator = deviceList.iterator();
            int position = 1;
            while (deviceBeanIterator.hasNext()) {
                String deviceId2 = deviceBeanIterator.next().getDeviceId();
                if (deviceId2.equals(deviceId)) {
                    deviceBeanIterator.remove();
                    if (position < checkItemPosition) {
                        checkItemPosition--;
                    } else if (position == checkItemPosition) {
                        checkItemPosition = 0;
                        selectDeviceId = HEADER_NAME;
                    }
                } else {
                    position++;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Selecting the header resets to all devices. A device row sets the tab to the device's name,
     * or to its id if it has none, and stores that id. The menu closes in both cases.
     */
    public void setCheckItem(int position, DropDownMenu dropDownMenu) {
        checkItemPosition = position;
        if (getItemViewType(position) == TYPE_HEADER) {
            dropDownMenu.setTabText(HEADER_NAME);
            selectDeviceId = HEADER_NAME;
        } else {
            if (deviceList != null && deviceList.size() > 0) {
                Device deviceBean = deviceList.get(position -1);
                String deviceName = DeviceManager.getInstance().getDeviceName2(deviceBean.getDeviceId());
                if (StringUtils.isNotEmpty(deviceName)) {
                    dropDownMenu.setTabText(deviceName);
                } else {
                    dropDownMenu.setTabText(deviceBean.getDeviceId());
                }
                selectDeviceId = deviceBean.getDeviceId();
            }

        }
        dropDownMenu.closeMenu(true);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents without touching checkItemPosition or selectDeviceId, so the highlight
     * stays on the same row number.
     */
    public void updateDeviceList(List<Device> list) {
        deviceList.clear();
        deviceList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns HEADER_NAME for all devices, otherwise the selected device's id.
     */
    public String getCurrentDevice() {
        return selectDeviceId;
    }

}
