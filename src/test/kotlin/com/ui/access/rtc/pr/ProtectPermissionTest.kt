package com.ui.access.rtc.pr

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.app.StartFlow
import com.ui.rtc.R
import com.ui.rtc.ui.rtc.CallFlow
import com.ui.rtc.ui.rtc.widget.RtcWidgetLoading
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The admin's camera role covers another camera alone: the Front Door camera's live view stops at the
 * permission error, and the camera application streams nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ProtectPermissionTest {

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
    fun aCameraTheAdminsScopesDontCoverStopsAtThePermissionError() {
        cloud.console().protect().adminViews("cam-gate")
        val screen = ProtectViewFlow.openFrontDoorCamera(app, cloud)
        val loading = screen.findViewById<RtcWidgetLoading>(R.id.connectingView)
        val title = app.getString(R.string.rtc_ui_no_permission_protect_title)
        StartFlow.idleUntil(30_000) { title in StartFlow.texts(loading) }
        assertEquals(title, loading.binding.tvErrorTitle.text.toString())
        assertEquals(emptyList<String>(), cloud.console().protect().streamedCameras())
    }
}
