package com.ui.rtc.ui.rtc

import android.app.Application
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.app.StartFlow
import com.ui.rtc.R
import com.ui.rtc.ui.rtc.widget.RtcWidgetInfo
import com.ui.rtc.ui.rtc.widget.RtcWidgetUnlock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The user opens the Front Door's live view from its picture (camera) on the dashboard: the view screen opens
 * for that door, the console's reader is asked to stream, and the screen's unlock button unlocks the door
 * at the console.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteViewTest {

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
    fun theFrontDoorsLiveViewOpensFromItsCameraIconAndItsUnlockButtonUnlocksTheDoor() {
        val list = StartFlow.openDashboard(app)
        val card = StartFlow.doorCard(list, "Front Door")
        // the door's picture with its camera (live view) mark
        StartFlow.fingerTap(card.findViewById<View>(com.ui.access.app.R.id.ivThumbnail))

        val opened = StartFlow.nextStartedActivity(app)!!
        assertEquals(RtcViewActivity::class.java.name, opened.component?.className)
        val screen = StartFlow.open(opened)
        StartFlow.idleUntil { "Front Door" in StartFlow.texts(screen.window.decorView) }
        assertTrue(StartFlow.texts(screen.window.decorView).toString(), "Front Door" in StartFlow.texts(screen.window.decorView))
        // the stream's first frame starts the view's timer (RemoteViewSession.onFirstFrame): the JVM's WebRTC brings no frame
        val model = ViewModelProvider(screen as RtcViewActivity)[RtcViewViewModel::class.java]
        StartFlow.idleUntil { model.rtcSession.value != null }
        model.rtcSession.value!!.session.startTime.onNext(SystemClock.elapsedRealtime())
        val info = screen.findViewById<RtcWidgetInfo>(R.id.layoutInfo).binding
        StartFlow.idleUntil { info.ctTime.isShown }
        fun bounds(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        assertTrue(info.ctTime.isShown)
        assertFalse("the timer stands on the door's name", Rect.intersects(bounds(info.tvDoorName), bounds(info.ctTime)))

        val unlock = screen.findViewById<RtcWidgetUnlock>(R.id.layoutUnlock)
        StartFlow.idleUntil { unlock.binding.btnSingle.isShown }
        // the unlock button is touched where it stands on the call screen
        StartFlow.fingerTap(unlock.binding.btnSingle)
        StartFlow.idleUntil { cloud.console().doorState("d1")!!.get("lock").asString == "unlocked" }
        assertEquals("unlocked", cloud.console().doorState("d1")!!.get("lock").asString)
    }
}
