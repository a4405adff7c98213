package com.ui.access.ui.device.camera.zone

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.privovio.basebusiness.App
import com.privovio.data.args.ProtectDeviceInfoArgs
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A camera's unlock zone (/da/camera/zone, opened through its route with the camera as its detail opens it): the
 * camera's Protect zones are listed; picking the Gate zone and saving makes it the zone that triggers Access (its
 * licence plate trigger) on the console.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CameraZoneTest {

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
    fun pickingTheGateZoneAndSavingMakesItTheCamerasUnlockZone() {
        val json = JsonParser.parseString("""{"uniqueId": "cam-1", "mac": "F4E2C6000001", "name": "Gym Camera",
            "isManaged": true, "source": "protect", "type": "UVC G4 Bullet", "model": "UVC G4 Bullet", "status": "CONNECTED",
            "location": [], "smartDetectZones": [
              {"id": 1, "name": "Driveway", "color": "#E8A33D", "points": [[0.1, 0.1], [0.5, 0.1], [0.5, 0.5]],
               "objectTypes": ["vehicle"], "triggerAccessTypes": ["licensePlate"]},
              {"id": 2, "name": "Gate", "color": "#586CED", "points": [[0.5, 0.5], [0.9, 0.5], [0.9, 0.9]],
               "objectTypes": ["vehicle"], "triggerAccessTypes": []}]}""").asJsonObject
        cloud.console().adoptCamera(json)
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.idleUntil(30_000) { "Site Console" in StartFlow.texts(main.window.decorView) }
        val camera = Gson().fromJson(json, ProtectDeviceInfo::class.java)
        Router.build("/da/camera/zone")
            .with(Mavericks.KEY_ARG, ProtectDeviceInfoArgs(isConnectedHubSupportLPR = true, supportLPRTip = null, protectDevice = camera))
            .go(main)
        val zone = StartFlow.open(StartFlow.nextStartedActivity(app)!!)
        assertTrue(zone is CameraZoneEditorActivity)
        StartFlow.idleUntil(30_000) { "Gate" in StartFlow.texts(zone.window.decorView) }

        clickRow(zone.window.decorView, "Gate")
        val save = app.getString(R.string.uum_save)
        StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(save).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(save).performClick()
        fun triggers(id: Int) = cloud.console().records("camera").first().getAsJsonArray("smartDetectZones")
            .map { it.asJsonObject }.first { it.get("id").asInt == id }.getAsJsonArray("triggerAccessTypes").map { it.asString }
        StartFlow.idleUntil(30_000) { "licensePlate" in triggers(2) }
        assertEquals(listOf("licensePlate"), triggers(2))
    }

    private fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Clicks the row that shows [text], as a finger on it would. */
    private fun clickRow(root: View, text: String) {
        val label = find(root, text) ?: error("no '$text' in ${StartFlow.texts(root)}")
        generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }
}
