package com.ui.access.ui.device.details.ent.manage

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.access.ui.device.details.touch
import com.ui.access.ui.device.details.viewmodel.DetailsActivity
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
 * An enterprise hub's served locations, opened the way its detail opens them: the overview's "Manage" of its
 * doors. The Lab Door is switched off and saved: the console hides that port's door, and the screen returns its result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class EntLocationManagerTest {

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

    /** The config the console holds for the door of the hub's port [port]. */
    private fun doorConfig(port: String, key: String) = cloud.console().device("ent-1")!!.getAsJsonArray("extensions")
        .map { it.asJsonObject }.first { it.get("source_id").asString == port }.getAsJsonArray("target_config")
        .map { it.asJsonObject }.firstOrNull { it.get("config_key").asString == key }?.get("config_value")?.asString

    @Test
    fun switchingOffADoorOfTheHubHidesItAtTheConsole() {
        // an enterprise hub whose wired ports 1 and 2 serve the Kitchen Door and the Lab Door
        fun port(n: Int, door: String, name: String) = """{"unique_id": "ent-1-port$n", "device_id": "ent-1",
            "extension_name": "port_setting", "source_id": "port$n", "target_type": "door", "target_value": "$door",
            "target_name": "$name", "target_config": [{"config_key": "hidden_in_table", "config_value": "false", "config_tag": "door_setting"}]}"""
        cloud.console().discover(JsonParser.parseString("""{"unique_id": "ent-1", "name": "Annex Enterprise Hub",
            "alias": "Annex Enterprise Hub", "device_type": "UAH-Ent", "mac": "02:00:00:00:0e:01", "location_id": "",
            "is_adopted": true, "is_managed": true, "is_connected": true, "is_online": true, "firmware": "1.2.0",
            "version": "1.2.0", "capabilities": [], "extensions": [${port(1, "d5", "Kitchen Door")}, ${port(2, "d6", "Lab Door")}],
            "configs": [{"key": "wiring_state_d1-lock-com", "value": "on", "tag": "wiring_state"},
            {"key": "wiring_state_d2-lock-com", "value": "on", "tag": "wiring_state"}]}""").asJsonObject)
        // two readers wired to the hub stand at the Kitchen Door
        fun reader(n: Int, door: String) = JsonParser.parseString("""{"unique_id": "ent-reader-$n", "name": "Kitchen Reader $n",
            "alias": "Kitchen Reader $n", "device_type": "UA-G2", "mac": "02:00:00:00:0e:1$n", "location_id": "$door",
            "connected_uah_id": "ent-1", "is_adopted": true, "is_managed": true, "is_connected": true, "is_online": true,
            "firmware": "1.0.0", "version": "1.0.0", "capabilities": ["is_reader"]}""").asJsonObject
        cloud.console().discover(reader(1, "d5"))
        cloud.console().discover(reader(2, "d5"))
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        touch(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(1)!!)
        StartFlow.idleUntil(30_000) { row(main.window.decorView, "Annex Enterprise Hub") != null }
        touch(row(main.window.decorView, "Annex Enterprise Hub")!!)

        val detail = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!) as FragmentActivity
        assertTrue(detail is DetailsActivity)
        // the overview's doors, under their "Manage" title
        fun manage() = detail.findViewById<TextView>(R.id.tvTestWiring)?.takeIf { it.isShown }
        StartFlow.idleUntil(30_000) { manage() != null }
        assertEquals(app.getString(R.string.uum_manage), manage()!!.text.toString())
        // the macs of the reader icons on the Kitchen Door's row
        fun kitchenIcons(): List<Any?> {
            val container = (StartFlow.scrolledTo(detail.window.decorView, 1_000) { row(it, "Kitchen Door") } ?: return emptyList())
                .findViewById<ViewGroup>(R.id.llDeviceContainer)
            return (0 until container.childCount).map { container.getChildAt(it).tag }
        }
        StartFlow.idleUntil(30_000) { kitchenIcons().size == 2 }
        assertEquals(listOf("02:00:00:00:0e:11", "02:00:00:00:0e:12"), kitchenIcons().sortedBy { "$it" })
        // meanwhile the second reader leaves the door at the console
        cloud.console().discover(reader(2, "").apply { remove("connected_uah_id") })
        touch(StartFlow.scrolledTo(detail.window.decorView) { manage() }!!)

        val locations = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!)
        assertTrue(locations is EntLocationManagerActivity)
        StartFlow.idleUntil(30_000) { "Lab Door" in StartFlow.texts(locations.window.decorView) }
        StartFlow.idleUntil(30_000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(isToggleable())[1].performClick()
        val save = app.getString(R.string.uum_save)
        StartFlow.idleUntil(30_000) { compose.onAllNodesWithText(save).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(save)[0].performClick()

        StartFlow.idleUntil(30_000) { doorConfig("port2", "hidden_in_table") == "true" && locations.isFinishing }
        assertEquals("true", doorConfig("port2", "hidden_in_table"))
        assertEquals("false", doorConfig("port1", "hidden_in_table"))
        assertEquals(Activity.RESULT_OK, shadowOf(locations).resultCode)

        // back on the overview, which loads the doors' readers again: only the reader still at the door shows
        shadowOf(detail).receiveResult(locations.intent,
            Activity.RESULT_OK, shadowOf(locations).resultIntent)
        StartFlow.idleUntil(30_000) { kitchenIcons() == listOf<Any?>("02:00:00:00:0e:11") }
        assertEquals(listOf<Any?>("02:00:00:00:0e:11"), kitchenIcons())
    }
}
