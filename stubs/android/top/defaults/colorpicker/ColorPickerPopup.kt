/*
 * Stand-in for the ColorPicker library's ColorPickerPopup (not served by any registry): the Builder
 * calls WatermarkTextActivity and FullScreenPromptSetting make, and show(), which opens a small dialog
 * with a preview swatch, the colour's value and sliders for red, green, blue (plus alpha and brightness
 * when enabled). Moving a slider reports onColor(color, true); the OK button reports onColorPicked.
 */
package top.defaults.colorpicker

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

class ColorPickerPopup private constructor(builder: Builder) {
    private val context = builder.context
    private val initialColor = builder.initial
    private val brightnessEnabled = builder.brightnessEnabled
    private val alphaEnabled = builder.alphaEnabled
    private val okTitle = builder.okText
    private val cancelTitle = builder.cancelText
    private val indicatorShown = builder.indicatorShown
    private val valueShown = builder.valueShown

    fun show(parent: View, observer: ColorPickerObserver) {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(padding, padding, padding, 0)

        val swatch = View(context)
        if (indicatorShown) layout.addView(swatch, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, padding * 3))
        val value = TextView(context)
        if (valueShown) layout.addView(value)

        fun slider(label: String, progress: Int, max: Int, shown: Boolean): SeekBar {
            val bar = SeekBar(context)
            bar.max = max
            bar.progress = progress
            if (shown) {
                val title = TextView(context)
                title.text = label
                layout.addView(title)
                layout.addView(bar)
            }
            return bar
        }
        val red = slider("红", Color.red(initialColor), 255, true)
        val green = slider("绿", Color.green(initialColor), 255, true)
        val blue = slider("蓝", Color.blue(initialColor), 255, true)
        val alpha = slider("透明度", Color.alpha(initialColor), 255, alphaEnabled)
        val brightness = slider("亮度", 100, 100, brightnessEnabled)

        fun chosenColor(): Int {
            val scale = brightness.progress / 100.0
            return Color.argb(
                alpha.progress,
                (red.progress * scale).toInt(),
                (green.progress * scale).toInt(),
                (blue.progress * scale).toInt()
            )
        }
        fun update() {
            val color = chosenColor()
            swatch.setBackgroundColor(color)
            value.text = String.format("#%08X", color)
        }
        val listener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                update()
                observer.onColor(chosenColor(), fromUser)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
        listOf(red, green, blue, alpha, brightness).forEach { it.setOnSeekBarChangeListener(listener) }
        update()

        AlertDialog.Builder(parent.context)
            .setView(layout)
            .setPositiveButton(okTitle) { _, _ -> observer.onColorPicked(chosenColor()) }
            .setNegativeButton(cancelTitle, null)
            .show()
    }

    class Builder(internal val context: Context) {
        internal var initial = Color.WHITE
        internal var brightnessEnabled = false
        internal var alphaEnabled = false
        internal var okText = "OK"
        internal var cancelText = "Cancel"
        internal var indicatorShown = true
        internal var valueShown = true

        fun initialColor(color: Int): Builder = apply { initial = color }

        fun enableBrightness(enable: Boolean): Builder = apply { brightnessEnabled = enable }

        fun enableAlpha(enable: Boolean): Builder = apply { alphaEnabled = enable }

        fun okTitle(title: String): Builder = apply { okText = title }

        fun cancelTitle(title: String): Builder = apply { cancelText = title }

        fun showIndicator(show: Boolean): Builder = apply { indicatorShown = show }

        fun showValue(show: Boolean): Builder = apply { valueShown = show }

        fun build(): ColorPickerPopup = ColorPickerPopup(this)
    }

    abstract class ColorPickerObserver {
        /** The colour chosen with the OK button. */
        abstract fun onColorPicked(color: Int)

        /** Each change while the sliders move; nothing by default. */
        open fun onColor(color: Int, fromUser: Boolean) {}
    }
}
