/*
 * Bare RecyclerView holder that wraps an item view, with no fields or binding.
 */
package com.Tool.androidtools.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PagerPhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
