/*
 * Shows a list of prompt tones in which each row is a section title, a tone entry or an add
 * button, all inflated from one layout and told apart only by which views are shown. setData
 * copies the caller's list into the adapter, and getItemViewType sorts each bean into one of the
 * two view types. onBindViewHolder then sets visibility, text and listeners for that row. Taps on
 * a tone row go to the item callback with the bean and its position, and taps on its setting view
 * go to the click callback. Both callbacks are optional and are read at tap time, so they can be
 * set before or after data.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.framwork.callback.OnItemClickCallback
import com.torrelia.hubiotmodule.R
import com.torrelia.prompttone.bean.PromptToneBean

class BroadcastContentAdapter() : RecyclerView.Adapter<BroadcastContentAdapter.ViewHolder>() {
    private val promptTones: MutableList<PromptToneBean> = arrayListOf()
    private var itemClickCallback: OnItemClickCallback<PromptToneBean>? = null
    private var clickCallback: OnClickCallback<PromptToneBean>? = null
    private val normalViewType = 1
    private val addViewType = 2
    /**
     * A row is the normal (title) type only when uuid and fileSize are both empty and fileName is
     * not "add"; every other bean is the add type, which covers tone entries too. Example: uuid
     * "", fileSize "", fileName "Presets" gives 1, while any non-empty uuid gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        val promptToneBean = promptTones[position]

        return if (TextUtils.isEmpty(promptToneBean.uuid).and(TextUtils.isEmpty(promptToneBean.fileSize)).and(promptToneBean.fileName != "add")) {
            normalViewType
        } else {
            addViewType
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Both view types inflate the same layout, so each branch below must set the visibility of
        // every view it depends on, or a recycled holder keeps the previous row's state.
        val viewType = getItemViewType(position)
        val promptToneBean = promptTones[position]
        if (viewType == normalViewType) {
            holder.soundTitleTv.text = promptToneBean.fileName
            holder.soundInfoLayout.visibility = View.GONE
            holder.soundSettingTv.visibility = View.GONE
            holder.fileSizeTv.visibility = View.GONE
            holder.soundTitleTv.visibility = View.VISIBLE
            holder.line1.visibility = View.GONE
            holder.addLayout.visibility = View.GONE
            // A recycled holder may still carry a listener from an earlier tone row; clearing it
            // makes title rows ignore taps.
            holder.itemView.setOnClickListener(null)
        } else {
            // The divider is hidden under the last row once the list has more than three entries;
            // the add and "1"/"1" cases below hide it regardless.
            if (position == promptTones.size - 1 && promptTones.size > 3) {
                holder.line1.visibility = View.GONE
            } else {
                holder.line1.visibility = View.VISIBLE
            }
            if (promptToneBean.fileName == "add") {
                holder.addLayout.visibility = View.VISIBLE
                holder.soundInfoLayout.visibility = View.GONE
                holder.soundSettingTv.visibility = View.GONE
                holder.fileSizeTv.visibility = View.GONE
                holder.line1.visibility = View.GONE
                holder.soundTitleTv.visibility = View.GONE
            } else if (promptToneBean.uuid == "1" && promptToneBean.fileSize == "1") {
                holder.soundSettingTv.visibility = View.GONE
                holder.fileSizeTv.visibility = View.GONE
                holder.addLayout.visibility = View.GONE
                holder.soundInfoLayout.visibility = View.VISIBLE
                holder.line1.visibility = View.GONE
            } else {
                holder.soundSettingTv.visibility = View.VISIBLE
                holder.fileSizeTv.visibility = View.VISIBLE
                holder.addLayout.visibility = View.GONE
                holder.soundInfoLayout.visibility = View.VISIBLE
            }
            // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned between
            // selected and unselected rows.
            holder.selectIcon.visibility = if (promptToneBean.isSelect) View.VISIBLE else View.INVISIBLE
            holder.addLine.visibility = if (promptTones.size > 3) View.GONE else View.VISIBLE
            holder.soundTitleTv.visibility = View.GONE
            var fileName: String? = promptToneBean.fileName
            if (!TextUtils.isEmpty(promptToneBean.fileName)) {
                // The name is cut at the first dot, not the last: "door.bell.wav" becomes "door",
                // and "chime.ogg" is shown unchanged.
                if (promptToneBean.fileName?.contains(".wav") == true || promptToneBean.fileName?.contains(".mp3") == true || promptToneBean.fileName?.contains(".pcm") == true) {
                    fileName = promptToneBean.fileName?.substring(0, promptToneBean.fileName?.indexOf('.') ?: 0)
                }
            }
            holder.soundNameTv.text = fileName
            holder.fileSizeTv.text = BaseApplication.getInstance().getString(R.string.file_size) + promptToneBean.fileSize
            holder.itemView.setOnClickListener {
                // The position handed to the callback is the one at bind time.
                itemClickCallback?.onItemClick(promptToneBean, position)
            }
            holder.soundSettingTv.setOnClickListener {
                clickCallback?.onClick(promptToneBean)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.broadcast_content_item_layout, parent, false)
        )
    }

    fun setOnItemClickCallback(itemClickCallback: OnItemClickCallback<PromptToneBean>) {
        this.itemClickCallback = itemClickCallback
    }

    fun setOnClickCallback(settingCallback: OnClickCallback<PromptToneBean>) {
        this.clickCallback = settingCallback
    }

    /**
     * The caller's list is copied, so later changes to it show only after another setData; null
     * just empties the list.
     */
    fun setData(promptTones: MutableList<PromptToneBean>?) {
        this.promptTones.clear()
        promptTones?.let {
            this.promptTones.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return promptTones.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val soundNameTv: AppCompatTextView = itemView.findViewById(R.id.sound_name_tv)
        val fileSizeTv: AppCompatTextView = itemView.findViewById(R.id.file_size_tv)
        val soundSettingTv: View = itemView.findViewById(R.id.sound_setting_tv)
        val soundTitleTv: AppCompatTextView = itemView.findViewById(R.id.sound_title_tv)
        val soundInfoLayout: View = itemView.findViewById(R.id.sound_info_layout)
        val line1: View = itemView.findViewById(R.id.line1)
        val selectIcon: View = itemView.findViewById(R.id.select_icon)
        val addLayout: View = itemView.findViewById(R.id.add_layout)
        val addLine: View = itemView.findViewById(R.id.add_line)
    }
}
