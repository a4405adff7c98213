package com.ui.app.ui.login

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.privovio.basebusiness.App
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.utils.ActivityStackManager
import com.privovio.standin.ConsoleStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.app.ui.login.local.LocalControllersFragment
import com.ui.app.ui.login.mfav2.fragment.MfaDetailsFragment
import com.ui.app.ui.main.MainActivity
import com.ui.app.ui.splash.SplashActivity
import java.net.ServerSocket
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Sign-in to a console on the local network, from the program's start: the sign-in screen, "sign in to a console
 * on this network", the console's address typed in, then its username and password, against the console stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LocalSignInTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val console = ConsoleStandIn.start(0)

    @Before
    fun startPlatform() = StartFlow.startPlatform()

    /** The sign-in's console is forgotten after each test (the preferences outlive a test in one sandbox). */
    @After
    fun stop() {
        console.stop()
        App.baseComponent.appController.unsetConsoleStatus()
        App.baseComponent.appPreference.setSelectedDeviceConsole(null)
        // the activity stack is process-wide: this test's screens are closed, so the next test's toasts go to its own
        ActivityStackManager.getActivityStack().forEach { it.finish() }
    }

    /** From the launcher to the local console sign-in, then the address form filled in and sent. */
    private fun signIn(address: String, username: String, password: String): LocalControllersFragment {
        val login = StartFlow.open(StartFlow.launch(app)) as LoginActivity
        // the sign-in screen scrolls: its last button is brought up as a finger scrolls it
        StartFlow.fingerTap(login.findViewById<View>(R.id.tvLocal).also { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) })
        idle()
        val local = login.supportFragmentManager.fragments.filterIsInstance<LocalControllersFragment>().single()
        StartFlow.fingerTap(local.requireView().findViewById<View>(R.id.tvConnectManually))
        idle()
        val form = local.directLoginDialogFragment!!.requireDialog()
        // typed into each field of its labelled box, as a user taps the box
        fun type(box: Int, text: String) = form.findViewById<TextInputLayout>(box).editText!!.setText(text)
        type(R.id.nameLayout, "Front office")
        type(R.id.ipAddressLayout, address)
        type(R.id.userNameLayout, username)
        type(R.id.userPswLayout, password)
        StartFlow.fingerTap(form.findViewById<View>(R.id.tvLogin))
        return local
    }

    private fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    private fun waitFor(timeoutMs: Long = 40_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun nextScreen(): Intent? = StartFlow.nextStartedActivity(app, 40_000)

    @Test
    fun typedAddressSignsInAndOpensTheMainScreenWithThatConsole() {
        signIn(console.address(), "admin", "admin-pass-1")

        val next = nextScreen()!!

        assertEquals(MainActivity::class.java.name, next.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(console.address(), next.getParcelableExtra<ControllerInfo>("EXTRA_CONTROLLER")!!.ip)
    }

    @Test
    fun wrongPasswordShowsTheError() {
        signIn(console.address(), "admin", "wrong")
        waitFor { ShadowToast.getLatestToast() != null }

        assertEquals(app.getString(R.string.ui_sso_login_error_invalid_credentials), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun consoleThatDoesNotAnswerShowsTheError() {
        val closed = ServerSocket(0).use { it.localPort }
        signIn("127.0.0.1:$closed", "admin", "admin-pass-1")
        waitFor { ShadowToast.getLatestToast() != null }

        assertEquals(app.getString(R.string.uum_no_network), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun twoFactorAccountSignsInWithTheCodeStep() {
        val login = signIn(console.address(), "operator", "operator-pass-1").requireActivity() as LoginActivity
        // the console's answer comes from the network: the code step's sheet shows once it is in
        val codeStep = (1..300).firstNotNullOf {
            idle()
            login.supportFragmentManager.fragments.filterIsInstance<MfaBottomSheetDialogFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<MfaDetailsFragment>()?.firstOrNull()
        }
        codeStep.requireView().findViewById<TextView>(R.id.mfaTokenInput).text = "123456"
        val next = nextScreen()!!

        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }
}
