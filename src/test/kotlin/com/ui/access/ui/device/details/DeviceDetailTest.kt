package com.ui.access.ui.device.details

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.tab.Tabs
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.access.ui.device.details.uel.terminal.UelTerminalsActivity
import com.ui.access.ui.device.details.viewmodel.DeviceWiringLayout
import com.ui.access.ui.device.details.viewmodel.DetailsActivity
import com.ui.access.ui.device.edit.DeviceNameEditActivity
import com.ui.app.StartFlow
import kotlin.math.ceil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A device's detail, opened from the Devices tab as a user taps a device: the console stand-in's door hub shows its
 * name and its online state; its manage tab's Terminal card names its ports, and its door name row opens the name screen,
 * where the new name is the hub's alias
 * on the console. An elevator hub's manage tab shows its terminals' wiring, whose card opens the terminals screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DeviceDetailTest {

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

    private fun wiring(v: View): DeviceWiringLayout? = v as? DeviceWiringLayout
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { wiring(g.getChildAt(it)) } }

    private fun tabs(root: View): List<Tabs> =
        if (root is Tabs) listOf(root) else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tabs(g.getChildAt(it)) } }.orEmpty()

    @Test
    fun aDoorHubsDetailShowsItsNameAndStateAndItsManageTabRenamesItAtTheConsole() {
        cloud.console().discover(JsonParser.parseString("""{"unique_id": "uel-1", "name": "Lobby Elevator", "device_type": "UEL",
            "location_id": "d3", "is_adopted": true, "is_managed": true, "is_connected": true, "is_online": true}""").asJsonObject)
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        touch(main.findViewById<BottomBarLayout>(R.id.bnvMain).getBottomItem(1)!!)
        StartFlow.idleUntil(30_000) { row(main.window.decorView, "Front Door Hub") != null }
        touch(row(main.window.decorView, "Front Door Hub")!!)

        val detail = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!)
        assertTrue(detail is DetailsActivity)
        val online = app.getString(R.string.uum_online)
        // The name is the title of the detail's Compose toolbar; the state is a row of its overview
        fun titled() = compose.onAllNodesWithText("Front Door Hub").fetchSemanticsNodes().isNotEmpty()
        StartFlow.idleUntil(30_000) { titled() && online in StartFlow.texts(detail.window.decorView) }
        assertTrue(titled())
        val shown = StartFlow.texts(detail.window.decorView)
        assertTrue(shown.toString(), online in shown)

        // The manage tab (the last one) lists the door name; tapping it opens the name screen
        StartFlow.idleUntil(30_000) { tabs(detail.window.decorView).any { it.childCount == 3 } }
        val manage = tabs(detail.window.decorView).first { it.childCount == 3 }
        touch(manage.getChildAt(2))
        val doorName = app.getString(R.string.uum_door_name)
        StartFlow.idleUntil(30_000) { row(detail.window.decorView, doorName) != null }

        // Its Terminal card names each of the hub's ports, each name on one line with room for it on the screen
        val ports = listOf(R.string.silkscreen_ren, R.string.silkscreen_rex, R.string.silkscreen_dps, R.string.silkscreen_rel,
            R.string.silkscreen_lock, R.string.silkscreen_aux).map { app.getString(it) }
        // a page may be laid out twice: the name shown on the screen counts
        fun portNames(v: View, name: String): List<TextView> = if (v is TextView && v.text.toString() == name) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { portNames(g.getChildAt(it), name) } }.orEmpty()
        fun room(view: TextView): String? {
            val shown = Rect()
            val onScreen = view.isShown && view.getGlobalVisibleRect(shown) && shown.width() == view.width
            val room = view.width - view.totalPaddingLeft - view.totalPaddingRight
            return if (onScreen && room >= ceil(view.paint.measureText(view.text.toString())) && view.lineCount == 1) null
            else "${view.text}: $room px for ${view.paint.measureText(view.text.toString())}, ${view.lineCount} lines, ${shown.width()} of ${view.width} px shown"
        }
        fun room(name: String): String? = portNames(detail.window.decorView, name).map { room(it) }.let { all ->
            if (all.any { it == null }) null else all.firstOrNull() ?: "no port $name"
        }
        // the manage page slides in
        StartFlow.idleUntil(30_000) { ports.all { room(it) == null } }
        for (name in ports) assertEquals(null, room(name))

        touch(row(detail.window.decorView, doorName)!!)

        val edit = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!)
        assertTrue(edit is DeviceNameEditActivity)
        edit.findViewById<EditText>(R.id.etContent).setText("Lobby Door Hub")
        compose.onNodeWithText(app.getString(R.string.uum_save)).performClick()
        StartFlow.idleUntil(30_000) { cloud.console().device("hub-1")!!.get("alias")?.asString == "Lobby Door Hub" }
        assertEquals("Lobby Door Hub", cloud.console().device("hub-1")!!.get("alias").asString)

        // The elevator hub's manage tab: its terminals' card, tapped, opens the terminals screen
        StartFlow.idleUntil(30_000) { row(main.window.decorView, "Lobby Elevator") != null }
        touch(row(main.window.decorView, "Lobby Elevator")!!)
        val elevator = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!)
        // its tabs: overview and manage
        StartFlow.idleUntil(30_000) { tabs(elevator.window.decorView).any { it.childCount == 2 } }
        touch(tabs(elevator.window.decorView).first { it.childCount == 2 }.getChildAt(1))
        StartFlow.idleUntil(30_000) { wiring(elevator.window.decorView)?.isShown == true }
        val card = wiring(elevator.window.decorView)!!.parent as View
        // the card's terminal manager row is touched where it stands, once the manage page has slid in and stands
        // still (a touch during the slide reaches the overview page's views)
        touch(card.findViewById(R.id.manageContent))
        assertEquals(UelTerminalsActivity::class.java.name, StartFlow.nextStartedActivity(app, 30_000)!!.component!!.className)
    }
}
