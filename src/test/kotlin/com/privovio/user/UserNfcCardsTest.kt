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
import com.privovio.user.ui.detail.UserDetailActivity
import com.privovio.user.ui.detail.fragment.UserSettingFragment
import com.privovio.identification.ui.nfcmanager.NfcCardManagerActivity
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A user's NFC cards from the user's settings: Site Admin's card row shows the card the console holds for them, and
 * opens their cards, where the card is unbound on the console stand-in; then a card is given to a user: the card row
 * opens the card picker of the console's unassigned cards, whose Add assigns the checked card to the user, and the
 * open detail's card row then names it. On a console of one card a user, the card row opens the card itself, drawn with
 * its card's image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class UserNfcCardsTest {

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

    private fun card(token: String = "c0ffee02") = cloud.console().records("nfc").first { it.get("token").asString == token }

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

    /** Drags [row] to the left from its middle, as a finger does, through its window. */
    private fun swipeLeft(row: View) {
        val shown = android.graphics.Rect().also { assertTrue(row.getGlobalVisibleRect(it)) }
        val start = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) = android.view.MotionEvent.obtain(start, start + 16L * step, action, shown.exactCenterX() - 40f * step, shown.exactCenterY(), 0)
            .also { row.rootView.dispatchTouchEvent(it) }.recycle()
        send(android.view.MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) send(android.view.MotionEvent.ACTION_MOVE, step)
        send(android.view.MotionEvent.ACTION_UP, 10)
    }

    @Test
    fun aSingleCardConsoleShowsTheUsersCardWithItsImage() {
        cloud.console().accessVersion("1.5.0")
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil(30_000) { "Site Console" in StartFlow.texts(main.window.decorView) }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!)
        StartFlow.idleUntil(30_000) { "Site Admin" in StartFlow.texts(main.window.decorView) }
        tap(main.window.decorView, "Site Admin")
        val detail = StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("the user's row opened nothing")) as FragmentActivity
        fun settings() = all(detail.supportFragmentManager.fragments).filterIsInstance<UserSettingFragment>().firstOrNull()?.view
        settingsTab(detail)
        assertTrue(StartFlow.idleUntil(30_000) { settings()?.let { "Lobby card (100201)" in StartFlow.texts(it) } == true })
        tap(settings()!!, app.getString(R.string.uum_access_card))
        val card = StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("the card row opened nothing"))
        assertTrue(StartFlow.idleUntil(30_000) { "Lobby card (100201)" in StartFlow.texts(card.window.decorView) })
        assertNotNull(card.findViewById<android.widget.ImageView>(R.id.ivCard).drawable)
    }

    @Test
    fun aCardIsGivenToAUser() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil(30_000) { "Site Console" in StartFlow.texts(main.window.decorView) }
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(2)!!)
        StartFlow.idleUntil(30_000) { "Ava Stone" in StartFlow.texts(main.window.decorView) }
        val cardRow = app.getString(R.string.uum_access_card)

        // Site Admin's card row names the card the console holds for them; their cards unbind it
        tap(main.window.decorView, "Site Admin")
        val admin = StartFlow.nextStartedActivity(app) ?: error("the user's row opened nothing")
        val adminDetail = StartFlow.open(admin) as FragmentActivity
        fun adminSettings() = all(adminDetail.supportFragmentManager.fragments).filterIsInstance<UserSettingFragment>().firstOrNull()?.view
        settingsTab(adminDetail)
        assertTrue(StartFlow.idleUntil(30_000) { adminSettings()?.let { "Lobby card (100201)" in StartFlow.texts(it) } == true })
        tap(adminSettings()!!, cardRow)
        val held = StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("the card row opened nothing"))
        StartFlow.idleUntil(30_000) { "Lobby card (100201)" in StartFlow.texts(held.window.decorView) }
        // Delete lies under the card's row: a finger swipes the row to the left, then touches it
        val delete = held.findViewById<View>(R.id.llDelete)
        swipeLeft(generateSequence(delete) { it.parent as? View }.first { it is com.daimajia.swipe.SwipeLayout })
        assertTrue("the swipe laid no Delete bare", StartFlow.idleUntil { android.graphics.Rect().let { delete.getGlobalVisibleRect(it) && it.width() == delete.width } })
        StartFlow.fingerTap(delete)
        assertTrue(StartFlow.idleUntil(30_000) { card("c0ffee01").get("user_id") == null })
        assertEquals("pending", card("c0ffee01").get("card_status").asString)
        assertTrue(StartFlow.idleUntil { held.isFinishing })
        adminDetail.finish()

        tap(main.window.decorView, "Ava Stone")
        val next = StartFlow.nextStartedActivity(app) ?: error("the user's row opened nothing")
        assertEquals(UserDetailActivity::class.java.name, next.component!!.className)
        val detail = StartFlow.open(next) as FragmentActivity
        fun settings() = all(detail.supportFragmentManager.fragments).filterIsInstance<UserSettingFragment>().firstOrNull()?.view
        settingsTab(detail)
        StartFlow.idleUntil(30_000) { settings()?.let { cardRow in StartFlow.texts(it) } == true }
        tap(settings()!!, cardRow)
        val cards = StartFlow.nextStartedActivity(app) ?: error("the card row opened nothing")
        assertEquals(NfcCardManagerActivity::class.java.name, cards.component!!.className)
        val picker = StartFlow.open(cards)
        val root = picker.window.decorView
        StartFlow.idleUntil(30_000) { "Spare card (100202)" in StartFlow.texts(root) }
        println("cards: ${StartFlow.texts(root)}")
        tap(root, "Spare card (100202)")
        val add = app.getString(R.string.uum_add)
        StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(add).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(add).onLast().performClick()
        StartFlow.idleUntil(30_000) { card().get("user_id")?.takeUnless { it.isJsonNull }?.asString == "u-ava" }
        println("card: ${card()}")
        assertEquals("u-ava", card().get("user_id").asString)
        // the picker sends the cards to unbind (none here) as their tokens, and closes once the console has taken both
        StartFlow.idleUntil(30_000) { picker.isFinishing }
        assertTrue(picker.isFinishing)
        // its result goes back to the open detail, as the platform hands it on: the card row names the given card
        shadowOf(detail).receiveResult(cards, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        picker.windowManager.removeViewImmediate(root)
        fun cardRowTexts(v: View?): List<String>? = when {
            v is ViewGroup && (0 until v.childCount).any { (v.getChildAt(it) as? TextView)?.text?.toString() == cardRow } -> StartFlow.texts(v)
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { cardRowTexts(v.getChildAt(it)) }
            else -> null
        }
        assertTrue(StartFlow.idleUntil(30_000) { cardRowTexts(settings())?.contains("Spare card (100202)") == true })
    }
}
