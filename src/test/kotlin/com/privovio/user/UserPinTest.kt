package com.privovio.user

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import com.privovio.user.ui.detail.edit.UserPinEditActivity
import com.privovio.user.ui.detail.fragment.UserSettingFragment
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A user's PIN, set from the user's settings: a PIN shorter than the console's length is refused (the field shows
 * the rule and nothing is sent), then a full one is kept by the console stand-in as the user's PIN code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class UserPinTest {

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

    private fun pinCode() = cloud.console().records("user").first { it.get("unique_id").asString == "u-ava" }
        .getAsJsonObject("pin_code")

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

    private fun field(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { field(g.getChildAt(it)) } }

    /** Taps the toolbar's button that reads [text] on the screen opened last. */
    private fun toolbarButton(text: String) {
        StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(text).onLast().performClick()
    }

    @Test
    fun aShortPinIsRefusedThenTheUsersPinIsSet() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil(30_000) { "Site Console" in StartFlow.texts(main.window.decorView) }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!)
        StartFlow.idleUntil(30_000) { "Ava Stone" in StartFlow.texts(main.window.decorView) }
        tap(main.window.decorView, "Ava Stone")
        val next = StartFlow.nextStartedActivity(app) ?: error("the user's row opened nothing")
        assertEquals(UserDetailActivity::class.java.name, next.component!!.className)
        val detail = StartFlow.open(next) as FragmentActivity
        fun settings() = all(detail.supportFragmentManager.fragments).filterIsInstance<UserSettingFragment>().firstOrNull()?.view
        settingsTab(detail)
        val pin = app.getString(R.string.uum_pin_code)
        StartFlow.idleUntil(30_000) { settings()?.let { pin in StartFlow.texts(it) } == true }
        tap(settings()!!, pin)
        val edit = StartFlow.nextStartedActivity(app) ?: error("the PIN row opened nothing")
        assertEquals(UserPinEditActivity::class.java.name, edit.component!!.className)
        val editor = StartFlow.open(edit)
        val root = editor.window.decorView
        StartFlow.idleUntil(30_000) { field(root) != null }

        // the mistake: three digits where the console asks for six; Add shows the rule and sends nothing
        field(root)!!.setText("284")
        toolbarButton(app.getString(R.string.uum_add))
        val rules = listOf(app.getString(R.string.uum_pin_code_rule, 6), app.getString(R.string.uum_pin_code_rule_to_length))
        StartFlow.idleUntil(30_000) { StartFlow.texts(root).any { it in rules } }
        println("refused: ${StartFlow.texts(root)}")
        assertNull(pinCode())
        assertFalse(editor.isFinishing)

        field(root)!!.setText("284619")
        toolbarButton(app.getString(R.string.uum_add))
        StartFlow.idleUntil(30_000) { pinCode() != null && editor.isFinishing }
        println("set: ${pinCode()}")
        assertEquals(6, pinCode()!!.get("pin_code_length").asInt)
    }
}
