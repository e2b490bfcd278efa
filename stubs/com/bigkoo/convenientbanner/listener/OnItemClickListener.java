/* Stand-in for ConvenientBanner 2.x (not served by any registry): a plain paging banner over a RecyclerView. */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
