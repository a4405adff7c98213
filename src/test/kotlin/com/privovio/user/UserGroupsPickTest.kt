package com.privovio.user

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.tab.Tabs
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.privovio.user.inject.UserComponent
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.detail.UserDetailActivity
import com.privovio.user.ui.detail.fragment.UserSettingFragment
import com.privovio.user.ui.department.SelectUserGroupsActivity
import com.privovio.user.ui.main.fragments.GroupListFragment
import com.ui.access.app.R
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
 * A user's groups picked from the user's settings (once the Users tab's groups page has read the console's groups):
 * the group row opens the group picker, whose Add hands the checked
 * group back to the user's detail, which puts the user in that group on the console stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class UserGroupsPickTest {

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

    private fun groupsOf(id: String) = cloud.console().records("user").first { it.get("unique_id").asString == id }
        .getAsJsonArray("groups").map { it.asJsonObject.get("unique_id").asString }

    private fun membersOf(id: String) = cloud.console().records("user_group").first { it.get("unique_id").asString == id }
        .getAsJsonArray("users").map { it.asJsonObject.get("unique_id").asString }

    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    /** Taps the shown text's nearest clickable view, as a finger on the text would. */
    private fun tap(root: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view: View? = find(root) ?: error("no '$text' in ${StartFlow.texts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        // scrolled to first where its list has it below the screen, as a finger would
        view!!.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        StartFlow.fingerTap(view)
    }

    @Test
    fun aUserIsPutInAGroup() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil(30_000) { "Site Console" in StartFlow.texts(main.window.decorView) }
        // a group under Engineering makes the pickers show the groups as a tree
        (UserInjector.getComponent(app) as UserComponent).groupRepository.addGroup("Backend", "g-eng").blockingFirst()
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!)
        StartFlow.idleUntil(30_000) { "Site Operator" in StartFlow.texts(main.window.decorView) }
        // the console's groups are read when the tab's groups page first shows
        tap(main.window.decorView, app.getString(R.string.user_dash_top_tab_group))
        fun groups() = all(main.supportFragmentManager.fragments).filterIsInstance<GroupListFragment>().firstOrNull()?.view
        StartFlow.idleUntil(30_000) { groups()?.let { "Engineering" in StartFlow.texts(it) } == true }
        tap(main.window.decorView, app.getString(R.string.user_dash_top_tab_user))
        StartFlow.idleUntil(30_000) { "Site Operator" in StartFlow.texts(main.window.decorView) }
        tap(main.window.decorView, "Site Operator")
        val next = StartFlow.nextStartedActivity(app) ?: error("the user's row opened nothing")
        assertEquals(UserDetailActivity::class.java.name, next.component!!.className)
        val detail = StartFlow.open(next) as FragmentActivity
        fun settings() = all(detail.supportFragmentManager.fragments).filterIsInstance<UserSettingFragment>().firstOrNull()?.view
        settingsTab(detail)
        val groupRow = app.getString(R.string.user_detail_attr_title_group)
        StartFlow.idleUntil(30_000) { settings()?.let { groupRow in StartFlow.texts(it) } == true }
        tap(settings()!!, groupRow)
        val pick = StartFlow.nextStartedActivity(app) ?: error("the group row opened nothing")
        assertEquals(SelectUserGroupsActivity::class.java.name, pick.component!!.className)
        val picker = StartFlow.open(pick)
        val root = picker.window.decorView
        StartFlow.idleUntil(30_000) { "Engineering" in StartFlow.texts(root) }
        // the tree opens with Site expanded over its groups, so Site's row is not the last one and shows its divider
        fun named(v: View): View? = if (v is TextView && v.text.toString() == "Site") v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { named(g.getChildAt(it)) } }
        var site = named(root)!!
        while (site.findViewById<View>(com.privovio.user.R.id.divider) == null) site = site.parent as View
        assertEquals(View.VISIBLE, site.findViewById<View>(com.privovio.user.R.id.divider).visibility)
        println("groups: ${StartFlow.texts(root)}")
        tap(root, "Engineering")
        val add = app.getString(R.string.uum_add)
        StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(add).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(add).onLast().performClick()
        StartFlow.idleUntil(30_000) { picker.isFinishing }
        shadowOf(detail).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        StartFlow.idleUntil(30_000) { groupsOf("u-operator") == listOf("g-eng") }
        assertEquals(listOf("g-eng"), groupsOf("u-operator"))
        assertEquals(setOf("u-ava", "u-operator"), membersOf("g-eng").toSet())
    }
}
