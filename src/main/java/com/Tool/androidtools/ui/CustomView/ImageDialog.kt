/*
 * Shows an image in a centred, cancelable dialog with buttons to save it to storage or set it as
 * the wallpaper. Callers choose the image with setBitmap or setImageUrl, which both hand loading
 * to Glide and store the view. The click handlers set in onCreate read whatever drawable that view
 * holds at click time. Both actions run in IO-dispatcher coroutines, and the save result comes
 * back on the main thread as a Snackbar.
 */
package com.Tool.androidtools.ui.CustomView

import android.app.Dialog
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.graphics.drawable.toBitmap

import com.Tool.androidtools.R
import com.Tool.androidtools.utils.Tools
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageDialog @JvmOverloads constructor(
    context: Context,
    themeResid: Int = 0
) :
    Dialog(context, R.style.dialog_bottom_full) {
    internal val mContext = getContext()
    internal var imageView: ImageView? = null

    init {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window!!.setWindowAnimations(R.style.share_animation)
        window!!.setGravity(Gravity.CENTER)
        window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        setContentView(R.layout.dialog_image)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListener()
    }

    private fun initListener() {
        findViewById<FrameLayout>(R.id.save).setOnClickListener {
            if (imageView?.drawable != null) {
                // The bitmap conversion and the file write run off the main thread, in a scope
                // made for each click and not bound to the dialog's lifetime.
                CoroutineScope(Dispatchers.IO).launch {
                    val bitmap = imageView!!.drawable.toBitmap()
                    // The millisecond timestamp is passed to Tools.saveBitmapToFile, and its
                    // Boolean result picks the success or the failure message.
                    val time = System.currentTimeMillis().toString()
                    if (Tools.saveBitmapToFile(
                            mContext,
                            bitmap,
                            time
                        )) {
                        // Snackbar is a view operation, so the coroutine switches back to the main
                        // thread. The success text ends with the path of the public Pictures
                        // directory.
                        withContext(Dispatchers.Main) {
                            Snackbar.make(
                                window!!.decorView,
                                "已保存至" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            Snackbar.make(
                                window!!.decorView,
                                "保存失败",
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }

        findViewById<FrameLayout>(R.id.setWallpaper).setOnClickListener {
            if (imageView?.drawable != null){
                // The WallpaperManager is fetched on the main thread. setBitmap runs on the IO
                // dispatcher with no crop hint, so the whole bitmap is used, and with backup
                // allowed.
                val wm = WallpaperManager.getInstance(context)
                CoroutineScope(Dispatchers.IO).launch {
                    wm.setBitmap(imageView!!.drawable.toBitmap(),null,true)
                }
            }
        }
    }

    /**
     * The image view is assigned only here or in setImageUrl. Until one of them runs and the image
     * has arrived, the save and wallpaper buttons do nothing. The lookup works because
     * setContentView already ran in init.
     */
    fun setBitmap(bitmap: Bitmap): ImageDialog {
        imageView = window!!.findViewById(R.id.show_image)
        Glide.with(mContext).asBitmap().load(bitmap).into(imageView!!)
        return this
    }

    fun setImageUrl(imageUrl: String): ImageDialog {
        imageView = findViewById(R.id.show_image)
        // Glide loads the URL asynchronously, so the view's drawable can still be null when a
        // button is pressed, and in that case the button does nothing.
        Glide.with(mContext).load(imageUrl).into(imageView!!)
        return this
    }

}
