package com.privovio.user.visitor

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.airbnb.mvrx.Mavericks
import com.privovio.basebusiness.App
import com.privovio.data.models.notification.message.payload.VisitorCheckInPayload
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
import com.privovio.user.ui.visitor.approval.VisitorCheckInApproveActivity
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A kiosk's check-in of the console's visitor Vera Visit, approved on the screen that its registered route
 * `/visitor/checkin/approval` opens (as the router would, from the call's payload): the console marks her visiting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class VisitorCheckInApproveTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
    }

    @After
    fun signOut() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().onErrorComplete().blockingAwait()
        cloud.stop()
    }

    private fun vera() = cloud.console().records("visitor").single { it.get("id").asString == "v-vera" }

    @Test
    fun approvingAKioskCheckInMarksTheVisitorVisiting() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        val payload = VisitorCheckInPayload("reader-1", "req-1", null, null, null, null, null, "v-vera", "Vera Visit")
        Router.build("/visitor/checkin/approval").with(Mavericks.KEY_ARG, payload).go(main)
        val next = StartFlow.nextStartedActivity(app) ?: error("/visitor/checkin/approval opened nothing")
        assertEquals(VisitorCheckInApproveActivity::class.java.name, next.component!!.className)
        val approval = StartFlow.open(next)
        assertTrue(StartFlow.idleUntil(30_000) { "Vera Visit" in StartFlow.texts(approval.window.decorView) })
        assertEquals(1, vera().get("status").asInt)

        // Done is enabled once the visitor's locations are loaded
        val done = app.getString(R.string.uum_done)
        assertTrue(StartFlow.idleUntil { runCatching { compose.onNodeWithText(done).assertIsEnabled() }.isSuccess })
        compose.onNodeWithText(done).performClick()
        assertTrue(StartFlow.idleUntil(30_000) { vera().get("status").asInt == 3 })
        assertTrue(StartFlow.idleUntil { approval.isFinishing })
    }
}
