package com.ui.access.ui.device.details.retrofit

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.tab.Tabs
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.access.ui.device.details.touch
import com.ui.access.ui.device.details.viewmodel.DetailsActivity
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
 * A retrofit hub's terminals, opened the way its detail opens them: the manage tab's terminal manager row.
 * The first location's reader settings discover the reader newly wired to that port: the console adopts it at the
 * port's door, and the screen lists it beside the reader already there; with two readers online it offers no more
 * discovery.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RetrofitReaderDiscoveryTest {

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

    private fun tabs(root: View): List<Tabs> =
        if (root is Tabs) listOf(root) else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tabs(g.getChildAt(it)) } }.orEmpty()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun discoveringTheFirstLocationsReadersAdoptsTheNewlyWiredReaderAtItsDoor() {
        // a retrofit hub whose ports serve the Office Door and the Store Door; at the Office Door one reader is in use
        // and a second one is wired to the port, not discovered yet
        fun port(n: Int, door: String, name: String) = """{"unique_id": "ret-1-port$n", "device_id": "ret-1",
            "source_id": "port$n", "target_type": "door", "target_value": "$door", "target_name": "$name", "target_config": []}"""
        fun reader(id: String, name: String, at: String, adopted: Boolean) = JsonParser.parseString("""{"unique_id": "$id",
            "name": "$name", "alias": "$name", "device_type": "URET-Reader", "connected_uah_id": "ret-1", "location_id": "$at",
            "wired_port": "port1", "is_adopted": $adopted, "is_managed": $adopted, "is_connected": true, "is_online": $adopted,
            "capabilities": ["is_reader"]}""").asJsonObject
        cloud.console().discover(JsonParser.parseString("""{"unique_id": "ret-1", "name": "Office Retrofit Hub",
            "alias": "Office Retrofit Hub", "device_type": "URET", "mac": "02:00:00:00:0f:01", "location_id": "",
            "is_adopted": true, "is_managed": true, "is_connected": true, "is_online": true, "firmware": "1.0.0",
            "version": "1.0.0", "capabilities": ["is_hub"], "extensions": [${port(1, "d7", "Office Door")}, ${port(2, "d8", "Store Door")}]}""").asJsonObject)
        cloud.console().discover(reader("ret-r1", "Office Reader", "d7", true))
        cloud.console().discover(reader("ret-r2", "Office Side Reader", "", false))
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        touch(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(1)!!)
        StartFlow.idleUntil(30_000) { row(main.window.decorView, "Office Retrofit Hub") != null }
        touch(row(main.window.decorView, "Office Retrofit Hub")!!)

        val detail = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!) as FragmentActivity
        assertTrue(detail is DetailsActivity)
        StartFlow.idleUntil(30_000) { tabs(detail.window.decorView).any { it.childCount > 1 } }
        tabs(detail.window.decorView).first { it.childCount > 1 }.let { touch(it.getChildAt(it.childCount - 1)) }
        val terminalManager = app.getString(R.string.uum_terminal_manager)
        StartFlow.idleUntil(30_000) { row(detail.window.decorView, terminalManager) != null }
        touch(row(detail.window.decorView, terminalManager)!!)

        val terminals = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!)
        assertTrue(terminals is RetrofitHubTerminalActivity)
        val readerRow = app.getString(R.string.uum_device_reader)
        StartFlow.idleUntil(30_000) { shown(readerRow) }
        compose.onAllNodesWithText(readerRow)[0].performClick()
        val discover = app.getString(R.string.uum_discover_reader)
        StartFlow.idleUntil(30_000) { shown("Office Reader") && shown(discover) }
        compose.onAllNodesWithText(discover)[0].performClick()

        // with two readers online at the location, the screen offers no further discovery
        StartFlow.idleUntil(30_000) { shown("Office Side Reader") && !shown(discover) }
        assertTrue(shown("Office Side Reader"))
        assertFalse(shown(discover))
        assertEquals("d7", cloud.console().device("ret-r2")!!.get("location_id").asString)
    }
}
