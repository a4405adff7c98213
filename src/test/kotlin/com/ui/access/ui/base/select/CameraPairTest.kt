package com.ui.access.ui.base.select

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
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.data.args.ProtectDeviceInfoArgs
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.access.ui.device.camera.zone.CameraZoneEditorActivity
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
 * Pairing a Protect camera with a door hub's door: the Back Door Hub's detail, opened from the Devices tab,
 * manages its overview's paired devices (the console reports Protect and UniFi OS versions that can pair them), and the
 * camera tab beside its reader's lists the camera adopted on the console, at no door yet; checking it and saving pairs it
 * with the Back Door on the console. Then its zone screen (/da/camera/zone, opened through
 * its route with the camera as its detail opens it) lists its Protect zones; picking Gate and saving makes it the zone
 * that triggers Access (licence plate) at the console.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CameraPairTest {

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
    fun aCameraIsPairedWithTheHubsDoorAndItsGateZoneUnlocks() {
        // a camera adopted in Protect on the console, paired with no door yet
        val json = JsonParser.parseString("""{"uniqueId": "cam-1", "mac": "F4E2C6000001", "name": "Back Camera",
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
        StartFlow.fingerTap(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(1)!!)
        StartFlow.idleUntil(30_000) { find(main.window.decorView, "Back Door Hub") != null }
        clickRow(main.window.decorView, "Back Door Hub")
        val detail = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!)
        // the overview's paired devices title holds its manage button
        fun manage(): View? = find(detail.window.decorView, app.getString(R.string.access_device_paired_devices))
            ?.let { (it.parent as View).findViewById<View>(R.id.tvManage) }?.takeIf { it.isShown && it.hasOnClickListeners() }
        StartFlow.idleUntil(30_000) { manage() != null }
        StartFlow.fingerTap(manage()!!)
        val select = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!)
        assertTrue(select is SelectDeviceActivity)
        StartFlow.idleUntil(30_000) { find(select.window.decorView, app.getString(R.string.uum_device_camera)) != null }
        clickRow(select.window.decorView, app.getString(R.string.uum_device_camera))
        StartFlow.idleUntil(30_000) { "Back Camera" in StartFlow.texts(select.window.decorView) }

        clickRow(select.window.decorView, "Back Camera")
        StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(app.getString(R.string.uum_save)).fetchSemanticsNodes().isNotEmpty() &&
            rowChecked(select.window.decorView, "Back Camera") }
        compose.onNodeWithText(app.getString(R.string.uum_save)).performClick()
        StartFlow.idleUntil(30_000) { select.isFinishing }
        assertTrue(select.isFinishing)
        assertEquals("d2", cloud.console().records("camera").first().get("location_id").asString)
        // the finished picker's window goes away, so its toolbar is no longer found beside the next screen's
        select.windowManager.removeViewImmediate(select.window.decorView)

        // the camera's zone screen (/da/camera/zone, as the camera's detail opens it): Gate becomes its unlock zone
        val camera = Gson().fromJson(cloud.console().records("camera").first(), ProtectDeviceInfo::class.java)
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

    /** Touches the row that shows [text] at its middle, as a finger does. */
    private fun clickRow(root: View, text: String) {
        val label = find(root, text) ?: error("no '$text' in ${StartFlow.texts(root)}")
        StartFlow.fingerTap(generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() })
    }

    /** Whether the check box of the list row that shows [text] is checked. */
    private fun rowChecked(root: View, text: String): Boolean {
        val row = generateSequence(find(root, text) ?: return false) { it.parent as? View }
            .firstOrNull { it.parent is androidx.recyclerview.widget.RecyclerView } ?: return false
        fun checked(v: View): Boolean = v is android.widget.CompoundButton && v.isChecked ||
            v is ViewGroup && (0 until v.childCount).any { checked(v.getChildAt(it)) }
        return checked(row)
    }
}
