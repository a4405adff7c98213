package com.ui.app.ui.feedback

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.privovio.basebusiness.App
import com.privovio.data.args.FeedbackArgs
import com.privovio.data.args.FeedbackType
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Feedback about a device, through its registered route `/ulp/feedback` (as the router would open it) from the
 * main screen of a start with a saved cloud sign-in and console: the note and e-mail reach the console with the
 * chosen console's name, found in the account's console list.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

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

    @Test
    fun deviceFeedbackReachesTheConsoleWithTheChosenConsoleFromTheList() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        Router.build("/ulp/feedback").with("mavericks:arg", FeedbackArgs(FeedbackType.UA_DEVICE)).go(main)
        val next = StartFlow.nextStartedActivity(app) ?: error("/ulp/feedback opened nothing")
        assertEquals(FeedbackActivity::class.java.name, next.component!!.className)
        val feedback = StartFlow.open(next)

        feedback.findViewById<TextView>(R.id.etFeedback).text = "The front door reader beeps twice"
        feedback.findViewById<TextView>(R.id.etEmail).text = "owner@site.example"
        StartFlow.fingerTap(feedback.findViewById<View>(R.id.btnCommit))
        StartFlow.idleUntil { cloud.console().records("feedback").isNotEmpty() }

        val sent = cloud.console().records("feedback").single()
        assertEquals("UniFIAccess", sent.get("type").asString)
        val data = JsonParser.parseString(sent.get("data").asString).asJsonObject
        assertEquals("The front door reader beeps twice", data.getAsJsonObject("info").get("description").asString)
        assertEquals("Site Console", data.getAsJsonObject("attr").get("controllerName").asString)
        StartFlow.idleUntil { feedback.isFinishing }
    }
}
