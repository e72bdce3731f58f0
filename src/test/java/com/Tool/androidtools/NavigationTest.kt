/*
 * Drives MainActivity's navigation as a user would. The drawer test opens each page in turn and
 * checks the navigation host's shown fragment, that it is resumed and the action bar title. The
 * about test taps the about entry, sets up the screen that starts, checks its name and version
 * text, then opens the privacy policy dialog and reads the URL its WebView was asked to load.
 */
package com.Tool.androidtools

import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.Tool.androidtools.ui.activity.AppInfoActivity
import com.Tool.androidtools.ui.home.HomeFragment
import com.Tool.androidtools.ui.net.NetFragment
import com.Tool.androidtools.ui.picture.PictureFragment
import com.Tool.androidtools.ui.text.TextFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The drawer's pages and the about screen. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @Test
    fun drawerShowsEachPage() {
        val main = AppStart.main()
        // Home comes last, so returning to a page shown before is checked too.
        val pages = listOf(
            Triple(R.id.nav_net, NetFragment::class.java, "网络"),
            Triple(R.id.nav_picture, PictureFragment::class.java, "图片"),
            Triple(R.id.nav_text, TextFragment::class.java, "文字"),
            Triple(R.id.nav_home, HomeFragment::class.java, "首页")
        )
        for ((id, page, title) in pages) {
            AppStart.page(main, id)
            val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            // The navigation host's primary child is the destination now on screen.
            val shown = host.childFragmentManager.primaryNavigationFragment!!
            assertEquals(page, shown.javaClass)
            assertTrue(shown.isResumed)
            assertEquals(title, main.supportActionBar!!.title.toString())
        }
    }

    @Test
    fun aboutShowsNameVersionAndPrivacyPolicy() {
        val main = AppStart.main()
        main.findViewById<TextView>(R.id.app_about).performClick()
        // next() sets up the activity that the click asked to start.
        val about = AppStart.next() as AppInfoActivity
        assertEquals("AndroidTools", about.findViewById<TextView>(R.id.app_name).text.toString())
        assertEquals("版本：0.0.1 beta", about.findViewById<TextView>(R.id.app_version).text.toString())

        // The policy opens in a dialog; the WebView's URL is read back from its shadow, as no page
        // is really loaded.
        about.findViewById<TextView>(R.id.Privacy_policy).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val web = dialog.findViewById<WebView>(R.id.webView)!!
        assertEquals("http://www.privacy.example/private.html", shadowOf(web).lastLoadedUrl)
    }
}
