/*
 * Binds one purchasable package row: name, currency and price, optional tag labels, and a nested
 * vertical list of the package's info items. Selection is kept outside the holder; it only
 * compares its own position with the selected one passed in and reports taps through
 * ISelectPackageListener.
 */
package com.torrelia.care.viewer.pay

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.ItemPackageInfoLayoutBinding
import com.torrelia.framwork.network.model.PayInfoBean

class PackageHolder(itemView: View, var listener: ISelectPackageListener?) : RecyclerView.ViewHolder(itemView) {
    private var mBinding: ItemPackageInfoLayoutBinding = ItemPackageInfoLayoutBinding.bind(itemView)

    /**
     * Binds a package item and highlights it when it is the selected one.
     */
    fun bindView(position:Int,selectPosition:Int,packageInfo:PayInfoBean) {
        // Only the row whose position equals selectPosition gets the highlighted border; every
        // other row gets the default one.
        if(position == selectPosition) {
            mBinding.packageBgV.setBackgroundResource(R.drawable.pk_selected_rounded_border_3978fb_20_bg)
        } else {
            mBinding.packageBgV.setBackgroundResource(R.drawable.pk_default_rounded_border_f7_20_bg)
        }
        mBinding.packageNameTv.text = packageInfo.name
        mBinding.packageSymbolTv.text =  packageInfo.currency_symbol
        mBinding.packagePriceTv.text =   packageInfo.show_price
        if (!TextUtils.isEmpty(packageInfo.tag?.leftSubscript)) {
            mBinding.packageTypeTv.text = packageInfo.tag?.leftSubscript
        } else {
            mBinding.packageTypeTv.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(packageInfo.tag?.type1)) {
            mBinding.packageActivityTagTv.text = packageInfo.tag?.type1
        } else {
            mBinding.packageActivityTagTv.visibility = View.GONE
        }
        // If either type2 or type3 has text, the divider is shown and both texts are set from the
        // tag, even when one of them is empty.
        if (TextUtils.isEmpty(packageInfo.tag?.type2) && TextUtils.isEmpty(packageInfo.tag?.type3)) {
            mBinding.packageMonthPriceTv.visibility = View.GONE
            mBinding.packageDayPriceTv.visibility = View.GONE
            mBinding.packageSplitV.visibility = View.GONE
        } else {
            mBinding.packageSplitV.visibility = View.VISIBLE
            mBinding.packageMonthPriceTv.text = packageInfo.tag?.type2
            mBinding.packageDayPriceTv.text = packageInfo.tag?.type3
        }
        if (packageInfo.infolist.isEmpty()) {
            mBinding.packageRightRv.visibility = View.GONE
        } else {
            mBinding.packageRightRv.visibility = View.VISIBLE
            val mLayoutManager =
                LinearLayoutManager(itemView.context)
            mLayoutManager.orientation = LinearLayoutManager.VERTICAL
            mBinding.packageRightRv.setLayoutManager(mLayoutManager)
            mBinding.packageRightRv.adapter = PackageRightAdapter(packageInfo.infolist)
            mBinding.packageRightRv.tag = packageInfo.poid
        }

        // position and selectPosition are captured at bind time, so a tap uses the values from the
        // last bind of this row.
        mBinding.root.setOnClickListener {
            handleItemClick(position,selectPosition,this,packageInfo,it)
        }
    }

    private fun handleItemClick(
        position: Int,
        selectPosition: Int,
        holder: PackageHolder,
        packageInfo: PayInfoBean,
        it: View
    ) {

        // Tapping the selected row does nothing; e.g. position 2 with selectPosition 2 returns
        // here, while position 2 with selectPosition 0 highlights the row and reports index 2.
        if(position == selectPosition) {
            return
        }
        // This highlights only the tapped row; the previously selected row keeps its border until
        // it is bound again.
        holder.mBinding.packageBgV.setBackgroundResource(R.drawable.pk_selected_rounded_border_3978fb_20_bg)
        holder.listener?.onPackageSelected(position, packageInfo)
    }
}
