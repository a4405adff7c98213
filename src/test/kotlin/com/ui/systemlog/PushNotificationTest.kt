package com.ui.systemlog

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.privovio.basebusiness.App
import com.privovio.basebusiness.notification.MyFirebaseMessagingService
import com.privovio.standin.CloudAccountStandIn
import com.ui.app.StartFlow
import com.ui.app.ui.main.MainActivity
import java.util.concurrent.Executors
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
 * The console's push messages, a door's reader gone offline and a device ready for adoption, handed to
 * MyFirebaseMessagingService as the push host does while the user is signed in: each shows the program's
 * notification, and tapping the offline one opens the main screen with the message.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun signOut() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
    }

    @Test
    fun pushedOfflineAndAdoptionMessagesShowNotificationsAndTheOfflineOneOpensTheMainScreen() {
        StartFlow.saveCloudSignInAndConsole(app)
        val reader = JsonObject().apply {
            addProperty("unique_id", "reader-1")
            addProperty("name", "Front Door Reader")
            addProperty("device_type", "UA-G2")
        }
        val offline = JsonObject().apply {
            addProperty("request_id", "offline-1")
            addProperty("door_id", "d1")
            addProperty("door_name", "Front Door")
            addProperty("host_device_mac", "02:00:00:00:00:01")
            addProperty("create_time", System.currentTimeMillis() / 1000)
            addProperty("title", "Front Door Reader is offline")
            add("device", reader)
        }
        val adoption = JsonObject().apply {
            addProperty("request_id", "adopt-1")
            addProperty("host_device_mac", "02:00:00:00:00:01")
            add("device", reader.deepCopy().apply { addProperty("unique_id", "reader-9"); addProperty("name", "New Reader") })
        }
        receive("uum://da/device_offline", offline, "Device Offline", "Front Door Reader is offline")
        receive("uum://da/device_ready_adoption", adoption, "Device ready", "New Reader is ready for adoption")

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("Device Offline", "Device ready"), shown.map { it.extras.getString(Notification.EXTRA_TITLE) })
        assertEquals("Front Door Reader is offline", shown[0].extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        shown[0].contentIntent.send()
        val opened = StartFlow.nextStartedActivity(app) ?: error("tapping the notification opened nothing")
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        assertEquals("02:00:00:00:00:01", opened.getStringExtra("EXTRA_DEVICE_MAC"))
        val main = StartFlow.open(opened)
        assertTrue("the main screen shows its dashboard",
            StartFlow.idleUntil(20_000) { main.findViewById<android.view.View>(com.ui.access.app.R.id.rvList) != null })
    }

    private fun receive(clickAction: String, payload: JsonObject, title: String, body: String) {
        val push = Bundle().apply {
            putString("google.message_id", payload.get("request_id").asString)
            putString("google.priority", "high")
            putString("clickAction", clickAction)
            putString("payload", payload.toString())
            putString("title", title)
            putString("body", body)
        }
        val fcm = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // the push host delivers messages on a worker thread
        StartFlow.awaitOnMain(Executors.newSingleThreadExecutor().submit { fcm.onMessageReceived(RemoteMessage(push)) })
    }
}
