/*
 * Runs the FTP server and client screens through the real UI under Robolectric, with Apache
 * Commons Net talking FTP over loopback. Before each test, host() puts docs/a.txt and b.bin in
 * emulated external storage and hands one MyService binder to every bindService, so the screen and
 * the test share one server; after each, the server is stopped so 2121 is free again. Server tests
 * drive the screen with network() and replay the unbind and destroy with hostFollows(). Client
 * tests add entries through the add dialog and use until to wait for lists filled on other
 * threads; Media receives the download.
 */
package com.Tool.androidtools

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.Tool.androidtools.database.FtpClientManager
import com.Tool.androidtools.database.FtpClients
import com.Tool.androidtools.service.MyService
import com.Tool.androidtools.ui.CustomView.DownLoadDialog
import com.Tool.androidtools.ui.activity.MainActivity
import com.Tool.androidtools.ui.activity.MyFtpActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.apache.commons.net.ftp.FTPClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

/** FTP服务器 (MyFtpActivity + MyService on 2121) and FTP客户端 (client list → file list), against real FTP. */
@RunWith(RobolectricTestRunner::class)
class FtpTest {
    private val app get() = AppStart.app
    /**
     * Built from raw bytes, so it has no host name; hostAddress is the numeric form that both the
     * server screen's text and the client's URL field are compared with.
     */
    private val lo: InetAddress = InetAddress.getByAddress(InetAddress.getLoopbackAddress().address)
    /**
     * The storage root; listings must show exactly docs and b.bin, so the server serves this
     * folder.
     */
    private val home get() = Environment.getExternalStoragePublicDirectory("")
    private val service: ServiceController<MyService> = Robolectric.buildService(MyService::class.java)
    /**
     * Lazy, so the service is created on first use in host(); each test gets a new instance and so
     * a new service.
     */
    private val binder by lazy { service.create().get().onBind(Intent()) as MyService.MyServiceBinder }

