package com.ui.systemlog

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.systemlog.ui.v2.notification.PushNotificationsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The system log's push notification settings: from the log's menu the user opens them, finds the doorbell's
 * push on as the console holds it, switches it off and saves; the console then holds it off for the user.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationSettingsTest {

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
    fun theLogsMenuOpensPushNotificationsWhereTheDoorbellIsSwitchedOff() {
        val list = StartFlow.openDashboard(app)
        val main = generateSequence(list.context) { (it as? android.content.ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>().first()
        StartFlow.fingerTap(StartFlow.menuButton(main.window.decorView, R.id.menu_systemlog))
        StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("the toolbar opened nothing"))

        // the log toolbar's button opens its menu, once the log shows its title
        StartFlow.idleUntil(30_000) { compose.onAllNodes(hasText(app.getString(R.string.system_log))).fetchSemanticsNodes().isNotEmpty() }
        compose.tapLogToolbarButton(app)
        assertTrue("the menu offers push notifications\n" + compose.onAllNodes(isRoot()).printToString(maxDepth = 30),
            StartFlow.idleUntil(5_000) { compose.onAllNodes(hasText(app.getString(R.string.push_notifications))).fetchSemanticsNodes().isNotEmpty() })
        compose.onNodeWithText(app.getString(R.string.push_notifications)).performClick()
        val opened = StartFlow.nextStartedActivity(app) ?: error("the menu item opened nothing")
        assertEquals(PushNotificationsActivity::class.java.name, opened.component?.className)
        val screen = StartFlow.open(opened)

        fun doorbell() = screen.findViewById<View>(R.id.ivIcon)
        assertTrue("the doorbell's push shows", StartFlow.idleUntil(20_000) { doorbell()?.isSelected == true })
        StartFlow.fingerTap(doorbell())
        assertTrue("switched off", StartFlow.idleUntil(5_000) { doorbell()?.isSelected == false })
        compose.onNodeWithText(app.getString(R.string.uum_save)).performClick()
        assertTrue("the console holds it off", StartFlow.idleUntil(20_000) {
            cloud.console().records("user_setting").any { it.get("id").asString == "u-admin/access_app_doorbell" && it.get("value").asString == "no" }
        })
        assertTrue("the screen closes once saved", StartFlow.idleUntil(10_000) { screen.isFinishing })
    }
}

/** Taps the button at the right of the system log toolbar's title (the calendar, or the menu where one is offered). */
internal fun androidx.compose.ui.test.junit4.ComposeTestRule.tapLogToolbarButton(app: Application) {
    val title = onAllNodes(hasText(app.getString(R.string.system_log))).fetchSemanticsNodes().first().boundsInRoot
    val buttons = onAllNodes(hasClickAction()).fetchSemanticsNodes()
    val button = buttons.filter { it.boundsInRoot.center.y in title.top..title.bottom && it.boundsInRoot.left >= title.right }
        .maxByOrNull { it.boundsInRoot.right }
        ?: error("no button beside the title $title: ${buttons.map { it.boundsInRoot }}\n" + onAllNodes(isRoot()).printToString(maxDepth = 30))
    onAllNodes(hasClickAction())[buttons.indexOf(button)].performClick()
    waitForIdle()
}
