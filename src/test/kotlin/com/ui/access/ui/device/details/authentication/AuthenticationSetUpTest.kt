package com.ui.access.ui.device.details.authentication

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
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
import com.ui.access.ui.device.details.touch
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
 * Who must badge at a reader, opened the way the device's detail opens it: the Front Door reader's manage
 * tab row (two-step authentication, disabled) opens its set-up; turning it on, requiring an approver and picking two
 * users as approvers, then saving the reader's settings keeps that rule at the console.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AuthenticationSetUpTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
        cloud.console().twoStepAuthReader("reader-1")
    }

    @After
    fun signOut() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
    }

    /** The clickable row that holds the text [text] under [root], or null. */
    private fun row(root: View, text: String): View? {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE || !v.getGlobalVisibleRect(Rect()) -> null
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

    /** The manage tab's row [text], its list scrolled down a step (from its end back to its top: rows may come in late) while the row is not laid out yet. */
    private fun manageRow(detail: FragmentActivity, text: String): View? {
        val page = all(detail.supportFragmentManager.fragments).filterIsInstance<DeviceManagerFragment>().firstOrNull()?.view
            ?: return null
        return row(page, text) ?: run { under(page, RecyclerView::class.java).forEach { if (it.canScrollVertically(1)) it.scrollBy(0, 300) else it.scrollToPosition(0) }; null }
    }

    /** The compose screens the activity shows now (one, once a fragment's change has ended), as their nodes. */
    private fun screens(activity: Activity): List<List<SemanticsNode>> {
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        compose.waitForIdle() // the screens recompose on the rule's clock
        return under(activity.window.decorView, ViewRootForTest::class.java).map { walk(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()

    /** The one screen the activity shows, once it shows [text], or null. */
    private fun screenShowing(activity: Activity, text: String): List<SemanticsNode>? =
        screens(activity).singleOrNull()?.takeIf { nodes -> nodes.any { text in it.texts() } }

    /** A finger's tap at the middle of [node], a touch down and up dispatched through [activity]'s decor view. */
    private fun click(activity: Activity, node: SemanticsNode) {
        val root = activity.window.decorView
        val at = node.boundsInWindow.center
        assertTrue("not on the screen: ${node.boundsInWindow}", !node.boundsInWindow.isEmpty &&
            at.x in 0f..root.width.toFloat() && at.y in 0f..root.height.toFloat())
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(t, t, action, at.x, at.y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the screen's row that reads [text]. */
    private fun tap(activity: Activity, screen: List<SemanticsNode>, text: String) =
        click(activity, screen.first { SemanticsActions.OnClick in it.config && text in it.texts() })

    /** Taps the screen's toolbar back arrow (the topmost control without a text). */
    private fun back(activity: Activity, screen: List<SemanticsNode>) =
        click(activity, screen.filter { SemanticsActions.OnClick in it.config && it.texts().isEmpty() }.minBy { it.boundsInRoot.top })

    @Test
    fun aReadersApproversChosenInItsSetUpAreKeptAtTheConsole() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil(30_000) { "Site Console" in StartFlow.texts(main.window.decorView) }
        touch(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(1)!!)
        StartFlow.idleUntil(30_000) { row(main.window.decorView, "Front Door Reader") != null }
        touch(row(main.window.decorView, "Front Door Reader")!!)

        val detail = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!) as FragmentActivity
        assertTrue(detail is DetailsActivity)
        StartFlow.idleUntil(30_000) { under(detail.window.decorView, Tabs::class.java).any { it.childCount >= 2 } }
        val tabs = under(detail.window.decorView, Tabs::class.java).first { it.childCount >= 2 }
        touch(tabs.getChildAt(tabs.childCount - 1))
        val twoStep = app.getString(R.string.uum_two_step_authentication)
        StartFlow.idleUntil(30_000) { manageRow(detail, twoStep) != null }
        touch(manageRow(detail, twoStep)!!)

        val setUpIntent = StartFlow.nextStartedActivity(app, 30_000)!!
        val setUp = StartFlow.open(setUpIntent)
        assertTrue(setUp is AuthenticationSetUpActivity)
        StartFlow.idleUntil(30_000) { screenShowing(setUp, twoStep) != null }
        tap(setUp, screenShowing(setUp, twoStep)!!, twoStep)
        // turned on, the screen offers its two rules; requiring an approver with none chosen yet opens the picker
        val approver = app.getString(R.string.uum_require_approver)
        StartFlow.idleUntil(30_000) { screenShowing(setUp, approver) != null }
        tap(setUp, screenShowing(setUp, approver)!!, approver)
        val byUsers = app.getString(R.string.uum_by_users)
        StartFlow.idleUntil(30_000) { screenShowing(setUp, byUsers) != null }
        tap(setUp, screenShowing(setUp, byUsers)!!, byUsers)
        StartFlow.idleUntil(30_000) { screenShowing(setUp, "Ava Stone") != null }
        tap(setUp, screenShowing(setUp, "Ava Stone")!!, "Site Admin")
        tap(setUp, screenShowing(setUp, "Ava Stone")!!, "Ava Stone")
        back(setUp, screenShowing(setUp, byUsers)!!)
        // back on the set-up, the approvers are listed under the rule
        StartFlow.idleUntil(30_000) { screenShowing(setUp, "Ava Stone")?.any { twoStep in it.texts() } == true }
        back(setUp, screenShowing(setUp, "Ava Stone")!!)
        StartFlow.idleUntil(30_000) { setUp.isFinishing }
        // the set-up's result goes back to the reader's detail, as the platform hands it on
        shadowOf(detail).receiveResult(setUpIntent, shadowOf(setUp).resultCode, shadowOf(setUp).resultIntent)

        // the detail's two-step row reads the rule handed back before its toolbar's Save sends it
        assertTrue(StartFlow.idleUntil { manageRow(detail, twoStep)?.let { approver in StartFlow.texts(it) } == true })
        val save = hasText(app.getString(R.string.uum_save)) and isEnabled()
        assertTrue(StartFlow.idleUntil { compose.onAllNodes(save).fetchSemanticsNodes().isNotEmpty() })
        compose.onNode(save).performClick()
        fun saved() = cloud.console().device("reader-1")!!.getAsJsonObject("two_factor_auth")
        // a loaded machine's console may take a while to answer the two requests of the save
        assertTrue("console keeps ${saved()}", StartFlow.idleUntil(90_000) { saved()?.get("enable")?.asBoolean == true })
        assertEquals(true, saved()!!.get("enable").asBoolean)
        assertEquals("second_person", saved()!!.get("auth_type").asString)
        assertEquals(setOf("u-admin", "u-ava"), saved()!!.getAsJsonArray("users").map { it.asJsonObject.get("unique_id").asString }.toSet())
    }
}
