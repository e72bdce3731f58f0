/*
 * Shows saved FTP client entries as cards titled by ftpName. setData replaces the whole backing
 * list and redraws every row, while deleteOneData removes a single row with its removal animation.
 * A tap sends the chosen entry in a Bundle to the ftpFileListFragment destination through
 * navigation. Long presses go to a listener, which must be registered before rows are bound,
 * because onBindViewHolder attaches it only when one is already present.
 */
package com.Tool.androidtools.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.Tool.androidtools.R
import com.Tool.androidtools.database.FtpClients

class NetClientAdapter(context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mFtpLongClickListener: FtpClientViewListener?=null
    /**
     * The adapter's own list: setData copies the given entries into it, so later changes to the
     * caller's list show only after setData is called again.
     */
    private val mData: MutableList<FtpClients> = mutableListOf()

    class FtpClientViewHolder(view: View): RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_text_cardview, parent, false)
        return FtpClientViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mData[position]
        holder.itemView.findViewById<TextView>(R.id.item_title).text = item.ftpName
        holder.itemView.setOnClickListener { view: View ->
            val bundle = Bundle()
            bundle.putParcelable("FtpClient", item)
            view.findNavController().navigate(R.id.ftpFileListFragment, bundle)
        }
        mFtpLongClickListener?.let { listener ->
            holder.itemView.setOnLongClickListener(object : View.OnLongClickListener{
                override fun onLongClick(view: View?): Boolean {
                    // bindingAdapterPosition is read at press time rather than captured at bind
                    // time, so it stays correct after rows above are removed; RecyclerView gives
                    // -1 if the row is no longer bound.
                    listener.onLongClick(item, holder.bindingAdapterPosition)
                    return true
                }
            } )
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setData(it: List<FtpClients>) {
        mData.clear()
        mData.addAll(it)
        notifyDataSetChanged()
    }

    fun setFtpClientViewListener(ftpClientViewListener: FtpClientViewListener) {
        mFtpLongClickListener = ftpClientViewListener
    }

    fun deleteOneData(position:Int) {
        // position must lie in 0 until size, or removeAt throws.
        mData.removeAt(position)
        notifyItemRemoved(position)
    }

    interface FtpClientViewListener {
        fun onLongClick(ftpClients: FtpClients, position: Int)
    }

}
