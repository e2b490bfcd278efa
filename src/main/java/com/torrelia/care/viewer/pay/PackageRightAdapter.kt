/*
 * The adapter binds the rights list given at construction, so showing a new list needs a new
 * adapter. Each row is an item_package_right_info_layout view filled by PackageRightHolder.
 */
package com.torrelia.care.viewer.pay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.care.viewer.R
import com.torrelia.framwork.network.model.Infolist

/** Lists the rights (features) a package includes, one line each. */
class PackageRightAdapter(private val rights: List<Infolist>) : RecyclerView.Adapter<PackageRightHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageRightHolder =
        PackageRightHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_package_right_info_layout, parent, false)
        )

    override fun onBindViewHolder(holder: PackageRightHolder, position: Int) {
        // The position indexes straight into rights, whose size is the item count.
        holder.bindView(rights[position])
    }

    override fun getItemCount(): Int = rights.size
}
