package com.ui.app.ui.account

import android.app.Application
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.app.ui.controller.list.ControllerListActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Switching account from the account page: with a second cloud account signed in on this phone before,
 * the picker lists both, and picking the other one signs it in with its kept session and opens its console list.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSwitchTest {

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

    @Test
    fun pickingTheOtherAccountSignsItInAndOpensItsConsoleList() {
        // an account signed in on this phone earlier, then signed out of Access only: its session stays shared
        App.baseComponent.uniFiRepository.loginSso("new@site.example", "new-pass-1").blockingAwait(30, TimeUnit.SECONDS)
        App.baseComponent.authHelperV2.logOut(false).blockingAwait()
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        StartFlow.fingerTap(main.findViewById<View>(R.id.layoutAvatar))
        val page = StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("the avatar opened nothing"))
        val summary = page.findViewById<android.widget.TextView>(R.id.tvSummary)
        StartFlow.idleUntil(30_000) { summary.text.isNotEmpty() }

        StartFlow.fingerTap(summary)
        assertTrue("the picker lists both accounts", StartFlow.idleUntil(30_000) {
            listOf("owner@site.example", "new@site.example")
                .all { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
        })
        compose.onNodeWithText("new@site.example").performClick()

        val next = StartFlow.nextStartedActivity(app, 30_000) ?: error("switching opened nothing")
        assertEquals(ControllerListActivity::class.java.name, next.component!!.className)
        assertEquals("new@site.example",
            App.baseComponent.securedDataStreamManager.loggedInSSOAccount.blockingGet().email)
    }
}
