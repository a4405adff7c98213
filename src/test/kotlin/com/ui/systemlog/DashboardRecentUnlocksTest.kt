package com.ui.systemlog

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.rtc.ui.rtc.CallFlow
import com.ui.systemlog.ui.v2.SystemLogActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The dashboard's recent unlocks panel, filled from the console's system log: empty at first, it lists the unlock of
 * "Front Door" that the user makes from the door's card as the console tells of it; its "See all", tapped where
 * it shows, opens the system log.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DashboardRecentUnlocksTest {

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
    fun anUnlockFromADoorCardShowsInTheRecentUnlocksPanel() {
        val list = StartFlow.openDashboard(app)
        // the notification websocket, opened by the service the program starts (run as the system runs it)
        StartFlow.idleUntil { CallFlow.runServices(app); cloud.console().openSockets("/api/v2/ws/notification") > 0 }
        val frontDoor = StartFlow.doorCard(list, "Front Door")
        assertEquals(emptyList<String>(), recentUnlocks(list))

        StartFlow.fingerTap(frontDoor.findViewById<View>(R.id.ivBtn1))
        assertTrue(StartFlow.idleUntil(30_000) { cloud.console().doorState("d1")!!.get("lock").asString == "unlocked" })
        // the console's log entry on the notification websocket lists it, no pull
        assertTrue("the unlock is listed", StartFlow.idleUntil { recentUnlocks(list).isNotEmpty() })
        assertEquals(listOf("Front Door"), recentUnlocks(list))

        StartFlow.fingerTap(list.findViewById(R.id.tvSeeAll))
        assertEquals(SystemLogActivity::class.java.name, StartFlow.nextStartedActivity(app)?.component?.className)
    }
}

/**
 * The same panel on a console whose access app (3.0.20) has the insights system log (template V2), on a fresh install
 * that has no insights template stored yet: the unlock of "Front Door" made from its card is listed.
 * (Its own class: each test class runs in its own JVM, and a second start in one JVM does not connect yet.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DashboardRecentUnlocksInsightsTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
        cloud.console().accessVersion("3.0.20")
    }

    @After
    fun signOut() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
    }

    @Test
    fun anUnlockFromADoorCardShowsInTheRecentUnlocksPanelOnAnInsightsConsole() {
        val list = StartFlow.openDashboard(app)
        StartFlow.idleUntil { CallFlow.runServices(app); cloud.console().openSockets("/api/v2/ws/notification") > 0 }
        val frontDoor = StartFlow.doorCard(list, "Front Door")

        StartFlow.fingerTap(frontDoor.findViewById<View>(R.id.ivBtn1))
        assertTrue(StartFlow.idleUntil(30_000) { cloud.console().doorState("d1")!!.get("lock").asString == "unlocked" })
        // the row tells the unlock in the insights template's words, which name the door
        assertTrue("the unlock is listed", StartFlow.idleUntil { recentUnlocks(list).isNotEmpty() })
        assertTrue(recentUnlocks(list).toString(), recentUnlocks(list).single().contains("Front Door"))
    }
}

/** The door names (on an insights console, the messages) of the dashboard's recent unlocks panel's rows. */
private fun recentUnlocks(list: View): List<String> {
    val out = ArrayList<String>()
    fun walk(v: View) {
        if (v.id == R.id.tvDoorName && v is TextView && v.visibility == View.VISIBLE) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(list)
    return out
}
