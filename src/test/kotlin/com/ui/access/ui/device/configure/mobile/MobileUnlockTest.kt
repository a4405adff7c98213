package com.ui.access.ui.device.configure.mobile

import android.app.Application
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.tab.Tabs
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.access.ui.device.details.common.device.DeviceManagerFragment
import com.ui.access.ui.device.details.touchTab
import com.ui.access.ui.device.details.viewmodel.DetailsActivity
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A reader's mobile unlock, opened the way the device's detail opens it: on a console whose Identity access
 * service is on, turning the Front Door reader's mobile unlock on (its manage tab's toggle: button and tap) shows its
 * methods' link, which opens the mobile unlock settings; turning Tap off there and saving the reader's settings keeps
 * the button on and tap off at the console.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MobileUnlockTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
        cloud.console().identityAccessService()
    }

    @After
    fun signOut() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
    }

    /** The clickable row that holds the text [text] under [root], or null. */
    private fun row(root: View, text: String): View? {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text ->
                generateSequence(v as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(root)
    }

    private fun <T> under(root: View, type: Class<T>): List<T> =
        listOfNotNull(type.takeIf { it.isInstance(root) }?.cast(root)) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { under(g.getChildAt(it), type) } }.orEmpty())

    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    /** The manage tab's row [text], its list scrolled down a step while the row is not laid out yet. */
    private fun manageRow(detail: FragmentActivity, text: String): View? {
        val page = all(detail.supportFragmentManager.fragments).filterIsInstance<DeviceManagerFragment>().firstOrNull()?.view
            ?: return null
        return row(page, text) ?: run { under(page, RecyclerView::class.java).forEach { if (it.canScrollVertically(1)) it.scrollBy(0, 300) else it.scrollToPosition(0) }; null }
    }

    /** Waits until [v] stands still on the screen, all its width shown (the manage page slides in), and gives it. */
    private fun steady(v: View): View {
        val at = android.graphics.Rect()
        val last = android.graphics.Rect()
        StartFlow.idleUntil { v.getGlobalVisibleRect(at); (at == last && at.width() == v.width).also { last.set(at) } }
        return v
    }

    /** A finger's tap at ([x], [y]) of the window that shows [v], which must show that point. */
    private fun touchAt(v: View, x: Float, y: Float) {
        val shown = Rect()
        assertTrue("($x, $y) not shown on the screen", v.getGlobalVisibleRect(shown) && shown.contains(x.toInt(), y.toInt()))
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(t, t, action, x, y, 0)
            v.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Touches the middle of the toggle that [switch] (a row's compose view) shows. */
    private fun toggle(switch: View) {
        fun clickable(n: SemanticsNode): SemanticsNode? =
            if (SemanticsActions.OnClick in n.config) n else n.children.firstNotNullOfOrNull { clickable(it) }
        val root = under(switch, ViewRootForTest::class.java).first().semanticsOwner.rootSemanticsNode
        val at = clickable(root)!!.boundsInWindow.center
        touchAt(switch, at.x, at.y)
    }

    /** Touches the middle of [span], the clickable part of [desc]'s text. */
    private fun touchLink(desc: TextView, span: ClickableSpan) {
        val text = desc.text as Spanned
        val middle = (text.getSpanStart(span) + text.getSpanEnd(span)) / 2
        val layout = desc.layout
        val line = layout.getLineForOffset(middle)
        val x = (layout.getPrimaryHorizontal(middle) + layout.getPrimaryHorizontal(middle + 1)) / 2
        val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f
        val window = IntArray(2).also { desc.getLocationInWindow(it) }
        touchAt(desc, window[0] + desc.totalPaddingLeft - desc.scrollX + x, window[1] + desc.totalPaddingTop - desc.scrollY + y)
    }

    /** The row's link (its description's clickable part), or null while the row shows none. */
    private fun link(row: View): Pair<TextView, ClickableSpan>? {
        val desc = row.findViewById<TextView>(R.id.tvDesc)?.takeIf { it.visibility == View.VISIBLE } ?: return null
        val span = (desc.text as? Spanned)?.let { it.getSpans(0, it.length, ClickableSpan::class.java).firstOrNull() } ?: return null
        return desc to span
    }

    private fun config(key: String) = cloud.console().device("reader-1")!!.getAsJsonArray("configs")
        ?.map { it.asJsonObject }?.firstOrNull { it.get("key").asString == key }?.get("value")?.asString

    @Test
    fun aReadersMobileUnlockWithTapTurnedOffInItsSettingsIsKeptAtTheConsole() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(1)!!)
        StartFlow.idleUntil(30_000) { row(main.window.decorView, "Front Door Reader") != null }
        StartFlow.fingerTap(row(main.window.decorView, "Front Door Reader")!!)

        val detail = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!) as FragmentActivity
        assertTrue(detail is DetailsActivity)
        StartFlow.idleUntil(30_000) { under(detail.window.decorView, Tabs::class.java).any { it.childCount >= 2 } }
        touchTab(detail.window.decorView)
        val mobile = app.getString(R.string.uum_bt_unlock)
        StartFlow.idleUntil(30_000) { manageRow(detail, mobile) != null }
        toggle(steady(manageRow(detail, mobile)!!.findViewById(R.id.composeCheckSwitch)))
        StartFlow.idleUntil(30_000) { manageRow(detail, mobile)?.let { link(it) } != null }
        val (desc, span) = link(manageRow(detail, mobile)!!)!!
        touchLink(desc, span)

        val settingsIntent = StartFlow.nextStartedActivity(app, 30_000)!!
        val settings = StartFlow.open(settingsIntent)
        assertTrue(settings is MobileUnlockSettingActivity)
        val tapMethod = app.getString(R.string.uum_bt_tap)
        StartFlow.idleUntil(30_000) { row(settings.window.decorView, tapMethod) != null }
        val on = isToggleable() and isOn()
        val turnedOn = compose.onAllNodes(on).fetchSemanticsNodes().size
        toggle(row(settings.window.decorView, tapMethod)!!.findViewById(R.id.composeCheckSwitch))
        // Tap's toggle shows off once the screen holds it
        StartFlow.idleUntil(30_000) { compose.onAllNodes(on).fetchSemanticsNodes().size < turnedOn }
        settings.onBackPressed()
        StartFlow.idleUntil(30_000) { settings.isFinishing }
        // the settings' result goes back to the reader's detail, as the platform hands it on
        shadowOf(detail).receiveResult(settingsIntent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)

        val save = hasText(app.getString(R.string.uum_save)) and isEnabled()
        StartFlow.idleUntil(30_000) { compose.onAllNodes(save).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(save).performClick()
        StartFlow.idleUntil(30_000) { config("bt_button") == "yes" && config("bt_tap") == "no" }
        assertEquals("yes", config("bt_button"))
        assertEquals("no", config("bt_tap"))
    }
}
