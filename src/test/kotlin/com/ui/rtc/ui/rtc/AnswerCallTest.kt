package com.ui.rtc.ui.rtc

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.telecom.TelecomManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonObject
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.app.StartFlow
import com.ui.rtc.R
import com.ui.rtc.ui.rtc.ring.RtcRingActivity
import com.ui.rtc.ui.rtc.widget.RtcWidgetAction
import com.ui.rtc.ui.rtc.widget.RtcWidgetUnlock
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * A visitor rings at the Front Door's reader while the user has the dashboard open: the console stand-in
 * pushes the call on the notification websocket, the incoming call shows with the door's name, the user
 * answers it, the call screen opens and its unlock button opens the door at the console; its mic's word turns at a
 * touch. A second call's End call closes its screen and ends the call at the console. With the phone locked, a call
 * reaches the ring screen through the system's telecom service: its Answer answers the call on the call screen, a
 * further call's Decline declines it and closes the ring screen, and a ring screen closes when its visitor leaves.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnswerCallTest {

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

    /** The Front Door's reader rings; the user answers from the incoming call. The call and its call screen. */
    private fun answerCall(main: Activity): Pair<JsonObject, Activity> {
        val call = cloud.console().ring("reader-1")
        val ringing = CallFlow.awaitIncomingCall(app, "Front Door")

        // the user answers: the system hands the answer to the main screen, which opens the call screen
        ringing.extras.getParcelable<android.app.PendingIntent>(Notification.EXTRA_ANSWER_INTENT)!!.send()
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, StartFlow.nextStartedActivity(app))
        val opened = StartFlow.nextStartedActivity(app)!!
        assertEquals(RtcViewActivity::class.java.name, opened.component?.className)
        val screen = StartFlow.open(opened)
        StartFlow.idleUntil { CallFlow.status(cloud, call) == "answered" }
        assertEquals("answered", CallFlow.status(cloud, call))
        assertEquals("u-admin", cloud.console().call(call.get("request_id").asString)!!.get("replied_by").asString)
        assertTrue(StartFlow.texts(screen.window.decorView).toString(), "Front Door" in StartFlow.texts(screen.window.decorView))
        return call to screen
    }

    /**
     * The Front Door's reader rings while the phone is locked: the app adds the call to the telecom service, which
     * creates its incoming connection as the system does, and the connection service starts the ring screen.
     */
    private fun ringWhileLocked(): Pair<JsonObject, Activity> {
        val telecom = shadowOf(app.getSystemService(TelecomManager::class.java))
        val added = telecom.allIncomingCalls.size
        val call = cloud.console().ring("reader-1")
        assertTrue(StartFlow.idleUntil {
            CallFlow.runServices(app)
            telecom.allIncomingCalls.size > added
        })
        telecom.allowIncomingCall(telecom.lastIncomingCall)
        val ringing = StartFlow.nextStartedActivity(app)!!
        assertEquals(RtcRingActivity::class.java.name, ringing.component?.className)
        return call to StartFlow.open(ringing)
    }

    @Test
    fun answeringTheFrontDoorsCallOpensTheCallScreenWhoseUnlockButtonUnlocksTheDoorAndWhoseEndButtonHangsUp() {
        val main = CallFlow.activityOf(StartFlow.openDashboard(app))
        StartFlow.idleUntil(30_000) {
            CallFlow.runServices(app)
            cloud.console().openSockets("/api/v2/ws/notification") > 0
        }
        val (_, screen) = answerCall(main)

        // the mic is touched once: its word turns to the other of talk's two
        val mic = screen.findViewById<RtcWidgetAction>(R.id.layoutMic)
        StartFlow.idleUntil { mic.isShown && mic.binding.tvText.text.isNotEmpty() }
        val talk = mic.binding.tvText.text.toString()
        StartFlow.fingerTap(mic)
        val talks = listOf(app.getString(R.string.rtc_ui_start_talk), app.getString(R.string.rtc_ui_stop_talk))
        assertTrue(StartFlow.idleUntil { mic.binding.tvText.text.toString() == (talks - talk).single() })

        // the unlock button is touched where it stands on the call screen
        val unlock = screen.findViewById<RtcWidgetUnlock>(R.id.layoutUnlock).binding.btnSingle
        StartFlow.idleUntil { unlock.isShown }
        StartFlow.fingerTap(unlock)
        StartFlow.idleUntil { cloud.console().doorState("d1")!!.get("lock").asString == "unlocked" }
        assertEquals("unlocked", cloud.console().doorState("d1")!!.get("lock").asString)

        // a second call is answered and hung up with End call: the screen closes and the console ends the call
        val (second, secondScreen) = answerCall(main)
        val end = secondScreen.findViewById<RtcWidgetAction>(R.id.layoutDecline)
        StartFlow.idleUntil { end.isShown }
        StartFlow.fingerTap(end)
        assertTrue(secondScreen.isFinishing)
        assertTrue(StartFlow.idleUntil { CallFlow.status(cloud, second) == "declined" })

        // the phone is locked (a phone has the telecom feature): a third call rings on the ring screen, which names
        // the door and offers no Retry, nothing having failed; Answer opens the call screen answered
        shadowOf(app.getSystemService(KeyguardManager::class.java)).apply {
            setIsKeyguardSecure(true)
            setKeyguardLocked(true)
        }
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELECOM, true)
        val (third, ring) = ringWhileLocked()
        StartFlow.screenshot(ring, File("target/screenshots/ring.png"))
        assertTrue(StartFlow.texts(ring.window.decorView).toString(), "Front Door" in StartFlow.texts(ring.window.decorView))
        assertTrue(app.getString(R.string.uum_retry) !in StartFlow.texts(ring.window.decorView))
        StartFlow.fingerTap(ring.findViewById(R.id.layoutAnswer))
        assertTrue(ring.isFinishing)
        val opened = StartFlow.nextStartedActivity(app)!!
        assertEquals(RtcViewActivity::class.java.name, opened.component?.className)
        val thirdScreen = StartFlow.open(opened)
        assertTrue(StartFlow.idleUntil { CallFlow.status(cloud, third) == "answered" })
        assertTrue(StartFlow.idleUntil { !thirdScreen.findViewById<View>(R.id.layoutAnswer).isShown })
        assertTrue("Front Door" in StartFlow.texts(thirdScreen.window.decorView))

        // a fourth call: Decline on its ring screen declines it at the console and closes the ring screen
        val (fourth, secondRing) = ringWhileLocked()
        StartFlow.fingerTap(secondRing.findViewById(R.id.layoutDecline))
        assertTrue(secondRing.isFinishing)
        assertTrue(StartFlow.idleUntil { CallFlow.status(cloud, fourth) == "declined" })

        // a fifth call's visitor leaves before anyone answers: its ring screen closes and its notification goes
        val (fifth, thirdRing) = ringWhileLocked()
        val notifications = app.getSystemService(NotificationManager::class.java) // the call's is posted as its id's hash
        fun notified() = notifications.activeNotifications.any { it.id == fifth.get("request_id").asString.hashCode() }
        assertTrue(notified() && !thirdRing.isFinishing)
        cloud.console().hangUp(fifth)
        assertTrue(StartFlow.idleUntil { thirdRing.isFinishing && !notified() })
    }
}

