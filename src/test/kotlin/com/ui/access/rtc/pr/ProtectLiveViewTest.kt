package com.ui.access.rtc.pr

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.app.StartFlow
import com.ui.core.util.AspectRatio
import com.ui.core.views.PlayerView
import com.ui.rtc.R
import com.ui.rtc.ui.rtc.CallFlow
import com.ui.rtc.ui.rtc.RtcViewActivity
import com.ui.rtc.ui.rtc.widget.RtcWidgetLoading
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Front Door's reader is offline and a Protect camera is paired with the door: the door's picture on the
 * dashboard opens the live view on the camera. The view asks the console's camera application for that camera's
 * stream, parses the frames it sends (their picture is 4:3, which the player view takes on) and leaves its
 * connecting state.
 */
@RunWith(RobolectricTestRunner::class)
class ProtectLiveViewTest {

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
    fun theDoorsPictureOpensItsCamerasLiveStream() {
        val screen = ProtectViewFlow.openFrontDoorCamera(app, cloud)
        val loading = screen.findViewById<RtcWidgetLoading>(R.id.connectingView)
        StartFlow.idleUntil(30_000) { !loading.binding.ivPreview.isVisible }
        assertFalse(loading.binding.ivPreview.isVisible)
        assertEquals(listOf("cam-front"), cloud.console().protect().streamedCameras())
        val player = screen.findViewById<FrameLayout>(R.id.flContainer).getChildAt(0) as PlayerView
        assertEquals(AspectRatio.H4_3, player.videoAspectRatio)
    }
}

/** Steps of the Protect live view tests. */
object ProtectViewFlow {

    /**
     * The Front Door's reader offline and the camera cam-front paired with the door on the console; from the start,
     * the door's picture on the dashboard opens the live view, which is given.
     */
    fun openFrontDoorCamera(app: Application, cloud: CloudAccountStandIn): android.app.Activity {
        val console = cloud.console()
        console.adoptCamera(JsonParser.parseString("""{"uniqueId": "cam-front", "mac": "F4E2C6000002",
            "name": "Front Camera", "isManaged": true, "source": "protect", "type": "UVC G4 Bullet",
            "status": "online", "location_id": "d1"}""").asJsonObject)
        console.discover(console.device("reader-1")!!.apply { addProperty("is_connected", false); addProperty("is_online", false) })
        val card = StartFlow.doorCard(StartFlow.openDashboard(app), "Front Door")
        StartFlow.fingerTap(card.findViewById(com.ui.access.app.R.id.ivThumbnail))
        val opened = StartFlow.nextStartedActivity(app)!!
        assertEquals(RtcViewActivity::class.java.name, opened.component?.className)
        return StartFlow.open(opened)
    }
}
