/*
 * Holder for one row of a package's nested info list; binding only shows the item's maintitle as
 * the row's description text.
 */
package com.torrelia.care.viewer.pay

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.torrelia.care.viewer.databinding.ItemPackageRightInfoLayoutBinding
import com.torrelia.framwork.network.model.Infolist

class PackageRightHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var mBinding : ItemPackageRightInfoLayoutBinding = ItemPackageRightInfoLayoutBinding.bind(itemView)

    fun bindView(rightInfo: Infolist) {
        mBinding.packageRightDescTv.text = rightInfo.maintitle
    }
}
