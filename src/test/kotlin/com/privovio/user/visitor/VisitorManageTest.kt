package com.privovio.user.visitor

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.tab.Tabs
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.privovio.user.confirm
import com.privovio.user.ui.visitor.details.VisitorDetailsActivity
import com.privovio.user.ui.visitor.details.manage.VisitorManageFragment
import com.privovio.user.ui.visitor.edit.VisitorNameEditActivity
import com.privovio.user.ui.visitor.edit.VisitorPinEditActivity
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
import org.robolectric.shadows.ShadowDialog

/**
 * The console's visitor Vera Visit, opened from the Users tab's visitors: her manage tab renames her (the name
 * editor, which keeps a name over its length limit from the console), gives her a PIN (the PIN editor; the console
 * keeps it as a PIN code record, as users get, and the tab then offers to send her invitation), marks her arrived and
 * then visited (each confirmed in its dialog), and deletes her.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class VisitorManageTest {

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
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().onErrorComplete().blockingAwait()
        cloud.stop()
    }

    private fun vera() = cloud.console().records("visitor").firstOrNull { it.get("id").asString == "v-vera" }

    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown text's nearest clickable view, scrolling a list down to it, as a finger would. */
    private fun tap(root: View, text: String) {
        val list = generateSequence(listOf(root)) { level -> level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<RecyclerView>().firstOrNull()
        assertTrue("no '$text' in ${StartFlow.texts(root)}", StartFlow.idleUntil { find(root, text) != null || run { list?.scrollBy(0, 300); false } })
        var view = find(root, text)
        while (view != null && !view.isClickable) view = view.parent as? View
        // scrolled to first where its list has it below the screen, as a finger would
        view!!.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        StartFlow.fingerTap(view)
    }

    @Test
    fun aVisitorIsRenamedMarkedArrivedAndVisitedAndDeleted() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!)
        StartFlow.idleUntil(20_000) { "Ava Stone" in StartFlow.texts(main.window.decorView) }
        tap(main.window.decorView, app.getString(R.string.user_dash_top_tab_visitor))
        tap(main.window.decorView, "Vera Visit")
        val next = StartFlow.nextStartedActivity(app) ?: error("the visitor's row opened nothing")
        assertEquals(VisitorDetailsActivity::class.java.name, next.component!!.className)
        val detail = StartFlow.open(next) as FragmentActivity
        StartFlow.idleUntil(20_000) { detail.findViewById<Tabs>(R.id.tabs).childCount > 1 }
        detail.findViewById<Tabs>(R.id.tabs).let { StartFlow.fingerTap(it.getChildAt(it.childCount - 1)) }
        fun manage() = all(detail.supportFragmentManager.fragments).filterIsInstance<VisitorManageFragment>().first().requireView()
        assertTrue(StartFlow.idleUntil(20_000) { runCatching { "Vera Visit" in StartFlow.texts(manage()) }.getOrDefault(false) })

        // rename
        tap(manage(), app.getString(R.string.uum_name_v2))
        val edit = StartFlow.nextStartedActivity(app) ?: error("the name row opened nothing")
        assertEquals(VisitorNameEditActivity::class.java.name, edit.component!!.className)
        val editor = StartFlow.open(edit)
        val first = generateSequence(listOf<View>(editor.window.decorView)) { l -> l.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<EditText>().first { it.text.toString() == "Vera" }
        // a first name over the 50-character limit shows the rule's error and is not saved
        first.setText("V".repeat(51))
        compose.onNodeWithText(app.getString(R.string.uum_save)).performClick()
        assertFalse(StartFlow.idleUntil(5_000) { vera()?.get("first_name")?.asString != "Vera" || editor.isFinishing })
        first.setText("Verena")
        compose.onNodeWithText(app.getString(R.string.uum_save)).performClick()
        assertTrue(StartFlow.idleUntil(30_000) { vera()?.get("first_name")?.asString == "Verena" })
        assertTrue(StartFlow.idleUntil { editor.isFinishing })

        // a PIN
        tap(manage(), app.getString(R.string.uum_pin_code))
        val pinIntent = StartFlow.nextStartedActivity(app) ?: error("the PIN row opened nothing")
        assertEquals(VisitorPinEditActivity::class.java.name, pinIntent.component!!.className)
        val pinEditor = StartFlow.open(pinIntent)
        fun pinField() = generateSequence(listOf<View>(pinEditor.window.decorView)) { l -> l.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<EditText>().firstOrNull()
        assertTrue(StartFlow.idleUntil(30_000) { pinField() != null })
        pinField()!!.setText("284619")
        val add = app.getString(R.string.uum_add)
        assertTrue(StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(add).fetchSemanticsNodes().isNotEmpty() })
        compose.onAllNodesWithText(add).onLast().performClick()
        assertTrue(StartFlow.idleUntil(30_000) { pinEditor.isFinishing })
        val pin = vera()!!.getAsJsonObject("pin_code")
        assertEquals(6, pin.get("pin_code_length").asInt)
        assertEquals("v-vera", pin.get("user_id").asString)
        shadowOf(detail).receiveResult(pinIntent, shadowOf(pinEditor).resultCode, shadowOf(pinEditor).resultIntent)
        assertTrue(StartFlow.idleUntil(30_000) { runCatching { app.getString(R.string.uum_send_invitation) in StartFlow.texts(manage()) }.getOrDefault(false) })

        // check in, then out
        tap(manage(), app.getString(R.string.visitor_mark_as_arrived))
        confirm()
        assertTrue(StartFlow.idleUntil(30_000) { vera()?.get("status")?.asInt == 3 })
        tap(manage(), app.getString(R.string.visitor_mark_as_visited))
        confirm()
        assertTrue(StartFlow.idleUntil(30_000) { vera()?.get("status")?.asInt == 2 })

        // delete
        tap(manage(), app.getString(R.string.uum_delete))
        confirm()
        assertTrue(StartFlow.idleUntil(30_000) { vera() == null })
        assertTrue(StartFlow.idleUntil { detail.isFinishing })
    }
}