/** Steps of the call tests: the platform's part in a call (services, notifications), played as the system does. */
object CallFlow {

    private val services = HashMap<String, Service>()

    /** Starts the stand-ins; the user has allowed notifications and the microphone. Call in @Before. */
    fun start(app: Application): CloudAccountStandIn {
        services.clear()
        // the device's media player plays any sound (the ring) for a second
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0) }
        val cloud = StartFlow.startCloudWithConsole()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_CONNECT)
        return cloud
    }

    fun activityOf(view: android.view.View): Activity =
        generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().first()

    /** Runs the services the program has started since, as the system does: created once, then each start. */
    @Suppress("UNCHECKED_CAST")
    fun runServices(app: Application) {
        while (true) {
            val intent: Intent = shadowOf(app).nextStartedService ?: return
            val name = intent.component?.className ?: continue
            val service = services.getOrPut(name) {
                Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().get()
            }
            service.onStartCommand(intent, 0, services.size)
        }
    }

    /** The incoming call's notification for [door], once it shows. */
    fun awaitIncomingCall(app: Application, door: String): Notification {
        val manager = app.getSystemService(NotificationManager::class.java)
        fun find() = shadowOf(manager).allNotifications.firstOrNull {
            it.extras.getParcelable<android.app.Person>(Notification.EXTRA_CALL_PERSON)?.name == door
        }
        StartFlow.idleUntil(20_000) {
            runServices(app)
            find() != null
        }
        return find() ?: error("no incoming call for $door: ${shadowOf(manager).allNotifications.map { it.extras }}")
    }

    fun status(cloud: CloudAccountStandIn, call: JsonObject): String? =
        cloud.console().call(call.get("request_id").asString)?.get("status")?.asString
}
