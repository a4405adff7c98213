package com.ui.app.ui.main.dashboard

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Pinning a door from its long-press menu on the dashboard, opened from the start, against the console stand-in.
 * (Its own class: each test class runs in its own JVM, and a second start in one JVM does not connect yet.)
 */
@RunWith(RobolectricTestRunner::class)
class DashboardPinTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
    }

    @After
    fun signOut() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
    }

    private fun shown(list: RecyclerView) = StartFlow.texts(list)

    @Test
    fun pinningADoorPutsItFirst() {
        val list = StartFlow.openDashboard(app)
        // the two doors' cards, the list scrolled to them
        fun doors(): List<String> {
            listOf("Back Door", "Front Door").forEach { StartFlow.doorCard(list, it) }
            return shown(list).filter { it == "Front Door" || it == "Back Door" }.distinct()
        }
        assertEquals(listOf("Back Door", "Front Door"), doors())

        fingerLongPressCard { StartFlow.doorCard(list, "Front Door").getChildAt(0) }
        StartFlow.fingerTap(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.pinLayout))
        StartFlow.idleUntil { doors().first() == "Front Door" }
        assertEquals(listOf("Front Door", "Back Door"), doors())
    }
}

/**
 * Long-presses the door card [card] gives as a finger does, once the list it is in stands still (a pull's refresh has
 * ended: the list's rebound cancels a press): down at the middle of what shows of it, held until its menu shows, up;
 * pressed again (the card looked up again) while a rebinding of the list cancels the press. Then waits for the menu
 * to dim the screen: the menu draws a blurred copy of the screen's views in a task of its own
 * (DashboardLocationHelper.applyBlurEffect).
 */
internal fun fingerLongPressCard(card: () -> View) {
    fun press(card: View): Boolean {
        val refresh = generateSequence(card.parent) { it.parent }.filterIsInstance<SmartRefreshLayout>().firstOrNull()
        StartFlow.idleUntil { refresh == null || refresh.state == RefreshState.None }
        val shown = Rect()
        assertTrue("not on the screen: ${card.width}x${card.height}", card.getGlobalVisibleRect(shown) && !shown.isEmpty)
        val app = card.context.applicationContext as Application
        val before = shadowOf(app).latestPopupWindow
        fun opened() = shadowOf(app).latestPopupWindow.let { it != null && it !== before && it.isShowing }
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, shown.exactCenterX(), shown.exactCenterY(), 0)
            .also { card.rootView.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN)
        while (!opened() && SystemClock.uptimeMillis() < down + ViewConfiguration.getLongPressTimeout() * 2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        touch(MotionEvent.ACTION_UP)
        return opened()
    }
    lateinit var pressed: View
    if (!StartFlow.idleUntil { press(card().also { pressed = it }) }) return
    val activity = generateSequence(pressed.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().first()
    val deadline = System.currentTimeMillis() + 30_000
    while (activity.window.attributes.alpha != 0.3f && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
