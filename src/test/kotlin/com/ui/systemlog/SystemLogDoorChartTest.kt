package com.ui.systemlog

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.github.mikephil.charting.charts.BarChart
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.systemlog.ui.logs.model.DoorLogsModel
import org.junit.After
import com.privovio.data.args.DeviceDetailsArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The log filtered by door, with its chart: after unlocks of Front Door and Back Door, the hub named in Front Door's
 * entry opens the hub's device detail, whose log tab counts, charts and lists Front Door's unlock alone. Native
 * graphics lets the tap land on the hub's name (legacy graphics measures each character about a pixel wide).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SystemLogDoorChartTest {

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

    @Test
    fun theHubsLogTabCountsChartsAndListsItsDoorsUnlockAlone() {
        val list = StartFlow.openDashboard(app)
        for ((door, id) in listOf("Front Door" to "d1", "Back Door" to "d2")) {
            StartFlow.fingerTap(StartFlow.doorCard(list, door).findViewById<View>(R.id.ivBtn1))
            StartFlow.idleUntil { cloud.console().doorState(id)!!.get("lock").asString == "unlocked" }
        }
        val main = generateSequence(list.context) { (it as? android.content.ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>().first()
        StartFlow.fingerTap(StartFlow.menuButton(main.window.decorView, R.id.menu_systemlog))
        StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("the toolbar opened nothing"))
        val unlock = "admin unlocked Front Door through Front Door Hub"
        StartFlow.idleUntil(30_000) { shown(app.getString(R.string.system_log_title_access_unlock)) }
        compose.onNodeWithText(app.getString(R.string.system_log_title_access_unlock)).performScrollTo().performClick()
        assertTrue("the unlock is listed", StartFlow.idleUntil(30_000) { shown(unlock) })

        clickPart(compose.onNodeWithText(unlock), "Front Door Hub")
        val detail = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000) ?: error("the hub opened nothing"))
        assertEquals("com.ui.access.ui.device.details.viewmodel.DetailsActivity", detail.componentName.className)
        assertEquals("hub-1", detail.intent.getParcelableExtra<DeviceDetailsArgs>("mavericks:arg")!!.id)
        val count = { detail.findViewById<View>(R.id.topRangeLayout)?.findViewById<TextView>(R.id.tvCount)?.text?.toString() }
        assertTrue("the log tab counts one unlock, not ${count()}", StartFlow.idleUntil(30_000) { count() == "1" })
        val chart = detail.findViewById<BarChart>(R.id.chart)
        assertEquals(1f, chart.data.dataSets.sumOf { set -> (0 until set.entryCount).sumOf { set.getEntryForIndex(it).y.toDouble() } }.toFloat())
        val logList = generateSequence(chart.parent) { it.parent }.filterIsInstance<RecyclerView>().first()
        assertEquals(1, (logList.adapter as EpoxyControllerAdapter).copyOfModels.count { it is DoorLogsModel })
    }

    /** Taps the [part] of a clickable text, where its characters are laid out. */
    private fun clickPart(node: SemanticsNodeInteraction, part: String) {
        val layouts = ArrayList<TextLayoutResult>()
        node.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        val text = layouts[0].layoutInput.text.text
        val box = layouts[0].getBoundingBox(text.indexOf(part) + part.length / 2)
        node.performTouchInput { click(box.center) }
        compose.waitForIdle()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
}
