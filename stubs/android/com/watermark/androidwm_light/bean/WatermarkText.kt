/*
 * Stand-in for the androidwm-light watermark library (not served by any registry): the text watermark
 * that WatermarkTextViewModel builds. It keeps the EditText's text and the settings it is given; the
 * setters return this so they chain. Positions are fractions of the base image (0.5 is the middle),
 * rotation is in degrees, size in pixels of the base image, alpha 0..255, font a font resource id.
 */
package com.watermark.androidwm_light.bean

import android.graphics.Color
import android.widget.EditText

class WatermarkText(editText: EditText) {
    internal val text: String = editText.text.toString()
    internal var x = 0.0
    internal var y = 0.0
    internal var color = Color.BLACK
    internal var alpha = 255
    internal var degrees = 0.0
    internal var pixelSize = 20.0
    internal var fontId = 0

    fun setPositionX(x: Double): WatermarkText = apply { this.x = x }

    fun setPositionY(y: Double): WatermarkText = apply { this.y = y }

    fun setTextColor(color: Int): WatermarkText = apply { this.color = color }

    fun setTextAlpha(alpha: Int): WatermarkText = apply { this.alpha = alpha }

    fun setRotation(rotation: Double): WatermarkText = apply { degrees = rotation }

    fun setTextSize(size: Double): WatermarkText = apply { pixelSize = size }

    fun setTextFont(fontId: Int): WatermarkText = apply { this.fontId = fontId }
}
