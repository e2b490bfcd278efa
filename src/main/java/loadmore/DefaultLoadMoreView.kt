package loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import util.inflateItemView

/**
 * Maps each load-more state to one child of the inflated layout.
 */
class DefaultLoadMoreView : BaseLoadMoreView() {
  public override fun getRootView(parent: ViewGroup): View =
    inflateItemView(parent, R.layout.brvah_quick_view_load_more)

  /**
   * e returns the view with id load_more_loading_view; b, d and c return the complete, fail and
   * end views.
   */
  public override fun e(holder: BaseViewHolder): View =
    holder.getView<View>(R.id.load_more_loading_view)

  public override fun b(holder: BaseViewHolder): View =
    holder.getView<View>(R.id.load_more_load_complete_view)

  public override fun d(holder: BaseViewHolder): View =
    holder.getView<View>(R.id.load_more_load_fail_view)

  public override fun c(holder: BaseViewHolder): View =
    holder.getView<View>(R.id.load_more_load_end_view)
}
