/*
 * Shows a list of UseModel entries as selectable tiles and keeps the chosen entry in selectModel.
 * setData copies entries into dataList. Binding loads each icon with Glide and paints the selected
 * or plain background from the isSelect flag. A click on a tile moves the selection and redraws
 * every row. The non-custom entry with uuid "2000" instead opens an inline editor, and pressing
 * Enter there saves a new custom entry just before the last tile. The close button on custom tiles
 * only reports the entry to the delete callback and removes nothing from dataList.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.adapter

import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.hm.base.HmBaseApplication
import com.torrelia.framwork.network.model.UseModel
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.callback.IResultCallback
import java.util.UUID

class SelectUseAdapter : RecyclerView.Adapter<SelectUseAdapter.ViewHoder>() {

    private var deleteCallback: IResultCallback<UseModel>? = null
    private var callback: IResultCallback<UseModel>? = null

    /**
     * The adapter owns this list, and setData refills it in place, so the reference never changes.
     */
    val dataList: MutableList<UseModel> = mutableListOf()
    /**
     * Holds the selected entry. The click handler sets it, and so does binding any row whose
     * isSelect is true.
     */
    var selectModel: UseModel? = null

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHoder, position: Int) {
        val mUseModel: UseModel = dataList[position]
        Glide.with(HmBaseApplication.getInstance()).load(mUseModel.getIcon())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.use_custom_img)
            .error(R.drawable.use_custom_img)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .into(holder.use_item_img_iv)
        holder.use_name_tv.text = mUseModel.getName()
        holder.use_item_img_iv.visibility = View.VISIBLE
        holder.use_name_tv.visibility = View.VISIBLE
        holder.custom_input_name_et.visibility = View.GONE

        if (mUseModel.isSelect) {
            // The item-click callback fires from binding only while selectModel is still null. A
            // preselected entry is therefore announced on its first bind, and later rebinds stay
            // silent.
            if (selectModel == null) {
                callback?.onResult(mUseModel)
            }
            selectModel = mUseModel
            holder.item_layout.setBackgroundResource(R.drawable.round_3978fb_edge_bg)
        } else {
            holder.item_layout.setBackgroundResource(R.drawable.round_f8f8f8_bg)
        }

        if (mUseModel.isCustom) {
            holder.imageButtonClose.visibility = View.VISIBLE
        } else {
            holder.imageButtonClose.visibility = View.GONE
        }

        // Both listeners are set again on every bind because recycled holders would otherwise keep
        // the closures of an earlier row.
        holder.imageButtonClose.setOnClickListener {
            deleteCallback?.onResult(mUseModel)
        }
        holder.itemView.setOnClickListener {
            // 非自定义且 uuid 为 2000 的条目：切换为输入自定义名称
            if (!mUseModel.isCustom && mUseModel.uuid == "2000") {
                holder.item_layout.setBackgroundResource(R.drawable.round_3978fb_edge_bg)
                holder.use_item_img_iv.visibility = View.GONE
                holder.use_name_tv.visibility = View.GONE
                holder.custom_input_name_et.visibility = View.VISIBLE
                // Only this holder's views change here. Binding always resets the editor to GONE,
                // so any later notifyDataSetChanged turns the tile back into icon and name.
                holder.custom_input_name_et.requestFocus()
                // Only a KeyEvent carrying ENTER is handled, and actionId is ignored. An IME
                // action that sends a null event returns false and leaves the editor open.
                holder.custom_input_name_et.setOnEditorActionListener { view, actionId, event ->
                    if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                        // 隐藏 EditText，显示 TextView
                        holder.use_item_img_iv.visibility = View.VISIBLE
                        holder.use_name_tv.visibility = View.VISIBLE
                        holder.custom_input_name_et.visibility = View.GONE
                        // 处理输入的名称
                        val customName = view.text.toString().trim()
                        // A blank or all-space name adds nothing, but the views are still restored
                        // and the list is still redrawn.
                        if (!TextUtils.isEmpty(customName)) {
                            val newUseModel = UseModel()
                            val uuid = UUID.randomUUID().toString()
                            newUseModel.uuid = uuid
                            newUseModel.name = customName
                            newUseModel.isCustom = true
                            newUseModel.package_id = mUseModel.package_id
                            newUseModel.save()
                            // With five entries, size - 1 is 4, so the new entry takes index 4 and
                            // the old last entry moves to index 5. The list can't be empty here
                            // because the click came from one of its rows.
                            dataList.add(dataList.size - 1, newUseModel) // 在列表的倒数第二位添加新条目
                        }
                        notifyDataSetChanged()

                        // true = 已消费该事件
                        return@setOnEditorActionListener true
                    }
                    false
                }
            } else {
                // The old entry's flag is cleared before the new one is set, so at most one
                // isSelect is true when only this adapter changes the flags. The callback fires
                // even when the already-selected tile is clicked again.
                selectModel?.isSelect = false
                callback?.onResult(mUseModel)
                mUseModel.isSelect = true
                selectModel = mUseModel
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHoder {
        return ViewHoder(
            LayoutInflater.from(parent.context).inflate(R.layout.select_use_item_layout, parent, false))
    }

    fun setOnItemClickLisener(callback: IResultCallback<UseModel>) {
        this.callback = callback
    }

    fun setDeleteUseLisener(callback: IResultCallback<UseModel>) {
        this.deleteCallback = callback
    }

    /**
     * The entries are copied, so later changes to the caller's list don't reach the adapter.
     */
    public fun setData(dataList: MutableList<UseModel>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Looks up each child view once for every inflated row, and binding then reuses these
     * references.
     */
    class ViewHoder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var use_item_img_iv = itemView.findViewById<AppCompatImageView>(R.id.use_item_img_iv)
        var use_name_tv = itemView.findViewById<AppCompatTextView>(R.id.use_name_tv)
        var custom_input_name_et = itemView.findViewById<AppCompatEditText>(R.id.custom_input_name_et)
        var imageButtonClose = itemView.findViewById<ImageButton>(R.id.imageButtonClose)
        var item_layout = itemView.findViewById<View>(R.id.item_layout)

    }
}
