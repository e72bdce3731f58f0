package com.Tool.androidtools

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Tool.androidtools.ui.activity.MainActivity
import com.Tool.androidtools.utils.Tools
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The home grid opens each tool by its class name, and each tool's screen comes up. */
@RunWith(RobolectricTestRunner::class)
class HomeGridTest {
    @Test
    fun everyToolOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        Tools.setAgreementSp(app, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val grid = main.findViewById<RecyclerView>(R.id.homeList)
        val opened = mutableListOf<String>()
        for (position in 0 until grid.adapter!!.itemCount) {
            grid.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
            val tile = grid.findViewHolderForAdapterPosition(position)!!.itemView
            // The picture tile asks a web service (WebServicesTest); the others open screens.
            if (tile.findViewById<TextView>(R.id.item_title).text == "随机竖屏图片") continue
            tile.performClick()
            ShadowLooper.idleMainLooper()
            val intent = shadowOf(app).nextStartedActivity ?: continue
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            Robolectric.buildActivity(screen, intent).setup()
            opened.add(screen.simpleName)
        }
        assertEquals(
            listOf("CompassActivity", "TodayInHistoryActivity", "PhoneInfo", "DrawingBoardActivity", "MyFtpActivity",
                "FtpClientActivity", "Translate", "WatermarkTextActivity", "GenerateQrCode", "ImageCompressionActivity"),
            opened
        )
    }
}
