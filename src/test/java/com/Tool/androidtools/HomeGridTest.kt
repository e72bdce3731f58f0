package com.Tool.androidtools

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The home grid opens each tool by its class name, and each tool's screen comes up. */
@RunWith(RobolectricTestRunner::class)
class HomeGridTest {
    @Test
    fun everyToolOpensItsScreen() {
        val main = AppStart.main()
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
            opened.add((AppStart.next() ?: continue).javaClass.simpleName)
        }
        assertEquals(
            listOf("CompassActivity", "TodayInHistoryActivity", "PhoneInfo", "DrawingBoardActivity", "MyFtpActivity",
                "FtpClientActivity", "Translate", "WatermarkTextActivity", "GenerateQrCode", "ImageCompressionActivity"),
            opened
        )
    }
}
