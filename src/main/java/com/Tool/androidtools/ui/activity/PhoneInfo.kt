/*
 * Fills a single page with the device's build information, read from android.os.Build once in
 * onCreate.
 */
package com.Tool.androidtools.ui.activity

import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.Tool.androidtools.databinding.ActivityPhoneInfoBinding

class PhoneInfo : AppCompatActivity() {

    private var _bind: ActivityPhoneInfoBinding? = null
    /**
     * Fails with a NullPointerException if it is read before onCreate has inflated the layout.
     */
    private val binding get() = _bind!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _bind = ActivityPhoneInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.producers.text = Build.BRAND
        binding.version.text = Build.MODEL
        binding.IdentificationCode.text = Build.FINGERPRINT
        binding.user.text = Build.USER
        binding.BOARD.text = Build.BOARD
        binding.sdk.text = Build.VERSION.SDK_INT.toString()
        binding.id.text = Build.ID
        // Each ABI is followed by a comma, so ["arm64-v8a","armeabi-v7a"] shows as
        // "arm64-v8a,armeabi-v7a,", with a trailing comma.
        val sb = StringBuilder()
        for (s in Build.SUPPORTED_ABIS) {
            sb.append(s)
            sb.append(",")
        }
        binding.abi.text = sb
    }
}
