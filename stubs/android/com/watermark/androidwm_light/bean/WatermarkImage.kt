/*
 * Stand-in for the androidwm-light watermark library (not served by any registry): the picture
 * watermark that WatermarkTextViewModel builds. The setters return this so they chain. Positions are
 * fractions of the base image (0.5 is the middle), size is the watermark's width as a fraction of the
 * base image's width, rotation is in degrees, alpha 0..255.
 */
package com.watermark.androidwm_light.bean

import android.graphics.Bitmap

class WatermarkImage(internal val bitmap: Bitmap) {
    internal var x = 0.0
    internal var y = 0.0
    internal var alpha = 255
    internal var degrees = 0.0
    internal var widthRatio = 0.2

    fun setPositionX(x: Double): WatermarkImage = apply { this.x = x }

    fun setPositionY(y: Double): WatermarkImage = apply { this.y = y }

    fun setImageAlpha(alpha: Int): WatermarkImage = apply { this.alpha = alpha }

    fun setRotation(rotation: Double): WatermarkImage = apply { degrees = rotation }

    fun setSize(size: Double): WatermarkImage = apply { widthRatio = size }
}
