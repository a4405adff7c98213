package com.ui.app.ui.main.dashboard

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.rtc.ui.rtc.CallFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A temporary lock rule set from the dashboard (its own JVM: a second start in one JVM does not connect yet),
 * opened from the start with a saved cloud sign-in and console, on the console stand-in's "Front Door"
 * (d1, locked; its hub supports lock rules). Native graphics: once under CI, legacy graphics' java.awt paths threw
 * "missing initial moveto" while the menu drew, which a phone's paths never do.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DoorLockRuleTest {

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
    fun leaveUnlockedKeepsTheFrontDoorUnlockedUntilLockedAgainAndLockdownKeepsItLocked() {
        val list = StartFlow.openDashboard(app)
        // the notification websocket, opened by the service the program starts (run as the system runs it)
        StartFlow.idleUntil { CallFlow.runServices(app); cloud.console().openSockets("/api/v2/ws/notification") > 0 }
        fun frontDoor() = cloud.console().doorState("d1")!!
        // the card follows the console's pushes, no pull
        fun shown(state: Int): String {
            StartFlow.idleUntil { StartFlow.doorCard(list, "Front Door").findViewById<TextView>(R.id.tvState).text == app.getString(state) }
            return StartFlow.doorCard(list, "Front Door").findViewById<TextView>(R.id.tvState).text.toString()
        }
        // a rule of the door card's long-press menu, touched where it shows
        fun menu(rule: Int) {
            fingerLongPressCard { StartFlow.doorCard(list, "Front Door").getChildAt(0) }
            StartFlow.fingerTap(shadowOf(app).latestPopupWindow.contentView.findViewById(rule))
        }
        // the first rule: "Leave Unlocked", or "Lock Now" once it is unlocked
        fun leaveUnlockedOrLockNow() = menu(R.id.leaveUnlockLayout)

        leaveUnlockedOrLockNow()
        StartFlow.idleUntil { frontDoor().get("remain_unlock").isJsonObject }
        assertEquals("keep_unlock", frontDoor().getAsJsonObject("remain_unlock").get("type").asString)
        assertEquals(app.getString(R.string.uum_remain_unlocked), shown(R.string.uum_remain_unlocked))

        leaveUnlockedOrLockNow()
        StartFlow.idleUntil { frontDoor().get("lock").asString == "locked" }
        assertEquals("locked", frontDoor().get("lock").asString)
        assertEquals(app.getString(R.string.uum_locked), shown(R.string.uum_locked))

        // Lockdown: the console keeps the door locked by its rule (the app takes a new rule once the last one's
        // request has ended, a second after the console's answer; a touch before that does nothing, and is made again)
        StartFlow.idleUntil(30_000) {
            menu(R.id.lockdownLayout)
            StartFlow.idleUntil(3_000) { frontDoor().get("remain_unlock").isJsonObject }
        }
        assertEquals("keep_lock", frontDoor().getAsJsonObject("remain_unlock").get("type").asString)
        assertEquals("locked", frontDoor().get("lock").asString)
        assertEquals(app.getString(R.string.uum_lockdown), shown(R.string.uum_lockdown))
    }
}
