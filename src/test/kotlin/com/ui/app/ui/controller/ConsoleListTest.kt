package com.ui.app.ui.controller

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.library.epoxy.status.EmptyStatusView
import com.privovio.standin.CloudAccountStandIn
import com.privovio.standin.ConsoleStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.app.ui.controller.list.ControllerListActivity
import com.ui.app.ui.main.MainActivity
import com.ui.app.ui.splash.SplashActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The console list and the main screen's console drawer, reached from the start with a cloud sign-in made by the
 * program against the cloud account stand-in (the owner's account holds "Site Console" and "Branch Console").
 */
@RunWith(RobolectricTestRunner::class)
class ConsoleListTest {
    private val cloud = CloudAccountStandIn.startWithConsole(0, 0)
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun pointAtStandIns() {
        System.setProperty("unifi.trusted.certs", ConsoleStandIn.certificateFingerprint())
        System.setProperty("unifi.cloud.url", "https://127.0.0.1:${cloud.port()}")
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(true)
    }

    @After
    fun signOut() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
    }

    /** Signs in with the cloud account as the sign-in screen does, then starts the program: the launcher's next screen. */
    private fun start(email: String = "owner@site.example", password: String = "owner-pass-1"): Intent {
        if (email.isNotEmpty()) StartFlow.awaitOnMain(App.baseComponent.authHelperV2.logIn(email, password).toSingleDefault(Unit).toFuture())
        while (shadowOf(app).nextStartedActivity != null) Unit // what the screens before started
        return StartFlow.launch(app)
    }

    private fun openConsoleList(): Activity {
        val intent = start()
        assertEquals(ControllerListActivity::class.java.name, intent.component!!.className)
        return StartFlow.open(intent)
    }

    /** The shown views below root that [match]. */
    private fun shown(root: View, match: (View) -> Boolean): List<View> =
        if (root.visibility != View.VISIBLE) emptyList()
        else listOfNotNull(root.takeIf(match)) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it), match) } } ?: emptyList())

    /** The console names the screen lists. */
    private fun names(screen: Activity, root: View = screen.window.decorView) =
        shown(root) { it.id == R.id.tvName }.map { (it as TextView).text.toString() }.sorted()

    /** The row (the view with [rowId] above the name) of the console named [name]. */
    private fun row(screen: Activity, name: String, rowId: Int, root: View = screen.window.decorView): View {
        var v: View = shown(root) { it.id == R.id.tvName && (it as TextView).text == name }.single()
        while (v.id != rowId) v = v.parent as View
        return v
    }

    /** Runs the main looper until [done] holds (background work hands its results over on it). */
    private fun waitFor(screen: Activity, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out on a screen showing " + StartFlow.texts(screen.window.decorView) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Drags a finger across [row] from its right end to its left, then lets the row settle. */
    private fun swipeLeft(row: View) {
        val shown = android.graphics.Rect().also { row.getGlobalVisibleRect(it) }
        val down = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, x: Float) {
            val event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, shown.exactCenterY(), 0)
            row.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        val steps = 10
        send(android.view.MotionEvent.ACTION_DOWN, shown.right - 1f)
        for (i in 1..steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            send(android.view.MotionEvent.ACTION_MOVE, shown.right - 1f - i * shown.width() * 0.8f / steps)
        }
        send(android.view.MotionEvent.ACTION_UP, shown.right - 1f - shown.width() * 0.8f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
    }

    @Suppress("DEPRECATION")
    private fun Intent.console() = getParcelableExtra<ControllerInfo>("EXTRA_CONTROLLER")!!

    @Test
    fun listsTheAccountsConsolesAndChoosingOneOpensTheMainScreenWithIt() {
        val list = openConsoleList()
        waitFor(list) { names(list) == listOf("Branch Console", "Site Console") }

        StartFlow.fingerTap(row(list, "Branch Console", R.id.content))

        val main = StartFlow.nextStartedActivity(app)!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("console-0002", main.console().id)
    }

    @Test
    fun forgettingAConsoleRemovesItFromTheAccountAndTheList() {
        val list = openConsoleList()
        waitFor(list) { names(list).size == 2 }

        // the forget button lies under the row until a finger swipes the row aside
        val swipe = row(list, "Branch Console", R.id.swipeLayout)
        swipeLeft(swipe)
        StartFlow.fingerTap(swipe.findViewById<View>(R.id.llForget))

        waitFor(list) { names(list) == listOf("Site Console") }
        assertEquals(listOf("console-0001"), cloud.consoleIds())
    }

    @Test
    fun anAccountWithoutConsolesShowsTheEmptyList() {
        val list = StartFlow.open(start("new@site.example", "new-pass-1"))
        waitFor(list) { shown(list.window.decorView) { it is EmptyStatusView }.isNotEmpty() }
        assertEquals(emptyList<String>(), names(list))
    }

    /** After a sign-in made by the program: the console chosen in the list is where the next start goes. */
    @Test
    fun aNewStartOpensTheMainScreenWithTheConsoleChosenBefore() {
        val list = openConsoleList()
        waitFor(list) { names(list).size == 2 }
        StartFlow.fingerTap(row(list, "Branch Console", R.id.content))
        StartFlow.open(StartFlow.nextStartedActivity(app)!!)

        val again = start(email = "")

        assertEquals(MainActivity::class.java.name, again.component!!.className)
        assertEquals("console-0002", again.console().id)
    }

    /** The side drawer: it lists the account's consoles, and choosing the other one switches the main screen to it. */
    @Test
    fun theSideDrawerListsTheConsolesAndChoosingAnotherSwitchesTheMainScreenToIt() {
        val list = openConsoleList()
        waitFor(list) { names(list).size == 2 }
        StartFlow.fingerTap(row(list, "Site Console", R.id.content))
        val main = StartFlow.open(StartFlow.nextStartedActivity(app)!!)
        val consoleButton = main.findViewById<View>(R.id.btnOpenConsoleList).findViewById<TextView>(R.id.title)
        assertEquals("Site Console", consoleButton.text.toString())

        StartFlow.fingerTap(consoleButton)
        val drawer = main.findViewById<View>(R.id.consoleListFragmentContainer)
        waitFor(main) { names(main, drawer) == listOf("Branch Console", "Site Console") }
        StartFlow.fingerTap(row(main, "Branch Console", R.id.content, drawer))

        waitFor(main) { consoleButton.text.toString() == "Branch Console" }
        assertEquals("console-0002", App.baseComponent.appPreference.getSelectedDeviceConsoleId())
    }
}
