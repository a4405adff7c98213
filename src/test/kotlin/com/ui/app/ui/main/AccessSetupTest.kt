package com.ui.app.ui.main

import android.app.Application
import android.webkit.CookieManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.standin.CloudAccountStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A console whose Access app runs but is not set up yet: the main screen, started with a saved cloud sign-in and
 * that console, offers the set-up link instead of the tabs; the link opens the console's set-up page in the web
 * screen, signed in with the account's cookie.
 */
@RunWith(RobolectricTestRunner::class)
class AccessSetupTest {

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
    fun aConsoleWithoutAccessSetUpOffersTheSetUpPageSignedIn() {
        cloud.console().accessConfigured(false)
        StartFlow.saveCloudSignInAndConsole(app)
        val main = StartFlow.open(StartFlow.launch(app)) as FragmentActivity
        StartFlow.idleUntil(30_000) { main.supportFragmentManager.findFragmentById(R.id.container) is AccessSetupFragment }
        val setUp = main.findViewById<TextView>(R.id.tvManageConsole)
        assertEquals(app.getString(R.string.uum_set_up), setUp.text.toString())

        StartFlow.fingerTap(setUp)
        val page = StartFlow.nextStartedActivity(app) ?: error("the set-up link opened nothing")
        assertEquals(AuthorizedWebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://unifi.ui.com/consoles/console-0001/access/setup", page.getStringExtra("extras.url"))
        StartFlow.open(page)
        // the account's cookie is set for the domain the page is on, as the app names it
        val cookie = CookieManager.getInstance().getCookie(".ui.com")
        assertTrue("cookie: $cookie", cookie.orEmpty().contains("UBIC_AUTH="))
    }
}
