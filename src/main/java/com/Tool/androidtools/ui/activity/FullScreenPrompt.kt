package com.Tool.androidtools.ui.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.Tool.androidtools.databinding.ActivityFullScreenPromptsShowBinding
import com.Tool.androidtools.utils.DimenUtils

class FullScreenPrompt: AppCompatActivity() {

    private var textColor = Color.BLACK
    private var textBacColor = Color.WHITE
    private var textSize = 10
    private var text = ""

    private var _bind: ActivityFullScreenPromptsShowBinding? = null
    private val binding get() = _bind!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Also re-applied on focus gain, since system UI flags can be cleared while the window
        // lacks focus.
        hideSystemUI()

        _bind = ActivityFullScreenPromptsShowBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val extras = intent.extras
        // getInt returns 0 for a missing key. These values are null only when the intent has no
        // extras at all, and a missing color becomes 0, fully transparent.
        // These locals shadow the fields of the same names; only the locals are applied below.
        val textColor = extras?.getInt("textColor")
        val textBacColor = extras?.getInt("textBacColor")
        val textSize  = extras?.getInt("textSize")
        val text = extras?.getString("text")

        // With no extras, the background is set to null.
        binding.bac.background = textBacColor?.let { ColorDrawable(it) }
        binding.text.apply {
            textColor?.let { setTextColor(it) }
            // The received size goes through dp2pxInt and is passed to setTextSize in pixels.
            textSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.dp2pxInt(it).toFloat()) }
            text?.let { this.text = it }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            hideSystemUI()
        }
        super.onWindowFocusChanged(hasFocus)
    }

    private fun hideSystemUI() {
        //Hide the status and navigation bars
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) }
}
