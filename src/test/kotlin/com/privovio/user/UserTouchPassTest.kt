package com.privovio.user

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
import com.privovio.standin.ContractStandIn
import com.privovio.user.ui.detail.fragment.UserSettingFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * TouchPass on a user, from the user's detail on a console that offers TouchPass: the pass row asks for the TouchPass
 * terms first, read from the contract service (its stand-in, which the setting contracts.url points at) and accepted
 * there, then the pass screen assigns the console's spare pass to the user. The pass's detail, from the same row, renames
 * it; another user's pass (Ava's) sends her its invitation e-mail from its detail, on a console whose Access app sends
 * TouchPass invitations itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class UserTouchPassTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn
    private lateinit var contracts: ContractStandIn

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
        cloud.console().supportApplePass(true)
        cloud.console().accessVersion("3.0.20")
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

    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.isShown && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown text's nearest clickable view once it shows, the lists under [root] scrolled down to it. */
    private fun tap(root: () -> View?, text: String) {
        StartFlow.idleUntil(30_000) {
            root()?.let { r -> find(r, text) != null || false.also { scroll(r) } } == true
        }
        var view: View? = find(root()!!, text) ?: error("no '$text' in ${StartFlow.texts(root()!!)}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        // scrolled to first where its list has it below the screen, as a finger would
        view!!.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        StartFlow.fingerTap(view)
    }

    private fun scroll(v: View) {
        if (v is RecyclerView && v.isShown && v.canScrollVertically(1)) v.scrollBy(0, 300)
        if (v is ViewGroup) (0 until v.childCount).forEach { scroll(v.getChildAt(it)) }
    }

    @Test
    fun theOperatorIsGivenTheSparePassOnceTheTermsAreAccepted() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.idleUntil(30_000) { main.findViewById<BottomBarLayout>(R.id.bnvMain)?.getBottomItem(2) != null }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!)
        tap({ main.window.decorView }, "Site Operator")
        val detail = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000) ?: error("the user's row opened nothing")) as FragmentActivity
        settingsTab(detail)
        tap({ all(detail.supportFragmentManager.fragments).filterIsInstance<UserSettingFragment>().firstOrNull()?.view },
            app.getString(R.string.uum_access_apple_pass))

        // the TouchPass terms, read from the contract service and accepted there
        val terms = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.checkbox) != null } }
        assertTrue(StartFlow.idleUntil(30_000) { terms()?.findViewById<View>(R.id.checkbox)?.isEnabled == true })
        StartFlow.fingerTap(terms()!!.findViewById(R.id.checkbox))
        StartFlow.fingerTap(terms()!!.findViewById(R.id.tvConfirm))
        val pass = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000) ?: error("no pass screen after the terms"))
        assertEquals("template-q4rvvvr4y,contract-xn-mvtutw", contracts.acceptances().single()["cid"])

        // the pass screen assigns the pass no one holds
        tap({ pass.window.decorView }, app.getString(R.string.uum_touch_pass_assign_touch_pass))
        assertTrue(StartFlow.idleUntil(30_000) {
            cloud.console().records("wallet_nfc").single { it.get("unique_id").asString == "p-spare" }.get("user_id")?.asString == "u-operator"
        })

        assertTrue(StartFlow.idleUntil(30_000) { pass.isFinishing })
        shadowOf(detail).receiveResult(pass.intent, shadowOf(pass).resultCode, shadowOf(pass).resultIntent)

        // the row now opens the pass's detail, whose alias is renamed in its own screen
        val detailTab = { all(detail.supportFragmentManager.fragments).filterIsInstance<UserSettingFragment>().firstOrNull()?.view }
        assertTrue(detailTab()?.let { StartFlow.texts(it) }.toString(), StartFlow.idleUntil(30_000) { detailTab()?.let { find(it, app.getString(R.string.user_status_not_activated)) } != null })
        tap(detailTab, app.getString(R.string.uum_access_apple_pass))
        val passDetail = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000) ?: error("the pass row opened nothing"))
        tap({ passDetail.window.decorView }, app.getString(R.string.uum_alias))
        val alias = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000) ?: error("the alias row opened nothing"))
        assertTrue(StartFlow.idleUntil(30_000) { alias.findViewById<EditText>(R.id.etContent) != null })
        alias.findViewById<EditText>(R.id.etContent).setText("Operator's pass")
        StartFlow.idleUntil(30_000) { alias.isFinishing.also { if (!it) runCatching { compose.onNodeWithText(app.getString(R.string.uum_save)).performClick() } } }
        shadowOf(passDetail).receiveResult(alias.intent, shadowOf(alias).resultCode, shadowOf(alias).resultIntent)
        assertTrue(StartFlow.idleUntil(30_000) { pass("p-spare").get("card_name")?.asString == "Operator's pass" })
        assertTrue(StartFlow.idleUntil(30_000) { find(passDetail.window.decorView, "Operator's pass") != null })

        // Ava's pass sends her its invitation e-mail from its detail
        passDetail.finish()
        detail.finish()
        tap({ main.window.decorView }, "Ava Stone")
        val ava = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000) ?: error("Ava's row opened nothing")) as FragmentActivity
        settingsTab(ava)
        val avasTab = { all(ava.supportFragmentManager.fragments).filterIsInstance<UserSettingFragment>().firstOrNull()?.view }
        assertTrue(StartFlow.idleUntil(30_000) { avasTab()?.let { find(it, app.getString(R.string.user_status_activated)) } != null })
        tap(avasTab, app.getString(R.string.uum_access_apple_pass))
        val avasPass = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000) ?: error("Ava's pass row opened nothing"))
        tap({ avasPass.window.decorView }, app.getString(R.string.uum_apple_pass_invite_user_title))
        val invite = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tvSend) }
        assertTrue(StartFlow.idleUntil(30_000) { invite()?.isEnabled == true })
        StartFlow.fingerTap(invite()!!)
        assertTrue(StartFlow.idleUntil(30_000) { cloud.console().records("touch_pass_invitation").isNotEmpty() })
        val sent = cloud.console().records("touch_pass_invitation").single()
        assertEquals(listOf("u-ava", "p-ava", "ava@site.example"), listOf("user_id", "touch_pass_id", "email").map { sent.get(it).asString })
    }

    private fun pass(id: String) = cloud.console().records("wallet_nfc").single { it.get("unique_id").asString == id }
}
