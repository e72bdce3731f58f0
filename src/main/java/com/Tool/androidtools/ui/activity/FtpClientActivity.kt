/*
 * Shows the FTP client screen: onCreate inflates the view binding and sets it as content. The
 * Handler binds to the looper of the thread that constructs the activity, and its empty
 * handleMessage ignores every message it receives.
 */
package com.Tool.androidtools.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import com.Tool.androidtools.databinding.AcFtpclientBinding

class FtpClientActivity : AppCompatActivity() {
    private var _bind: AcFtpclientBinding? = null
    private val binding: AcFtpclientBinding get() = _bind!!
    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _bind = AcFtpclientBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
