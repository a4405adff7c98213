package com.ui.app.ui.main.discover

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.app.ui.main.devices.DevicesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Discovering and adopting a pending reader: the console stand-in reports a reader that came onto its network, the
 * main screen's discovery sheet shows it, and adopting it there makes it an adopted device of the Devices tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DeviceAdoptionTest {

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

    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    @Test
    fun aDiscoveredReaderIsShownByTheDiscoverySheetAndAdoptingItThereListsItAsAnAdoptedDevice() {
        cloud.console().discover(JsonParser.parseString("""{"unique_id": "reader-9", "name": "Lobby Reader",
            "alias": "Lobby Reader", "device_type": "UA-G2-PRO", "mac": "02:00:00:00:09:02", "is_online": true,
            "is_adopted": false, "is_managed": false, "firmware": "1.7.0", "version": "1.7.0"}""").asJsonObject)
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        fun sheet() = main.supportFragmentManager.fragments.filterIsInstance<DeviceDiscoverDialogFragment>().firstOrNull()
        StartFlow.idleUntil(20_000) { sheet()?.view?.let { "Lobby Reader" in StartFlow.texts(it) } == true }
        val shown = StartFlow.texts(sheet()!!.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Lobby Reader", "02:00:00:00:09:02")))

        StartFlow.fingerTap(sheet()!!.requireView().findViewById<TextView>(R.id.tvAdopt))
        StartFlow.idleUntil(20_000) { sheet() == null }
        assertEquals(null, sheet())
        assertEquals("true", cloud.console().device("reader-9")!!.get("is_adopted").asString)

        // the Devices tab's reader list holds it, adopted: no pending-adoption note
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(1)!!)
        fun readers() = all(main.supportFragmentManager.fragments).filterIsInstance<DevicesFragment>().getOrNull(2)
        val pendingTip = app.getString(R.string.uum_device_pending_tip)
        StartFlow.idleUntil(20_000) {
            readers()?.view?.let { StartFlow.texts(it).let { t -> "Lobby Reader" in t && pendingTip !in t } } == true
        }
        val row = StartFlow.texts(readers()!!.requireView())
        assertTrue(row.toString(), "Lobby Reader" in row)
        assertTrue(row.toString(), pendingTip !in row)
    }

    @Test
    fun aDiscoveredViewerWithNoHubIsAdoptedFromTheDiscoverySheet() {
        cloud.console().discover(JsonParser.parseString("""{"unique_id": "viewer-9", "name": "Lobby Viewer",
            "alias": "Lobby Viewer", "device_type": "UA-Int-Viewer", "mac": "02:00:00:00:09:03", "is_online": true,
            "is_adopted": false, "is_managed": false, "firmware": "1.0.0", "version": "1.0.0"}""").asJsonObject)
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        fun sheet() = main.supportFragmentManager.fragments.filterIsInstance<DeviceDiscoverDialogFragment>().firstOrNull()
        StartFlow.idleUntil(20_000) { sheet()?.view?.let { "Lobby Viewer" in StartFlow.texts(it) } == true }

        StartFlow.fingerTap(sheet()!!.requireView().findViewById<TextView>(R.id.tvAdopt))
        StartFlow.idleUntil(20_000) { sheet() == null }
        assertEquals("true", cloud.console().device("viewer-9")!!.get("is_adopted").asString)
    }
}
