/*
 * Stand-in for the androidwm-light watermark library (not served by any registry): the finished
 * watermark. It draws the text (Canvas.drawText with the colour, alpha, size and font given) and/or the
 * picture (scaled, with alpha) onto a mutable copy of the base, each centred on its position and turned
 * by its rotation about that point; in tile mode the mark repeats in a grid across the whole picture.
 */
package com.watermark.androidwm_light

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.watermark.androidwm_light.bean.WatermarkImage
import com.watermark.androidwm_light.bean.WatermarkText
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

class Watermark internal constructor(
    context: Context,
    backgroundImage: Bitmap,
    text: WatermarkText?,
    image: WatermarkImage?,
    private val tiled: Boolean
) {
    /** The base picture with the watermarks drawn on it. */
    val outputImage: Bitmap = backgroundImage.copy(Bitmap.Config.ARGB_8888, true)
    private val canvas = Canvas(outputImage)

    init {
        if (text != null) drawText(context, text)
        if (image != null) drawImage(image)
    }

    fun setToImageView(target: ImageView) {
        target.setImageBitmap(outputImage)
    }

    private fun drawText(context: Context, text: WatermarkText) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = text.color
        paint.alpha = Color.alpha(text.color) * text.alpha.coerceIn(0, 255) / 255
        paint.textSize = text.pixelSize.toFloat()
        paint.textAlign = Paint.Align.CENTER
        if (text.fontId != 0) paint.typeface = ResourcesCompat.getFont(context, text.fontId)
        val metrics = paint.fontMetrics
        val width = paint.measureText(text.text)
        val height = metrics.descent - metrics.ascent
        // drawText takes the baseline; this puts the text's middle on the point.
        val baselineOffset = -(metrics.ascent + metrics.descent) / 2
        place(text.x, text.y, width, height, text.degrees) { cx, cy ->
            canvas.drawText(text.text, cx, cy + baselineOffset, paint)
        }
    }

    private fun drawImage(image: WatermarkImage) {
        val source = image.bitmap
        val width = (outputImage.width * image.widthRatio).toFloat()
        val height = width * source.height / source.width
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        paint.alpha = image.alpha.coerceIn(0, 255)
        place(image.x, image.y, width, height, image.degrees) { cx, cy ->
            canvas.drawBitmap(source, null, RectF(cx - width / 2, cy - height / 2, cx + width / 2, cy + height / 2), paint)
        }
    }

    /**
     * Calls draw with the centre of each copy, the canvas turned by degrees about it: one copy at the
     * position, or in tile mode a grid through that position covering the picture, spaced by the
     * turned mark's bounds plus half again (at least a twentieth of the picture's shorter side).
     */
    private fun place(
        x: Double, y: Double, width: Float, height: Float, degrees: Double,
        draw: (Float, Float) -> Unit
    ) {
        if (width < 1f || height < 1f) return
        val centreX = (outputImage.width * x).toFloat()
        val centreY = (outputImage.height * y).toFloat()
        val drawAt = { cx: Float, cy: Float ->
            canvas.save()
            canvas.rotate(degrees.toFloat(), cx, cy)
            draw(cx, cy)
            canvas.restore()
        }
        if (!tiled) {
            drawAt(centreX, centreY)
            return
        }
        val radians = Math.toRadians(degrees)
        val boundsWidth = abs(width * cos(radians)) + abs(height * sin(radians))
        val boundsHeight = abs(width * sin(radians)) + abs(height * cos(radians))
        val minStep = minOf(outputImage.width, outputImage.height) / 20f
        val stepX = (boundsWidth * 1.5).toFloat().coerceAtLeast(minStep).coerceAtLeast(1f)
        val stepY = (boundsHeight * 1.5).toFloat().coerceAtLeast(minStep).coerceAtLeast(1f)
        var cy = centreY - ceil(centreY / stepY) * stepY
        while (cy < outputImage.height + stepY) {
            var cx = centreX - ceil(centreX / stepX) * stepX
            while (cx < outputImage.width + stepX) {
                drawAt(cx, cy)
                cx += stepX
            }
            cy += stepY
        }
    }
}
