/*
 * Shows a full-width dialog anchored to the bottom of the screen. It offers two actions on one
 * given drawable: saving it as an image file, or setting it as the device wallpaper. Both actions
 * convert the drawable to a bitmap and do their work on the IO dispatcher.
 */
package com.Tool.androidtools.ui.CustomView

import android.app.Dialog
import android.app.WallpaperManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.drawable.toBitmap
import com.Tool.androidtools.R
import com.Tool.androidtools.utils.Tools
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveImageDialog(
    context: Context,
    themeResId: Int,
    imageUrl: Drawable
) :  Dialog(context, R.style.dialog_bottom_full) {

    init {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window!!.setWindowAnimations(R.style.share_animation)
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // This must run before initListener, because findViewById only finds the buttons once this
        // layout is inflated.
        setContentView(R.layout.dialog_save)
        initListener(imageUrl)
    }

    constructor(context: Context, imageUrl: Drawable) : this(context, 0, imageUrl)


    private fun initListener(imageUrl: Drawable) {
        val save: FrameLayout = findViewById(R.id.save)
        val setWallpaper: FrameLayout = findViewById(R.id.setWallpaper)
        save.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                // The file name is the current time in milliseconds as a decimal string. The call
                // reports whether the write succeeded.
                val savedSuccessfully = Tools.saveBitmapToFile(
                    context,
                    imageUrl.toBitmap(),
                    System.currentTimeMillis().toString()
                )
                // Snackbar and dismiss touch views, so both branches switch to the main thread. On
                // failure the dialog stays open so the user can try again.
                if (savedSuccessfully) {
                    withContext(Dispatchers.Main) {
                        Snackbar.make(window!!.decorView, "保存成功", Snackbar.LENGTH_LONG).show()
                        dismiss()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                    Snackbar.make(window!!.decorView, "保存失败", Snackbar.LENGTH_LONG).show()
                    }
                }
            }
        }
        setWallpaper.setOnClickListener {
            val wallpaperManager = WallpaperManager.getInstance(context)
            CoroutineScope(Dispatchers.IO).launch {
                // A null crop rectangle means the whole bitmap is used. The final true lets the
                // system back up the wallpaper.
                wallpaperManager.setBitmap(imageUrl.toBitmap(), null, true)
                this@SaveImageDialog.dismiss()
            }
        }
    }
}
