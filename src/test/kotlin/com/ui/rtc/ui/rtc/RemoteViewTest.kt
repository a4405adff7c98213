package com.ui.rtc.ui.rtc

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.app.StartFlow
import com.ui.rtc.R
import com.ui.rtc.ui.rtc.widget.RtcWidgetUnlock
import org.junit.After
import org.junit.Assert.assertEquals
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
        card.findViewById<View>(com.ui.access.app.R.id.ivThumbnail).performClick()

        val opened = StartFlow.nextStartedActivity(app)!!
        assertEquals(RtcViewActivity::class.java.name, opened.component?.className)
        val screen = StartFlow.open(opened)
        StartFlow.idleUntil { "Front Door" in StartFlow.texts(screen.window.decorView) }
        assertTrue(StartFlow.texts(screen.window.decorView).toString(), "Front Door" in StartFlow.texts(screen.window.decorView))

        val unlock = screen.findViewById<RtcWidgetUnlock>(R.id.layoutUnlock)
        StartFlow.idleUntil { unlock.binding.btnSingle.isShown }
        unlock.binding.btnSingle.performClick()
        StartFlow.idleUntil { cloud.console().doorState("d1")!!.get("lock").asString == "unlocked" }
        assertEquals("unlocked", cloud.console().doorState("d1")!!.get("lock").asString)
    }
}
