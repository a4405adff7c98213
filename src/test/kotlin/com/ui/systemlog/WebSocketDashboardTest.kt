package com.ui.systemlog

import android.app.Application
import android.app.Service
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.websocket.WebSocketNotificationService
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The notification websocket, opened by the service the program starts once connected (run as the system runs a
 * started service): when Front Door is unlocked at the console itself, its door event on the socket updates the
 * dashboard's card without a pull-down.
 */
@RunWith(RobolectricTestRunner::class)
class WebSocketDashboardTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn
    private val services = HashMap<String, Service>()

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
    }

    @After
    fun signOut() {
        services.values.forEach { it.onDestroy() }
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
    }

    @Test
    fun theConsolesDoorEventOnTheSocketUpdatesTheDashboardWithoutAPullDown() {
        val list = StartFlow.openDashboard(app)
        assertTrue("the notification socket opens", StartFlow.idleUntil(20_000) {
            runServices()
            cloud.console().openSockets("/api/v2/ws/notification") > 0
        })
        assertTrue(WebSocketNotificationService::class.java.name in services)
        fun shown() = StartFlow.doorCard(list, "Front Door").findViewById<TextView>(R.id.tvState).text.toString()
        assertEquals(app.getString(R.string.uum_locked), shown())

        cloud.console().unlockAtConsole("d1")
        assertTrue("the card shows the door unlocked", StartFlow.idleUntil(4_000) { shown() == app.getString(R.string.uum_unlocked) })
    }

    /** Runs the services the program has started since, as the system does: created once, then each start. */
    @Suppress("UNCHECKED_CAST")
    private fun runServices() {
        while (true) {
            val intent: Intent = shadowOf(app).nextStartedService ?: return
            val name = intent.component?.className ?: continue
            val service = services.getOrPut(name) {
                Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().get()
            }
            service.onStartCommand(intent, 0, services.size)
        }
    }
}
