package com.ui.access.ui.device.configure

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.google.gson.JsonParser
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.name.CommonNameEditActivity
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.access.ui.device.configure.elevator.ElevatorsConfigureActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An elevator's configuration (/elevator/configure, which no screen opens yet: opened through its route with the
 * elevator's id, as the router would): it lists the devices serving the elevator's landing, and renaming the elevator
 * through the name screen (/name/edit) and saving stores the alias on the console. An empty name is refused there by
 * the name's rule.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ElevatorsConfigureTest {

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
    fun theElevatorsNewNameIsSavedAsItsAliasAndAnEmptyNameIsRefused() {
        // an elevator controller installed at the Gym Door's landing, beside its hub
        cloud.console().discover(JsonParser.parseString("""{"unique_id": "uel-1", "name": "Lobby Elevator", "device_type": "UEL",
            "location_id": "d3", "is_adopted": true, "is_managed": true, "is_connected": true, "is_online": true}""").asJsonObject)
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        Router.build("/elevator/configure").with(Mavericks.KEY_ARG, "uel-1").go(main)
        val configure = StartFlow.open(StartFlow.nextStartedActivity(app)!!)
        assertTrue(configure is ElevatorsConfigureActivity)
        StartFlow.idleUntil { "Lobby Elevator" in StartFlow.texts(configure.window.decorView) }
        val shown = StartFlow.texts(configure.window.decorView)
        assertTrue(shown.toString(), "Gym Door Hub" in shown && app.getString(R.string.uum_relay_mapping) in shown)

        clickRow(configure.window.decorView, app.getString(R.string.uum_elevator_name))
        val request = StartFlow.nextStartedActivity(app)!!
        val name = StartFlow.open(request)
        assertTrue(name is CommonNameEditActivity)
        val field = firstField(name.window.decorView)!!
        field.setText("")
        // Save shows once the name differs from the device's
        StartFlow.idleUntil { compose.onAllNodesWithText(app.getString(R.string.uum_save)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.uum_save)).performClick()
        StartFlow.idleUntil { app.getString(R.string.uum_edit_required_tips) in StartFlow.texts(name.window.decorView) }
        assertFalse(name.isFinishing)
        assertTrue(app.getString(R.string.uum_edit_required_tips) in StartFlow.texts(name.window.decorView))

        field.setText("Cabin A")
        compose.onNodeWithText(app.getString(R.string.uum_save)).performClick()
        StartFlow.idleUntil { name.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(name).resultCode)
        shadowOf(configure).receiveResult(request, shadowOf(name).resultCode, shadowOf(name).resultIntent)
        StartFlow.idleUntil { "Cabin A" in StartFlow.texts(configure.window.decorView) }

        StartFlow.fingerTap(configure.findViewById(R.id.tvSave))
        StartFlow.idleUntil { configure.isFinishing }
        assertTrue(configure.isFinishing)
        assertEquals("Cabin A", cloud.console().device("uel-1")!!.get("alias").asString)
        assertEquals("Gym Door Hub", cloud.console().device("hub-3")!!.get("alias").asString)
    }

    private fun firstField(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstField(v.getChildAt(it)) }
        else -> null
    }

    /** Touches the row that shows [text] at its middle, as a finger does. */
    private fun clickRow(root: View, text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val label = find(root) ?: error("no '$text' in ${StartFlow.texts(root)}")
        StartFlow.fingerTap(generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() })
    }
}
