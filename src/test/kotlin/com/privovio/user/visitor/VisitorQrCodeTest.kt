package com.privovio.user.visitor

import android.app.Activity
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
import com.privovio.user.ui.visitor.details.manage.VisitorManageFragment
import com.privovio.user.ui.visitor.edit.VisitorQrCodeEditActivity
import com.privovio.user.ui.visitor.qrcode.VisitorQrCodeInviteActivity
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
 * The console's visitor Vera Visit gets a QR code from her manage tab's QR row, and is then invited by e-mail with
 * it, the greeting taken from the console's visitor settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class VisitorQrCodeTest {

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

    private fun vera() = cloud.console().records("visitor").single { it.get("id").asString == "v-vera" }

    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    private fun views(root: View) = generateSequence(listOf(root)) { level ->
        level.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null }
    }.flatten()

    /** Taps the shown text's nearest clickable view, scrolling a list down to it, as a finger would. */
    private fun tap(root: View, text: String) {
        fun find() = views(root).firstOrNull { it is TextView && it.text.toString() == text && it.isShown }
        val list = views(root).filterIsInstance<RecyclerView>().firstOrNull()
        assertTrue("no '$text' in ${StartFlow.texts(root)}", StartFlow.idleUntil { find() != null || run { list?.scrollBy(0, 300); false } })
        var view = find()
        while (view != null && !view.isClickable) view = view.parent as? View
        // scrolled to first where its list has it below the screen, as a finger would
        view!!.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        StartFlow.fingerTap(view)
    }

    @Test
    fun aVisitorGetsAQrCodeAndIsInvitedWithIt() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!)
        StartFlow.idleUntil(20_000) { "Ava Stone" in StartFlow.texts(main.window.decorView) }
        tap(main.window.decorView, app.getString(R.string.user_dash_top_tab_visitor))
        tap(main.window.decorView, "Vera Visit")
        val detail = StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("the visitor's row opened nothing")) as FragmentActivity
        StartFlow.idleUntil(20_000) { detail.findViewById<Tabs>(R.id.tabs).childCount > 1 }
        detail.findViewById<Tabs>(R.id.tabs).let { StartFlow.fingerTap(it.getChildAt(it.childCount - 1)) }
        fun manage() = all(detail.supportFragmentManager.fragments).filterIsInstance<VisitorManageFragment>().first().requireView()
        assertTrue(StartFlow.idleUntil(20_000) { runCatching { "Vera Visit" in StartFlow.texts(manage()) }.getOrDefault(false) })

        // the QR code: assigned in its editor and added
        tap(manage(), app.getString(R.string.uum_access_qr_code))
        val edit = StartFlow.nextStartedActivity(app) ?: error("the QR row opened nothing")
        assertEquals(VisitorQrCodeEditActivity::class.java.name, edit.component!!.className)
        val editor = StartFlow.open(edit)
        tap(editor.window.decorView, app.getString(R.string.uum_assign_qr_code))
        compose.onNodeWithText(app.getString(R.string.uum_add)).performClick()
        assertTrue(StartFlow.idleUntil(30_000) { vera().get("has_qr_code")?.asBoolean == true })
        assertTrue(StartFlow.idleUntil { editor.isFinishing })
        shadowOf(detail).receiveResult(edit, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)

        // the invitation, with the console's greeting
        tap(manage(), app.getString(R.string.uum_send_invitation))
        val invite = StartFlow.nextStartedActivity(app) ?: error("the invitation row opened nothing")
        assertEquals(VisitorQrCodeInviteActivity::class.java.name, invite.component!!.className)
        val form = StartFlow.open(invite)
        assertTrue(StartFlow.idleUntil { "Welcome, Vera Visit." in StartFlow.texts(form.window.decorView).joinToString() })
        views(form.window.decorView).filterIsInstance<EditText>().first { it.hint?.toString() == app.getString(R.string.uum_enter_email) }
            .setText("vera@guest.example")
        compose.onNodeWithText(app.getString(R.string.uum_send)).performClick()
        assertTrue(StartFlow.idleUntil(30_000) { cloud.console().records("credential_invite").isNotEmpty() })
        val sent = cloud.console().records("credential_invite").single()
        assertEquals("v-vera", sent.get("user_id").asString)
        assertEquals("qr_code", sent.get("credential_type").asString)
        assertEquals("vera@guest.example", sent.get("email").asString)
        assertTrue(StartFlow.idleUntil { form.isFinishing })
    }
}
