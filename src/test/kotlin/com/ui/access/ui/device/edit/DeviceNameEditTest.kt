package com.ui.access.ui.device.edit

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.widget.EditText
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.privovio.basebusiness.App
import com.privovio.data.args.CommonActorEditArg
import com.privovio.data.args.DeviceNameEditArg
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Renaming a device in its name screen (/da/edit/name, opened through its route with the device the console holds, as
 * the device's manage tab opens it): an empty name is refused with the rule's message and nothing is sent; a new name
 * is saved as the device's alias on the console stand-in. A door hub renamed on its floor keeps its door, which takes its
 * name on the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DeviceNameEditTest {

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
    fun anEmptyNameIsRefusedAndANewNameIsSavedAsTheReadersAliasOnTheConsole() {
        val list = StartFlow.openDashboard(app)
        val main = generateSequence(list.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().first()
        val repository = (AccessInjector.getComponent(app) as AccessComponent).accessRepository
        val reader = repository.updateDeviceInfoFromBe("reader-1").blockingFirst().data!!
        Router.build("/da/edit/name")
            .with(Mavericks.KEY_ARG, CommonActorEditArg(reader, DeviceNameEditArg(reader.name())))
            .go(main)
        val edit = StartFlow.open(StartFlow.nextStartedActivity(app)!!)
        assertTrue(edit is DeviceNameEditActivity)
        val field = edit.findViewById<EditText>(R.id.etContent)

        field.setText("")
        // Save shows once the name differs from the device's
        StartFlow.idleUntil { compose.onAllNodesWithText(app.getString(R.string.uum_save)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.uum_save)).performClick()
        StartFlow.idleUntil { app.getString(R.string.uum_edit_required_tips) in StartFlow.texts(edit.window.decorView) }
        assertFalse(edit.isFinishing)
        assertTrue(StartFlow.texts(edit.window.decorView).contains(app.getString(R.string.uum_edit_required_tips)))
        assertEquals(null, cloud.console().device("reader-1")!!.get("alias")?.takeIf { it.asString != "Front Door Reader" })

        field.setText("Lobby Reader")
        compose.onNodeWithText(app.getString(R.string.uum_save)).performClick()
        StartFlow.idleUntil { edit.isFinishing }
        assertTrue(edit.isFinishing)
        assertEquals("Lobby Reader", cloud.console().device("reader-1")!!.get("alias").asString)
        edit.windowManager.removeViewImmediate(edit.window.decorView)

        // a door hub on its floor (1F), as its manage tab's door name row opens the screen: the console looks the new
        // name up among the floor's doors, finds none (code -18), and the hub takes the name at its own door
        val hub = repository.updateDeviceInfoFromBe("hub-1").blockingFirst().data!!
        Router.build("/da/edit/name")
            .with(Mavericks.KEY_ARG, CommonActorEditArg(hub, DeviceNameEditArg(hub.name(), floorId = "f1")))
            .go(main)
        val hubEdit = StartFlow.open(StartFlow.nextStartedActivity(app)!!)
        hubEdit.findViewById<EditText>(R.id.etContent).setText("Delivery Entrance")
        val save = hasText(app.getString(R.string.uum_save)) and isEnabled()
        StartFlow.idleUntil { compose.onAllNodes(save).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(save).performClick()
        StartFlow.idleUntil { hubEdit.isFinishing }
        assertTrue(hubEdit.isFinishing)
        assertEquals("Delivery Entrance", cloud.console().device("hub-1")!!.get("alias").asString)
        assertEquals("d1", cloud.console().device("hub-1")!!.get("location_id").asString)
        // the hub names its door: the dashboard, pulled down, shows the door under its new name (a loaded machine may
        // still be running an earlier load, which the pull leaves to end: it is pulled again until the door shows)
        StartFlow.idleUntil(60_000) { "Delivery Entrance" in StartFlow.texts(list) || run { StartFlow.pullToRefresh(list); false } }
        StartFlow.doorCard(list, "Delivery Entrance")
    }
}
