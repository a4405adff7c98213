package com.privovio.identification.ui.nfcmanager

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.privovio.user.ui.chooseuser.single.ChooseSingleUserActivity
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
 * A card's detail, from the Settings tab's card inventory: the console stand-in's "Lobby card" shows its user (Site
 * Admin) and its log; an empty name is refused and a new one saved; the card is unassigned, assigned to Site Operator
 * picked in the user picker that the detail opens, unassigned again and removed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CardDetailTest {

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

    private fun card() = cloud.console().records("nfc").firstOrNull { it.get("token").asString == "c0ffee01" }

    @Test
    fun theLobbyCardShowsItsUserAndLogIsRenamedReassignedAndRemoved() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(3)!!)
        click(main.window.decorView, main.getString(R.string.uum_card_inventory))
        val inventory = next()
        click(inventory.window.decorView, "Lobby card (100201)")
        val detail = next()
        val root = detail.window.decorView
        assertTrue(StartFlow.texts(root).toString(), seek(root, "Site Admin"))

        // the log
        click(root, detail.getString(R.string.uum_history))
        assertTrue(StartFlow.idleUntil { StartFlow.texts(root).any { "Site Admin" in it && it != "Site Admin" } })
        detail.onBackPressed()
        StartFlow.idleUntil(1_000) { false }

        // rename: an empty name is refused, a new one is saved at the console and shown
        click(root, detail.getString(R.string.uum_alias))
        val editIntent = StartFlow.nextStartedActivity(app)!!
        val edit = StartFlow.open(editIntent)
        val field = edit.findViewById<EditText>(R.id.etContent)
        field.setText("")
        StartFlow.idleUntil(1_000) { false }
        compose.onNodeWithText(app.getString(R.string.uum_save)).performClick()
        StartFlow.idleUntil(2_000) { false }
        assertFalse(edit.isFinishing)
        assertTrue(StartFlow.idleUntil { StartFlow.texts(edit.window.decorView).contains(app.getString(R.string.uum_edit_required_tips)) })
        assertEquals("Lobby card", card()!!.get("alias").asString)
        field.setText("Front desk card")
        StartFlow.idleUntil(1_000) { false }
        compose.onNodeWithText(app.getString(R.string.uum_save)).performClick()
        assertTrue(StartFlow.idleUntil { edit.isFinishing && card()!!.get("alias").asString == "Front desk card" })
        shadowOf(detail).receiveResult(editIntent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        assertTrue(seek(root, "Front desk card"))

        // unassign, confirmed
        click(root, detail.getString(R.string.uum_unassign))
        confirm()
        assertTrue(StartFlow.idleUntil { !card()!!.has("user") && "Site Admin" !in StartFlow.texts(root) })

        // assign: the user picker opens, Site Operator is picked and applied, and gets the card
        click(root, detail.getString(R.string.uum_touch_pass_tap_to_assign))
        val pickerIntent = StartFlow.nextStartedActivity(app)!!
        assertEquals(ChooseSingleUserActivity::class.java.name, pickerIntent.component?.className)
        val picker = StartFlow.open(pickerIntent)
        click(picker.window.decorView, "Site Operator")
        // (Apply takes a touch once the pick has reached the picker's state)
        assertTrue(StartFlow.idleUntil { picker.findViewById<android.view.View>(R.id.tvApply).isEnabled })
        StartFlow.fingerTap(picker.findViewById(R.id.tvApply))
        assertTrue(StartFlow.idleUntil { picker.isFinishing })
        shadowOf(detail).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertTrue(StartFlow.idleUntil { "Site Operator" in StartFlow.texts(root) })
        assertEquals("u-operator", card()!!.get("user_id").asString)

        // unassign again, then remove
        click(root, detail.getString(R.string.uum_unassign))
        confirm()
        assertTrue(StartFlow.idleUntil { detail.getString(R.string.uum_remove) in StartFlow.texts(root) })
        click(root, detail.getString(R.string.uum_remove))
        confirm()
        assertTrue(StartFlow.idleUntil { detail.isFinishing })
        assertEquals(null, card())
    }

    /** Touches the confirmation's action once its dialog shows. */
    private fun confirm() {
        assertTrue(StartFlow.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        StartFlow.fingerTap(ShadowDialog.getLatestDialog().findViewById(R.id.tvAction))
    }

    /** The activity the screen started last, built and shown. */
    private fun next(): Activity = StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("nothing started"))

    private fun find(v: View, test: (View) -> Boolean): View? = when {
        test(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), test) }
        else -> null
    }

    private fun all(v: View): Sequence<View> =
        sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { all(v.getChildAt(it)) } else emptySequence()

    /** Whether the shown text [text] comes into view, scrolling the shown lists down to it. */
    private fun seek(root: View, text: String) = StartFlow.idleUntil {
        find(root) { it is TextView && it.isShown && it.text.toString() == text } != null || run {
            all(root).toList().filter { it is RecyclerView && it.isShown && it.canScrollVertically(1) }.forEach { it.scrollBy(0, 300) }
            false
        }
    }

    /** Clicks the clickable view that holds the shown text [text], as a user taps it. */
    private fun click(root: View, text: String) {
        seek(root, text)
        val label = find(root) { it is TextView && it.isShown && it.text.toString() == text }
            ?: error("no '$text' in ${StartFlow.texts(root)}")
        val target = generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }
        StartFlow.fingerTap(target)
        StartFlow.idleUntil(1_000) { false }
    }
}