    @Before
    fun host() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Granted up front, so no permission request interrupts the flows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE)
        File(home, "docs").mkdirs()
        File(home, "docs/a.txt").writeText("hello ftp")
        // 50,000 bytes counting up and wrapping at the byte range, so the download check compares
        // distinct content byte by byte.
        File(home, "b.bin").writeBytes(ByteArray(50_000) { it.toByte() })
        // Any bindService for MyService now gets this binder, the same one the tests use to start
        // or stop the server directly.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MyService::class.java), binder)
    }

    @After
    fun freePort() = binder.stopFtpServer()

    // ---- FTP服务器 ----

    @Test
    fun ftpServerJob() {
        // The FTP server tile is on the network page, so that page is shown first.
        val screen = ftpScreen(AppStart.main().also { AppStart.page(it, R.id.nav_net) })
        // The address comes from the link properties fed in by network(), which use lo.
        assertEquals("ftp://${lo.hostAddress}:2121", screen.findViewById<TextView>(R.id.wifiIpAddress).text)
        start(screen, "tester", "secret1")
        // Starting the server also starts MyService.
        assertEquals(MyService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals("停止FTP服务", button(screen).text)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.wifiIpAddress).visibility)
        // A real login lists the served root; a wrong password makes login return false, so
        // listing gives null.
        assertEquals(setOf("docs", "b.bin"), listing("tester", "secret1")?.toSet())
        assertNull(listing("tester", "wrong!"))

        // The second click stops the server; hostFollows plays the host's unbind and destroy.
        button(screen).performClick()
        hostFollows()
        assertEquals("点击创建", button(screen).text)
        assertTrue(screen.findViewById<EditText>(R.id.userName).isEnabled)
        // After destroy nothing accepts on 2121, so connecting fails and listing gives null.
        assertNull(listing("tester", "secret1"))
    }

    @Test
    fun shortNameOrPasswordShowsBothErrorsAndStartsNothing() {
        val screen = ftpScreen()
        // Each pair has one field too short ("abc" has 3 characters, "12345" has 5), yet both
        // errors are expected, so the screen flags both fields whenever either check fails.
        for ((name, password) in listOf("abc" to "secret1", "tester" to "12345")) {
            start(screen, name, password)
            assertEquals("请检查长度是否大于4", screen.findViewById<EditText>(R.id.userName).error)
            assertEquals("请检查长度是否大于6", screen.findViewById<EditText>(R.id.userPasswd).error)
            assertEquals("点击创建", button(screen).text)
            // Neither a start nor a bind may happen when the check fails.
            assertNull(shadowOf(app).nextStartedService)
            assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
        }
    }

    @Test
    fun cellularDisablesTheControlsAndLosingTheNetworkAlsoStopsTheService() {
        val screen = ftpScreen()
        start(screen, "tester", "secret1")
        // Cellular only disables the controls and hides the address; the running server keeps
        // answering, as the listing shows.
        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        assertFalse(button(screen).isEnabled)
        assertEquals(app.getString(R.string.wifiDisconnection), button(screen).text)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.wifiIpAddress).visibility)
        assertNotNull(listing("tester", "secret1"))

        // Losing the network makes the app unbind and stop the service; after hostFollows the
        // server is gone.
        network(null)
        hostFollows()
        assertFalse(button(screen).isEnabled)
        assertFalse(screen.findViewById<EditText>(R.id.userName).isEnabled)
        assertNull(listing("tester", "secret1"))
        // Wi-Fi coming back makes the button usable again, showing the create text.
        network(NetworkCapabilities.TRANSPORT_WIFI)
        assertEquals("点击创建", button(screen).text)
    }

    /**
     * The screen is set up without a network, so Wi-Fi is reported first to make the button
     * usable.
     */
    private fun ftpScreen(main: MainActivity = AppStart.main()) = (AppStart.tap(main, "FTP服务器") as MyFtpActivity).also {
        network(NetworkCapabilities.TRANSPORT_WIFI)
        assertTrue(button(it).isEnabled)
    }

    private fun button(screen: MyFtpActivity) = screen.findViewById<Button>(R.id.StartOrClose)

    private fun start(screen: MyFtpActivity, name: String, password: String) {
        screen.findViewById<EditText>(R.id.userName).setText(name)
        screen.findViewById<EditText>(R.id.userPasswd).setText(password)
        button(screen).performClick()
        // Runs the work that the click posted to the main thread.
        ShadowLooper.idleMainLooper()
    }

    /** The host's network callbacks: a Wi-Fi or cellular default network with two addresses, or none (null). */
    private fun network(transport: Int?) {
        // Capabilities are delivered before link properties, and both go to every callback the app
        // registered; null sends onLost only.
        val network = ShadowNetwork.newInstance(1)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        transport?.let { shadowOf(capabilities).addTransportType(it) }
        // The same loopback address twice, with prefix lengths 8 and 32.
        val link = LinkProperties().apply { listOf(8, 32).forEach { addLinkAddress(LinkAddress(lo, it)) } }
        for (callback in shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks) {
            if (transport == null) callback.onLost(network) else {
                callback.onCapabilitiesChanged(network, capabilities)
                callback.onLinkPropertiesChanged(network, link)
            }
        }
        ShadowLooper.idleMainLooper()
    }

    /** The host's part after the app unbinds and stops MyService: onUnbind, then onDestroy. */
    private fun hostFollows() {
        ShadowLooper.idleMainLooper()
        // Each step runs only if the app did its part: unbind after unbindService, destroy after
        // stopService; nextStoppedService consumes that record.
        if (shadowOf(app).unboundServiceConnections.isNotEmpty()) service.unbind()
        if (shadowOf(app).nextStoppedService != null) service.destroy()
    }

    /**
     * A new client each call; a refused connection throws IOException and gives null, and the
     * connection is closed whether or not login worked.
     */
    private fun listing(user: String, password: String): List<String>? = FTPClient().run {
        try {
            connect(lo, 2121)
            if (login(user, password)) listFiles().map { it.name } else null
        } catch (e: IOException) {
            null
        } finally {
            if (isConnected) disconnect()
        }
    }

    // ---- FTP客户端 ----

    @Test
    fun ftpClientJob() {
        // The password mixes Chinese characters and ASCII; the client only lists files if its
        // login with it succeeds.
        binder.startFtpServer("tester", "密码secret1")
        // Registered under the MediaStore authority, so the download's insert and output stream
        // land in Media.
        val media = Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        val main = AppStart.main()
        AppStart.page(main, R.id.nav_net)
        val screen = AppStart.tap(main, "FTP客户端")!!
        add(screen, "本机", lo.hostAddress!!, "2121", "tester", "密码secret1")
        row(screen, R.id.FTPClientList, R.id.item_title, "本机").performClick()
        // The listing arrives from another thread; until keeps running the main looper until the
        // row set matches.
        until { names(screen) == setOf("docs", "b.bin") }

        row(screen, R.id.fileList, R.id.fileName, "docs").performClick()
        until { names(screen) == setOf("a.txt") }
        // Opening docs adds it to the shown path; previous_dir goes back to the root.
        assertEquals("//docs/", screen.findViewById<TextView>(R.id.parentDir).text)
        screen.findViewById<View>(R.id.previous_dir).performClick()
        until { names(screen) == setOf("docs", "b.bin") }
        File(home, "new.txt").writeText("new")
        // The 2 s idle lets the pull-to-refresh run its reload, which must pick up the file
        // written after the first listing.
        screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        until { "new.txt" in names(screen) }

        row(screen, R.id.fileList, R.id.fileName, "b.bin").findViewById<View>(R.id.downFile).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DownLoadDialog
        assertTrue(dialog.isShowing)
        assertEquals("b.bin", dialog.findViewById<TextView>(R.id.fileName).text)
        // The download notification has id 2; its title is set at once, and its text changes to
        // the done text when the file is written.
        assertEquals("开始下载", notice(Notification.EXTRA_TITLE))
        until { notice(Notification.EXTRA_TEXT) == "下载完成" }
        assertEquals(100, dialog.findViewById<ProgressBar>(R.id.progress).progress)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.action_layout).visibility)
        // The saved copy must match b.bin byte for byte, and its stream must be closed exactly
        // once.
        assertTrue(File(home, "b.bin").readBytes().contentEquals(media.rows.getValue("b.bin").readBytes()))
        assertEquals(1, media.closed)
        dialog.findViewById<View>(R.id.close).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun addDialogTipsKeepItOpenAndTheListSurvivesARestartUntilLongPressDeletes() {
        val main = AppStart.main()
        val screen = AppStart.tap(main, "FTP客户端")!!
        val dialog = add(screen)
        // Password " " is a single space and still counts as empty; the dialog stays open and
        // lists one tip per empty field.
        confirm(dialog, "留下", "", "21", "", " ")
        assertTrue(dialog.isShowing)
        assertEquals("URl为空!\nftp用户名为空!\nFtp服务器密码为空!\n", dialog.findViewById<TextView>(R.id.tips)!!.text)
        confirm(dialog, "留下", "localhost", "2121", "tester", "secret1")
        assertFalse(dialog.isShowing)
        assertTrue("留下" in names(screen, R.id.FTPClientList, R.id.item_title))
        // Finishing and reopening the screen shows the entry again, so the list is stored, not
        // kept in memory.
        screen.finish()
        val again = AppStart.tap(main, "FTP客户端")!!
        // A long press asks for confirmation; only the positive button deletes.
        assertTrue(row(again, R.id.FTPClientList, R.id.item_title, "留下").performLongClick())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(names(again, R.id.FTPClientList, R.id.item_title).contains("留下"))
        add(again, "甲", "localhost", "2121", "tester", "secret1")
        add(again, "乙", "localhost", "2121", "tester", "secret1")
        // row() finds rows by title again each time, so the shift after 甲 is deleted does not
        // matter.
        for (name in listOf("甲", "乙")) { // 乙's row moved up when 甲 went
            assertTrue(row(again, R.id.FTPClientList, R.id.item_title, name).performLongClick())
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        ShadowLooper.idleMainLooper()
        val gone = setOf("留下", "甲", "乙")
        assertTrue(names(again, R.id.FTPClientList, R.id.item_title).none { it in gone })
        again.finish()
        // Reopening once more checks that the deletions were stored too.
        assertTrue(names(AppStart.tap(main, "FTP客户端")!!, R.id.FTPClientList, R.id.item_title).none { it in gone })
        // Added with id 0; the stored row gets its own id, read back by name below.
        FtpClientManager.addFtpClient(app, FtpClients(0, "localhost", "tester", "secret1", "旧名", "2121"))
        val saved = FtpClientManager.getAllFtpClients(app).single { it.ftpName == "旧名" }
        FtpClientManager.addFtpClient(app, saved.copy(ftpName = "新名")) // the same id replaces the row
        assertEquals(listOf("新名"), FtpClientManager.getAllFtpClients(app).filter { it.id == saved.id }.map { it.ftpName })
    }

    @Test
    fun aFailedConnectionOrARefusedLoginShowsTheLoadFailedDialog() {
        binder.startFtpServer("tester", "secret1")
        // A port just handed out and closed again, so a connection to it should be refused.
        val closedPort = ServerSocket(0, 1, lo).use { it.localPort }
        // One case with no server, one with a wrong password; each uses a fresh screen.
        for ((name, port, password) in listOf(Triple("无服务", "$closedPort", "secret1"), Triple("错密码", "2121", "wrong!1"))) {
            val screen = AppStart.tap(AppStart.main(), "FTP客户端")!!
            add(screen, name, lo.hostAddress!!, port, "tester", password)
            row(screen, R.id.FTPClientList, R.id.item_title, name).performClick()
            until { loadFailed() }
            // Dismissed so the next round's check cannot pass on this dialog.
            ShadowDialog.getLatestDialog().dismiss()
        }
    }

    @Test
    fun quickStepsRunInTurnAndAFolderThatCannotBeOpenedKeepsThePath() {
        binder.startFtpServer("tester", "secret1")
        File(home, "gone").mkdirs()
        val screen = AppStart.tap(AppStart.main(), "FTP客户端")!!
        add(screen, "步骤", lo.hostAddress!!, "2121", "tester", "secret1")
        row(screen, R.id.FTPClientList, R.id.item_title, "步骤").performClick()
        until { names(screen) == setOf("docs", "b.bin", "gone") }
        val docs = row(screen, R.id.fileList, R.id.fileName, "docs")
        // Three clicks without waiting; if they run in turn, the last one, opening docs, decides
        // what is shown.
        docs.performClick()
        screen.findViewById<View>(R.id.previous_dir).performClick()
        docs.performClick()
        settle(1000) // all three have ended
        assertEquals(setOf("a.txt"), names(screen))
        assertEquals("//docs/", screen.findViewById<TextView>(R.id.parentDir).text)
        assertFalse(loadFailed())

        screen.findViewById<View>(R.id.previous_dir).performClick()
        until { names(screen) == setOf("docs", "b.bin", "gone") }
        // The folder is removed after it was listed, so opening it fails; the shown path stays at
        // the root, and a refresh lists the root again without it.
        File(home, "gone").delete()
        row(screen, R.id.fileList, R.id.fileName, "gone").performClick()
        until { loadFailed() }
        screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        until { names(screen) == setOf("docs", "b.bin") && screen.findViewById<TextView>(R.id.parentDir).text == "//" }
    }

    @Test
    fun theServerScreenKeepsOneNetworkCallbackUntilItCloses() {
        fun callbacks() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.size
        // Set up directly, without MainActivity, to count only this screen's callbacks.
        val screen = Robolectric.buildActivity(MyFtpActivity::class.java).setup()
        assertEquals(1, callbacks())
        // After recreate the old callback must be gone and one new one registered; destroy must
        // leave none.
        screen.recreate()
        assertEquals(1, callbacks())
        screen.destroy()
        assertEquals(0, callbacks())
    }

    private fun loadFailed() =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text == "加载失败,请检查网络重试"

    private fun add(screen: Activity): AlertDialog {
        screen.findViewById<View>(R.id.add_client).performClick()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Asserts the dialog closed, so the given fields must pass the dialog's checks.
     */
    private fun add(screen: Activity, vararg fields: String) = add(screen).also {
        confirm(it, *fields)
        assertFalse(it.isShowing)
    }

    private fun confirm(dialog: AlertDialog, vararg fields: String) {
        // Field order is name, URL, port, user name, password; five values are needed.
        listOf(R.id.ftpName, R.id.ftpUrl, R.id.ftpPort, R.id.ftpUserName, R.id.ftpUserPassWd)
            .forEachIndexed { i, id -> dialog.findViewById<EditText>(id)!!.setText(fields[i]) }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The texts the list shows (all rows fit on the screen). */
    private fun names(screen: Activity, list: Int = R.id.fileList, text: Int = R.id.fileName): Set<String> {
        // A screen without this list gives an empty set; a row with no bound holder would read
        // "null".
        val view = screen.findViewById<RecyclerView>(list) ?: return emptySet()
        return (0 until view.adapter!!.itemCount)
            .map { view.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(text)?.text.toString() }.toSet()
    }

    private fun row(screen: Activity, list: Int, text: Int, title: String): View {
        // Runs pending adapter updates so the rows are laid out before the search.
        ShadowLooper.idleMainLooper()
        return row(screen.findViewById(list), text, title)!!
    }

    private fun notice(key: String) = shadowOf(app.getSystemService(NotificationManager::class.java))
        .getNotification(2)?.extras?.getCharSequence(key)?.toString()

    /** The host's MediaStore: each inserted row is written to a file in the app's cache folder. */
    class Media : ContentProvider() {
        // Keyed by display name; insert computes the id and the file name from the size before
        // adding, so the first insert gets id 1 and file media-0.
        val rows = mutableMapOf<String, File>()
        var closed = 0
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, rows.size + 1L).also {
            val file = File(context!!.cacheDir, "media-${rows.size}")
            rows[values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)] = file
            // openOutputStream on the returned uri writes to that file; each close adds one to
            // closed.
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) {
                object : FileOutputStream(file) { override fun close() = super.close().also { closed++ } }
            }
        }
        override fun onCreate() = true
        // Only insert is used; the other operations do nothing.
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
