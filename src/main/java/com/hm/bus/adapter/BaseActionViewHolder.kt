/*
 * The row holder of the setting and message adapters: BRVAH's BaseViewHolder (getView finds and
 * caches a child by id).
 */
package com.hm.bus.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseActionViewHolder(view: View) : BaseViewHolder(view)
