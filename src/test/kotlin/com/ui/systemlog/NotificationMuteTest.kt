package com.ui.systemlog

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.app.ui.main.dashboard.notification.setting.NotificationSettingActivity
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

/**
 * The dashboard's notification menu, which consoles from access 3.0.5 on offer: muting for an hour saves the mute's
 * end at the console, after which the menu offers to resume, and resuming ends the mute with push left on; the push
 * notification settings screen lists the events the console reports, and switching "device offline" off and saving
 * stores it at the console.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NotificationMuteTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
        cloud.console().accessVersion("3.0.5")
    }

    @After
    fun signOut() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
    }

    @Test
    fun muteForAnHourThenSwitchDeviceOfflineOffInTheSettings() {
        val list = StartFlow.openDashboard(app)
        val main = generateSequence(list.context) { (it as? android.content.ContextWrapper)?.baseContext }
            .filterIsInstance<Activity>().first()
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        assertTrue("the notification menu shows", StartFlow.idleUntil(20_000) { toolbar.menu.findItem(R.id.menu_notification)?.isVisible == true })

        val before = System.currentTimeMillis() / 1000
        StartFlow.fingerTap(menuItem(toolbar, app.getString(R.string.uum_notification_mute_1_hour)))
        assertTrue("the mute is saved", StartFlow.idleUntil(20_000) { setting("muted_until") != null })
        assertTrue(setting("muted_until")!!.toLong() in before + 3600..before + 3700)
        assertTrue("the menu offers to resume", StartFlow.idleUntil(20_000) {
            runCatching { menuItem(toolbar, app.getString(R.string.uum_notification_resume)) }.isSuccess
        })
        StartFlow.fingerTap(menuItem(toolbar, app.getString(R.string.uum_notification_resume)))
        assertTrue("the resume is saved", StartFlow.idleUntil(20_000) { setting("muted_until") == "0" })
        assertEquals("resuming leaves push on", "on", setting("state"))

        StartFlow.fingerTap(menuItem(toolbar, app.getString(R.string.uum_notification_push_setting)))
        val opened = StartFlow.nextStartedActivity(app) ?: error("the settings item opened nothing")
        assertEquals(NotificationSettingActivity::class.java.name, opened.component?.className)
        val settings = StartFlow.open(opened)
        val offline = app.getString(R.string.uum_notification_device_offline)
        assertTrue("the console's events are listed", StartFlow.idleUntil(20_000) { row(settings.window.decorView, offline) != null })
        assertTrue(app.getString(R.string.uum_notification_doorbell_ring) in StartFlow.texts(settings.window.decorView))

        val ring = row(settings.window.decorView, offline)!!.findViewById<View>(R.id.ivRing)
        assertTrue(ring.isSelected)
        StartFlow.fingerTap(ring)
        val save = hasText(app.getString(R.string.uum_save)) and isEnabled()
        assertTrue("saving is offered", StartFlow.idleUntil(5_000) { compose.onAllNodes(save).fetchSemanticsNodes().isNotEmpty() })
        compose.onNode(save).performClick()
        assertTrue("the switch is saved: " + cloud.console().records("user_setting"),
            StartFlow.idleUntil(20_000) { setting("access.device.offline") == "no" })
        assertEquals("yes", setting("access.device.tampering_detected"))
    }

    /** The signed-in admin's own value of the setting [key] at the console, if any. */
    private fun setting(key: String): String? =
        cloud.console().records("user_setting").firstOrNull { it.get("id").asString == "u-admin/$key" }?.get("value")?.asString

    /** Opens the toolbar's notification menu and gives its item [text]. */
    private fun menuItem(toolbar: Toolbar, text: String): View {
        shadowOf(app).latestPopupWindow?.dismiss()
        StartFlow.fingerTap(StartFlow.menuButton(toolbar, R.id.menu_notification))
        StartFlow.idleUntil(1_000) { false }
        val content = shadowOf(app).latestPopupWindow?.contentView ?: error("no menu")
        return StartFlow.texts(content).indexOf(text).takeIf { it >= 0 }?.let { (content as ViewGroup).getChildAt(it) }
            ?: error("no '$text' in the menu: ${StartFlow.texts(content)}")
    }

    /** The settings row titled [title]. */
    private fun row(root: View, title: String): View? {
        if (root.id == R.id.tvTitle && root is TextView && root.text.toString() == title)
            return generateSequence(root.parent as View) { it.parent as? View }.first { it.findViewById<View>(R.id.ivRing) != null }
        if (root is ViewGroup) for (i in 0 until root.childCount) row(root.getChildAt(i), title)?.let { return it }
        return null
    }
}
