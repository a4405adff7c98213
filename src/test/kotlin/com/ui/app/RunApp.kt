package com.ui.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.unifi.CloudControllerRepository
import com.privovio.standin.CloudAccountStandIn
import com.ui.app.ui.splash.SplashActivity
import java.util.concurrent.TimeUnit
import java.io.File
import java.time.Duration
import java.util.concurrent.Future
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (`mvn -B -o test-compile exec:java`): opens the program as a user does, with the
 * Application from the manifest and then the launcher activity, follows the screen it routes to,
 * prints that screen's texts and writes its picture to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RunApp {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        println("Application: ${app.javaClass.name}")
        println("Launcher: ${SplashActivity::class.java.name}")
        val intent = StartFlow.launch(app)
        println("Routed to: ${intent.component?.className}")
        val screen = StartFlow.open(intent)
        println("Texts on the screen:")
        StartFlow.texts(screen.window.decorView).forEach { println("  $it") }
        val png = StartFlow.screenshot(screen, File("target/screenshots/start.png"))
        println("Screenshot: ${png.absolutePath}")
    }
}

/**
 * Steps of the start shared by [RunApp] and the start tests.
 */
object StartFlow {

    /**
     * Starts the launcher and gives the screen it routes to. The launcher finishes once it has routed, and is
     * then destroyed as the system would.
     */
    fun launch(app: Application): Intent {
        // What an earlier test's screens still had queued on the main looper is not this start's.
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(app).nextStartedActivity != null) Unit
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = nextStartedActivity(app) ?: error("the launcher routed nowhere")
        if (splash.get().isFinishing) splash.pause().stop().destroy()
        return next
    }

    /**
     * Starts the cloud account stand-in with its console, points the program at them, and readies the
     * platform the start needs (startup initializers, an active network). Call in @Before.
     */
    fun startCloudWithConsole(): CloudAccountStandIn {
        val cloud = CloudAccountStandIn.startWithConsole(0, 0)
        System.setProperty("unifi.cloud.url", "https://127.0.0.1:${cloud.port()}")
        startPlatform()
        return cloud
    }

    /**
     * Signs in to the cloud account and keeps its "Site Console" chosen, as the sign-in and console list
     * screens leave them (the list's repository keeps the account's consoles for the launcher): the next
     * start opens the main screen. Sign out in @After.
     */
    fun saveCloudSignInAndConsole(app: Application) {
        val component = App.baseComponent
        component.uniFiRepository.loginSso("owner@site.example", "owner-pass-1").blockingAwait(30, TimeUnit.SECONDS)
        val consoles = CloudControllerRepository().apply {
            context = app
            uniFiCore = component.uniFiCore
            appPreference = component.appPreference
            securedDataStreamManager = component.securedDataStreamManager
        }.getControllers(disableCache = true).blockingFirst()
        component.appPreference.selectedDeviceConsole = consoles.single { it.name == "Site Console" }
    }

    /** The card of the door named [name] in the dashboard's [list], the list scrolled to it as [scrolledTo] scrolls. */
    fun doorCard(list: View, name: String, timeoutMs: Long = 30_000): com.ui.app.ui.main.dashboard.model.DashboardLocationItemView {
        fun find(v: View): com.ui.app.ui.main.dashboard.model.DashboardLocationItemView? = when {
            v is com.ui.app.ui.main.dashboard.model.DashboardLocationItemView && name in texts(v) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return scrolledTo(list, timeoutMs, ::find) ?: error("no '$name' on the dashboard: ${texts(list)}")
    }

    /**
     * What [find] finds under [root], the lists on the screen there scrolled to it as a finger scrolls them while it is
     * not laid out: down half a list's height at a time, and from the bottom back to the top (a list whose rows come in
     * above the first one it shows stands scrolled down; rows may still be coming in). The list's row that holds it is
     * then brought whole into the list. Null when nothing is found by [timeoutMs].
     */
    fun <T : View> scrolledTo(root: View, timeoutMs: Long = 30_000, find: (View) -> T?): T? {
        fun lists(v: View): List<androidx.recyclerview.widget.RecyclerView> = when {
            !v.isShown || !v.getGlobalVisibleRect(android.graphics.Rect()) -> emptyList()
            v is androidx.recyclerview.widget.RecyclerView -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
            else -> emptyList()
        }
        var found: T? = null
        idleUntil(timeoutMs) {
            found = find(root)
            found != null || lists(root).forEach {
                if (it.canScrollVertically(1)) it.scrollBy(0, it.height / 2) else if (it.canScrollVertically(-1)) it.scrollToPosition(0)
            }.let { false }
        }
        val shown = found ?: return null
        generateSequence(shown as View) { it.parent as? View }.zipWithNext()
            .firstOrNull { (_, list) -> list is androidx.recyclerview.widget.RecyclerView }?.let { (row, list) ->
                (list as ViewGroup).requestChildRectangleOnScreen(row, android.graphics.Rect(0, 0, row.width, row.height), true)
                shadowOf(Looper.getMainLooper()).idle()
            }
        return shown
    }

    /**
     * Taps [v] where it stands on the screen, as a finger does: the window takes the touch at the middle of what shows
     * of it; the view carries out its click on the main looper's next pass, which runs here.
     */
    fun fingerTap(v: View) {
        val shown = android.graphics.Rect()
        org.junit.Assert.assertTrue("not on the screen: ${v.width}x${v.height}", v.getGlobalVisibleRect(shown) && !shown.isEmpty)
        val t = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val event = android.view.MotionEvent.obtain(t, t, action, shown.exactCenterX(), shown.exactCenterY(), 0)
            v.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Holds a finger on [v] where it stands on the screen until the long-press timeout has passed, then lifts it,
     * as [fingerTap] touches: the long press is carried out on the main looper as the timeout ends.
     */
    fun fingerLongPress(v: View) {
        val shown = android.graphics.Rect()
        org.junit.Assert.assertTrue("not on the screen: ${v.width}x${v.height}", v.getGlobalVisibleRect(shown) && !shown.isEmpty)
        val down = android.os.SystemClock.uptimeMillis()
        fun send(action: Int) {
            val event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, shown.exactCenterX(), shown.exactCenterY(), 0)
            v.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        send(android.view.MotionEvent.ACTION_DOWN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout().toLong()))
        send(android.view.MotionEvent.ACTION_UP)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The toolbar's action [id] under [root], once the toolbar has laid it out as a button. */
    fun menuButton(root: View, id: Int): View {
        idleUntil { root.findViewById<View>(id)?.isShown == true }
        return root.findViewById(id) ?: error("no toolbar action ${root.resources.getResourceEntryName(id)}")
    }

    /** Pulls the dashboard's [list] down, which reloads it from the console. */
    fun pullToRefresh(list: View): Boolean {
        val layout = generateSequence(list.parent) { it.parent }.filterIsInstance<com.scwang.smart.refresh.layout.SmartRefreshLayout>().first()
        // a refresh still running (a slow machine's first load) refuses a new one: pull once it has ended
        return idleUntil(30_000) { layout.autoRefresh() }
    }

    /** Runs the main looper (and lets background work end) until [done] holds; false at the timeout. */
    fun idleUntil(timeoutMs: Long = 30_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Runs the main looper and waits for the launcher's background work until it starts an activity.
     */
    fun nextStartedActivity(app: Application, timeoutMs: Long = 30_000): Intent? {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * Builds the started activity and runs its main looper past its delayed work.
     */
    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return activity
    }

    /**
     * uCrop's crop screen, opened from the [intent] the app started it with (which must resolve to the activity the
     * manifest declares): once the picture shows, its toolbar's crop item is touched, and the result the screen sets
     * as it finishes is given back, for the screen that asked for it.
     */
    fun crop(intent: Intent): android.app.Instrumentation.ActivityResult {
        val app = ApplicationProvider.getApplicationContext<Application>()
        org.junit.Assert.assertEquals(intent.component!!.className, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val screen = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity::class.java, intent).setup()
        val toolbar = screen.get().findViewById<View>(com.yalantis.ucrop.R.id.toolbar)
        fingerTap(menuButton(toolbar, com.yalantis.ucrop.R.id.menu_crop))
        org.junit.Assert.assertTrue("the crop screen stays", idleUntil { screen.get().isFinishing })
        val result = android.app.Instrumentation.ActivityResult(shadowOf(screen.get()).resultCode, shadowOf(screen.get()).resultIntent)
        screen.pause().stop().destroy()
        return result
    }

    /**
     * The texts of the shown TextViews (buttons and fields included), top to bottom in view order.
     */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) {
                val text = v.text?.toString().orEmpty().ifEmpty { v.hint?.toString().orEmpty() }
                if (text.isNotBlank()) out.add(text)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Whether [v], as it draws, shows [color] over most of its middle (within a JPEG's rounding), as a picture of it would. */
    fun shows(v: View, color: Int): Boolean {
        if (v.width == 0 || v.height == 0) return false
        val shot = drawn(v)
        val middle = (v.width / 4 until v.width * 3 / 4).flatMap { x -> (v.height / 4 until v.height * 3 / 4).map { shot.getPixel(x, it) } }
        return middle.count { p -> listOf(16, 8, 0).all { Math.abs((p shr it and 255) - (color shr it and 255)) < 16 } } > middle.size * 3 / 4
    }

    /** [v] as it draws. */
    fun drawn(v: View): Bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }

    fun screenshot(activity: Activity, file: File): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Trusts the console stand-in's certificate, starts androidx.startup's
     * provider (the process lifecycle the connector's network watch registers on) and reports the device's network.
     */
    fun startPlatform() {
        System.setProperty("unifi.trusted.certs", com.privovio.standin.ConsoleStandIn.certificateFingerprint())
        com.privovio.basebusiness.App.baseComponent.appController
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(com.privovio.basebusiness.App.getContext().getSystemService(android.net.ConnectivityManager::class.java))
            .setDefaultNetworkActive(true)
    }

    /** Waits for [result] while running the main looper, on which the connected client is handed over. */
    fun <T> awaitOnMain(result: Future<T>): T {
        while (!result.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result.get()
    }

    /** Starts the program with the saved cloud sign-in and console and gives the main screen's dashboard list. */
    fun openDashboard(app: Application): androidx.recyclerview.widget.RecyclerView {
        saveCloudSignInAndConsole(app)
        val main = open(launch(app)) as androidx.fragment.app.FragmentActivity
        fun all(fragments: List<androidx.fragment.app.Fragment>): List<androidx.fragment.app.Fragment> =
            fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        fun dashboard() = all(main.supportFragmentManager.fragments)
            .filterIsInstance<com.ui.app.ui.main.dashboard.AccessDashboardFragment>().firstOrNull { it.view != null }
        idleUntil { dashboard() != null }
        return dashboard()?.requireView()?.findViewById(com.ui.access.app.R.id.rvList)
            ?: error("no dashboard; texts ${texts(main.window.decorView)}")
    }

    /** As the console list selects a console found on the local network, with its local account. */
    fun selectConsole(console: com.privovio.standin.ConsoleStandIn) {
        val device = com.privovio.basebusiness.unifi.controller.scanner.WiredControllerDevice("CONSOLE",
            com.privovio.data.models.MacAddress.fromString("02:00:00:00:00:01"), "Site Console",
            console.address(), "4.0.0", supportsUniFiOs = true, isManaged = true, isDiscoveryDevice = false)
        com.privovio.basebusiness.App.baseComponent.appController.setConsoleInfo(
            com.privovio.basebusiness.unifi.controller.model.ControllerInfo.of(device), device,
            com.privovio.data.models.LocalConsoleInfo(device.macAddress, "admin", "admin-pass-1", "Site Console",
                device.platform, console.address(), false, null))
    }

}
