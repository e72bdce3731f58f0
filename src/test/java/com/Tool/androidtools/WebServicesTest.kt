/*
 * Each test starts a local HTTP server beforehand and stops it afterwards. The app finds its base
 * URL in the androidtools.api system property. The tests check that the texts shown are lines from
 * files under stubs/server. Setting the property to a missing path makes requests fail, which
 * exercises the error messages. newDialog separates a newly shown dialog from the one that was
 * latest before a tap, and waitFor polls until its block gives a non-null value.
 */
package com.Tool.androidtools

import android.Manifest
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.Tool.androidtools.ui.CustomView.ImageDialog
import com.Tool.androidtools.ui.CustomView.TextDialog
import com.Tool.androidtools.ui.activity.ShowPicturesActivity
import com.Tool.androidtools.ui.activity.TodayInHistoryViewModel
import com.Tool.androidtools.ui.activity.TranslateViewModel
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The jobs that call web services, run from the app's start against the stand-in in stubs/server. */
@RunWith(RobolectricTestRunner::class)
class WebServicesTest {
    private lateinit var server: HttpServer
    private lateinit var api: String

    @Before
    fun startServer() {
        server = AppStart.webServices()
        // The base URL is kept so a test can point the property at a missing path built from it.
        api = System.getProperty("androidtools.api")
    }

    @After
    fun stopServer() = AppStart.stop(server)

    private fun lines(file: String) =
        File("stubs/server/$file").readLines().filter { it.isNotBlank() && !it.startsWith("#") }

