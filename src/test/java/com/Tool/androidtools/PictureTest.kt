/*
 * These tests drive the picture tools through the app's screens, with native graphics, and feed
 * them one-colour JPEGs from an in-memory media store. They then check the pictures the tools
 * write back. Gallery is registered under MediaStore's authority and keeps its rows in insertion
 * order. A test adds its own rows first, so the app's output is read with pictures(from), where
 * from counts those inputs. pick answers the screen's pending picker request with one row. near
 * compares pixels loosely enough to get past JPEG noise.
 */
package com.Tool.androidtools

import android.app.Activity
import android.app.WallpaperManager
import android.content.*
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns.DISPLAY_NAME
import android.provider.OpenableColumns.SIZE
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.Tool.androidtools.ui.CustomView.ImageDialog
import com.Tool.androidtools.ui.CustomView.PaletteView
import com.Tool.androidtools.ui.activity.WatermarkTextActivity
import com.Tool.androidtools.utils.MyDialog
import java.io.File
import java.util.Collections
import kotlin.math.abs
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.*

/** The picture jobs from the app's start with pictures made here, then the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PictureTest {
    private val app = RuntimeEnvironment.getApplication()
    // JUnit makes a new test instance for each test, so each test registers its own Gallery and
    // starts with no rows.
    private val gallery = Gallery.setUp()

    // The !! fails the test at once if tapping the tile starts no activity.
    private fun picturePage(title: String) = AppStart.main().let { AppStart.page(it, R.id.nav_picture); AppStart.tap(it, title)!! }
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.seek(id: Int, progress: Int) { findViewById<SeekBar>(id).progress = progress }
    // The cast only holds while the ImageView shows a BitmapDrawable, so this is used only on
    // views that show a picture.
    private fun Activity.shown(id: Int) = (findViewById<ImageView>(id).drawable as BitmapDrawable).bitmap
    // This matches by prefix because messages such as the save notices carry a generated file name
    // after the fixed text.
    private fun Activity.says(text: String) = texts(window.decorView).any { it.startsWith(text) }

    @Test
    fun drawingBoard() {
        val board = AppStart.tap(AppStart.main(), "简易画板")!!
        val palette = board.findViewById<PaletteView>(R.id.paletteView)
        // This sends a down event (0) at the start, move events (2) halfway and at the end, then
        // an up event (1). For example, stroke(20f, 50f, 200f, 50f) touches x = 20, 110 and 200
        // along y = 50.
        fun stroke(x0: Float, y0: Float, x1: Float, y1: Float) = listOf(0 to 0f, 2 to .5f, 2 to 1f, 1 to 1f).forEach { (action, t) ->
            palette.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x0 + (x1 - x0) * t, y0 + (y1 - y0) * t, 0))
        }
        // This checks the board's rendered bitmap along the row y = 50, where the pen strokes run.
        fun shows(x: Int, color: Int) = palette.buildBitmap().near(x, 50, color)
        stroke(20f, 50f, 200f, 50f)
        assertTrue(shows(40, Color.BLACK) && shows(100, Color.BLACK))
        board.click(R.id.eraser)
        // The vertical eraser stroke at x = 100 crosses the pen line only at (100, 50), so x = 40
        // stays black.
        stroke(100f, 10f, 100f, 90f)
        assertTrue(shows(40, Color.BLACK) && shows(100, Color.WHITE))
        // Undo brings back the erased part of the line, and redo removes it again.
        board.click(R.id.previous_step)
        assertTrue(shows(100, Color.BLACK))
        board.click(R.id.next_step)
        assertTrue(shows(100, Color.WHITE))
        board.click(R.id.clear)
        assertTrue(shows(40, Color.WHITE))
        board.click(R.id.pen)
        stroke(20f, 50f, 200f, 50f)

        // Saving shows a progress dialog while it works, then closes it. After that, the test
        // reads the single row this test's Gallery holds.
        shadowOf(board).clickMenuItem(R.id.save_draw)
        val saving = ShadowDialog.getLatestDialog()
        assertTrue(saving.isShowing && "保存中" in texts(saving.window!!.decorView))
        until { !saving.isShowing }
        assertTrue(gallery.name(gallery.uris().single()).startsWith("Draw_"))
        val saved = gallery.pictures(0).single()
        assertEquals(palette.width, saved.width)
        // The saved picture keeps the final pen line at y = 50 and is white below it at y = 100.
        assertTrue(saved.near(100, 50, Color.BLACK) && saved.near(100, 100, Color.WHITE))
    }

    @Test
    fun compression() {
        val screen = AppStart.tap(AppStart.main(), "图片压缩")!!
        // The two inputs have different sizes, so the compressed outputs can be told apart by
        // their dimensions.
        val picked = listOf(gallery.add("a.jpg", 160, 120, Color.RED), gallery.add("b.jpg", 80, 200, Color.BLUE))
        // Each add click starts a picker with request code 102, and pick answers it with one
        // input.
        for (uri in picked) screen.click(R.id.add_image_layout).also { pick(screen, 102, uri) }
        val list = screen.findViewById<RecyclerView>(R.id.image_list)
        // For each adapter position this gives the row's non-empty texts, which needs every row's
        // holder to be bound.
        fun rows() = (0 until list.adapter!!.itemCount).map { texts(list.findViewHolderForAdapterPosition(it)!!.itemView).filter(String::isNotEmpty) }
        until { list.childCount == 2 }
        // A row shows the name, the size in mb (bytes / 1000 / 1000 as a float, so 12345 bytes
        // gives 0.012345), and the not-compressed state.
        assertEquals(picked.map { listOf(gallery.name(it), "压缩前:${gallery.size(it).toFloat() / 1000 / 1000}mb", "未压缩") }, rows())

        screen.click(R.id.perform)
        repeat(500) { if (gallery.uris().size < 4) Thread.sleep(20) } // both finish while the main thread is busy
        Thread.sleep(300)
        until { rows().all { "已压缩" in it } }
        val files = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.filter { it.name.startsWith("Compress_") }
        // The compressed sizes come from the Compress_ files in the app's external Pictures
        // directory. Both sides are sorted because the file list order need not match the row
        // order.
        assertEquals(files.map { "压缩后:${it.length().toFloat() / 1000 / 1000}mb" }.sorted(), rows().map { it[2] }.sorted())
        // pictures(2) skips the two inputs, and compression keeps each picture's width and height.
        assertEquals(setOf(160 to 120, 80 to 200), gallery.pictures(2).map { it.width to it.height }.toSet())

        screen.click(R.id.perform) // rows already compressed are not compressed again
        settle(500)
        // The second perform added no row, so the gallery still holds the two inputs and their two
        // outputs.
        assertEquals(4, gallery.uris().size)
        shadowOf(screen).clickMenuItem(R.id.clear_all)
        ShadowLooper.idleMainLooper()
        assertEquals(0, list.childCount)

        // This re-adds the first input so one compression can be started and then cleared while it
        // runs.
        screen.click(R.id.add_image_layout).also { pick(screen, 102, picked[0]) }
        assertEquals(emptyList<Throwable>(), crashes {
            screen.click(R.id.perform)
            shadowOf(screen).clickMenuItem(R.id.clear_all) // while it compresses
            // The fifth row shows that the interrupted compression still writes its output.
            until { gallery.uris().size == 5 }
            settle(500)
        })
        // Clearing during compression leaves the list empty once the work has ended.
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun stitchSumsSizesCentredOnWhite() {
        val screen = picturePage("拼图")
        stitchAdd(screen, gallery.add("red", 104, 64, Color.RED))
        stitchAdd(screen, gallery.add("green", 48, 48, Color.GREEN))
        stitchAdd(screen, gallery.add("blue", 40, 80, Color.BLUE))
        stitchAdd(screen, gallery.add("gray", 40, 40, Color.GRAY))
        val list = screen.findViewById<RecyclerView>(R.id.imageList)
        for (position in listOf(1, 2)) { // green, then gray, which has moved up
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.item_delete).performClick()
            ShadowLooper.idleMainLooper()
        }
        // Two pictures remain, plus the add tile that stitchAdd clicks.
        assertEquals(3, list.childCount)
        screen.click(R.id.perform)
        // After stitching, the list falls back to just the add tile, and the screen reports the
        // saved name.
        until { list.adapter!!.itemCount == 1 && screen.says("保存成功Stitch_") }
        // pictures(4) skips the four inputs.
        val vertical = gallery.pictures(4).single()
        // Stacked vertically, the width is the widest input (104) and the height is 64 + 80 = 144.
        assertEquals(104 to 144, vertical.width to vertical.height)
        // Red fills y 0..64, so its middle is y = 32. Blue starts at y = 64, so its middle is 64 +
        // 40 = 104.
        assertTrue(vertical.near(52, 32, Color.RED) && vertical.near(52, 104, Color.BLUE))
        // Blue is 40 wide, centred in 104, so it spans x 32..72, and x = 10 and x = 94 are white.
        assertTrue(vertical.near(10, 104, Color.WHITE) && vertical.near(94, 104, Color.WHITE))

        // The first three rows are red, green and blue, so skipping the second picks red and blue.
        val (red, _, blue) = gallery.uris()
        stitchAdd(screen, red)
        // This row holds text bytes, not a picture. The stitched size below shows that it adds
        // nothing to the result.
        stitchAdd(screen, app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())!!
            .also { uri -> app.contentResolver.openOutputStream(uri)!!.use { it.write("no picture".toByteArray()) } })
        stitchAdd(screen, blue)
        screen.click(R.id.horizontal)
        screen.click(R.id.perform)
        // Seven rows are the four inputs, the vertical result, the text-only row and the
        // horizontal result.
        until { gallery.uris().size == 7 && list.adapter!!.itemCount == 1 }
        val horizontal = gallery.pictures(6).single()
        // Side by side, the width is 104 + 40 = 144 and the height is the taller input, 80.
        assertEquals(144 to 80, horizontal.width to horizontal.height)
        // Red is centred at x = 52, and blue starts at x = 104, so its middle is 124. Both are at
        // y = 40.
        assertTrue(horizontal.near(52, 40, Color.RED) && horizontal.near(124, 40, Color.BLUE))
        // Red is 64 tall, centred in 80, so it spans y 8..72, and y = 3 and y = 76 are white.
        assertTrue(horizontal.near(52, 3, Color.WHITE) && horizontal.near(52, 76, Color.WHITE))
    }

    @Test
    fun watermark() {
        val screen = AppStart.tap(AppStart.main(), "图片水印")!!
        screen.click(R.id.image_background)
        // The background picker uses request code 103, and the blue 400 × 320 picture becomes the
        // base.
        pick(screen, 103, gallery.add("base", 400, 320, Color.BLUE))
        // This scans every pixel of the preview thumbnail and counts the ones near the given
        // colour.
        fun count(color: Int) = screen.shown(R.id.thumb).let { b -> (0 until b.width * b.height).count { b.near(it % b.width, it / b.width, color) } }
        screen.findViewById<EditText>(R.id.watermark_text).setText("水印 Tools")
        // With text entered, the watermark shows in white before any colour is picked.
        assertTrue(count(Color.WHITE) > 0)
        screen.click(R.id.watermark_text_color)
        val picker = ShadowAlertDialog.getLatestAlertDialog()
        // The picker's sliders come in order, so the second and third are zeroed, which leaves
        // only red.
        val (_, green, blue) = picker.window!!.decorView.allViews.filterIsInstance<SeekBar>().toList()
        green.progress = 0
        blue.progress = 0
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val red = count(Color.RED)
        assertTrue(red > 0 && count(Color.WHITE) == 0)
        // Size 40 more than doubles the number of red pixels.
        screen.seek(R.id.watermark_size, 40)
        assertTrue(count(Color.RED) > 2 * red)
        val before = screen.shown(R.id.thumb)
        screen.seek(R.id.watermark_angle, 90)
        assertFalse(screen.shown(R.id.thumb).sameAs(before))
        // Alpha 0 hides the text completely. It is then set back to full, so the next steps see an
        // opaque watermark.
        screen.seek(R.id.watermark_alpha, 0)
        assertEquals(0, count(Color.RED))
        screen.seek(R.id.watermark_alpha, 255)

        screen.click(R.id.image_watermark)
        // The picture watermark (request code 104) replaces the text one, so green appears and red
        // is gone.
        pick(screen, 104, gallery.add("mark", 64, 64, Color.GREEN))
        assertTrue(count(Color.GREEN) > 0 && count(Color.RED) == 0)
        screen.click(R.id.save)
        until { screen.says("已保存至") }
        // pictures(2) skips the base and mark inputs, so the first remaining row is the saved
        // result.
        val (saved) = gallery.pictures(2)
        val preview = screen.shown(R.id.thumb)
        assertEquals(preview.width to preview.height, saved.width to saved.height)
        // This samples 400 points of the saved picture at (i*37 % 200, i*53 % 160); for example, i
        // = 3 gives (111, 159). At least 320 of them must match the preview within near's
        // tolerance.
        assertTrue((0 until 400).count { saved.near(it * 37 % 200, it * 53 % 160, preview.getPixel(it * 37 % 200, it * 53 % 160)) } > 320)
    }

    @Test
    fun watermarkSavedWhileTheScreenCloses() {
        // The activity is built directly so the test holds its controller and can destroy it
        // mid-save.
        val screen = Robolectric.buildActivity(WatermarkTextActivity::class.java).setup()
        screen.get().click(R.id.image_background)
        pick(screen.get(), 103, gallery.add("base", 400, 320, Color.BLUE))
        assertEquals(emptyList<Throwable>(), crashes {
            screen.get().click(R.id.save)
            repeat(300) { if (gallery.pictures(1).singleOrNull() == null) Thread.sleep(10) } // the main thread is busy
            Thread.sleep(200)
            // Destroying the screen after the save has begun must neither crash nor stop the file
            // from being written.
            screen.destroy()
            ShadowLooper.idleMainLooper()
            Thread.sleep(200)
        })
        // pictures(1) skips the base picture and must hold exactly the saved one.
        assertNotNull(gallery.pictures(1).single())
    }

    @Test
    fun qrCodeMadeSavedAndDecoded() {
        val maker = AppStart.tap(AppStart.main(), "制作二维码")!!
        maker.findViewById<EditText>(R.id.text).setText("AndroidTools 二维码")
        maker.click(R.id.save)
        until { maker.says("保存成功QrCode_") }
        val reader = picturePage("解析二维码")
        reader.click(R.id.selectQR)
        // The reader's picker uses request code 107. The only gallery row is the code just saved.
        pick(reader, 107, gallery.uris().single())
        assertEquals("AndroidTools 二维码", reader.findViewById<TextView>(R.id.encodeMessage).text.toString())
    }

    @Test
    fun imageDialogSavesAndSetsWallpaper() {
        // The dialog holds only a blank 8 × 8 bitmap, and its save and wallpaper buttons are
        // pressed right away.
        val early = MyDialog.showBitmapDialog(AppStart.main(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)).apply { show() }
        assertEquals(emptyList<Throwable>(), crashes { // before the picture has arrived
            early.findViewById<View>(R.id.save).performClick()
            early.findViewById<View>(R.id.setWallpaper).performClick()
            Thread.sleep(200)
        })
        early.dismiss()
        // The web server is stopped in finally, so it stops even when an assertion fails.
        val server = AppStart.webServices()
        try {
            AppStart.tap(AppStart.main(), "随机竖屏图片")
            var dialog: ImageDialog? = null
            // This keeps re-reading the latest dialog until it is an ImageDialog whose image has
            // arrived.
            until { dialog = ShadowDialog.getLatestDialog() as? ImageDialog; dialog?.findViewById<ImageView>(R.id.show_image)?.drawable != null }
            val shown = (dialog!!.findViewById<ImageView>(R.id.show_image).drawable as BitmapDrawable).bitmap
            dialog!!.findViewById<View>(R.id.save).performClick()
            until { texts(dialog!!.window!!.decorView).any { it.startsWith("已保存至") } }
            val saved = gallery.pictures(0).single()
            assertEquals(shown.width to shown.height, saved.width to saved.height)
            // The saved file must match the shown picture's size and its pixel at (10, 10).
            assertTrue(saved.near(10, 10, shown.getPixel(10, 10)))
            dialog!!.findViewById<View>(R.id.setWallpaper).performClick()
            // Robolectric's wallpaper shadow keeps the bitmap that was set, so it can be compared
            // with the shown picture.
            val wallpaper = shadowOf(WallpaperManager.getInstance(app))
            until { wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
            assertTrue(wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM)!!.near(10, 10, shown.getPixel(10, 10)))
        } finally {
            AppStart.stop(server)
        }
    }

    // The rules the jobs rest on.

    @Test
    fun qrCodeFollowsSeekBarsAndNeedsText() {
        val maker = AppStart.tap(AppStart.main(), "制作二维码")!!
        // Saving with no text only shows the prompt, and the last line checks that nothing reached
        // the gallery.
        maker.click(R.id.save)
        until { maker.says("请输入文本") }
        maker.findViewById<EditText>(R.id.text).setText("size")
        // This walks the diagonal to the first black pixel, which measures the white margin around
        // the code.
        fun quietZone() = maker.shown(R.id.qr_image).let { code -> (0 until code.width).first { code.getPixel(it, it) == Color.BLACK } }
        val narrow = quietZone()
        maker.seek(R.id.qrmargin, 4)
        assertTrue(quietZone() > narrow)
        maker.seek(R.id.qrSize, 20)
        // qrSize 20 gives a code 300 pixels wide.
        assertEquals(300, maker.shown(R.id.qr_image).width)
        assertTrue(gallery.uris().isEmpty())
    }

    @Test
    fun decodingAPictureWithNoCodeSaysSo() {
        val reader = picturePage("解析二维码")
        reader.click(R.id.selectQR)
        pick(reader, 107, gallery.add("plain", 64, 64, Color.GRAY))
        // A plain grey picture yields the no-code message instead of a decoded text.
        assertEquals("未识别到二维码", reader.findViewById<TextView>(R.id.encodeMessage).text.toString())
    }

    // This waits until every adapter item has a view, clicks the last one, and answers its picker,
    // which uses request code 105.
    private fun stitchAdd(screen: Activity, uri: Uri) = screen.findViewById<RecyclerView>(R.id.imageList).let { list ->
        until { list.childCount == list.adapter!!.itemCount } // the add tile comes last
        list.getChildAt(list.childCount - 1).findViewById<View>(R.id.iv).performClick()
        pick(screen, 105, uri)
    }
}

/** MediaStore as the host holds it: pickers hand out its rows; the app inserts rows and writes their files. */
class Gallery : ContentProvider() {
    /**
     * The synchronized LinkedHashMap keeps rows in insert order. Each row holds a copy of the
     * inserted values and the temp file backing it.
     */
    private val rows = Collections.synchronizedMap(LinkedHashMap<Uri, Pair<ContentValues, File>>())

