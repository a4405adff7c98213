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
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Unlocking a door from the dashboard, opened from the start with a saved cloud sign-in and console, on
 * the console stand-in's "Front Door" (d1, locked).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DoorActionsTest {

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
    fun unlockingTheFrontDoorFromItsCardUnlocksItOnTheConsoleAndTheDashboardShowsIt() {
        val list = StartFlow.openDashboard(app)
        // a loaded machine's first load of the dashboard may take long: the door's card once it shows
        StartFlow.idleUntil(120_000) { "Front Door" in StartFlow.texts(list) }
        fun shown() = StartFlow.doorCard(list, "Front Door").findViewById<TextView>(R.id.tvState).text.toString()
        assertEquals(app.getString(R.string.uum_locked), shown())
        // the card's state button as drawn, which tells the door's state
        fun button() = StartFlow.drawn(StartFlow.doorCard(list, "Front Door").findViewById<View>(R.id.ivBtn1))
        val locked = button()

        fun lock() = cloud.console().doorState("d1")!!.get("lock").asString
        fun unlock() {
            StartFlow.fingerTap(StartFlow.doorCard(list, "Front Door").findViewById(R.id.ivBtn1))
            StartFlow.idleUntil { lock() == "unlocked" }
        }
        unlock()
        assertEquals("unlocked", lock())
        // the console keeps a door unlocked for a few seconds: the dashboard, pulled down, shows it meanwhile (a loaded
        // machine may answer the pull once the console has locked the door again: it is then unlocked and pulled again)
        StartFlow.pullToRefresh(list)
        val unlocked = app.getString(R.string.uum_unlocked)
        StartFlow.idleUntil(60_000) {
            shown() == unlocked || run {
                if (lock() == "locked") {
                    unlock()
                    StartFlow.pullToRefresh(list)
                }
                false
            }
        }
        assertEquals(unlocked, shown())
        assertFalse("the state button draws alike locked and unlocked", locked.sameAs(button()))
    }
}
