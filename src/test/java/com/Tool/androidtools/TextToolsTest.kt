/*
 * These tests open each text tool from the text page of the main screen and work it through its
 * own views. enter types into the input field, presses a button and runs the main looper, so the
 * output and any messages are in place before the assertions. shows looks for an exact text
 * anywhere in the window. Base64 and Morse are checked both ways, including how they handle empty
 * or invalid input. The prompt test reads the colours, size and text off the started
 * FullScreenPrompt, and the clock test compares the ticker with the wall clock.
 */
package com.Tool.androidtools

import android.app.Activity
import android.content.ClipboardManager
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.core.view.allViews
import android.widget.SeekBar
import android.widget.TextView
import com.Tool.androidtools.ui.activity.FullScreenPrompt
import com.robinhood.ticker.TickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale

/** The text page's own tools: Base64, Morse code, the full-screen prompt and the rolling clock. */
@RunWith(RobolectricTestRunner::class)
class TextToolsTest {
    /**
     * The !! fails the test if the tile starts no activity.
     */
    private fun open(title: String): Activity {
        val main = AppStart.main()
        AppStart.page(main, R.id.nav_text)
        return AppStart.tap(main, title)!!
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.enter(input: String, button: Int) {
        findViewById<TextView>(R.id.input).text = input
        findViewById<View>(button).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Unlike a prefix match, this needs the whole text to be equal.
     */
    private fun Activity.shows(text: String) = texts(window.decorView).contains(text)

    @Test
    fun base64EncodesCopiesAndDecodes() {
        val screen = open("Base64加密解密")
        screen.findViewById<View>(R.id.copyText).performClick()
        ShadowLooper.idleMainLooper()
        // Copying with an empty output shows the empty-text message instead.
        assertTrue(screen.shows("文本为空"))

        screen.enter("你好, Base64!", R.id.encryption)
        assertEquals("5L2g5aW9LCBCYXNlNjQh", screen.text(R.id.output))
        screen.findViewById<View>(R.id.copyText).performClick()
        ShadowLooper.idleMainLooper()
        val clipboard = screen.getSystemService(ClipboardManager::class.java)
        assertEquals("5L2g5aW9LCBCYXNlNjQh", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(screen.shows("已复制至剪切板"))

        screen.enter("5L2g5aW9LCBCYXNlNjQh", R.id.decryption)
        assertEquals("你好, Base64!", screen.text(R.id.output))
        // Invalid input leaves the earlier output in place and shows the not-Base64 message.
        screen.enter("不是 Base64", R.id.decryption)
        assertEquals("你好, Base64!", screen.text(R.id.output))
        assertTrue(screen.shows("不是Base64文本"))
    }

    @Test
    fun base64KeepsTheOutputForEmptyInput() {
        val screen = open("Base64加密解密")
        // Empty input to either button must leave the decoded "hi" untouched.
        screen.enter("aGk=", R.id.decryption)
        screen.enter("", R.id.encryption)
        screen.enter("", R.id.decryption)
        assertEquals("hi", screen.text(R.id.output))
    }

    @Test
    fun morseEncodesWithTabsAndDecodesInLowerCase() {
        val screen = open("莫斯电码")
        screen.enter("Sos2", R.id.encryption)
        // Each character's code is followed by a tab, including the last one, and the input's
        // capitals are encoded the same as lower case.
        assertEquals("...\t---\t...\t..---\t", screen.text(R.id.output))
        screen.enter(screen.text(R.id.output), R.id.decryption)
        assertEquals("sos2", screen.text(R.id.output))
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun fullScreenPromptShowsThePickedColoursSizeAndText() {
        val setting = open("全屏提示")
        // Each picker opens at white; red and blue are made by turning two sliders down.
        fun pick(button: Int, zeroed: List<Int>) {
            setting.findViewById<View>(button).performClick()
            val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
            val sliders = dialog.window!!.decorView.allViews.filterIsInstance<SeekBar>().toList()
            // The slider indexes follow the dialog's order, so zeroing 1 and 2 leaves red, and
            // zeroing 0 and 1 leaves blue.
            zeroed.forEach { sliders[it].progress = 0 }
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
        }
        pick(R.id.text_color, listOf(1, 2))
        pick(R.id.text_bac_color, listOf(0, 1))
        setting.findViewById<SeekBar>(R.id.textSize).progress = 30
        setting.findViewById<TextView>(R.id.originalText).text = "会议中"
        setting.findViewById<View>(R.id.showText).performClick()
        ShadowLooper.idleMainLooper()

        // The next started activity must be the prompt.
        val prompt = AppStart.next() as FullScreenPrompt
        assertEquals(Color.BLUE, (prompt.findViewById<View>(R.id.bac).background as ColorDrawable).color)
        val text = prompt.findViewById<TextView>(R.id.text)
        assertEquals("会议中", text.text.toString())
        assertEquals(Color.RED, text.currentTextColor)
        assertEquals(60f, text.textSize) // 30 dp at xhdpi
    }

    @Test
    fun rollingClockShowsTheTimeAndMovesOn() {
        val clock = open("滚动时间")
        val ticker = clock.findViewById<TickerView>(R.id.tickerView)
        val format = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val first = ticker.text
        val shownAt = format.parse(first)!!.time
        // The current time is formatted and parsed back, so both values count milliseconds from
        // midnight. floorMod handles a shown time just before midnight: 23:59:59 against 00:00:01
        // gives -86,398,000 mod 86,400,000 = 2,000.
        val now = format.parse(format.format(System.currentTimeMillis()))!!.time
        assertTrue("$first is not now", Math.floorMod(now - shownAt, 86_400_000L) <= 2_000)

        // Real time has to pass for the clock to read a new second. Idling the looper by one
        // second then runs the ticker's pending update.
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNotEquals(first, ticker.text)
    }
}
