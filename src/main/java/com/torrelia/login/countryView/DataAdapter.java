package com.torrelia.login.countryView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torrelia.login.databinding.ItemDataBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List adapter of the country picker. Each row shows the name and "+zone"; the first row of each
 * index letter also shows that letter as a section header. getPosition maps a side-index letter
 * to the first row with it.
 */
public class DataAdapter extends BaseAdapter {
    private final List<CountryPickerEntry> mDatas;
    private final Map<String, Integer> letterPositions = new HashMap<>();

    public DataAdapter(List<CountryPickerEntry> datas) {
        this.mDatas = datas;
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                String letter = datas.get(i).getSortLetter();
                if (!letterPositions.containsKey(letter)) {
                    letterPositions.put(letter, i);
                }
            }
        }
    }

    public List<CountryPickerEntry> getmDatas() {
        return mDatas;
    }

    /** The first row whose index letter is {@code letter}, or null when no row has it. */
    public Integer getPosition(String letter) {
        return letter == null ? null : letterPositions.get(letter);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public CountryPickerEntry getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemDataBinding binding;
        if (convertView == null) {
            binding = ItemDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemDataBinding) convertView.getTag();
        }
        CountryPickerEntry entry = getItem(position);
        String letter = entry.getSortLetter();
        Integer first = letterPositions.get(letter);
        binding.sortKey.setText(letter);
        binding.sortKey.setVisibility(first != null && first == position ? View.VISIBLE : View.GONE);
        binding.data.setText(entry.getName());
        binding.zone.setText(entry.getZone() == null ? "" : "+" + entry.getZone());
        return convertView;
    }
}