    /**
     * This gives null when there is no dialog, the same dialog as before, or a hidden one, so
     * polling waits for a fresh one.
     */
    private fun newDialog(before: Dialog?) = ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing }

    @Test
    fun drawerDayTipShowsAQuote() {
        val main = AppStart.main()
        // The tip counts only once it equals one of the quotes in the file.
        val tip = waitFor { main.findViewById<TextView>(R.id.day_tip).text.toString().takeIf { it in lines("yiyan.txt") } }
        assertTrue(tip.isNotEmpty())
    }

    @Test
    fun textPageQuotesShowWhatTheServerSentAndAnErrorShowsLoadFailed() {
        val main = AppStart.main()
        AppStart.page(main, R.id.nav_text)
        for ((title, file) in listOf("一言" to "yiyan.txt", "鸡汤" to "dutang.txt", "舔狗日记" to "dog.txt", "社会语录" to "yulu.txt")) {
            val before = ShadowDialog.getLatestDialog()
            AppStart.tap(main, title)
            val dialog = waitFor { newDialog(before) as? TextDialog }
            // The title is the failure message, so a failing assertion names the tile that failed.
            assertTrue(title, dialog.findViewById<TextView>(R.id.dialog_text).text.toString() in lines(file))
            dialog.dismiss()
        }
        System.setProperty("androidtools.api", "$api/missing")
        val before = ShadowDialog.getLatestDialog()
        AppStart.tap(main, "一言")
        val failed = waitFor {
            // android.R.id.message is the alert's message view, which holds the load-failed text.
            newDialog(before)?.takeIf { it.findViewById<TextView>(android.R.id.message)?.text == "加载失败..." }
        }
        assertTrue(failed.isShowing)
    }

    @Test
    fun translateShowsTheTranslationAndSendsNothingForEmptyInput() {
        val translate = AppStart.tap(AppStart.main(), "翻译")!!
        // Asking the activity's store for this ViewModel returns the instance the screen uses, so
        // its LiveData shows what was sent.
        val result = ViewModelProvider(translate as androidx.lifecycle.ViewModelStoreOwner)[TranslateViewModel::class.java].translatedLiveData
        translate.findViewById<Button>(R.id.translate).performClick()
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        // With empty input, no result arrives even after 300 ms.
        assertNull(result.value)
        translate.findViewById<EditText>(R.id.originalText).setText(" 我爱你 ")
        translate.findViewById<Button>(R.id.translate).performClick()
        val out = translate.findViewById<TextView>(R.id.outPutText)
        assertEquals("I love you", waitFor { out.text.toString().ifEmpty { null } })
        translate.findViewById<EditText>(R.id.originalText).setText("hello world")
        translate.findViewById<Button>(R.id.translate).performClick()
        assertEquals("你好世界", waitFor { out.text.toString().takeIf { it != "I love you" } })
        // With the server stopped, the next press, still on "hello world", must show the failure
        // text.
        server.stop(0)
        translate.findViewById<Button>(R.id.translate).performClick()
        assertEquals("翻译失败", waitFor { out.text.toString().takeIf { it != "你好世界" } })
    }

    @Test
    fun todayInHistoryListsTodayAndAPickedDay() {
        val history = AppStart.tap(AppStart.main(), "历史上的今天")!!
        val data = ViewModelProvider(history as androidx.lifecycle.ViewModelStoreOwner)[TodayInHistoryViewModel::class.java].historyListData
        val list = history.findViewById<RecyclerView>(R.id.historyList)
        fun shown() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.trim() }
        // histoday.txt lines are tab-separated: MMdd day, year, title. Each one is shown as year年
        // title.
        fun expected(day: String) = lines("histoday.txt").map { it.split("\t") }.filter { it[0] == day }.map { "${it[1]}年 ${it[2]}" }

        waitFor { data.value }
        assertEquals(expected(LocalDate.now().format(DateTimeFormatter.ofPattern("MMdd"))), shown())

        shadowOf(history).clickMenuItem(R.id.calendar)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months count from zero, so 9 is October and this picks 1 October 2020.
        picker.updateDate(2020, 9, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { data.value?.takeIf { it.size == 2 && it[0].title.trim().startsWith("1949") } }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("1949年 中华人民共和国成立", "1999年 国庆五十周年"), shown())
        assertEquals("开国大典在北京天安门广场举行。", data.value!![0].desc.trim())
        System.setProperty("androidtools.api", "$api/missing")
        // The next day is requested from the missing path. This must not crash, and the list keeps
        // its two entries.
        assertEquals(emptyList<Throwable>(), crashes { // no page for the next day picked
            shadowOf(history).clickMenuItem(R.id.calendar)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2020, 9, 2) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
            Thread.sleep(500)
        })
        assertEquals(2, data.value!!.size)
    }

    @Test
    fun randomPicturesShowInTheDialogOrPageThroughTheList() {
        // No Gallery is set up here, so the permissions the picture tiles use are granted
        // directly.
        shadowOf(AppStart.app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE)
        val main = AppStart.main()
        var before = ShadowDialog.getLatestDialog()
        AppStart.tap(main, "随机竖屏图片")
        val portrait = waitFor { newDialog(before) as? ImageDialog }
        val bitmap = waitFor { (portrait.findViewById<ImageView>(R.id.show_image).drawable as? BitmapDrawable)?.bitmap }
        assertTrue("portrait", bitmap.height > bitmap.width)
        portrait.dismiss()

        AppStart.page(main, R.id.nav_picture)
        var sawDialog = false
        var pictures: ShowPicturesActivity? = null
        // The random-picture tile shows either a dialog or a picture activity. Up to 40 taps are
        // made until both have appeared; return@repeat skips the remaining passes.
        repeat(40) {
            if (sawDialog && pictures != null) return@repeat
            before = ShadowDialog.getLatestDialog()
            val started = AppStart.tap(main, "随机图片")
            // This takes the activity the tap started if there is one, otherwise a new
            // ImageDialog, otherwise the next started activity.
            val shown = waitFor { started ?: newDialog(before) as? ImageDialog ?: AppStart.next() }
            if (shown is ImageDialog) sawDialog = true.also { shown.dismiss() } else pictures = shown as ShowPicturesActivity
        }
        assertTrue(sawDialog)
        val tag = pictures!!.findViewById<TextView>(R.id.photoTag)
        // The tag counts from 1 over five pictures, and it follows the pager's current item.
        assertEquals("1/5", tag.text)
        pictures!!.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 1
        ShadowLooper.idleMainLooper()
        assertEquals("2/5", tag.text)

        val page = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        // Detaching and reattaching the page gives it a new view, and this must not start another
        // activity.
        page.parentFragmentManager.beginTransaction().attach(page).commitNow() // a new view, as after turning the screen
        ShadowLooper.idleMainLooper()
        assertNull(AppStart.next())
    }
}
