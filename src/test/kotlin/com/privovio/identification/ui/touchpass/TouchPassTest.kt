package com.privovio.identification.ui.touchpass

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.assertAll
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.privovio.standin.ContractStandIn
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The TouchPass manager, from the Settings tab of a console that offers TouchPass (Access 3.0.30, which assigns passes in
 * bulk): the console's passes are listed
 * once its billing is read; the site has not paid, so bulk Assign stays off; Ava's pass, opened, shows in its History
 * her unlock with it and not the console's own unlock, and is unassigned from her at the console; and the spare pass is assigned to the site's operator once the TouchPass terms, read from the
 * contract service (its stand-in, which the setting contracts.url points at), are accepted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TouchPassTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn
    private lateinit var contracts: ContractStandIn

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
        cloud.console().supportApplePass(true)
        cloud.console().accessVersion("3.0.30")
        contracts = ContractStandIn.start(0)
        System.setProperty("contracts.url", contracts.url())
    }

    @After
    fun signOut() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
        contracts.stop()
        System.clearProperty("contracts.url")
    }

    @Test
    fun thePassesAreListedAvasPassIsUnassignedAndTheSparePassAssignedPastTheTerms() {
        cloud.console().unlockWithPass("d1", "p-ava")
        cloud.console().unlockAtConsole("d1")
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(3)!!)
        click(main.window.decorView, app.getString(R.string.uum_access_apple_pass))
        val manager = next()
        for (pass in listOf("Ava's pass", "Spare pass")) {
            assertTrue("$pass: ${StartFlow.texts(manager.window.decorView)}",
                StartFlow.idleUntil(30_000) { pass in StartFlow.texts(manager.window.decorView) })
        }

        // bulk Assign is shown and off on every manager page the screen shows: the settings, payment and billing are each
        // read cached and then remote, and each emission before the first page is committed may add one
        val bulkAssign = compose.onAllNodes(hasText(app.getString(R.string.uum_assign)))
        assertTrue(bulkAssign.fetchSemanticsNodes().isNotEmpty())
        bulkAssign.assertAll(isNotEnabled())

        click(manager.window.decorView, "Ava's pass")
        val detail = next()
        // the pass's History: the console's log searched for the pass, its holder's unlock with it alone
        click(detail.window.decorView, app.getString(R.string.uum_history))
        val used = "Ava Stone unlocked Front Door with Ava's pass"
        assertTrue(StartFlow.texts(detail.window.decorView).toString(),
            StartFlow.idleUntil(30_000) { used in StartFlow.texts(detail.window.decorView) })
        assertFalse(StartFlow.texts(detail.window.decorView).any { it.startsWith("admin unlocked") })
        detail.onBackPressed()
        click(detail.window.decorView, app.getString(R.string.uum_unassign))
        assertTrue(StartFlow.idleUntil(30_000) { ShadowDialog.getLatestDialog()?.isShowing == true })
        StartFlow.fingerTap(ShadowDialog.getLatestDialog().findViewById(R.id.tvAction))
        assertTrue(StartFlow.idleUntil(30_000) { detail.isFinishing })
        assertFalse(pass("p-ava").has("user_id"))

        // the spare pass: Assign asks for the TouchPass terms first, read from the contract service
        click(manager.window.decorView, "Spare pass")
        val spare = next()
        click(spare.window.decorView, app.getString(R.string.uum_assign))
        val terms = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.checkbox) != null } }
        assertTrue(StartFlow.idleUntil(30_000) { terms()?.findViewById<View>(R.id.checkbox)?.isEnabled == true })
        StartFlow.fingerTap(terms()!!.findViewById(R.id.checkbox))
        StartFlow.fingerTap(terms()!!.findViewById(R.id.tvConfirm))
        val pickerIntent = StartFlow.nextStartedActivity(app, 30_000) ?: error("no user picker after the terms")
        assertEquals("template-q4rvvvr4y,contract-xn-mvtutw", contracts.acceptances().single()["cid"])

        // the picker: the operator, assigned the pass at the console
        val picker = StartFlow.open(pickerIntent)
        click(picker.window.decorView, "Site Operator")
        val assign = hasText(app.getString(R.string.uum_assign)) and isEnabled()
        assertTrue(StartFlow.idleUntil(30_000) { compose.onAllNodes(assign).fetchSemanticsNodes().isNotEmpty() })
        compose.onAllNodes(assign).onFirst().performClick()
        assertTrue(StartFlow.idleUntil(30_000) { picker.isFinishing })
        shadowOf(spare).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertTrue(StartFlow.idleUntil(30_000) { pass("p-spare").get("user_id")?.asString == "u-operator" })
    }

    private fun pass(id: String) = cloud.console().records("wallet_nfc").single { it.get("unique_id").asString == id }

    /** The activity the screen started last, built and shown. */
    private fun next(): Activity = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000) ?: error("nothing started"))

    private fun all(v: View): Sequence<View> =
        sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { all(v.getChildAt(it)) } else emptySequence()

    private fun find(v: View, test: (View) -> Boolean): View? = when {
        test(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), test) }
        else -> null
    }

    /** Clicks the clickable view that holds the shown text [text], as a user taps it, once it shows (the shown lists
     * scrolled down to it). */
    private fun click(root: View, text: String) {
        StartFlow.idleUntil(30_000) {
            find(root) { it is TextView && it.isShown && it.text.toString() == text } != null || run {
                all(root).filter { it is RecyclerView && it.isShown && it.canScrollVertically(1) }.toList().forEach { it.scrollBy(0, 300) }
                false
            }
        }
        val label = find(root) { it is TextView && it.isShown && it.text.toString() == text }
            ?: error("no '$text' in ${StartFlow.texts(root)}")
        StartFlow.fingerTap(generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() })
    }
}
