/*
 * Lists FTPFile entries from Apache Commons Net, one row each with the name and a download icon.
 * The icon is shown only for entries that are not directories. setData replaces the whole list.
 * When a click listener is set, a row tap goes to itemClick and an icon tap goes to fileDown, each
 * with that row's FTPFile.
 */
package com.Tool.androidtools.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.Tool.androidtools.R

import java.util.ArrayList

import org.apache.commons.net.ftp.FTPFile

class FileListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mData: MutableList<FTPFile> = ArrayList()
    private var mFtpFileClickListener: FtpFileClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_file_list, parent, false)
        return FtpFileListViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ftpFile: FTPFile = mData[position]
        holder.itemView.findViewById<TextView>(R.id.fileName).setText(ftpFile.getName())
        // A directory gets no download icon, so tapping the row is its only action.
        if (ftpFile.isDirectory) {
            holder.itemView.findViewById<ImageView>(R.id.downFile).setVisibility(View.GONE)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.downFile).setVisibility(View.VISIBLE)
        }
        mFtpFileClickListener?.let {
            val itemView: View = holder.itemView
            // Handlers are set again on every bind, so a recycled row always reports the file it
            // currently shows.
            itemView.setOnClickListener(View.OnClickListener { v -> mFtpFileClickListener!!.itemClick(ftpFile) })
            itemView.findViewById<View>(R.id.downFile)
                .setOnClickListener(View.OnClickListener { v -> mFtpFileClickListener!!.fileDown(ftpFile) })
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Replaces the contents rather than appending to them; an empty list leaves the adapter empty.
     */
    fun setData(ftpFiles: List<FTPFile>) {
        mData.clear()
        notifyDataSetChanged()
        mData.addAll(ftpFiles)
        notifyItemInserted(mData.size)
    }

    fun setFtpFileClickListener(listListener: FtpFileClickListener) {
        mFtpFileClickListener = listListener
    }

    /**
     * Receives row taps and download-icon taps, each with the tapped entry.
     */
    interface FtpFileClickListener {
        fun itemClick(ftpFile: FTPFile)
        fun fileDown(ftpFile: FTPFile)
    }

    class FtpFileListViewHolder constructor(view: View) : RecyclerView.ViewHolder(view)
}
