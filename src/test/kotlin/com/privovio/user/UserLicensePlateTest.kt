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
import com.privovio.user.ui.detail.fragment.UserSettingFragment
import com.privovio.user.ui.detail.licenseplate.UserLicensePlateEditActivity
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
import org.robolectric.annotation.Config

/**
 * A licence plate added to a user from the user's settings: the plate row opens the plate editor, whose Add checks
 * that no one holds the plate and binds it to the user on the console stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class UserLicensePlateTest {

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

    private fun plates() = cloud.console().records("credential")
        .filter { it.get("user_id").asString == "u-ava" && it.get("credential_type").asString == "license" }
        .map { it.get("credential").asString }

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

    @Test
    fun aPlateIsAddedToAUser() {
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
        val plate = app.getString(R.string.uum_license_plate)
        StartFlow.idleUntil(30_000) { settings()?.let { plate in StartFlow.texts(it) } == true }
        tap(settings()!!, plate)
        val add = StartFlow.nextStartedActivity(app) ?: error("the plate row opened nothing")
        assertEquals(UserLicensePlateEditActivity::class.java.name, add.component!!.className)
        val editor = StartFlow.open(add)
        StartFlow.idleUntil(30_000) { field(editor.window.decorView) != null }
        field(editor.window.decorView)!!.setText("B-AV 100")
        val button = app.getString(R.string.uum_add)
        StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(button).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(button).onLast().performClick()
        StartFlow.idleUntil(30_000) { plates().isNotEmpty() && editor.isFinishing }
        assertEquals(listOf("B-AV 100"), plates())
    }
}
