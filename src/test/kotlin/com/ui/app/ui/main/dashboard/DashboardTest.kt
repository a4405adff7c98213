package com.ui.app.ui.main.dashboard

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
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
import org.robolectric.shadows.ShadowDialog

/**
 * The dashboard tab of the main screen, opened from the start with a saved cloud sign-in and console,
 * against the console stand-in (doors d1 "Front Door" and d2 "Back Door" in "Main Building").
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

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

    /** Starts the program with the saved sign-in and console and returns the dashboard's list. */
    private fun openDashboard(): RecyclerView {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        fun dashboard() = all(main.supportFragmentManager.fragments).filterIsInstance<AccessDashboardFragment>().firstOrNull { it.view != null }
        StartFlow.idleUntil(20_000) { dashboard() != null }
        return dashboard()?.requireView()?.findViewById(R.id.rvList)
            ?: error("no dashboard; fragments ${all(main.supportFragmentManager.fragments)}, texts ${StartFlow.texts(main.window.decorView)}")
    }

    private fun shown(list: RecyclerView) = StartFlow.texts(list)

    @Test
    fun dashboardShowsTheDoorsOfTheBuildingWithTheirStatusAndSearchNarrowsThem() {
        val list = openDashboard()
        val doors = listOf("Front Door", "Back Door")
        StartFlow.idleUntil { shown(list).containsAll(doors) }
        println("dashboard: ${shown(list)}")
        assertTrue(shown(list).containsAll(doors + app.getString(R.string.uum_all_locations)))

        compose.onNode(hasSetTextAction()).performTextInput("Back")
        StartFlow.idleUntil { "Front Door" !in shown(list) }
        println("search 'Back': ${shown(list)}")
        assertTrue("Back Door" in shown(list) && "Front Door" !in shown(list))
    }

    @Test
    fun emergencyEvacuationLockdownAndResetFromTheDashboard() {
        val list = openDashboard()
        val console = cloud.console()
        StartFlow.idleUntil { list.findViewById<View>(R.id.tvEmer)?.isShown == true }
        fun emergency(layout: Int) {
            list.findViewById<View>(R.id.tvEmer).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(layout).performClick()
            dialog.findViewById<View>(R.id.layoutConfirm).performClick()
        }
        fun tip() = shown(list).filter {
            it == app.getString(R.string.uum_emergency_evacuation) || it == app.getString(R.string.uum_emergency_lockdown)
        }
        fun reset() {
            list.findViewById<View>(R.id.tvTurnOff).performClick()
            StartFlow.idleUntil { tip().isEmpty() && list.findViewById<View>(R.id.tvEmer)?.isShown == true }
        }

        emergency(R.id.layoutEvacuation)
        StartFlow.idleUntil { tip().isNotEmpty() }
        assertEquals(listOf(app.getString(R.string.uum_emergency_evacuation)), tip())
        assertEquals("unlocked", console.doorState("d1")!!.get("lock").asString)

        reset()
        assertEquals("none", console.doorState("d1")!!.getAsJsonObject("emergency").get("software").asString)
        assertEquals("locked", console.doorState("d2")!!.get("lock").asString)

        emergency(R.id.layoutLockdown)
        StartFlow.idleUntil { tip().isNotEmpty() }
        assertEquals(listOf(app.getString(R.string.uum_emergency_lockdown)), tip())
        assertEquals("lockdown", console.doorState("d2")!!.getAsJsonObject("emergency").get("software").asString)

        reset()
        assertEquals("none", console.doorState("d2")!!.getAsJsonObject("emergency").get("software").asString)
    }

    @Test
    fun pinningADoorPutsItFirst() {
        val list = openDashboard()
        StartFlow.idleUntil { shown(list).containsAll(listOf("Front Door", "Back Door")) }
        fun doors() = shown(list).filter { it == "Front Door" || it == "Back Door" }.distinct()
        assertEquals(listOf("Back Door", "Front Door"), doors())

        var door: View = list.findViewWithText("Front Door")
        while (!door.isLongClickable) door = door.parent as View
        door.performLongClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.pinLayout).performClick()
        StartFlow.idleUntil { doors().first() == "Front Door" }
        assertEquals(listOf("Front Door", "Back Door"), doors())
    }

    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first { it is TextView }
    }
}
