package com.ui.access.ui.device.details.name

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.google.gson.JsonParser
import com.privovio.basebusiness.App
import com.privovio.data.models.access.UahTerminalsArg
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.gate.terminals.HubGateTerminalsActivity
import com.ui.access.ui.device.details.touch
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
import org.robolectric.annotation.Config

/**
 * Renaming a hub's door in the door name screen (/da/location/name), opened from a gate hub's terminals
 * (/da/terminals, opened through its route with the hub the console holds, as the hub's manage tab opens it): the new
 * name comes back to the terminals, whose save renames the gate's door on the console stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DeviceLocationNameEditTest {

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

    /** The clickable row that shows [text] under [root], or null. */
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

    private fun field(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { field(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aGatesDoorRenamedFromItsTerminalsIsRenamedOnTheConsole() {
        // a gate hub whose gate (port 1, its closing action set) opens the Yard Door
        cloud.console().discover(JsonParser.parseString("""{"unique_id": "gate-1", "name": "Yard Gate Hub", "alias": "Yard Gate Hub",
            "device_type": "UGT", "firmware": "v1.1.0", "mac": "02:00:00:00:09:09", "location_id": "d9", "is_adopted": true, "is_managed": true,
            "is_connected": true, "is_online": true, "extensions": [{"source_id": "port1", "target_type": "door", "target_value": "d9",
            "target_name": "Yard Door", "target_config": [{"config_key": "gate_close_action", "config_value": "by_operator"}]}]}""").asJsonObject)
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        val gate = (AccessInjector.getComponent(app) as AccessComponent).accessRepository.updateDeviceInfoFromBe("gate-1").blockingFirst().data!!
        Router.build("/da/terminals").with(Mavericks.KEY_ARG, UahTerminalsArg(gate, emptyList())).go(main)
        val terminals = StartFlow.open(StartFlow.nextStartedActivity(app)!!)
        assertTrue(terminals is HubGateTerminalsActivity)

        // the gate's name row (its door's name) opens the door name screen
        val name = app.getString(R.string.uum_name_v2)
        StartFlow.idleUntil(30_000) { row(terminals.window.decorView, name)?.isClickable == true }
        touch(row(terminals.window.decorView, name)!!)
        val request = StartFlow.nextStartedActivity(app, 30_000)!!
        val edit = StartFlow.open(request)
        assertTrue(edit is DeviceLocationNameEditActivity)
        field(edit.window.decorView)!!.setText("Car Gate")
        StartFlow.idleUntil(1_000) { false }
        edit.onBackPressed()
        StartFlow.idleUntil { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        shadowOf(terminals).receiveResult(request, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        StartFlow.idleUntil(30_000) { row(terminals.window.decorView, "Car Gate") != null }

        compose.onNodeWithText(app.getString(R.string.uum_save)).performClick()
        fun door() = cloud.console().records("location").first { it.get("unique_id").asString == "d9" }
        StartFlow.idleUntil(30_000) { door().get("name").asString == "Car Gate" }
        assertEquals("Car Gate", door().get("name").asString)
    }
}