    /**
     * Type, update and delete are inert: delete and update change nothing and report 0 rows.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0

    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, rows.size + 1L)
        .also { rows[it] = ContentValues(values) to File.createTempFile("media", null) }

    /**
     * The row's temp file is opened in the mode the caller asks for. A uri that was never inserted
     * fails on the !!.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(rows[uri]!!.second, ParcelFileDescriptor.parseMode(mode))

    /**
     * Projection, selection and order are ignored. A known uri gives one row with its name and
     * file size; any other uri gives an empty cursor.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf(DISPLAY_NAME, SIZE)).apply { rows[uri]?.let { addRow(arrayOf(name(uri), size(uri))) } }

    /**
     * The copy is taken under the map's own lock, so callers can iterate it while app threads
     * insert.
     */
    fun uris() = synchronized(rows) { rows.keys.toList() }
    fun name(uri: Uri): String = rows[uri]!!.first.getAsString(DISPLAY_NAME)
    fun size(uri: Uri) = rows[uri]!!.second.length()

    /**
     * This decodes each row's file from index from onward. A file that is not a picture decodes to
     * null.
     */
    fun pictures(from: Int) = uris().drop(from).map { BitmapFactory.decodeFile(rows[it]!!.second.path) }

    /** A picture the user has, in one colour. */
    fun add(name: String, width: Int, height: Int, color: Int): Uri {
        val uri = context!!.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(DISPLAY_NAME, name) })!!
        context!!.contentResolver.openOutputStream(uri)!!.use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        return uri
    }

    companion object {
        /**
         * This grants storage and network permissions, then registers the provider under
         * MediaStore.AUTHORITY so the EXTERNAL_CONTENT_URI inserts land here.
         */
        fun setUp(): Gallery {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_NETWORK_STATE)
            return Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        }
    }
}

/** Answers the picker [screen] started, as the system does. */
fun pick(screen: Activity, requestCode: Int, uri: Uri) {
    val asked = shadowOf(screen).nextStartedActivityForResult
    // This fails if the screen's latest result request used another code, so each test names the
    // picker it expects.
    assertEquals(requestCode, asked.requestCode)
    shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(uri))
    // Running the main looper lets the screen handle the result before pick returns.
    ShadowLooper.idleMainLooper()
}

/** Whether the pixel is [color], give or take JPEG's blur. */
fun Bitmap.near(x: Int, y: Int, color: Int) = getPixel(x, y).let {
    abs(Color.red(it) - Color.red(color)) + abs(Color.green(it) - Color.green(color)) + abs(Color.blue(it) - Color.blue(color)) < 60
}
