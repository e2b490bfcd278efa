package holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder for ListView adapters: inflates the row once, keeps itself as the row's tag so a
 * recycled row is reused, and caches the views looked up by id.
 */
public class ListItemViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ListItemViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    public static ListItemViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView != null && convertView.getTag() instanceof ListItemViewHolder) {
            return (ListItemViewHolder) convertView.getTag();
        }
        return new ListItemViewHolder(context, parent, layoutId);
    }

    public View getConvertView() {
        return convertView;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
