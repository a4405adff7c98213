package com.ui.access.ui.device.details.doublebadge

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.MavericksViewModelWrapper
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.tab.Tabs
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.privovio.user.ui.chooseuser.ChooseUserActivity
import com.privovio.user.ui.chooseuser.ChooseUserViewModel
import com.ui.access.app.R
import com.ui.access.ui.device.details.common.device.DeviceManagerFragment
import com.ui.access.ui.device.details.touch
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
 * A door's double-badge rule, opened the way the device's detail opens it: the Back Door hub's manage tab row
 * (disabled) opens the rule; turning the override on for custom admins, picked from the console's admins (Site Admin),
 * and saving makes it the door's rule at the console, and the hub's row then reads enabled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DoubleBadgeTest {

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

    private fun <T> under(root: View, type: Class<T>): List<T> =
        listOfNotNull(type.takeIf { it.isInstance(root) }?.cast(root)) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { under(g.getChildAt(it), type) } }.orEmpty())

    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    /** The manage tab's view, its list scrolled down a step (from its end back to its top: rows may come in late) while [text] is not laid out yet. */
    private fun manageShows(detail: FragmentActivity, text: String): Boolean {
        val page = all(detail.supportFragmentManager.fragments).filterIsInstance<DeviceManagerFragment>().firstOrNull()?.view
            ?: return false
        return text in StartFlow.texts(page) || run { under(page, RecyclerView::class.java).forEach { if (it.canScrollVertically(1)) it.scrollBy(0, 300) else it.scrollToPosition(0) }; false }
    }

    @Test
    fun aDoorHubsDoubleBadgeRowTurnsTheDoorsOverrideOnAtTheConsole() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        touch(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(1)!!)
        StartFlow.idleUntil(30_000) { row(main.window.decorView, "Back Door Hub") != null }
        touch(row(main.window.decorView, "Back Door Hub")!!)

        val detail = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!) as FragmentActivity
        assertTrue(detail is DetailsActivity)
        StartFlow.idleUntil(30_000) { under(detail.window.decorView, Tabs::class.java).any { it.childCount == 3 } }
        touchTab(detail.window.decorView, 2)
        val override = app.getString(R.string.uum_double_badge_override)
        StartFlow.idleUntil(30_000) { manageShows(detail, override) && manageShows(detail, app.getString(R.string.uum_disabled)) }
        touch(row(detail.window.decorView, override)!!)

        val ruleIntent = StartFlow.nextStartedActivity(app, 30_000)!!
        val rule = StartFlow.open(ruleIntent)
        assertTrue(rule is DoubleBadgeActivity)
        val period = app.getString(R.string.uum_double_badge_override_unlock_period)
        StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(period).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(period).performClick()
        // custom admins: the picker lists the console's admins (those the access app manages as admin: Site Admin and
        // Site Operator); Site Admin alone is checked and handed back
        val custom = app.getString(R.string.uum_custom)
        StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(custom).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(custom).performClick()
        val pickIntent = StartFlow.nextStartedActivity(app, 30_000)!!
        val pick = StartFlow.open(pickIntent)
        assertTrue(pick is ChooseUserActivity)
        StartFlow.idleUntil(30_000) { row(pick.window.decorView, "Site Admin") != null && row(pick.window.decorView, "Site Operator") != null }
        println("admins: ${StartFlow.texts(pick.window.decorView)}")
        touch(row(pick.window.decorView, "Site Admin")!!)
        // the box checks itself at the touch, while the picker's view model takes the check later on its own thread, and
        // back hands back only the checks it has taken: left earlier, the picker hands back no admin and Save stays off
        val picked = ViewModelProvider(pick as ComponentActivity)[ChooseUserViewModel::class.java.name, MavericksViewModelWrapper::class.java].viewModel as ChooseUserViewModel
        StartFlow.idleUntil(30_000) { under(row(pick.window.decorView, "Site Admin")!!, CompoundButton::class.java).any { it.isChecked } && picked.checkMap["u-admin"] == true }
        @Suppress("DEPRECATION")
        pick.onBackPressed()
        StartFlow.idleUntil(30_000) { pick.isFinishing }
        shadowOf(rule).receiveResult(pickIntent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        StartFlow.idleUntil(30_000) { compose.onAllNodesWithText("Site Admin").fetchSemanticsNodes().isNotEmpty() }
        val save = app.getString(R.string.uum_save)
        StartFlow.idleUntil(30_000) { compose.onAllNodes(hasText(save) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(save) and isEnabled()).performClick()

        fun saved() = cloud.console().records("double_badge").singleOrNull { it.get("unique_id").asString == "d2" }
        StartFlow.idleUntil(30_000) { saved()?.get("enable")?.asBoolean == true && rule.isFinishing }
        assertEquals(true, saved()!!.get("enable").asBoolean)
        assertEquals("users", saved()!!.get("auth_type").asString)
        assertEquals(listOf("u-admin"), saved()!!.getAsJsonArray("auth_users").map { it.asJsonObject.get("id").asString })
        // the rule's result goes back to the hub's detail, as the platform hands it on
        shadowOf(detail).receiveResult(ruleIntent, shadowOf(rule).resultCode, shadowOf(rule).resultIntent)
        StartFlow.idleUntil(30_000) { manageShows(detail, app.getString(R.string.uum_enabled)) }
        assertTrue(manageShows(detail, app.getString(R.string.uum_enabled)))
    }
}
