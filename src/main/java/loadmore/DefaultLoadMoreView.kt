/*
 * Supplies the load-more footer for a list adapter: the root comes from the library's
 * brvah_quick_view_load_more layout, and each load state is shown through a child view looked up
 * by id in the holder.
 */
package loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.util.getItemView

class DefaultLoadMoreView : BaseLoadMoreView() {
  /**
   * Built under parent by getItemView; the four state getters below find their views by id inside
   * this layout, so those ids must exist in it.
   */
  public override fun getRootView(parent: ViewGroup): View =
    parent.getItemView(R.layout.brvah_quick_view_load_more)

  /**
   * getLoadingView returns the view with id load_more_loading_view; getLoadComplete,
   * getLoadFailView and getLoadEndView return the complete, fail and end views.
   */
  public override fun getLoadingView(holder: BaseViewHolder): View =
    holder.getView<View>(R.id.load_more_loading_view)

  public override fun getLoadComplete(holder: BaseViewHolder): View =
    holder.getView<View>(R.id.load_more_load_complete_view)

  public override fun getLoadFailView(holder: BaseViewHolder): View =
    holder.getView<View>(R.id.load_more_load_fail_view)

  public override fun getLoadEndView(holder: BaseViewHolder): View =
    holder.getView<View>(R.id.load_more_load_end_view)
}
