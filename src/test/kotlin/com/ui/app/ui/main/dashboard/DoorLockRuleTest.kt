package com.ui.app.ui.main.dashboard

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A temporary lock rule set from the dashboard (its own JVM: a second start in one JVM does not connect yet),
 * opened from the start with a saved cloud sign-in and console, on the console stand-in's "Front Door"
 * (d1, locked; its hub supports lock rules).
 */
@RunWith(RobolectricTestRunner::class)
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
    fun leaveUnlockedKeepsTheFrontDoorUnlockedUntilLockedAgain() {
        val list = StartFlow.openDashboard(app)
        fun frontDoor() = cloud.console().doorState("d1")!!
        fun shown(state: Int): String {
            // a pull answered from the list's cache first may leave the old state: pull again until the console's shows
            StartFlow.idleUntil(60_000) {
                StartFlow.pullToRefresh(list) &&
                    StartFlow.idleUntil { StartFlow.doorCard(list, "Front Door").findViewById<TextView>(R.id.tvState).text == app.getString(state) }
            }
            return StartFlow.doorCard(list, "Front Door").findViewById<TextView>(R.id.tvState).text.toString()
        }
        // the first rule of the door card's long-press menu: "Leave Unlocked", or "Lock Now" once it is unlocked
        fun leaveUnlockedOrLockNow() {
            StartFlow.longPress(StartFlow.doorCard(list, "Front Door").getChildAt(0))
            shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.leaveUnlockLayout).performClick()
        }

        leaveUnlockedOrLockNow()
        StartFlow.idleUntil { frontDoor().get("remain_unlock").isJsonObject }
        assertEquals("keep_unlock", frontDoor().getAsJsonObject("remain_unlock").get("type").asString)
        assertEquals(app.getString(R.string.uum_remain_unlocked), shown(R.string.uum_remain_unlocked))

        leaveUnlockedOrLockNow()
        StartFlow.idleUntil { frontDoor().get("lock").asString == "locked" }
        assertEquals("locked", frontDoor().get("lock").asString)
        assertEquals(app.getString(R.string.uum_locked), shown(R.string.uum_locked))
    }
}
