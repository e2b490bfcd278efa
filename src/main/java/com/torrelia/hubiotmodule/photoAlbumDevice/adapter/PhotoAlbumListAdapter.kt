/*
 * Shows a grid of album images in which position 0 is a fixed camera tile and every other image
 * can be ticked, up to ten at once. Selected images live in a map keyed by path. Binding checks
 * that map to draw the tick, the number and the foreground, and callers read the same map through
 * selectPhotoList. The tick number is the image's place in selection order, on a bind as on a
 * payload refresh of a selected row. Every tap, including one on the camera tile, ends in the item
 * callback.
 */
package com.torrelia.hubiotmodule.photoAlbumDevice.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hm.base.HmBaseApplication
import com.torrelia.framwork.callback.OnItemClickCallback
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.photoAlbumDevice.tools.Image
import toast.ToastUtil

class PhotoAlbumListAdapter(onItemClickCallback: OnItemClickCallback<Image>) :
    RecyclerView.Adapter<PhotoAlbumListAdapter.PhotoAlbumViewHodle>() {

    private var imageList: MutableList<Image> = mutableListOf()
    /**
     * Keyed by path, so two images with the same path count as one selection.
     */
    private val selectedPhotos = mutableMapOf<String, Image>()
    private var onItemClickCallback: OnItemClickCallback<Image>? = onItemClickCallback
    /**
     * Returns the adapter's own map, not a copy, so any change the caller makes alters the
     * selection.
     */
    val selectPhotoList: MutableMap<String, Image>
        get() = selectedPhotos

    /**
     * Empties the selection and rebinds every row, which removes all ticks and foregrounds.
     */
    fun clearSelectPhoto() {
        selectedPhotos.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onBindViewHolder(holder: PhotoAlbumViewHodle, position: Int) {
        val image = imageList[position]
        // Position 0 always shows the camera drawable and skips selection drawing, even though it
        // holds an entry of imageList.
        if (position == 0) {
            holder.imageIV.setImageResource(R.drawable.photo_album_item_camera)
        } else {
            // RGB_565 uses two bytes per pixel instead of four, which halves thumbnail bitmap
            // memory; every decoded form is cached on disk.
            Glide.with(HmBaseApplication.getInstance()).load(image.uri).format(
                DecodeFormat.PREFER_RGB_565
            ).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageIV)
            if (selectedPhotos.containsKey(image.path)) {
                // The number shown is the image's place in selection order, so the first selected
                // image shows 1 and the next shows 2.
                holder.selectAcrb.isChecked = selectedPhotos.containsKey(image.path)
                holder.selectAcrb.text = (selectedPhotos.keys.indexOf(image.path) + 1).toString() // 設置數量為顯示文本
                holder.imageIV.foreground =
                    ContextCompat.getDrawable(HmBaseApplication.getInstance(), R.drawable.item_foreground)
            } else {
                holder.selectAcrb.text = ""
                holder.selectAcrb.isChecked = false
                holder.imageIV.foreground = null
            }
        }

        // The listener captures this bind's position and image; the next bind of the row replaces
        // it.
        holder.itemView.setOnClickListener {
            toggleSelection(position, image, this@PhotoAlbumListAdapter, holder, it)
        }
    }

    /**
     * A non-empty payload only rewrites the tick number, leaving the image and checked state as
     * they are.
     */
    override fun onBindViewHolder(holder: PhotoAlbumViewHodle, position: Int, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            holder.selectAcrb.text = (selectedPhotos.keys.indexOf(imageList[position].path) + 1).toString() // 設置數量為顯示文本
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoAlbumViewHodle {
        // Only view type 0 inflates the first-item layout; every other type uses the normal item
        // layout.
        val view = if (viewType == 0) {
            LayoutInflater.from(parent.context).inflate(R.layout.first_photo_album_item_layout, parent, false)
        } else LayoutInflater.from(parent.context).inflate(R.layout.photo_album_item_layout, parent, false)
        return PhotoAlbumViewHodle(view)
    }

    /**
     * Inserts at index 1 so the camera tile stays first, which needs at least one item already in
     * the list or add throws.
     */
    fun setNewImage(image: Image) {
        imageList.add(1, image)
        notifyDataSetChanged()
    }

    /**
     * Replaces the list and drops every selection before the full rebind.
     */
    fun setData(photoAlbumList: MutableList<Image>) {
        selectedPhotos.clear()
        imageList.clear()
        imageList.addAll(photoAlbumList)
        notifyDataSetChanged()
    }

    /**
     * Returns 0 for the camera tile and the position itself otherwise, so each row has its own
     * view type and holders are only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else position
    }

    class PhotoAlbumViewHodle(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageIV: ImageView = itemView.findViewById(R.id.image_iv)
        val selectAcrb: AppCompatRadioButton = itemView.findViewById(R.id.select_acrb)
    }

    companion object {
        /**
         * Placed in the companion, it reaches the adapter's private fields through the adapter
         * argument.
         */
        private fun toggleSelection(
            position: Int,
            image: Image,
            adapter: PhotoAlbumListAdapter,
            holder: PhotoAlbumViewHodle,
            view: View
        ) {
            // The camera tile and images with no uri never change selection, but they still reach
            // the callback below.
            if (position != 0 && image.uri != null) {
                if (adapter.selectedPhotos.containsKey(image.path)) {
                    adapter.selectedPhotos.remove(image.path)
                    holder.selectAcrb.isChecked = false
                    holder.imageIV.foreground = null
                    holder.selectAcrb.text = ""
                    // Each remaining selected row is refreshed with a payload, so the ticks left
                    // are renumbered from 1 upward in selection order.
                    for (entry in adapter.selectedPhotos) {
                        val value = entry.value
                        val itemIndex = adapter.imageList.indexOf(value) // 找到对应的 item 位置
                        adapter.notifyItemChanged(
                            itemIndex, "RefreshItem"
                        ) // 通知刷新单个 item
                    }
                } else {
                    // Allows at most ten selections. The new tick shows the map size, so a third
                    // pick shows 3.
                    if (adapter.selectedPhotos.size < 10) {
                        adapter.selectedPhotos[image.path] = image
                        val size = adapter.selectedPhotos.size
                        holder.selectAcrb.text = size.toString() // 設置數量為顯示文本
                        holder.selectAcrb.isChecked = true
                        holder.imageIV.foreground =
                            ContextCompat.getDrawable(HmBaseApplication.getInstance(), R.drawable.item_foreground)
                    } else {
                        ToastUtil.showToast(R.string.max_select_photo_10)
                    }
                }
            }

            // Runs on every tap after any selection change, whether or not the selection changed.
            adapter.onItemClickCallback?.onItemClick(image, position)
        }
    }
}
