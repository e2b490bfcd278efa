/* Stand-in for ConvenientBanner 2.x (not served by any registry): a plain paging banner over a RecyclerView. */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/** Makes the holder for a page inflated from getLayoutId(). */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
