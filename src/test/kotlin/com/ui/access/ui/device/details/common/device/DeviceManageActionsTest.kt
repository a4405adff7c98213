package com.ui.access.ui.device.details.common.device

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.tab.Tabs
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.access.ui.device.details.touch
import com.ui.access.ui.device.details.touchTab
import com.ui.access.ui.device.details.viewmodel.DetailsActivity
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A device's manage tab, opened from the Devices tab: the door hub with a firmware update installs it, is
 * located and restarted (confirmed), and is removed (confirmed), each as the console stand-in then holds it; a
 * reader's direction, picked while its detail is made anew behind the picker, is saved from the recreated detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DeviceManageActionsTest {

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

    /** The manage tab's row [text], its list scrolled down a step (from its end back to its top: rows may come in late) while the row is not laid out yet. */
    private fun manageRow(detail: FragmentActivity, text: String): View? {
        val page = all(detail.supportFragmentManager.fragments).filterIsInstance<DeviceManagerFragment>().firstOrNull()?.view
            ?: return null
        return row(page, text) ?: run { under(page, RecyclerView::class.java).forEach { if (it.canScrollVertically(1)) it.scrollBy(0, 300) else it.scrollToPosition(0) }; null }
    }

    private fun confirm(text: String) {
        StartFlow.idleUntil(30_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val found = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        touch(found.first { it is TextView && it.text.toString() == text })
    }

    private fun hub() = cloud.console().device("hub-2")

    private fun readerConfig(key: String) = cloud.console().device("reader-2")!!.getAsJsonArray("configs")
        ?.map { it.asJsonObject }?.firstOrNull { it.get("key").asString == key }?.get("value")?.asString

    @Test
    fun aDoorHubsManageTabInstallsItsFirmwareLocatesRestartsAndRemovesItAtTheConsole() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        touch(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(1)!!)
        StartFlow.idleUntil(30_000) { row(main.window.decorView, "Back Door Hub") != null }
        touch(row(main.window.decorView, "Back Door Hub")!!)

        val detail = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!) as FragmentActivity
        assertTrue(detail is DetailsActivity)
        StartFlow.idleUntil(30_000) { under(detail.window.decorView, Tabs::class.java).any { it.childCount == 3 } }
        touch(under(detail.window.decorView, Tabs::class.java).first { it.childCount == 3 }.getChildAt(2))

        // the firmware the console offers is installed: the hub waits for its upgrade
        val upgrade = app.getString(R.string.uum_device_upgrade, "4.7.0")
        StartFlow.idleUntil(30_000) { manageRow(detail, upgrade) != null }
        touch(manageRow(detail, upgrade)!!)
        StartFlow.idleUntil(30_000) { hub()!!.getAsJsonObject("update").getAsJsonObject("device_version_ugprade_status").get("is_waiting")?.asBoolean == true }
        assertTrue(hub()!!.getAsJsonObject("update").getAsJsonObject("device_version_ugprade_status").get("is_waiting").asBoolean)

        val locate = app.getString(R.string.uum_locate)
        StartFlow.idleUntil(30_000) { manageRow(detail, locate) != null }
        touch(manageRow(detail, locate)!!)
        StartFlow.idleUntil(30_000) { hub()!!.get("is_locating")?.asBoolean == true }
        assertTrue(hub()!!.get("is_locating").asBoolean)

        val restart = app.getString(R.string.uum_restart)
        StartFlow.idleUntil(30_000) { manageRow(detail, restart) != null }
        touch(manageRow(detail, restart)!!)
        // the confirmation names the device
        StartFlow.idleUntil(30_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(app.getString(R.string.uum_da_reboot_confirm, "Back Door Hub") in StartFlow.texts(ShadowDialog.getLatestDialog().window!!.decorView))
        confirm(restart)
        StartFlow.idleUntil(30_000) { hub()!!.get("is_rebooting")?.asBoolean == true }
        assertTrue(hub()!!.get("is_rebooting").asBoolean)

        // removed (confirmed): the console no longer holds the hub, and its detail closes
        val remove = app.getString(R.string.uum_remove)
        StartFlow.idleUntil(30_000) { manageRow(detail, remove) != null }
        touch(manageRow(detail, remove)!!)
        confirm(remove)
        StartFlow.idleUntil(30_000) { hub() == null && detail.isFinishing }
        assertNull(hub())
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aReadersDirectionPickedWhileItsDetailIsRecreatedIsSaved() {
        // the Back Door's reader, set to entry
        val reader = cloud.console().device("reader-2")!!
        reader.add("configs", JsonParser.parseString("""[{"key": "door_entry_method", "value": "in", "tag": "device_setting"}]"""))
        cloud.console().discover(reader)
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        touch(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(1)!!)
        StartFlow.idleUntil(30_000) { row(main.window.decorView, "Back Door Reader") != null }
        touch(row(main.window.decorView, "Back Door Reader")!!)

        val detail = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!) as FragmentActivity
        assertTrue(detail is DetailsActivity)
        touchTab(detail.window.decorView)
        val direction = app.getString(R.string.uum_direction_key)
        StartFlow.idleUntil(30_000) { manageRow(detail, direction) != null }
        touch(manageRow(detail, direction)!!)
        val pickIntent = StartFlow.nextStartedActivity(app, 30_000)!!
        val picker = StartFlow.open(pickIntent) as FragmentActivity

        // the phone turns while the picker is open, so the detail behind it is made anew
        var recreated: Activity? = null
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { if (activity is DetailsActivity) recreated = activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        detail.recreate()
        assertTrue(StartFlow.idleUntil(30_000) { recreated != null })
        val again = recreated as FragmentActivity

        // exit is picked and reaches the recreated detail
        StartFlow.idleUntil(30_000) { row(picker.window.decorView, app.getString(R.string.uum_exit)) != null }
        touch(row(picker.window.decorView, app.getString(R.string.uum_exit))!!)
        StartFlow.idleUntil(30_000) { picker.isFinishing }
        shadowOf(again).receiveResult(pickIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // and saved from the recreated detail's toolbar, the reader at the console turns to exit
        val save = hasText(app.getString(R.string.uum_save)) and isEnabled()
        assertTrue(StartFlow.idleUntil(30_000) { compose.onAllNodes(save).fetchSemanticsNodes().isNotEmpty() })
        compose.onNode(save).performClick()
        StartFlow.idleUntil(30_000) { readerConfig("door_entry_method") == "out" }
        assertEquals("out", readerConfig("door_entry_method"))
    }
}
