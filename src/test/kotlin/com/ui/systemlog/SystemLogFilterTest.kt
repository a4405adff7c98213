package com.ui.systemlog

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import java.text.SimpleDateFormat
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The system log's date range: a custom range in the past month hides today's unlock and shows the tab's empty
 * state, and resetting to the last week lists it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SystemLogFilterTest {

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
    fun aPastRangeHidesTodaysUnlockAndTheLastWeekListsItAgain() {
        val list = StartFlow.openDashboard(app)
        StartFlow.fingerTap(StartFlow.doorCard(list, "Front Door").findViewById<View>(R.id.ivBtn1))
        StartFlow.idleUntil { cloud.console().doorState("d1")!!.get("lock").asString == "unlocked" }
        val main = generateSequence(list.context) { (it as? android.content.ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>().first()
        StartFlow.fingerTap(StartFlow.menuButton(main.window.decorView, R.id.menu_systemlog))
        StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("the toolbar opened nothing"))

        val unlock = "admin unlocked Front Door through Front Door Hub"
        StartFlow.idleUntil(30_000) { shown(app.getString(R.string.system_log_title_access_unlock)) }
        compose.onNodeWithText(app.getString(R.string.system_log_title_access_unlock)).performClick()
        assertTrue("the unlock is listed\n" + tree(), StartFlow.idleUntil(30_000) { shown(unlock) })

        // the range: from the 1st to the 2nd of the previous month
        val previous = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -1) }
        val month = SimpleDateFormat("MMMM yyyy").format(previous.time)
        openDateRange()
        // the range filter scrolls sideways: the custom range is its last item
        compose.onNodeWithText(app.getString(R.string.uum_custom)).performScrollTo().performClick()
        pick(app.getString(R.string.uum_end_date), month, "2")
        pick(app.getString(R.string.uum_start_date), month, "1")
        compose.onNodeWithText(app.getString(R.string.uum_select)).performClick()
        val empty = app.getString(R.string.system_log_access_unlock_empty_title)
        assertTrue("the past range shows the empty state\n" + tree(), StartFlow.idleUntil(30_000) { shown(empty) && !shown(unlock) })

        openDateRange()
        compose.onNodeWithText(app.getString(R.string.uum_reset)).performClick()
        compose.onNodeWithText(app.getString(R.string.uum_select)).performClick()
        assertTrue("the last week lists the unlock again\n" + tree(), StartFlow.idleUntil(30_000) { shown(unlock) })
    }

    /** Taps the log toolbar's button: the calendar, or, where the console offers push notification settings, the
     *  menu whose first item is the date range; returns once the sheet shows its Reset. A sheet still closing
     *  would take the tap, so the last one must be gone first, and a tap that still lands while its window
     *  leaves (slow machines) is tapped again. */
    private fun openDateRange() {
        val reset = app.getString(R.string.uum_reset)
        val range = app.getString(R.string.date_range)
        assertTrue("the last sheet closes\n" + tree(), StartFlow.idleUntil(30_000) { !shown(reset) })
        repeat(3) {
            if (!shown(reset)) {
                if (!shown(range)) compose.tapLogToolbarButton(app)
                StartFlow.idleUntil(15_000) { shown(range) || shown(reset) }
                if (shown(range)) compose.onNodeWithText(range).performClick()
                StartFlow.idleUntil(15_000) { shown(reset) }
            }
        }
        assertTrue("the date range sheet opens\n" + tree(), shown(reset))
    }

    /** Opens the picker of the date row [label], moves to [month] and picks [day]. */
    private fun pick(label: String, month: String, day: String) {
        // the row's date, clickable on the custom range, sits on the label's line
        assertTrue("the sheet shows '$label'\n" + tree(), StartFlow.idleUntil(30_000) { shown(label) })
        val clickable = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val line = compose.onAllNodesWithText(label, substring = true).fetchSemanticsNodes().first().boundsInRoot
        val date = clickable.filter { it.boundsInRoot.center.y in line.top..line.bottom }.maxBy { it.boundsInRoot.right }
        compose.onAllNodes(hasClickAction())[clickable.indexOf(date)].performClick()
        compose.waitForIdle()
        repeat(24) {
            if (compose.onAllNodes(hasTestTag("currentMonth") and hasText(month)).fetchSemanticsNodes().isEmpty())
                compose.onNode(hasTestTag("previousMonth")).performClick()
        }
        compose.onNode(hasText(day) and hasAnyAncestor(hasTestTag("datePicker"))).performClick()
        compose.waitForIdle()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun tree() = compose.onAllNodes(isRoot()).printToString(maxDepth = 30)
}
