package com.ui.app.ui.authentication

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
import com.ui.app.StartFlow
import com.ui.app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The other way in, `/ulp/authentication` (as the account page and the console screens build it), from a start
 * with a saved cloud sign-in and console, against the cloud account stand-in: re-authentication of the signed-in
 * account, then, signed out of Access, the account chooser offering the account kept for it.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticationTest {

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

    /** Goes to `/ulp/authentication` as the router would from [from], and opens the screen it starts. */
    private fun authenticate(from: android.content.Context): android.app.Activity {
        Router.build("/ulp/authentication").go(from)
        val intent = StartFlow.nextStartedActivity(app) ?: error("the route opened nothing")
        assertEquals(AuthenticationActivity::class.java.name, intent.component!!.className)
        return StartFlow.open(intent)
    }

    @Test
    fun theSignedInAccountIsReauthenticatedAndAfterSigningOutOfAccessTheChooserOffersIt() {
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app))
        authenticate(main)
        val next = StartFlow.nextStartedActivity(app, 20_000) ?: error("re-authentication went nowhere")
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        // signed out of Access only: the account stays for the chooser
        App.baseComponent.authHelperV2.logOut(false).blockingAwait()
        assertFalse(App.baseComponent.appPreference.isUserLogin)
        val chooser = authenticate(app)
        StartFlow.idleUntil { (chooser as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentByTag("sso token login") is com.ui.app.ui.authentication.sso.chooser.AccountChooserFragment }
        // the chooser lists the kept accounts once it has read them
        StartFlow.idleUntil { compose.onAllNodesWithTag("ui_account_picker_continue_as").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("ui_account_picker_continue_as").assertIsDisplayed().performClick()
        // the account kept for Access (still signed in at the cloud) signs in again and the console list follows
        val list = StartFlow.nextStartedActivity(app, 20_000) ?: error("'Continue as' went nowhere")
        assertEquals(com.ui.app.ui.controller.list.ControllerListActivity::class.java.name, list.component!!.className)
    }
}
