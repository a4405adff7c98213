package com.privovio.basebusiness.mfa

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.R
import com.privovio.data.models.LocalConsoleInfo
import com.privovio.data.models.MacAddress
import com.privovio.router.Router
import com.privovio.standin.ConsoleStandIn
import com.ui.app.StartFlow
import com.ui.app.ui.authentication.AuthenticationActivity
import com.ui.app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The MFA detail, reached as the program reaches it: `/ulp/authentication` for a console kept from an earlier sign-in
 * on the local network, whose account (the console stand-in's "operator") now asks for a second step. The sign-in
 * screen opens the MFA screen on the account's default step (e-mail); its code, typed into the detail, signs in and
 * the console opens.
 */
@RunWith(RobolectricTestRunner::class)
class MfaDetailTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val console = ConsoleStandIn.start(0)

    @Before
    fun startPlatform() = StartFlow.startPlatform()

    @After
    fun forgetConsole() {
        console.stop()
        App.baseComponent.appController.unsetConsoleStatus()
        App.baseComponent.userSessionPreference.setLocalConsoleMac(null)
        App.baseComponent.appPreference.setSelectedDeviceConsole(null)
    }

    @Test
    fun theDefaultStepsCodeTypedIntoTheDetailSignsInToTheConsole() {
        val component = App.baseComponent
        val mac = MacAddress.fromString("02:00:00:00:00:01")
        // as an earlier sign-in to this console on the local network left it
        component.localConsolesInfoRepoImpl.save(LocalConsoleInfo(mac, "operator", "operator-pass-1", "Site Console",
            "UDM", console.address(), false, null)).blockingAwait()
        component.userSessionPreference.setLocalConsoleMac(mac.toString())
        // the sign-in screen gives the console 1.5 s to tell what it is; a cold JVM's first handshake on a slow machine
        // takes longer, so the client's connection is made first
        component.consoleSystemInfoClient.getConsoleSystemInfo(console.address()).blockingGet()

        Router.build("/ulp/authentication").go(app)
        val auth = StartFlow.open(StartFlow.nextStartedActivity(app) ?: error("the route opened nothing"))
        assertEquals(AuthenticationActivity::class.java.name, auth.javaClass.name)
        val request = StartFlow.nextStartedActivity(app, 30_000) ?: error("no second step was asked for")
        assertEquals(MfaActivity::class.java.name, request.component!!.className)

        val mfa = StartFlow.open(request) as MfaActivity
        val detail = mfa.supportFragmentManager.findFragmentByTag("tag.default_detail")!!.requireView()
        StartFlow.idleUntil { "operator@site.example" in StartFlow.texts(detail).joinToString() }
        assertTrue(StartFlow.texts(detail).toString(), StartFlow.texts(detail).any { it.endsWith("operator@site.example") })
        detail.findViewById<TextView>(R.id.mfaTokenInput).text = "123456"
        StartFlow.idleUntil(30_000) { mfa.isFinishing }
        assertTrue("the code did not complete the step", mfa.isFinishing)

        // the step's result goes back to the sign-in screen, which opens the console
        shadowOf(auth).receiveResult(request, shadowOf(mfa).resultCode, shadowOf(mfa).resultIntent)
        val next = StartFlow.nextStartedActivity(app, 30_000) ?: error("the signed-in console did not open")
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }
}
