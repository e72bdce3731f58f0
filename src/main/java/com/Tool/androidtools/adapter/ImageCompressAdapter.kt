/*
 * Lists images queued for compression as ImageCompressBean rows. Each row shows a thumbnail, a
 * description from Tools.getImageDes, the original size and a state label; compressed rows also
 * show the size after compression. addImageList appends one bean at a time. imagePositionChange
 * swaps in an updated bean at the same index and redraws only that row.
 */
package com.Tool.androidtools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.Tool.androidtools.R
import com.Tool.androidtools.bean.ImageCompressBean
import com.Tool.androidtools.utils.Tools
import com.bumptech.glide.Glide

import java.util.ArrayList

class ImageCompressAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mContext: Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(
            R.layout.compress_image_list_item, parent, false
        )
        return ImageHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = imageList[position]
        Glide.with(mContext!!).load(bean.uri).into(holder.itemView.findViewById<ImageView>(R.id.image_thumb))
        if (bean.isCompress) {
            holder.itemView.findViewById<TextView>(R.id.text_state).text = "已压缩"

            // Bytes are divided by 1000 twice, giving decimal megabytes; for example, 2,500,000
            // bytes shows as 2.5mb.
            holder.itemView.findViewById<TextView>(R.id.after_image_size).text =
                "压缩后:${bean.after_file_size.toFloat() / 1000 / 1000}mb"
        } else {
            holder.itemView.findViewById<TextView>(R.id.text_state).text = "未压缩"
        }


            holder.itemView.findViewById<TextView>(R.id.image_name).text =
                Tools.getImageDes(mContext!!, bean.uri!!)
            holder.itemView.findViewById<TextView>(R.id.image_size).text =
                "压缩前:${bean.initial_file_size.toFloat() / 1000 / 1000}mb"

    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    fun addImageList(bean: ImageCompressBean) {
        imageList.add(bean)
        // Only the new last row is announced, so existing rows are not rebound.
        notifyItemInserted(imageList.size - 1)
    }

    fun clearImageList() {
        imageList.clear()
        notifyDataSetChanged()
    }

    /**
     * Removing and re-inserting at the same index replaces the bean in place; the position must
     * already exist or removeAt throws.
     */
    fun imagePositionChange(position: Int, imageCompressBean: ImageCompressBean) {
        imageList.removeAt(position)
        imageList.add(position, imageCompressBean)
        notifyItemChanged(position)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view)


    val imageList: MutableList<ImageCompressBean> = ArrayList()

    interface holderItemListener {
        fun onClick(
            viewHolder: RecyclerView.ViewHolder,
            position: Int,
            imageCompressBean: ImageCompressBean
        )
    }

    init {
        mContext = context
    }
}
