/*
 * Inflates the binding in onCreate, fills the name from string resources and the version from the
 * build config, and wires the policy row to a dialog that is built anew on each tap; onDestroy
 * drops the binding, so binding may only be read between those two calls.
 */
package com.Tool.androidtools.ui.activity

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.Tool.androidtools.BuildConfig
import com.Tool.androidtools.R
import com.Tool.androidtools.databinding.AcAppinfoBinding
import com.Tool.androidtools.databinding.DialogWebviewBinding

/**
 * About screen: the app's name and version, and the privacy policy in a web dialog.
 */
class AppInfoActivity : AppCompatActivity() {
    private var _bind: AcAppinfoBinding? = null
    /**
     * Throws NullPointerException when read while _bind is null, before onCreate or after
     * onDestroy.
     */
    private val binding get() = _bind!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _bind = AcAppinfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appName.text = getString(R.string.app_name)
        // VERSION_NAME is fixed at build time, so the screen shows the installed build's version.
        binding.appVersion.text = "版本：${BuildConfig.VERSION_NAME}"
        binding.PrivacyPolicy.setOnClickListener {
            showPrivacyPolicy()
        }
    }

    /**
     * Shows the same page the first-start agreement shows, here only to read.
     */
    private fun showPrivacyPolicy() {
        // A fresh web binding per tap, so each dialog gets its own WebView.
        val webBinding = DialogWebviewBinding.inflate(layoutInflater)
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        webBinding.webView.webViewClient = WebViewClient()
        webBinding.webView.loadUrl("http://www.privacy.example/private.html")
        // The positive button has no listener, so pressing it only dismisses the dialog.
        AlertDialog.Builder(this)
            .setTitle("App隐私政策")
            .setIcon(R.drawable.ic_logo)
            .setView(webBinding.root)
            .setPositiveButton("确定", null)
            .create()
            .show()
    }

    override fun onDestroy() {
        _bind = null
        super.onDestroy()
    }
}
