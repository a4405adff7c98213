package com.ui.access.ui.device.details.uah.terminal

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.tab.Tabs
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.access.ui.base.select.chime.SelectChimeActivity
import com.ui.access.ui.device.details.common.device.DeviceManagerFragment
import com.ui.access.ui.device.details.touch
import com.ui.access.ui.device.details.touchTab
import com.ui.access.ui.device.details.viewmodel.DetailsActivity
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
 * A door hub's terminals, opened the way the hub's detail opens them: from the manage tab's terminal card.
 * The REN input's mode is set to ring a chime, the chime is picked, and saving sets the mode on the hub and pairs the
 * chime with the hub's door at the console.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class UahTerminalsChimeTest {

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

    /** The clickable row that holds the text [text] under [root], or null. */
    private fun row(root: View, text: String): View? {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE || !v.getGlobalVisibleRect(Rect()) -> null
            v is TextView && v.text.toString() == text ->
                generateSequence(v as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(root)
    }

    private fun <T> under(root: View, type: Class<T>): List<T> =
        listOfNotNull(type.takeIf { it.isInstance(root) }?.cast(root)) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { under(g.getChildAt(it), type) } }.orEmpty())

    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    /** The manage tab's terminal card, its list scrolled down a step (from its end back to its top: rows may come in late) while the card is not laid out yet. */
    private fun terminalCard(detail: FragmentActivity): View? {
        val page = all(detail.supportFragmentManager.fragments).filterIsInstance<DeviceManagerFragment>().firstOrNull()?.view
            ?: return null
        return page.findViewById<View>(R.id.manageContent)?.takeIf { it.isShown && it.getGlobalVisibleRect(Rect()) }
            ?: run { under(page, RecyclerView::class.java).forEach { if (it.canScrollVertically(1)) it.scrollBy(0, 300) else it.scrollToPosition(0) }; null }
    }

    private fun clickRow(screen: FragmentActivity, text: String) {
        assertTrue("no $text in ${StartFlow.texts(screen.window.decorView)}", StartFlow.idleUntil(30_000) { row(screen.window.decorView, text) != null })
        touch(row(screen.window.decorView, text)!!)
    }

    private fun hubConfig(key: String) = cloud.console().device("hub-2")!!.getAsJsonArray("configs")
        ?.map { it.asJsonObject }?.firstOrNull { it.get("key").asString == key }?.get("value")?.asString

    /** The doors the console's chime serves. */
    private fun chimeDoors() = cloud.console().records("chime").first { it.get("uniqueId").asString == "chime-1" }
        .getAsJsonArray("location").map { it.asJsonObject.get("unique_id").asString }

    @Test
    fun theRenInputRingsAChimeAndTheChimeIsPairedWithTheHubsDoor() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        touch(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(1)!!)
        StartFlow.idleUntil(30_000) { row(main.window.decorView, "Back Door Hub") != null }
        touch(row(main.window.decorView, "Back Door Hub")!!)

        val detail = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!) as FragmentActivity
        assertTrue(detail is DetailsActivity)
        StartFlow.idleUntil(30_000) { under(detail.window.decorView, Tabs::class.java).any { it.childCount == 3 } }
        touchTab(detail.window.decorView, 2)
        StartFlow.idleUntil(30_000) { terminalCard(detail) != null }
        touch(terminalCard(detail)!!)

        val terminals = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!) as FragmentActivity
        assertTrue(terminals is UahTerminalsActivity)
        // the REN input's page: its mode is set to ring a chime, which then offers the chimes to pair
        clickRow(terminals, app.getString(R.string.uum_access_ren_detail))
        clickRow(terminals, app.getString(R.string.uum_access_mode))
        clickRow(terminals, app.getString(R.string.uum_access_ring_or_trigger_chime))
        clickRow(terminals, app.getString(R.string.uum_select))

        val pickIntent = StartFlow.nextStartedActivity(app, 30_000)!!
        val picker = StartFlow.open(pickIntent) as FragmentActivity
        assertTrue(picker is SelectChimeActivity)
        // the chime is checked on the list before the picker is left with it (touched again, as a user would, if a
        // touch while the list was still loading did nothing)
        fun checked() = under(picker.window.decorView, CheckBox::class.java).any { it.isChecked }
        assertTrue(StartFlow.idleUntil(30_000) { checked() || run { clickRow(picker, "Back Door Chime"); StartFlow.idleUntil(5_000) { checked() } } })
        picker.onBackPressed()
        shadowOf(terminals).receiveResult(pickIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertTrue(StartFlow.idleUntil(30_000) { row(terminals.window.decorView, "Back Door Chime") != null })
        // back on the terminals, whose toolbar saves what was changed
        terminals.onBackPressed()

        val save = app.getString(R.string.uum_save)
        StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(save).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(save)[0].performClick()
        StartFlow.idleUntil(30_000) { hubConfig("ren_button_mode") == "bell" && chimeDoors() == listOf("d2") }
        assertEquals("bell", hubConfig("ren_button_mode"))
        assertEquals(listOf("d2"), chimeDoors())
    }
}
