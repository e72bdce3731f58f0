/*
 * Every change to the text or to either seek bar calls buildQrCode. It encodes the text with ZXing
 * into a bit matrix, paints it black on white into a bitmap, shows it and keeps it in qrBitmap.
 * The save button reads that kept bitmap: with none it asks for text, without permission it shows
 * the tip, and otherwise it writes the file on an IO coroutine and reports on the main thread.
 */
package com.Tool.androidtools.ui.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.Tool.androidtools.R
import com.Tool.androidtools.databinding.ActivityGenerateQrCodeBinding
import com.Tool.androidtools.utils.Tools
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Makes a QR code of the typed text. The qrSize bar sets its side in pixels, the qrmargin bar its
 * quiet zone in modules; save writes it to the pictures folder.
 */
class GenerateQrCode : AppCompatActivity() {
    private var _bind: ActivityGenerateQrCodeBinding? = null
    private val binding get() = _bind!!
    /**
     * Last built code; null until text is entered and again after it is cleared, which the save
     * button treats as nothing to save.
     */
    private var qrBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _bind = ActivityGenerateQrCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Rebuilt on each keystroke, so the picture always matches the current text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                buildQrCode()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // One listener serves both bars; a change on either rebuilds with the current values of
        // both.
        val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                buildQrCode()
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        }
        binding.qrSize.setOnSeekBarChangeListener(seekBarListener)
        binding.qrmargin.setOnSeekBarChangeListener(seekBarListener)

        binding.save.setOnClickListener {
            // Copied to a local, so the coroutine saves the bitmap as it was at the tap even if
            // later edits replace qrBitmap.
            val bitmap = qrBitmap
            if (bitmap == null) {
                Snackbar.make(binding.root, "请输入文本", Snackbar.LENGTH_LONG).show()
            } else if (Tools.getPermissions(this)) {
                CoroutineScope(Dispatchers.IO).launch {
                    // The millisecond clock gives each save its own file name.
                    val fileName = "QrCode_${System.currentTimeMillis()}"
                    val result = Tools.saveBitmapToFile(this@GenerateQrCode, bitmap, fileName)
                    // Back on the main thread, because Snackbar touches views.
                    withContext(Dispatchers.Main) {
                        Snackbar.make(binding.root, if (result) "保存成功$fileName" else "保存失败", Snackbar.LENGTH_LONG).show()
                    }
                }
            } else Snackbar.make(binding.root, R.string.tip, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Redraws the code from the text and both bars; an empty text clears the picture.
     */
    private fun buildQrCode() {
        val text = binding.text.text.toString()
        if (text.isEmpty()) {
            qrBitmap = null
            binding.qrImage.setImageBitmap(null)
            return
        }
        // Progress 0 still gives a 100 px code; each step adds 10 px.
        val size = 100 + binding.qrSize.progress * 10
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.MARGIN to binding.qrmargin.progress
        )
        // The matrix comes back already scaled to the requested size with the margin included, so
        // each cell maps to one pixel below.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints)
        // The matrix can be larger than asked when the code needs more modules than pixels.
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                // matrix[x, y] takes column then row, while the array is row-major at y * width +
                // x, matching setPixels with stride width.
                pixels[y * width + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        qrBitmap = bitmap
        binding.qrImage.setImageBitmap(bitmap)
    }

    override fun onDestroy() {
        _bind = null
        super.onDestroy()
    }
}
