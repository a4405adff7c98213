package com.privovio.user.visitor

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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
import com.privovio.user.addItem
import com.privovio.user.ui.visitor.add.VisitorAddActivity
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
import java.time.Duration

/**
 * Adding a visitor from the Users tab's add item (touched at its place in the add popup): without a name the form is refused (the name tip shows and nothing
 * is sent), then the named visitor, given a QR code in the form (offered as the console's visitor settings support
 * it) and one of the console's unassigned NFC cards, is created on the console stand-in for today's one-off visit,
 * holding the card, and invited by e-mail with the code; the form opened again is closed by its Cancel (touched at its
 * middle) with nothing sent; the visitor's manage tab then shows the card's number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class VisitorAddTest {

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

    private fun visitors() = cloud.console().records("visitor")

    private fun field(root: View, hint: String): EditText {
        fun find(v: View): EditText? = when {
            v is EditText && v.hint?.toString() == hint -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(root) ?: error("no field '$hint': ${StartFlow.texts(root)}")
    }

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

    /** A finger's tap at the middle of the Compose text [text] in [activity]'s window. */
    private fun touch(activity: Activity, text: String) {
        val root = activity.window.decorView
        val node = compose.onAllNodesWithText(text).fetchSemanticsNodes().first { (it.root as ViewRootForTest).view.rootView === root }
        val at = node.boundsInWindow.center
        assertTrue("not on the screen: ${node.boundsInWindow}", !node.boundsInWindow.isEmpty && at.x in 0f..root.width.toFloat() && at.y in 0f..root.height.toFloat())
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(t, t, action, at.x, at.y, 0).also { root.dispatchTouchEvent(it) }.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aVisitorWithoutANameIsRefusedThenAdded() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!)
        StartFlow.idleUntil(20_000) { "Ava Stone" in StartFlow.texts(main.window.decorView) }

        addItem(main)
        StartFlow.idleUntil { shadowOf(app).latestPopupWindow != null }
        StartFlow.idleUntil(1_000) { false }
        // the popup's add-visitor item, touched where it shows
        StartFlow.fingerTap(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.clAddVisitor))
        val next = StartFlow.nextStartedActivity(app) ?: error("add visitor opened nothing")
        assertEquals(VisitorAddActivity::class.java.name, next.component!!.className)
        val form = StartFlow.open(next)
        val root = form.window.decorView
        StartFlow.idleUntil { runCatching { field(root, app.getString(R.string.uum_info_first_name_hint)) }.isSuccess }

        // the mistake: no name; Create shows the name tip and sends nothing
        compose.onNodeWithText(app.getString(R.string.uum_create)).performClick()
        val tip = app.getString(R.string.uum_first_last_name_empty_tip)
        assertTrue(StartFlow.idleUntil { tip in StartFlow.texts(root) })
        // the form checks what it sends 300 ms after Create (the tip shows at once): the user reads the tip that long
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        field(root, app.getString(R.string.uum_info_first_name_hint)).setText("Victor")
        field(root, app.getString(R.string.uum_info_last_name_hint)).setText("Guest")
        // the names reached the form's state once it no longer shows the tip
        assertTrue(StartFlow.idleUntil { tip !in StartFlow.texts(root) })

        // a QR code: the form's QR row opens its editor, where it is assigned, and the editor's back arrow applies it
        tap(root, app.getString(R.string.uum_access_qr_code))
        val edit = StartFlow.nextStartedActivity(app) ?: error("the QR row opened nothing")
        assertEquals(VisitorQrCodeEditActivity::class.java.name, edit.component!!.className)
        val editor = StartFlow.open(edit)
        tap(editor.window.decorView, app.getString(R.string.uum_assign_qr_code))
        val clickable = compose.onAllNodes(hasClickAction())
        clickable[clickable.fetchSemanticsNodes().indexOfFirst { (it.root as ViewRootForTest).view.rootView === editor.window.decorView }].performClick()
        assertTrue(StartFlow.idleUntil { editor.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        shadowOf(form).receiveResult(edit, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        assertTrue(StartFlow.idleUntil { app.getString(R.string.uum_assigned) in StartFlow.texts(root) })

        // an NFC card: the form's card row opens the console's unassigned cards; the one chosen there comes back
        tap(root, app.getString(R.string.uum_access_card))
        val cardsIntent = StartFlow.nextStartedActivity(app) ?: error("the card row opened nothing")
        val cards = StartFlow.open(cardsIntent)
        tap(cards.window.decorView, "C0FFEE03 (100203)")
        cards.onBackPressed()
        assertTrue(StartFlow.idleUntil(30_000) { cards.isFinishing })
        shadowOf(form).receiveResult(cardsIntent, shadowOf(cards).resultCode, shadowOf(cards).resultIntent)
        assertTrue(StartFlow.idleUntil { "C0FFEE03 (100203)" in StartFlow.texts(root) })
        compose.onNodeWithText(app.getString(R.string.uum_create)).performClick()
        StartFlow.idleUntil(30_000) { visitors().any { it.get("first_name")?.asString == "Victor" } }
        // the refused try sent nothing: beside the console's first visitor there is only Victor
        assertEquals(listOf("Vera", "Victor"), visitors().map { it.get("first_name").asString }.sorted())
        val victor = visitors().single { it.get("first_name").asString == "Victor" }
        assertEquals("Guest", victor.get("last_name").asString)
        assertEquals("Interview", victor.get("visit_reason").asString)
        assertEquals(true, victor.get("has_qr_code")?.asBoolean)
        val card = cloud.console().records("nfc").single { it.get("token").asString == "c0ffee03" }
        assertEquals(victor.get("id").asString, card.get("user_id").asString)
        assertEquals("100203", victor.getAsJsonArray("nfc_cards").single().asJsonObject.get("nfc_display_id").asString)

        // the invitation with the new visitor's QR code follows, with the console's greeting
        val invite = StartFlow.nextStartedActivity(app, 30_000) ?: error("creating opened no invitation")
        assertEquals(VisitorQrCodeInviteActivity::class.java.name, invite.component!!.className)
        val invitation = StartFlow.open(invite)
        assertTrue(StartFlow.idleUntil { "Welcome, Victor Guest." in StartFlow.texts(invitation.window.decorView).joinToString() })
        views(invitation.window.decorView).filterIsInstance<EditText>().first { it.hint?.toString() == app.getString(R.string.uum_enter_email) }
            .setText("victor@guest.example")
        compose.onNodeWithText(app.getString(R.string.uum_send)).performClick()
        assertTrue(StartFlow.idleUntil(30_000) { cloud.console().records("credential_invite").isNotEmpty() })
        val sent = cloud.console().records("credential_invite").single()
        assertEquals(victor.get("id").asString, sent.get("user_id").asString)
        assertEquals("qr_code", sent.get("credential_type").asString)
        assertEquals("victor@guest.example", sent.get("email").asString)
        assertTrue(StartFlow.idleUntil { invitation.isFinishing })

        // the add form opened again and left by its Cancel closes, and the visitor list shows again with nothing sent
        tap(main.window.decorView, app.getString(R.string.user_dash_top_tab_visitor))
        assertTrue(StartFlow.idleUntil { "Victor Guest" in StartFlow.texts(main.window.decorView) })
        addItem(main)
        StartFlow.idleUntil(1_000) { false }
        StartFlow.fingerTap(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.clAddVisitor))
        val again = StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("add visitor opened nothing"))
        touch(again, app.getString(R.string.uum_cancel))
        assertTrue("Cancel left the form open", StartFlow.idleUntil(5_000) { again.isFinishing })
        assertTrue("Victor Guest" in StartFlow.texts(main.window.decorView))
        assertEquals(2, visitors().size)

        // the visitor's manage tab shows the card by its number
        tap(main.window.decorView, "Victor Guest")
        val details = StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("the visitor's row opened nothing")) as FragmentActivity
        StartFlow.idleUntil(20_000) { details.findViewById<Tabs>(R.id.tabs).childCount > 1 }
        details.findViewById<Tabs>(R.id.tabs).let { StartFlow.fingerTap(it.getChildAt(it.childCount - 1)) }
        fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        fun manage() = all(details.supportFragmentManager.fragments).filterIsInstance<VisitorManageFragment>().first().requireView()
        assertTrue(StartFlow.idleUntil(20_000) { runCatching { "C0FFEE03 (100203)" in StartFlow.texts(manage()) }.getOrDefault(false) })
    }
}
