/*
 * RecyclerView adapter for a picture grid that holds Uris in imageList, capped at Max_Size,
 * followed by an add tile. getItemCount and getItemViewType together place the add tile at index
 * imageList.size while fewer than Max_Size images are held; at the cap the tile disappears.
 * onBindViewHolder wires whichever listeners were set. The add tile calls AddImageListener, and
 * each image's delete icon calls ImageDeleteListener with its index and Uri. Each mutator calls
 * notifyDataSetChanged, so all rows rebind after every change.
 */
package com.Tool.androidtools.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.Tool.androidtools.R
import com.bumptech.glide.Glide

import java.util.ArrayList

class AddPictureAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mContext: Context? = null
    private val ITEM_TYPE_ADD = 1
    private var ITEM_TYPE_IMAGE = 0
    /**
     * Example: with 9 images, getItemCount returns 9, no index equals the add position, and no add
     * tile is shown.
     */
    private val Max_Size = 9
    private var addImageListener: AddImageListener? = null
    private var imageListener: ImageListener? = null
    private var imageDeleteListener: ImageDeleteListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == ITEM_TYPE_ADD) {
            val inflate: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_image_add, parent, false)
            holder = AddImageHolder(inflate)
        } else {
            val inflate: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_image, parent, false)
            holder = ImageHolder(inflate)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddImageHolder) {
            val add = holder.itemView.findViewById<ImageView>(R.id.iv)

            // A click handler is attached only if the listener was set before this bind; setting
            // it later affects rows only once they rebind.
            addImageListener?.let {
                add.setOnClickListener {
                    addImageListener!!.addImage(add)
                }
            }
        } else if (holder is ImageHolder) {
            val imageView = holder.itemView.findViewById<ImageView>(R.id.iv)
            //这里我使用了Glide图片加载框架
            val view = holder.itemView.findViewById<ImageView>(R.id.item_delete)
            // Image rows always have position < imageList.size, so this index is in range.
            Glide.with(mContext!!).load(imageList[position]).into(imageView)

            imageDeleteListener?.let {
                view.setOnClickListener {
                    // position is captured when the row is bound; every change rebinds all rows,
                    // so it stays the row's index.
                    imageDeleteListener!!.imageClick(position, imageList[position])
                }
            }
        }
    }

    /**
     * 添加一条信息到集合中并且刷新界面
     * @param uri 添加文件的Uri地址
     */
    fun addImageItem(uri: Uri?) {
        // A null uri throws here.
        imageList.add(uri!!)
        notifyDataSetChanged()
    }

    fun deleteImageItem(position: Int) {
        // An out-of-range position throws IndexOutOfBoundsException.
        imageList.removeAt(position)
        notifyDataSetChanged()
    }

    fun cleanAllData() {
        imageList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Example: 3 images gives 4 items, and position 3 becomes the add tile.
        return if (Max_Size > imageList.size) {
            imageList.size + 1
        } else imageList.size
    }

    override fun getItemViewType(position: Int): Int {
        if (position == imageList.size) {
            return ITEM_TYPE_ADD
        }
        return ITEM_TYPE_IMAGE
    }

    fun setAddImageListener(addImageListener: AddImageListener) {
        this.addImageListener = addImageListener
    }

    fun setImageListener(imageListener: ImageListener) {
        this.imageListener = imageListener
    }

    fun setImageDeleteList(imageDeleteListener: ImageDeleteListener) {
        this.imageDeleteListener = imageDeleteListener
    }

    /**
     * The list is public, but changing it directly does not notify the adapter; use the mutator
     * methods so the grid redraws.
     */
    val imageList: MutableList<Uri> = ArrayList()
    class ImageHolder constructor(view: View) : RecyclerView.ViewHolder(view)
    class AddImageHolder constructor(view: View) : RecyclerView.ViewHolder(view)

    init {
        mContext = context
    }
}
