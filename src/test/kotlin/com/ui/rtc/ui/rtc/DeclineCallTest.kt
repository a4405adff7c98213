package com.ui.rtc.ui.rtc

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.privovio.basebusiness.App
import com.privovio.basebusiness.notification.MyFirebaseMessagingService
import com.privovio.standin.CloudAccountStandIn
import com.ui.app.StartFlow
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A visitor rings at the Front Door's reader and the call reaches the phone as a push message, handed to
 * MyFirebaseMessagingService as the push host does; the user declines it from the incoming call, and the
 * console ends the call as declined.
 */
@RunWith(RobolectricTestRunner::class)
class DeclineCallTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn

    @Before
    fun startStandIns() {
        cloud = CallFlow.start(app)
    }

    @After
    fun signOut() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
    }

    @Test
    fun decliningTheFrontDoorsPushedCallEndsItAtTheConsole() {
        StartFlow.openDashboard(app)
        val call = cloud.console().ring("reader-1")
        val push = Bundle().apply {
            putString("google.message_id", call.get("request_id").asString)
            putString("google.priority", "high")
            putString("clickAction", "uum://da/remote_call")
            putString("payload", call.toString())
            putString("title", "Front Door")
            putString("body", "Someone is at the door")
        }
        val fcm = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // the push host delivers messages on a worker thread
        StartFlow.awaitOnMain(Executors.newSingleThreadExecutor().submit { fcm.onMessageReceived(RemoteMessage(push)) })
        val ringing = CallFlow.awaitIncomingCall(app, "Front Door")

        ringing.extras.getParcelable<PendingIntent>(Notification.EXTRA_DECLINE_INTENT)!!.send()
        StartFlow.idleUntil {
            CallFlow.runServices(app)
            CallFlow.status(cloud, call) == "declined"
        }
        assertEquals("declined", CallFlow.status(cloud, call))
        StartFlow.idleUntil { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty() }
        assertEquals(emptyList<Notification>(), shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications)
    }
}
