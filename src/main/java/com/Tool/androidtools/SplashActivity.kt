/*
 * Shows a full-screen launch screen that gates the app on a stored privacy-agreement flag.
 * onCreate inflates the layout, hides the system bars, then runs checkAgreement. If the flag is
 * set, it opens MainActivity, finishes itself and completes analytics init. Otherwise it shows a
 * dialog with the policy page in a WebView. Accepting stores true and re-runs the check, which now
 * takes the accepted branch. Declining stores false and closes the screen.
 */
package com.Tool.androidtools

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.Tool.androidtools.databinding.ActivitySplashBinding
import com.Tool.androidtools.ui.activity.MainActivity
import com.Tool.androidtools.utils.Constant
import com.Tool.androidtools.utils.Tools
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class SplashActivity : AppCompatActivity() {
    private var _binding: ActivitySplashBinding? = null

    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!
    private var view: View? = null
    private val TAG = "SplashActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideSystemUI()
        checkAgreement()
    }

    private fun hideSystemUI() {
        // Hides the status bar and navigation bar (immersive full screen).
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    private fun showAgreement() {
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        webView.loadUrl("http://www.privacy.example/private.html")
        val builder = AlertDialog.Builder(this)
        // The dialog cannot be cancelled, so back presses cannot dismiss it; the user must pick
        // one of the two buttons.
        builder.setView(webView)
            .setCancelable(false)
            .setPositiveButton(
                "同意"
            ) { _, _ ->
                Tools.setAgreementSp(this, true)
                // The flag was just saved as true, so this check opens the main screen and runs
                // the analytics init.
                checkAgreement()
            }
            .setNegativeButton(
                "不同意"
            ) { _, _ ->
                Tools.setAgreementSp(this, false)
                finish()
            }
            .setTitle("App隐私政策")
        builder.create().show()
    }

    private fun checkAgreement() {
        if (Tools.getAgreement(this)) {
            // finish() inside gotoMain only schedules destruction, so initUM below still runs in
            // this call.
            gotoMain()
            initUM()
        } else {
            showAgreement()
        }
    }

    private fun initUM() {
        // The guard keeps repeated checks from running full init twice; MyApplication only
        // pre-initialized the SDK.
        if (!UMConfigure.isInit) {
            UMConfigure.init(applicationContext, Constant.umkey, "MASTER_CHANNEL", UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }
    }

    private fun gotoMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Removing the splash from the back stack means pressing back in MainActivity does not
        // return here.
        finish()
    }
}
