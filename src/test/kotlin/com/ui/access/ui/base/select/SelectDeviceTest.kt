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
import com.google.gson.JsonParser
import com.privovio.basebusiness.App
import com.privovio.data.models.device.SelectDeviceArgs
import com.privovio.data.models.device.SelectDeviceTabArgs
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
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
 * Pairing a reader with a door hub's door (/da/select_device, opened through its route as the hub's detail opens it
 * from its readers row, with the hub and its door): the hub's new reader, at no door yet, is listed; checking it and
 * saving pairs it with the hub's door on the console.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SelectDeviceTest {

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
    fun checkingTheHubsNewReaderAndSavingPairsItWithTheHubsDoor() {
        // a reader wired to the Gym Door's hub, adopted and not at a door yet
        cloud.console().discover(JsonParser.parseString("""{"unique_id": "reader-3", "name": "Gym Reader", "device_type": "UA-G2",
            "connected_uah_id": "hub-3", "location_id": "", "is_adopted": true, "is_managed": true, "is_connected": true,
            "is_online": true, "capabilities": ["is_reader"]}""").asJsonObject)
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        val repository = (AccessInjector.getComponent(app) as AccessComponent).accessRepository
        StartFlow.idleUntil(20_000) { repository.queryByConnectedUahId("hub-3").isNotEmpty() }
        val hub = repository.updateDeviceInfoFromBe("hub-3").blockingFirst().data!!
        Router.build("/da/select_device")
            .with(Mavericks.KEY_ARG, SelectDeviceArgs("d3", "Gym Door", listOf(SelectDeviceTabArgs(deviceType = "")), hub))
            .go(main)
        val select = StartFlow.open(StartFlow.nextStartedActivity(app)!!)
        assertTrue(select is SelectDeviceActivity)
        StartFlow.idleUntil { "Gym Reader" in StartFlow.texts(select.window.decorView) }

        clickRow(select.window.decorView, "Gym Reader")
        StartFlow.idleUntil { compose.onAllNodesWithText(app.getString(R.string.uum_save)).fetchSemanticsNodes().isNotEmpty() &&
            rowChecked(select.window.decorView, "Gym Reader") }
        compose.onNodeWithText(app.getString(R.string.uum_save)).performClick()
        StartFlow.idleUntil { select.isFinishing }
        assertTrue(select.isFinishing)
        assertEquals("d3", cloud.console().device("reader-3")!!.get("location_id").asString)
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
