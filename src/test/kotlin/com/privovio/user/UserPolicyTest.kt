package com.privovio.user

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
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
import com.privovio.user.ui.detail.UserDetailActivity
import com.privovio.user.ui.detail.fragment.UserSettingFragment
import com.privovio.user.ui.detail.policy.UserPolicyActivity
import com.privovio.user.ui.detail.policy.UserPolicySelectFragment
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A user's access policies, from the user's settings: Site Operator holds Staff (all users) and Cleaners (named
 * for the user); the policy row opens the user's policies, whose Edit page takes Cleaners off, and the console then
 * names the user in Staff alone, which the user's detail reads back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class UserPolicyTest {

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

    /** The policies that name [userId] among their objects at the console. */
    private fun namingUser(userId: String) = cloud.console().records("access_policy")
        .filter { p -> p.getAsJsonArray("objects").any { it.asJsonObject.get("object_value").asString == userId } }
        .map { it.get("name").asString }

    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown text's nearest clickable view, as a finger on the text would. */
    private fun tap(root: View, text: String) {
        var view: View? = find(root, text) ?: error("no '$text' in ${StartFlow.texts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        // scrolled to first where its list has it below the screen, as a finger would
        view!!.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        StartFlow.fingerTap(view)
    }

    private fun toolbarButton(text: String) {
        StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(text).onLast().performClick()
    }

    @Test
    fun aPolicyIsTakenOffAUser() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil(30_000) { "Site Console" in StartFlow.texts(main.window.decorView) }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!)
        StartFlow.idleUntil(30_000) { "Site Operator" in StartFlow.texts(main.window.decorView) }
        tap(main.window.decorView, "Site Operator")
        val next = StartFlow.nextStartedActivity(app) ?: error("the user's row opened nothing")
        assertEquals(UserDetailActivity::class.java.name, next.component!!.className)
        val detail = StartFlow.open(next) as FragmentActivity
        fun settings() = all(detail.supportFragmentManager.fragments).filterIsInstance<UserSettingFragment>().firstOrNull()?.view
        settingsTab(detail)
        val policyRow = app.getString(R.string.policy_access_title)
        // the user's two policies, read from the console, are counted on the row
        StartFlow.idleUntil(30_000) { settings()?.let { policyRow in StartFlow.texts(it) && "2" in StartFlow.texts(it) } == true }
        tap(settings()!!, policyRow)
        val open = StartFlow.nextStartedActivity(app) ?: error("the policy row opened nothing")
        assertEquals(UserPolicyActivity::class.java.name, open.component!!.className)
        val policies = StartFlow.open(open)
        val root = policies.window.decorView
        StartFlow.idleUntil(30_000) { "Cleaners" in StartFlow.texts(root) }
        toolbarButton(app.getString(R.string.uum_edit))
        fun select() = all((policies as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<UserPolicySelectFragment>().firstOrNull()?.view
        StartFlow.idleUntil(30_000) { select()?.let { find(it, "Cleaners") } != null }
        // Cleaners' check box, unchecked
        var row: View = find(select()!!, "Cleaners")!!
        while (row !is ViewGroup || under(row).isEmpty()) row = row.parent as View
        StartFlow.fingerTap(under(row).first())
        toolbarButton(app.getString(R.string.uum_save))
        StartFlow.idleUntil(30_000) { "Cleaners" !in namingUser("u-operator") }
        assertEquals(listOf("Staff"), namingUser("u-operator"))

        // back on the user's detail, which reads the user's policies again: Staff alone
        @Suppress("DEPRECATION")
        policies.onBackPressed()
        StartFlow.idleUntil(30_000) { policies.isFinishing }
        shadowOf(detail).receiveResult(open, shadowOf(policies).resultCode, shadowOf(policies).resultIntent)
        StartFlow.idleUntil(30_000) { settings()?.let { "Staff" in StartFlow.texts(it) } == true }
        println("policies: ${StartFlow.texts(settings()!!)}")
        assertFalse("2" in StartFlow.texts(settings()!!))
    }

    private fun under(v: View): List<CompoundButton> = when (v) {
        is CompoundButton -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { under(v.getChildAt(it)) }
        else -> emptyList()
    }
}
