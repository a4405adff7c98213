package com.ui.access.ui.device.configure

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.google.gson.JsonParser
import com.privovio.basebusiness.App
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.access.ui.device.configure.elevator.mapping.UelRelayMappingActivity
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An elevator's relay mapping, opened from its configuration's Relay mapping row (/elevator/configure, opened
 * through its route as the router would): relay 1 is mapped to the floor picked in the floor picker, and applying
 * stores the floor in the elevator's port map on the console.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class UelRelayMappingTest {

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
    fun relayOneIsMappedToThePickedFloor() {
        // an elevator controller at the Front Door, relay 1 not mapped yet
        cloud.console().discover(JsonParser.parseString("""{"unique_id": "uel-1", "name": "Lobby Elevator", "device_type": "UEL",
            "location_id": "d1", "is_adopted": true, "is_managed": true, "is_connected": true, "is_online": true,
            "configs": [{"key": "uel-port-01", "value": "", "name": "", "tag": "uel_port_map"}]}""").asJsonObject)
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.idleUntil(30_000) { "Site Console" in StartFlow.texts(main.window.decorView) }
        Router.build("/elevator/configure").with(Mavericks.KEY_ARG, "uel-1").go(main)
        val configure = StartFlow.open(StartFlow.nextStartedActivity(app)!!)
        StartFlow.idleUntil(30_000) { app.getString(R.string.uum_relay_mapping) in StartFlow.texts(configure.window.decorView) }
        clickRow(configure.window.decorView, app.getString(R.string.uum_relay_mapping))
        val mapping = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!)
        assertTrue(mapping is UelRelayMappingActivity)
        StartFlow.idleUntil(30_000) { "RELAY 1" in StartFlow.texts(mapping.window.decorView) }

        clickRow(mapping.window.decorView, "RELAY 1")
        val manager = (mapping as FragmentActivity).supportFragmentManager
        StartFlow.idleUntil(30_000) {
            (manager.findFragmentByTag("SelectFloorFragment") as? DialogFragment)?.dialog?.window?.decorView
                ?.let { "1F" in StartFlow.texts(it) } == true
        }
        val picker = (manager.findFragmentByTag("SelectFloorFragment") as DialogFragment).dialog!!.window!!.decorView
        checkRow(picker, "1F")
        StartFlow.fingerTap(picker.findViewById(R.id.tvDone))
        StartFlow.idleUntil(30_000) { "1F" in StartFlow.texts(mapping.window.decorView) }

        StartFlow.fingerTap(mapping.findViewById(R.id.tvApply))
        StartFlow.idleUntil(30_000) { mapping.isFinishing }
        assertTrue(mapping.isFinishing)
        val configs = cloud.console().device("uel-1")!!.getAsJsonArray("configs").map { it.asJsonObject }
        assertEquals("f1", configs.first { it.get("key").asString == "uel-port-01" }.get("value").asString)
    }

    @Test
    fun aRelayWithNoStoredMappingIsStoredWhenMapped() {
        // an elevator controller whose port map holds no entry at all for relay 1
        cloud.console().discover(JsonParser.parseString("""{"unique_id": "uel-2", "name": "Garage Elevator", "device_type": "UEL",
            "location_id": "d1", "is_adopted": true, "is_managed": true, "is_connected": true, "is_online": true,
            "configs": []}""").asJsonObject)
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.idleUntil(30_000) { "Site Console" in StartFlow.texts(main.window.decorView) }
        Router.build("/elevator/configure").with(Mavericks.KEY_ARG, "uel-2").go(main)
        val configure = StartFlow.open(StartFlow.nextStartedActivity(app)!!)
        StartFlow.idleUntil(30_000) { app.getString(R.string.uum_relay_mapping) in StartFlow.texts(configure.window.decorView) }
        clickRow(configure.window.decorView, app.getString(R.string.uum_relay_mapping))
        val mapping = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!)
        StartFlow.idleUntil(30_000) { "RELAY 1" in StartFlow.texts(mapping.window.decorView) }

        clickRow(mapping.window.decorView, "RELAY 1")
        val manager = (mapping as FragmentActivity).supportFragmentManager
        StartFlow.idleUntil(30_000) {
            (manager.findFragmentByTag("SelectFloorFragment") as? DialogFragment)?.dialog?.window?.decorView
                ?.let { "1F" in StartFlow.texts(it) } == true
        }
        val picker = (manager.findFragmentByTag("SelectFloorFragment") as DialogFragment).dialog!!.window!!.decorView
        checkRow(picker, "1F")
        StartFlow.fingerTap(picker.findViewById(R.id.tvDone))
        StartFlow.idleUntil(30_000) { "1F" in StartFlow.texts(mapping.window.decorView) }

        StartFlow.fingerTap(mapping.findViewById(R.id.tvApply))
        StartFlow.idleUntil(30_000) { mapping.isFinishing }
        assertTrue("Apply did not save the new mapping", mapping.isFinishing)
        val configs = cloud.console().device("uel-2")!!.getAsJsonArray("configs").map { it.asJsonObject }
        assertEquals("f1", configs.firstOrNull { it.get("key").asString == "uel-port-01" }?.get("value")?.asString)
    }

    private fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Touches the row that shows [text] at its middle, as a finger does. */
    private fun clickRow(root: View, text: String) {
        val label = find(root, text) ?: error("no '$text' in ${StartFlow.texts(root)}")
        StartFlow.fingerTap(generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() })
    }

    /** Ticks the check box of the list row that shows [text] with a touch. */
    private fun checkRow(root: View, text: String) {
        val label = find(root, text) ?: error("no '$text' in ${StartFlow.texts(root)}")
        val row = generateSequence(label) { it.parent as? View }.first { it.parent is RecyclerView }
        fun box(v: View): CompoundButton? = when (v) {
            is CompoundButton -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { box(v.getChildAt(it)) }
            else -> null
        }
        StartFlow.fingerTap(box(row)!!)
    }
}
