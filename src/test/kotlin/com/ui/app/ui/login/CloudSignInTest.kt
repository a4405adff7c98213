package com.ui.app.ui.login

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.standin.CloudAccountStandIn
import com.privovio.standin.ConsoleStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.app.ui.controller.list.ControllerListActivity
import com.ui.app.ui.splash.SplashActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sign-in with a cloud account from the program's start, against the cloud account stand-in:
 * e-mail, password and the e-mail code; a wrong password; a login token approved on another device.
 */
@RunWith(RobolectricTestRunner::class)
class CloudSignInTest {
    private val cloud = CloudAccountStandIn.startWithConsole(0, 0)
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun pointAtStandIns() {
        System.setProperty("unifi.trusted.certs", ConsoleStandIn.certificateFingerprint())
        System.setProperty("unifi.cloud.url", "https://127.0.0.1:${cloud.port()}")
    }

    /** The database stays open between tests in one sandbox: the sign-in is forgotten after each test. */
    @After
    fun stop() {
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
    }

    /** The clean-install start: the launcher opens the sign-in screen. */
    private fun openSignIn(): Activity {
        return StartFlow.open(StartFlow.launch(app))
    }

    /** Runs the main looper until [found] gives a value (background sign-in work answers meanwhile). */
    private fun <T> waitFor(what: String, found: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found()?.let { return it }
            Thread.sleep(20)
        }
        error("no $what")
    }

    private fun signIn(screen: Activity, email: String, password: String) {
        screen.findViewById<EditText>(R.id.etMail).setText(email)
        screen.findViewById<EditText>(R.id.etPassword).setText(password)
        StartFlow.fingerTap(screen.findViewById<View>(R.id.tvSignIn))
    }

    private fun signedInEmail() = App.baseComponent.securedDataStreamManager.loggedInSSOAccount.blockingGet().email

    @Test
    fun emailPasswordAndTheEmailCodeSignInAndOpenTheConsoleList() {
        val screen = openSignIn()
        signIn(screen, "mfa@site.example", "mfa-pass-1")

        // the account asks for its default second step: the code sent by e-mail
        val sheet = waitFor("code step") {
            ((screen as FragmentActivity).supportFragmentManager.findFragmentByTag("MfaBottomSheetDialogFragment") as? DialogFragment)
                ?.dialog?.findViewById<EditText>(R.id.mfaTokenInput)?.takeIf { it.isShown }?.rootView
        }
        assertEquals(screen.getString(R.string.mfa_title_email), sheet.findViewById<TextView>(R.id.mfaTitle).text.toString())
        sheet.findViewById<EditText>(R.id.mfaTokenInput).setText("654321")

        val next = waitFor("next screen") { shadowOf(app).nextStartedActivity }
        assertEquals(ControllerListActivity::class.java.name, next.component!!.className)
        assertEquals("mfa@site.example", signedInEmail())
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndStaysOnSignIn() {
        val screen = openSignIn()
        signIn(screen, "mfa@site.example", "wrong-pass")

        val error = waitFor("error") { screen.findViewById<TextView>(R.id.tvError).takeIf { it.isShown }?.text?.toString() }
        assertEquals(screen.getString(R.string.ui_sso_login_error_invalid_credentials), error)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aLoginTokenApprovedOnAnotherDeviceSignsIn() {
        val screen = openSignIn()
        // the token sign-in the sign-in screen offers where the flavor shows it
        val viewModel = LoginActivity::class.java.getDeclaredMethod("getViewModel").apply { isAccessible = true }
            .invoke(screen) as LoginViewModel
        viewModel.showSsoTokenLogin()

        val code = waitFor("login token") { screen.findViewById<TextView>(R.id.token)?.text?.toString()?.ifEmpty { null } }
        cloud.approveLoginToken(code, "owner@site.example")

        val next = waitFor("next screen") { shadowOf(app).nextStartedActivity }
        assertEquals(ControllerListActivity::class.java.name, next.component!!.className)
        assertEquals("owner@site.example", signedInEmail())
    }
}
