package com.Tool.androidtools

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.Tool.androidtools.ui.activity.MainActivity
import com.Tool.androidtools.utils.Tools
import com.google.android.material.navigation.NavigationView
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Reaches screens the way a user does: agreed once, MainActivity, a drawer page, a tile. */
object AppStart {
    val app get() = RuntimeEnvironment.getApplication()

    fun main(): MainActivity {
        Tools.setAgreementSp(app, true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    /** Shows a drawer page (R.id.nav_home, nav_net, nav_picture, nav_text). */
    fun page(main: MainActivity, menuId: Int) {
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(menuId, 0)
        ShadowLooper.idleMainLooper()
    }

    /** Taps the tile titled [title] on the shown page; returns the screen it starts, set up, if any. */
    fun tap(main: MainActivity, title: String): Activity? {
        lists(main.window.decorView).firstNotNullOf { row(it, R.id.item_title, title) }.performClick()
        ShadowLooper.idleMainLooper()
        return next()
    }

    /** Sets up the activity that was last asked to start, if any. */
    fun next(): Activity? {
        // Permission requests start component-less intents; the host handles those.
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null } ?: return null
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    /** Starts the web stand-in (stubs/server, Java beside the tests) on a free port and points the app at it. */
    fun webServices(): HttpServer =
        (Class.forName("com.Tool.androidtools.server.ApiServer").getMethod("start", Int::class.java).invoke(null, 0) as HttpServer)
            .also { System.setProperty("androidtools.api", "http://127.0.0.1:${it.address.port}") }

    fun stop(server: HttpServer) {
        System.clearProperty("androidtools.api")
        server.stop(0)
    }

    private fun lists(view: View): List<RecyclerView> = when {
        view is RecyclerView && view.isShown -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** Runs the main looper while other threads work, until [value] gives a result (10 s at most). */
fun <T : Any> waitFor(value: () -> T?): T {
    repeat(1000) {
        value()?.let { return it }
        Thread.sleep(5)
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
    }
    throw AssertionError("timed out")
}

/** The row of [list] whose [text] view reads [title], scrolled into view; null if there is none. */
fun row(list: RecyclerView, text: Int, title: String): View? = (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { position ->
    list.scrollToPosition(position)
    ShadowLooper.idleMainLooper()
    list.findViewHolderForAdapterPosition(position)!!.itemView.takeIf { it.findViewById<TextView>(text).text == title }
}

/** Runs the main looper for about [millis] while other threads finish their work. */
fun settle(millis: Int) = repeat(millis / 10) { Thread.sleep(10).also { ShadowLooper.idleMainLooper() } }

fun until(done: () -> Boolean) {
    waitFor { done().takeIf { it } }
}

/** The texts of the shown TextViews under [view]. */
fun texts(view: View) = view.allViews.filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }.toList()

/** What reaches no handler on any thread while [block] runs; on a device each of these ends the app. */
fun crashes(block: () -> Unit): List<Throwable> {
    val seen = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
    val before = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { _, e -> seen += e }
    try { block() } finally { Thread.setDefaultUncaughtExceptionHandler(before) }
    return seen.toList()
}
