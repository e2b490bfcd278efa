package paylistener

import com.torrelia.framwork.network.model.PayInfoBean

/**
 * A package row was chosen in a purchase list.
 */
interface PayItemSelectListener {
    fun onItemSelect(info: PayInfoBean, pos: Int)
}
