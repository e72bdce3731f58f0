/*
 * Shows page entries as either a text card or a photo card, picked from each entry's PageType.
 * getItemViewType maps the type to a number, onCreateViewHolder turns that number into a holder
 * with the matching layout, and onBindViewHolder fills in the title. Only photo holders get an
 * image, which is loaded from imageRes through Glide. Clicks go to an ItemOnClickListener, which
 * receives the entry on one of two open paths chosen by its className.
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
import com.Tool.androidtools.bean.PhotoItemBean
import com.Tool.androidtools.utils.Constant.Companion.PageType
import com.bumptech.glide.Glide

class PageListAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mContext: Context = context
    private val mList: MutableList<PhotoItemBean> = mutableListOf()
    private var mListener: ItemOnClickListener?=null

    class MyHomePageViewHolder(view: View): RecyclerView.ViewHolder(view)
    class MyTextPageViewHolder(view: View): RecyclerView.ViewHolder(view)
    class MyPhotoPageViewHolder(view: View): RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            // Home (1) and Text (4) use the text card, and Net (2) and Photo (3) both build a
            // photo holder, so a Net entry also has its image loaded.
            1 -> MyHomePageViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_text_cardview, parent, false))
            2 -> MyPhotoPageViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_photo_cardview, parent, false))
            3 -> MyPhotoPageViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_photo_cardview, parent, false))
            4 -> MyTextPageViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_text_cardview, parent, false))
            else -> MyPhotoPageViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_photo_cardview, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mList[position]
        holder.itemView.findViewById<TextView>(R.id.item_title).text = item.itemTitle
        if (holder is MyPhotoPageViewHolder) {
            Glide.with(mContext).load(item.imageRes).into(holder.itemView.findViewById<ImageView>(R.id.item_icon))
        }
        // The click handler is attached only if a listener was set before this row was bound.
        mListener?.let {
            // An entry whose className is the literal text "null" opens through openItem, and any
            // other value opens through openItemByClass.
            holder.itemView.setOnClickListener { view: View ->
                if (item.className.equals("null")) { mListener?.openItem(view, item) }
                else { mListener?.openItemByClass(view, item) }
        } }
    }

    override fun getItemViewType(position: Int): Int {
        return when(mList[position].type) {
            PageType.Home -> 1
            PageType.Net -> 2
            PageType.Photo -> 3
            PageType.Text -> 4
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun addItem(photoItemBean: List<PhotoItemBean>) {
        // Appends rather than replaces, so two calls show both batches one after the other.
        this.mList.addAll(photoItemBean)
        notifyDataSetChanged()
    }

    fun setRandomImageListener(listener: ItemOnClickListener) {
        mListener = listener
    }

    interface ItemOnClickListener{
        fun openItem(view: View, photoItemBean: PhotoItemBean)
        fun openItemByClass(view: View, photoItemBean: PhotoItemBean)
    }
}
