package com.ui.access.ui.base.select

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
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
 * Picking the viewer that shows an intercom's calls (/da/select_device with the intercom and a single viewer tab,
 * which no screen opens yet: opened through its route as the router would): the viewer is listed with its call
 * number, and checking it and saving pairs it with the intercom on the console under that number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class IntercomViewerPickTest {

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
    fun checkingAViewerAndSavingPairsItWithTheIntercomUnderItsCallNumber() {
        // an intercom at the Front Door and a viewer on the reception desk, call number 12
        cloud.console().discover(JsonParser.parseString("""{"unique_id": "int-1", "name": "Front Intercom", "device_type": "UA-Intercom",
            "location_id": "d1", "is_adopted": true, "is_managed": true, "is_connected": true, "is_online": true}""").asJsonObject)
        cloud.console().discover(JsonParser.parseString("""{"unique_id": "viewer-1", "name": "Reception Viewer", "device_type": "UA-Int-Viewer",
            "location_id": "", "is_adopted": true, "is_managed": true, "is_connected": true, "is_online": true,
            "configs": [{"key": "viewer_call_number", "value": "12", "tag": "viewer"}]}""").asJsonObject)
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.idleUntil(30_000) { "Site Console" in StartFlow.texts(main.window.decorView) }
        val repository = (AccessInjector.getComponent(app) as AccessComponent).accessRepository
        StartFlow.idleUntil(30_000) { repository.queryByDeviceType("UA-Int-Viewer").isNotEmpty() }
        val intercom = repository.updateDeviceInfoFromBe("int-1").blockingFirst().data!!
        Router.build("/da/select_device")
            .with(Mavericks.KEY_ARG, SelectDeviceArgs("int-1", "Front Intercom", listOf(SelectDeviceTabArgs(deviceType = "UA-Int-Viewer")), intercom))
            .go(main)
        val select = StartFlow.open(StartFlow.nextStartedActivity(app)!!)
        assertTrue(select is SelectDeviceActivity)
        StartFlow.idleUntil(30_000) { "Reception Viewer" in StartFlow.texts(select.window.decorView) }
        assertTrue(StartFlow.texts(select.window.decorView).toString(), "# 12" in StartFlow.texts(select.window.decorView))

        clickRow(select.window.decorView, "Reception Viewer")
        StartFlow.idleUntil(30_000) { rowBox(select.window.decorView, "Reception Viewer")?.isChecked == true }
        compose.onNodeWithText(app.getString(R.string.uum_save)).performClick()
        StartFlow.idleUntil(30_000) { select.isFinishing }
        assertTrue(select.isFinishing)
        val viewers = cloud.console().records("intercom").first { it.get("unique_id").asString == "int-1" }.getAsJsonArray("viewers")
        assertEquals(1, viewers.size())
        assertEquals("viewer-1", viewers[0].asJsonObject.get("intercom_viewer_id").asString)
        assertEquals("12", viewers[0].asJsonObject.get("call_number").asString)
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

    /** The check box of the list row that shows [text]. */
    private fun rowBox(root: View, text: String): CompoundButton? {
        val row = generateSequence(find(root, text) ?: return null) { it.parent as? View }.firstOrNull { it.parent is RecyclerView }
        fun box(v: View): CompoundButton? = when (v) {
            is CompoundButton -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { box(v.getChildAt(it)) }
            else -> null
        }
        return row?.let { box(it) }
    }
}
