package com.ui.systemlog

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.systemlog.ui.v2.SystemLogActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The system log, opened from the main screen's toolbar after the user unlocks "Front Door" from the dashboard: the
 * critical tab, whose filter matches none of the console's entries, shows the code's empty state, and the door unlock
 * tab lists the unlock the console logged. Back on the critical tab, someone unlocks "Back Door" at the console, and
 * the unlock tab, shown again, lists that new unlock too: its first page is read from the console again, not only
 * from the copy kept when it was first shown.
 */
@RunWith(RobolectricTestRunner::class)
class SystemLogTest {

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
    fun theToolbarOpensTheLogWhoseEmptyTabShowsTheEmptyStateAndWhoseUnlockTabListsTheUnlock() {
        val list = StartFlow.openDashboard(app)
        StartFlow.fingerTap(StartFlow.doorCard(list, "Front Door").findViewById<View>(R.id.ivBtn1))
        StartFlow.idleUntil { cloud.console().doorState("d1")!!.get("lock").asString == "unlocked" }

        val main = generateSequence(list.context) { (it as? android.content.ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>().first()
        StartFlow.fingerTap(StartFlow.menuButton(main.window.decorView, R.id.menu_systemlog))
        val log = StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("the toolbar opened nothing"))
        assertEquals(SystemLogActivity::class.java, log.javaClass)

        val unlock = "admin unlocked Front Door"
        val empty = app.getString(R.string.system_log_critical_empty_title)
        assertTrue("the critical tab shows its empty state\n" + tree(), StartFlow.idleUntil(30_000) { shown(empty) })
        assertFalse(shown(unlock))

        compose.onNodeWithText(app.getString(R.string.system_log_title_access_unlock)).performClick()
        assertTrue("the unlock is listed\n" + tree(), StartFlow.idleUntil(30_000) { shown(unlock) })

        compose.onNodeWithText(app.getString(R.string.system_log_title_critical)).performClick()
        assertTrue("the critical tab shows again\n" + tree(), StartFlow.idleUntil(30_000) { shown(empty) && !shown(unlock) })
        cloud.console().unlockAtConsole("d2")
        compose.onNodeWithText(app.getString(R.string.system_log_title_access_unlock)).performClick()
        val listed = StartFlow.idleUntil(30_000) { shown("admin unlocked Back Door") && shown(unlock) }
        assertTrue("the new unlock is listed when the tab shows again\n" + tree(), listed)
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun tree() = compose.onAllNodes(isRoot()).printToString(maxDepth = 30)
}
