package com.ui.access.ui.device.configure

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.mvrx.Mavericks
import com.google.gson.JsonParser
import com.privovio.basebusiness.App
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.access.ui.device.configure.access.DevicesConfigureActivity
import com.ui.access.ui.device.configure.access.DevicesConfigureFragment
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The bulk configuration of a door's devices (/da/configure, which no screen opens yet: opened through its route with
 * the hub's id, as the router would): renaming the door and turning its reader's direction to exit, then saving,
 * stores both on the console.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DevicesConfigureTest {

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
    fun theDoorsNewNameAndItsReadersExitDirectionAreSaved() {
        // the Front Door's reader, set to entry
        val reader = cloud.console().device("reader-1")!!
        reader.add("configs", JsonParser.parseString("""[{"key": "door_entry_method", "value": "in", "tag": "device_setting"}]"""))
        cloud.console().discover(reader)
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.idleUntil(30_000) { "Site Console" in StartFlow.texts(main.window.decorView) }
        Router.build("/da/configure").with(Mavericks.KEY_ARG, "hub-1").go(main)
        val configure = StartFlow.open(StartFlow.nextStartedActivity(app)!!)
        assertTrue(configure is DevicesConfigureActivity)
        StartFlow.idleUntil(30_000) { "Front Door Reader" in StartFlow.texts(configure.window.decorView) }
        assertTrue(StartFlow.texts(configure.window.decorView).toString(), "Front Door" in StartFlow.texts(configure.window.decorView))

        clickRow(configure.window.decorView, app.getString(R.string.uum_door_name))
        StartFlow.idleUntil(30_000) { ShadowDialog.getLatestDialog() is MaterialDialog }
        val rename = ShadowDialog.getLatestDialog() as MaterialDialog
        rename.inputEditText!!.setText("Main Entrance")
        StartFlow.fingerTap(rename.getActionButton(DialogAction.POSITIVE))
        StartFlow.idleUntil(30_000) { "Main Entrance" in StartFlow.texts(configure.window.decorView) }

        clickRow(configure.window.decorView, app.getString(R.string.uum_direction_key))
        val fragment = (configure as FragmentActivity).supportFragmentManager.fragments.first { it is DevicesConfigureFragment }
        StartFlow.idleUntil(30_000) { fragment.childFragmentManager.findFragmentByTag("SettingsDialogFragment") != null }
        val direction = (fragment.childFragmentManager.findFragmentByTag("SettingsDialogFragment") as DialogFragment).dialog!!.window!!.decorView
        StartFlow.fingerTap(direction.findViewById(R.id.exitLayout))
        StartFlow.fingerTap(direction.findViewById(R.id.tvDone))
        StartFlow.idleUntil(30_000) { app.getString(R.string.uum_exit) in StartFlow.texts(configure.window.decorView) }

        // Save stands in the row above the list, not on it
        assertTrue(configure.findViewById<View>(R.id.tvSave).bottom <= configure.findViewById<View>(R.id.rvList).top)
        StartFlow.fingerTap(configure.findViewById(R.id.tvSave))
        StartFlow.idleUntil(30_000) { configure.isFinishing }
        assertTrue(configure.isFinishing)
        val configs = cloud.console().device("reader-1")!!.getAsJsonArray("configs").map { it.asJsonObject }
        assertEquals("out", configs.first { it.get("key").asString == "door_entry_method" }.get("value").asString)
        assertEquals("Main Entrance", cloud.console().records("location").first { it.get("unique_id").asString == "d1" }.get("name").asString)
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
