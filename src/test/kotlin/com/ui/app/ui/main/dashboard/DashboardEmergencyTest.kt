package com.ui.app.ui.main.dashboard

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.rtc.ui.rtc.CallFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Emergency evacuation, lockdown and reset from the dashboard, opened from the start, against the console stand-in:
 * the emergency button, the dialog's choices and confirm, and the tip's turn-off, each touched where it shows.
 * (Its own class: each test class runs in its own JVM, and a second start in one JVM does not connect yet.)
 */
@RunWith(RobolectricTestRunner::class)
class DashboardEmergencyTest {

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

    private fun shown(list: RecyclerView) = StartFlow.texts(list)

    @Test
    fun emergencyEvacuationLockdownAndResetFromTheDashboard() {
        val list = StartFlow.openDashboard(app)
        val console = cloud.console()
        // the notification websocket, opened by the service the program starts (run as the system runs it)
        StartFlow.idleUntil { CallFlow.runServices(app); console.openSockets("/api/v2/ws/notification") > 0 }
        // the door cards' states, as the console's pushes leave them (no pull)
        fun cards(state: Int): List<String> {
            val doors = listOf("Front Door", "Back Door")
            fun read() = doors.map { StartFlow.doorCard(list, it).findViewById<TextView>(R.id.tvState).text.toString() }
            StartFlow.idleUntil { read() == doors.map { app.getString(state) } }
            return read()
        }
        // the title's emergency button, in the list's first row with the emergency tip under it: the list scrolled up to them
        fun emer() = StartFlow.scrolledTo(list) { it.findViewById<TextView>(R.id.tvEmer) }!!
        StartFlow.idleUntil { emer().isShown }
        assertEquals(app.getString(R.string.uum_emergency_mode), emer().text.toString())
        fun emergency(layout: Int) {
            StartFlow.fingerTap(emer())
            val dialog = ShadowDialog.getLatestDialog()
            StartFlow.idleUntil { dialog.findViewById<View>(R.id.layoutConfirm)?.isShown == true }
            StartFlow.fingerTap(dialog.findViewById(layout))
            StartFlow.fingerTap(dialog.findViewById(R.id.layoutConfirm))
        }
        fun tip(): List<String> {
            emer()
            return shown(list).filter { it == app.getString(R.string.uum_emergency_evacuation) || it == app.getString(R.string.uum_emergency_lockdown) }
        }
        fun reset() {
            StartFlow.fingerTap(StartFlow.scrolledTo(list) { it.findViewById<View>(R.id.tvTurnOff) }!!)
            StartFlow.idleUntil { tip().isEmpty() && emer().isShown }
        }

        emergency(R.id.layoutEvacuation)
        StartFlow.idleUntil { tip().isNotEmpty() }
        assertEquals(listOf(app.getString(R.string.uum_emergency_evacuation)), tip())
        assertEquals("unlocked", console.doorState("d1")!!.get("lock").asString)
        assertEquals(List(2) { app.getString(R.string.uum_evacuation) }, cards(R.string.uum_evacuation))

        reset()
        assertEquals("none", console.doorState("d1")!!.getAsJsonObject("emergency").get("software").asString)
        assertEquals("locked", console.doorState("d2")!!.get("lock").asString)
        assertEquals(List(2) { app.getString(R.string.uum_locked) }, cards(R.string.uum_locked))

        emergency(R.id.layoutLockdown)
        StartFlow.idleUntil { tip().isNotEmpty() }
        assertEquals(listOf(app.getString(R.string.uum_emergency_lockdown)), tip())
        assertEquals("lockdown", console.doorState("d2")!!.getAsJsonObject("emergency").get("software").asString)

        reset()
        assertEquals("none", console.doorState("d2")!!.getAsJsonObject("emergency").get("software").asString)
    }

}
