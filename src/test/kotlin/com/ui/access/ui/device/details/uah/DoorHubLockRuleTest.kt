package com.ui.access.ui.device.details.uah

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.tab.Tabs
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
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
import org.robolectric.annotation.Config

/**
 * A door hub's lock rule, opened the way the device's detail opens it: from the Devices tab, the door hub's
 * manage tab puts its door in lockdown, the console keeps the door locked under that rule, and the row then offers to
 * lift it; lifted, the overview's options leave the door unlocked for an hour, and the overview shows it unlocked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DoorHubLockRuleTest {

    @get:Rule
    val compose = createEmptyComposeRule()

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

    private fun tabs(root: View): List<Tabs> =
        if (root is Tabs) listOf(root) else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tabs(g.getChildAt(it)) } }.orEmpty()

    @Test
    fun aDoorHubsManageTabPutsItsDoorInLockdownAtTheConsole() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        touch(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(1)!!)
        StartFlow.idleUntil(30_000) { row(main.window.decorView, "Front Door Hub") != null }
        touch(row(main.window.decorView, "Front Door Hub")!!)

        val detail = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!)
        assertTrue(detail is DetailsActivity)
        StartFlow.idleUntil(30_000) { tabs(detail.window.decorView).any { it.childCount == 3 } }
        touch(tabs(detail.window.decorView).first { it.childCount == 3 }.getChildAt(2))

        val lockdown = app.getString(R.string.uum_lockdown)
        StartFlow.idleUntil(30_000) { row(detail.window.decorView, lockdown) != null }
        touch(row(detail.window.decorView, lockdown)!!)

        fun rule() = (cloud.console().doorState("d1").get("remain_unlock") as? JsonObject)?.get("type")?.asString
        StartFlow.idleUntil(30_000) { rule() == "keep_lock" }
        assertEquals("keep_lock", rule())

        val deactivate = app.getString(R.string.uum_deactivate_lockdown)
        assertTrue(StartFlow.idleUntil(30_000) { row(detail.window.decorView, deactivate) != null })
        touch(row(detail.window.decorView, deactivate)!!)
        StartFlow.idleUntil(30_000) { rule() == null }
        assertEquals(null, rule())

        // the overview (the first tab): its options' "1 hour" leaves the door unlocked until an hour from now
        touch(tabs(detail.window.decorView).first { it.childCount == 3 }.getChildAt(0))
        StartFlow.idleUntil(30_000) { detail.findViewById<View>(R.id.layoutOptions)?.isShown == true }
        touch(detail.findViewById<View>(R.id.layoutOptions))
        val hour = app.getString(R.string.uum_leave_unlock_fixed_1_hour)
        StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(hour).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(hour).performClick()
        compose.onNodeWithText(app.getString(R.string.uum_start)).performClick()
        StartFlow.idleUntil(30_000) { rule() == "custom" }
        assertEquals("custom", rule())
        val unlockedUntil = app.getString(R.string.uum_unlock_rule_tip, "\u0000").substringBefore("\u0000")
        assertTrue(StartFlow.idleUntil(30_000) { StartFlow.texts(detail.window.decorView).any { it.startsWith(unlockedUntil) } })
    }
}
