/*
 * Keeps banner indicator images in step with the selected page, then passes every page and scroll
 * event on to an optional listener that can be set later.
 */
package banner;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class IndicatorPageListener implements com.bigkoo.convenientbanner.listener.OnPageChangeListener {
    private ArrayList<ImageView> indicators;
    /**
     * Index 0 is the unselected image and index 1 the selected one, so at least two entries are
     * needed.
     */
    private int[] imageResIds;
    private com.bigkoo.convenientbanner.listener.OnPageChangeListener listener;

    public IndicatorPageListener(ArrayList<ImageView> indicators, int[] imageResIds) {
        this.indicators = indicators;
        this.imageResIds = imageResIds;
    }

    @Override
    public void onPageSelected(int position) {
        // With three indicators and position 1, index 1 shows imageResIds[1] and indexes 0 and 2
        // show imageResIds[0]; position must be a valid index into indicators.
        for (int i = 0;i < indicators.size(); i++) {
            indicators.get(position).setImageResource(imageResIds[1]);
            if (position != i) {
                indicators.get(i).setImageResource(imageResIds[0]);
            }
        }
        if(listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if(listener != null) {
            listener.onScrolled(recyclerView,dx,dy);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if(listener != null) {
            listener.onScrollStateChanged(recyclerView,newState);
        }
    }

    /**
     * Passing null stops the forwarding, and events are then handled only here.
     */
    public void setOnPageChangeListener(com.bigkoo.convenientbanner.listener.OnPageChangeListener listener){
        this.listener = listener;
    }
}
