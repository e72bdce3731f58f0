/*
 * Stand-in for the androidwm-light watermark library (not served by any registry): the builder
 * WatermarkTextActivity uses. It takes the base picture (a Bitmap, or what an ImageView shows), the
 * text or picture watermark and the tile mode; `watermark` draws them onto a copy of the base.
 */
package com.watermark.androidwm_light

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.watermark.androidwm_light.bean.WatermarkImage
import com.watermark.androidwm_light.bean.WatermarkText

class WatermarkBuilder private constructor(
    private val context: Context,
    private val backgroundImage: Bitmap
) {
    private var text: WatermarkText? = null
    private var image: WatermarkImage? = null
    private var tiled = false

    fun loadWatermarkText(watermarkText: WatermarkText): WatermarkBuilder = apply { text = watermarkText }

    fun loadWatermarkImage(watermarkImage: WatermarkImage): WatermarkBuilder = apply { image = watermarkImage }

    fun setTileMode(tileMode: Boolean): WatermarkBuilder = apply { tiled = tileMode }

    /** Draws the loaded watermarks onto a copy of the base picture. */
    val watermark: Watermark
        get() = Watermark(context, backgroundImage, text, image, tiled)

    companion object {
        @JvmStatic
        fun create(context: Context, backgroundImage: Bitmap): WatermarkBuilder =
            WatermarkBuilder(context, backgroundImage)

        /** The base picture is what the ImageView shows now. */
        @JvmStatic
        fun create(context: Context, imageView: ImageView): WatermarkBuilder =
            WatermarkBuilder(context, bitmapOf(imageView))

        private fun bitmapOf(imageView: ImageView): Bitmap {
            val drawable = imageView.drawable
            if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
            // Any other drawable is rendered at its own size, or the view's when it has none.
            val width = drawable?.intrinsicWidth?.takeIf { it > 0 } ?: imageView.width.coerceAtLeast(1)
            val height = drawable?.intrinsicHeight?.takeIf { it > 0 } ?: imageView.height.coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            if (drawable != null) {
                drawable.setBounds(0, 0, width, height)
                drawable.draw(Canvas(bitmap))
            }
            return bitmap
        }
    }
}
