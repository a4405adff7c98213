package com.privovio.basebusiness.unifi

import android.app.Application
import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController.ConnectionState
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.unifi.controller.scanner.WiredControllerDevice
import com.privovio.data.models.LocalConsoleInfo
import com.privovio.data.models.MacAddress
import com.privovio.standin.CloudAccountStandIn
import com.ui.app.StartFlow
import com.ui.app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The console's own two-step prompt: the main screen of a console reached on the local network with an account
 * that asks for a second step (the console stand-in's "operator"), while the cloud account is signed in. The
 * console refuses the first sign-in; the screen asks for the code, and with it the connection completes.
 */
@RunWith(RobolectricTestRunner::class)
class ConsoleTwoFactorTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
    }

    @After
    fun signOut() {
        App.baseComponent.appController.unsetConsoleStatus()
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().onErrorComplete().blockingAwait()
        cloud.stop()
    }

    @Test
    fun theConsoleAsksForTheSecondStepAndConnectsWithTheCode() {
        StartFlow.saveCloudSignInAndConsole(app)
        val device = WiredControllerDevice("CONSOLE", MacAddress.fromString("02:00:00:00:00:01"), "Site Console",
            cloud.console().address(), "4.0.0", supportsUniFiOs = true, isManaged = true, isDiscoveryDevice = false)
        val console = ControllerInfo.of(device)
        App.baseComponent.appController.setConsoleInfo(console, device, LocalConsoleInfo(device.macAddress, "operator",
            "operator-pass-1", "Site Console", device.platform, cloud.console().address(), false, null))
        val main = StartFlow.open(Intent(app, MainActivity::class.java).putExtra("EXTRA_CONTROLLER", console)) as FragmentActivity

        fun prompt() = main.supportFragmentManager.findFragmentByTag("twoFactorAuthDialog") as DialogFragment?
        StartFlow.idleUntil(30_000) { prompt()?.dialog?.isShowing == true }
        prompt()!!.requireView().findViewById<EditText>(com.privovio.basebusiness.R.id.multi_factor_input).setText("123456")

        val connector = App.baseComponent.smartConnector
        fun state() = connector.states().blockingFirst().connectionState
        StartFlow.idleUntil(30_000) { state() == ConnectionState.Connected }
        assertEquals(ConnectionState.Connected, state())
    }
}
