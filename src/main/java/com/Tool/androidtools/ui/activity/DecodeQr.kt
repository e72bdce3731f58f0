/*
 * A tap on selectQR opens an image picker, and the result comes back through onActivityResult.
 * There decodeQr turns the picked picture into text with ZXing, which is shown, or replaced by a
 * not-found message. The request code ties the result to this pick; the binding is held from
 * onCreate until onDestroy.
 */
package com.Tool.androidtools.ui.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.Tool.androidtools.databinding.ActivityDecodeQrBinding
import com.Tool.androidtools.utils.Constant
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * Reads a QR code from a picked picture and shows its text in encodeMessage.
 */
class DecodeQr : AppCompatActivity() {
    private var _bind: ActivityDecodeQrBinding? = null
    private val binding get() = _bind!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _bind = ActivityDecodeQrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.selectQR.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(
                Intent.createChooser(intent, "请选择图片"),
                Constant.ImageDecoder_PICK_PHOTO
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // The result is used only when the pick succeeded, the request code matches and a uri came
        // back; a cancelled pick leaves the old text.
        if (resultCode == RESULT_OK && requestCode == Constant.ImageDecoder_PICK_PHOTO && uri != null) {
            binding.encodeMessage.text = decodeQr(uri) ?: "未识别到二维码"
        }
    }

    /**
     * Returns the code's text, or null when the picture holds no readable code.
     */
    private fun decodeQr(uri: Uri): String? {
        // Null when the stream can't be opened or its bytes don't decode as a bitmap.
        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: return null
        // One ARGB int per pixel, row by row with stride equal to the width, the layout
        // RGBLuminanceSource reads.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // Only QR codes are tried, read as UTF-8, with TRY_HARDER trading speed for a more
        // thorough search.
        val hints = mapOf(
            DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
            DecodeHintType.CHARACTER_SET to "UTF-8",
            DecodeHintType.TRY_HARDER to true
        )
        return try {
            // HybridBinarizer splits luminance into black and white by local thresholds; decode
            // throws NotFoundException when no code is found, which becomes null below.
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), hints).text
        } catch (e: NotFoundException) {
            null
        }
    }

    override fun onDestroy() {
        _bind = null
        super.onDestroy()
    }
}
