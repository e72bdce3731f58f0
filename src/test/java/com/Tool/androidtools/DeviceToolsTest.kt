/*
 * Opens two home-grid tiles through MainActivity and checks what they render. The phone info test
 * sets Build values in the shadow before the app starts, then compares each TextView with them.
 * The compass test draws the view into a real bitmap and samples pixels left of and below the
 * centre.
 */
package com.Tool.androidtools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.TextView
import com.Tool.androidtools.ui.activity.CompassActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild

/** The home grid's device tools: 手机信息 and the compass of 加速度传感器. */
@RunWith(RobolectricTestRunner::class)
class DeviceToolsTest {
    @Test
    fun phoneInfoShowsTheBuildValues() {
        // These shadow values must be set before the tile is tapped, because the screen reads
        // Build while it is set up.
        ShadowBuild.setBrand("TestBrand")
        ShadowBuild.setModel("TestModel")
        ShadowBuild.setFingerprint("test/fingerprint")
        ShadowBuild.setBoard("TestBoard")
        ShadowBuild.setId("TEST.1")
        ShadowBuild.setSupportedAbis(arrayOf("arm64-v8a", "x86_64"))
        // The !! fails the test if tapping the tile starts no activity.
        val screen = AppStart.tap(AppStart.main(), "手机信息")!!
        fun shown(id: Int) = screen.findViewById<TextView>(id).text.toString()
        // Build.USER is left unset, so it is read back from Build; "35" is the SDK level the tests
        // run at; the abi field joins the two set ABIs with a comma after each, hence the trailing
        // comma.
        assertEquals(
            listOf("TestBrand", "TestModel", "test/fingerprint", Build.USER, "TestBoard", "35", "TEST.1", "arm64-v8a,x86_64,"),
            listOf(R.id.producers, R.id.version, R.id.IdentificationCode, R.id.user, R.id.BOARD, R.id.sdk, R.id.id, R.id.abi)
                .map(::shown)
        )
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun compassOpensAndDraws() {
        // With NATIVE graphics, layout gives the view a real size and draw writes real pixels;
        // without it the bitmap sizes and colours could not be checked.
        val screen = AppStart.tap(AppStart.main(), "加速度传感器") as CompassActivity
        val compass = screen.findViewById<View>(R.id.compass)
        val picture = Bitmap.createBitmap(compass.width, compass.height, Bitmap.Config.ARGB_8888)
        compass.draw(Canvas(picture))
        // Samples lie on the centre row at offsets to the left; for a 400 px wide view, inner is
        // 100 and outer about 133, so the samples fall 50, 100, about 117 and about 133 px left of
        // x.
        val x = compass.width / 2
        val y = compass.height / 2
        val inner = compass.width / 4f
        val outer = compass.width / 3f
        fun at(dx: Float) = picture.getPixel((x - dx).toInt(), y)
        // Left of the centre: black ground, the inner circle, a white tick between, the outer circle.
        assertEquals(
            listOf(0xFF000000, 0xFF6200EE, 0xFFFFFFFF, 0xFF3700B3).map { it.toInt() },
            listOf(at(inner / 2), at(inner), at((inner + outer) / 2), at(outer))
        )
        // Labels start at 80% of the inner radius. Halfway up the letters, the "w" on the left
        // crosses more strokes than the "s" below.
        fun strokes(dx: Float, dy: Float) = (-2 until 40).map { c ->
            Color.red(picture.getPixel(x + (dx * inner).toInt() + c, y + (dy * inner).toInt() - 9)) > 128
        }.zipWithNext().count { (a, b) -> !a && b }
        // strokes counts dark-to-light steps in the red channel across 42 pixels, 9 px above the
        // label's row; the left label must cross at least two more than the lower one.
        assertTrue(strokes(-0.8f, 0f) >= strokes(0f, 0.8f) + 2)
    }
}
