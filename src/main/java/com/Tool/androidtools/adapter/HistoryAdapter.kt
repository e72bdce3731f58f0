/*
 * Shows TodayHistoryBean entries as a title plus an optional Glide-loaded image. For the image,
 * "https:" is prepended to imageUrl and the result goes through MyRetrofit.apiUrl before loading.
 * addList replaces the whole list.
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
import com.Tool.androidtools.bean.TodayHistoryBean
import com.Tool.androidtools.net.MyRetrofit
import com.bumptech.glide.Glide

import java.util.ArrayList

class HistoryAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mContext: Context
    private val mList: MutableList<TodayHistoryBean> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_history, parent, false)
        return HistoryHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean: TodayHistoryBean = mList[position]
        if (holder is HistoryHolder) {
            // Both null and empty URLs skip loading.
            if (bean.imageUrl != null && bean.imageUrl!!.isNotEmpty()) {
                Glide.with(mContext).load(MyRetrofit.apiUrl("https:" + bean.imageUrl))
                    .into(holder.itemView.findViewById<ImageView>(R.id.image))
            } else {
                // Clearing the image stops a recycled row from showing the previous entry's
                // picture.
                holder.itemView.findViewById<ImageView>(R.id.image).setImageBitmap(null)
            }
            holder.itemView.findViewById<TextView>(R.id.title).text = bean.title
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Replaces the current entries instead of adding to them.
     */
    fun addList(beans: List<TodayHistoryBean>) {
        mList.clear()
        notifyDataSetChanged()
        mList.addAll(beans)
        notifyItemInserted(mList.size)
    }

    class HistoryHolder constructor(view: View) : RecyclerView.ViewHolder(view)

    init {
        mContext = context
    }
}
