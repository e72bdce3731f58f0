/*
 * Provides factory helpers for dialogs. showDialog and showImageDialog return AlertDialog builders
 * that the caller must create or show, while showBitmapDialog and showTextDialog return custom
 * dialogs already filled with their content. Button clicks in showDialog are reported through
 * DialogListener.
 */
package com.Tool.androidtools.utils

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.Tool.androidtools.R
import com.Tool.androidtools.ui.CustomView.ImageDialog
import com.Tool.androidtools.ui.CustomView.TextDialog
import com.bumptech.glide.Glide

open class MyDialog {
    companion object{
        fun showDialog(context: Context, title:String, message:String,okButton:Boolean,cancelable:Boolean,cancelOutSide:Boolean,onCancelListener: DialogListener? = null): AlertDialog.Builder {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(title)
                .setMessage(message)
                .setIcon(R.drawable.ic_logo)
            // Each button is added only when its flag is true, so with both flags false the dialog
            // has no buttons. The listener is called with ?., so a null listener leaves the
            // buttons only closing the dialog.
            if (okButton) {
                builder.setPositiveButton("确定") { _, _ ->
                    onCancelListener?.positive()
                }
            }
            if (cancelable) {
                builder.setNegativeButton("取消") { _, _ ->
                    onCancelListener?.negative()
                }
            }
            // False makes the dialog uncancelable, true leaves it cancelable.
            builder.setCancelable(cancelOutSide)
            return builder
        }
        fun showImageDialog(context: Context, imageUrl: String): AlertDialog.Builder {
            // Inflated with a null parent because the dialog supplies its own container through
            // setView.
            val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_image, null, false)
            val show_image  = inflate.findViewById<ImageView>(R.id.show_image)
            // Glide loads the URL asynchronously, so the image may appear after the dialog is
            // already shown.
            Glide.with(context).load(imageUrl).into(show_image)
            val builder = AlertDialog.Builder(context, R.style.dialog_bottom_full)
                .setView(inflate)
            return builder
        }
        fun showBitmapDialog(context: Context, bitmap: Bitmap): ImageDialog{
            return ImageDialog(context).setBitmap(bitmap)
        }
        fun showTextDialog(context: Context,message:String):TextDialog{
            // Returns the dialog produced by the chained setter, so callers can call show() on it
            // directly.
            return TextDialog(context).setText(message)
        }
    }

    interface DialogListener{
        fun positive()
        fun negative()
        fun sendMessage(u:String,p:String)
    }

}
