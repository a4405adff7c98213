package com.ui.access.ui.talk

import android.app.Application
import android.view.WindowManager
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.data.models.notification.message.payload.RemoteCallPayload
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
import com.ui.app.StartFlow
import com.ui.rtc.ui.rtc.CallFlow
import com.ui.rtc.ui.rtc.RtcViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A call rings while the screen is off: TalkDoorbellManager routes its payload to /talk/transfer, whose page
 * wakes the screen and hands the call to the call page, which shows the ringing door.
 */
@RunWith(RobolectricTestRunner::class)
class TalkRtcTransferTest {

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
    fun theTransferPageWakesTheScreenAndOpensTheCallPageWithTheCall() {
        StartFlow.openDashboard(app)
        val payload = App.baseComponent.gson.fromJson(cloud.console().ring("reader-1"), RemoteCallPayload::class.java)
        // as TalkDoorbellManager.onPayloadCallRing routes a call with the screen off
        Router.build("/talk/transfer").with("mavericks:arg", payload).go(app)

        val transfer = StartFlow.open(StartFlow.nextStartedActivity(app)!!)
        assertTrue(transfer is TalkRtcTransferActivity)
        assertTrue(transfer.window.attributes.flags and WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON != 0)
        assertTrue(transfer.isFinishing)
        val callPage = StartFlow.nextStartedActivity(app)!!
        assertEquals(RtcViewActivity::class.java.name, callPage.component?.className)
        assertEquals(payload, callPage.getParcelableExtra<RemoteCallPayload>("mavericks:arg"))
        val screen = StartFlow.open(callPage)
        assertTrue(StartFlow.texts(screen.window.decorView).toString(), "Front Door" in StartFlow.texts(screen.window.decorView))
    }
}
