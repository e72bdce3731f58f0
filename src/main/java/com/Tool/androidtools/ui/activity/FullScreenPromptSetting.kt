/*
 * Collects settings for a full-screen text prompt and launches FullScreenPrompt with them. Two
 * color pickers, a seek bar and a text field each write into this activity's fields, and nothing
 * is sent until showText is clicked. That click snapshots the text field and packs all four values
 * into extras under the keys FullScreenPrompt reads. Values the user never touches keep their
 * defaults: black text on white at size 10.
 */
package com.Tool.androidtools.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.Tool.androidtools.databinding.ActivityFullScreenPromptsBinding
import top.defaults.colorpicker.ColorPickerPopup

class FullScreenPromptSetting: AppCompatActivity() {

    var textColor = Color.BLACK
    var textBacColor = Color.WHITE
    private var textSize = 10
    private var text = ""

    private var _bind: ActivityFullScreenPromptsBinding? = null
    val binding get() = _bind!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _bind = ActivityFullScreenPromptsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.textColor.setOnClickListener {
            // Both pickers open at white whatever was chosen before; only a confirmed pick through
            // onColorPicked stores the color and tints the button, while live previews through
            // onColor are ignored.
            ColorPickerPopup.Builder(this)
                .initialColor(Color.WHITE)
                .enableBrightness(true)
                .enableAlpha(true)
                .okTitle("选择")
                .cancelTitle("取消")
                .showIndicator(true)
                .showValue(true)
                .build().show(it, object : ColorPickerPopup.ColorPickerObserver() {
                    override fun onColorPicked(color: Int) {
                        textColor = color
                        binding.textColor.setColorFilter(color) }
                    override fun onColor(color: Int, fromUser: Boolean) {} })
        }

        binding.textBacColor.setOnClickListener {
            ColorPickerPopup.Builder(this)
                .initialColor(Color.WHITE)
                .enableBrightness(true)
                .enableAlpha(true)
                .okTitle("选择")
                .cancelTitle("取消")
                .showIndicator(true)
                .showValue(true)
                .build().show(it, object : ColorPickerPopup.ColorPickerObserver() {
                    override fun onColorPicked(color: Int) {
                        textBacColor = color
                        binding.textBacColor.setColorFilter(color) }
                    override fun onColor(color: Int, fromUser: Boolean) {} })
        }

        binding.textSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            // Stores progress whether or not the user moved the bar; FullScreenPrompt treats the
            // value as dp, so 20 becomes dp2pxInt(20) pixels.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) { textSize = progress }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {} })

        binding.showText.setOnClickListener{
            text = binding.originalText.text.toString()
            val intent = Intent(this, FullScreenPrompt::class.java)
            val bundle = Bundle()
            bundle.putInt("textColor",textColor)
            bundle.putInt("textBacColor",textBacColor)
            bundle.putInt("textSize",textSize)
            // These keys must match the getInt and getString names in FullScreenPrompt; a key that
            // differs there reads as 0 or null.
            bundle.putString("text",text)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }
}
