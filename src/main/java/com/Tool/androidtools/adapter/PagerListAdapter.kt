/*
 * Shows a list of picture URLs as pages, one ImageView per item, with the pictures loaded by
 * Glide. submitList hands in the URLs and DiffCallback works out what changed. onCreateViewHolder
 * inflates item_pager_photo, and onBindViewHolder loads the URL at that position into the item's
 * pagerPhoto view.
 */
package com.Tool.androidtools.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.Tool.androidtools.R
import com.bumptech.glide.Glide

/**
 * Pages of pictures given by URL, one full-size picture a page.
 */
class PagerListAdapter(context: Context) :
    ListAdapter<String, PagerPhotoViewHolder>(DiffCallback) {
    /**
     * Glide requests are made with this constructor context, not with the item view's context.
     */
    private val mContext: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerPhotoViewHolder {
        return PagerPhotoViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_pager_photo, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PagerPhotoViewHolder, position: Int) {
        Glide.with(mContext).load(getItem(position))
            .into(holder.itemView.findViewById<ImageView>(R.id.pagerPhoto))
    }

    /**
     * A URL is both its identity and its content, so a changed URL counts as one item removed and
     * another inserted.
     */
    object DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
