/*
 * These tests check the first start: the splash screen shows the agreement dialog, and the button
 * pressed decides what follows. Agreeing stores consent and starts MainActivity. The test builds
 * that activity from the started intent, checks its grid, prints its texts and draws it to a PNG.
 * Declining also stores the choice, closes the splash screen and starts nothing.
 */
package com.Tool.androidtools

import android.content.DialogInterface
import android.graphics.Bitmap
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.Tool.androidtools.ui.activity.MainActivity
import com.Tool.androidtools.utils.Tools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The launcher's job: the privacy agreement on first start, then the main screen. The first test is
 * also the README's start command: it prints the texts shown on the main screen and saves a picture of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    /**
     * The getter fetches the application on each use, so the property refers to the application of
     * the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The splash screen is built on first use, which is the agreementDialog call, so its dialog is
     * the latest one shown.
     */
    private val splash by lazy { Robolectric.buildActivity(SplashActivity::class.java).setup().get() }

    private fun agreementDialog(): AlertDialog {
        assertFalse(splash.isFinishing)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        return dialog
    }

    @Test
    fun agreeingOpensTheMainScreen() {
        agreementDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(Tools.getAgreement(app))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        // The activity is built from the started intent so it gets any extras the splash screen
        // passed.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        val grid = main.findViewById<RecyclerView>(R.id.homeList)
        assertEquals(11, grid.adapter!!.itemCount)
        val texts = texts(main.window.decorView).filter(String::isNotBlank)
        assertTrue(texts.contains("加速度传感器"))
        println("Main screen: " + texts.joinToString(" | "))

        val root = main.window.decorView
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(picture))
        // The path is relative to the working directory, so the picture lands in target under
        // wherever the tests run.
        File("target/main-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun decliningStoresItAndCloses() {
        agreementDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        // The key exists after declining, which shows that a refusal is stored too, as false.
        assertTrue(app.getSharedPreferences("AppSetting", 0).contains("agreement"))
        assertFalse(Tools.getAgreement(app))
        assertTrue(splash.isFinishing)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
