package com.ui.access.ui.device.details.common.hub

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.google.gson.JsonParser
import com.privovio.basebusiness.App
import com.privovio.data.args.DeviceDetailsArgs
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.access.ui.device.details.touch
import com.ui.access.ui.device.details.viewmodel.DetailsActivity
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A door hub's overview, its detail opened through its route as the Devices tab opens it: the reader wired to
 * the hub's PoE port 1 is power-cycled from its row (confirmed), and the console stand-in restarts it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HubPoeRestartTest {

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

    private fun <T> under(root: View, type: Class<T>): List<T> =
        listOfNotNull(type.takeIf { it.isInstance(root) }?.cast(root)) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { under(g.getChildAt(it), type) } }.orEmpty())

    @Test
    fun theReaderOnADoorHubsPoePortIsPowerCycledFromTheHubsOverview() {
        // the Back Door Hub as the console answers a hub that serves a door: with its door
        val hub = cloud.console().device("hub-2")!!
        hub.add("location", JsonParser.parseString("""{"unique_id": "d2", "name": "Back Door", "location_type": "door", "up_id": "f1"}"""))
        cloud.console().discover(hub)
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.idleUntil { "Site Console" in StartFlow.texts(main.window.decorView) }
        Router.build("/da/details").with(Mavericks.KEY_ARG, DeviceDetailsArgs(id = "hub-2", isOnline = true)).go(main)
        val detail = StartFlow.open(StartFlow.nextStartedActivity(app, 30_000)!!)
        assertTrue(detail is DetailsActivity)

        // the paired reader's row shows its port; its icon power-cycles that port
        fun poe() = under(detail.window.decorView, ImageView::class.java).firstOrNull { it.id == R.id.ivLastIcon && it.isShown }
            ?: run { under(detail.window.decorView, RecyclerView::class.java).forEach { if (it.canScrollVertically(1)) it.scrollBy(0, 300) else it.scrollToPosition(0) }; null }
        StartFlow.idleUntil(30_000) { poe() != null }
        touch(poe()!!)
        val restart = app.getString(R.string.uum_restart)
        StartFlow.idleUntil(30_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val found = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, restart, View.FIND_VIEWS_WITH_TEXT)
        touch(found.first { it is TextView && it.text.toString() == restart })
        StartFlow.idleUntil(30_000) { cloud.console().device("reader-2")!!.get("is_rebooting")?.asBoolean == true }
        assertTrue(cloud.console().device("reader-2")!!.get("is_rebooting").asBoolean)
    }
}
