package com.privovio.basebusiness.unifi

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The console's sign-in asked again: the console reached on the local network with the local sign-in of
 * an account that asks for a second step (the console stand-in's "operator"); a wrong code makes the console refuse,
 * the screen asks for the credentials again (again after a wrong password), and with the right ones the console asks
 * for the code as at first, connects with it to the dashboard and keeps them.
 */
@RunWith(RobolectricTestRunner::class)
class ConsoleSignInAgainTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn

    @Before
    fun startStandIns() {
        cloud = StartFlow.startCloudWithConsole()
    }

    @After
    fun signOut() {
        App.baseComponent.appController.unsetConsoleStatus()
        App.baseComponent.userSessionPreference.setLocalConsoleMac(null)
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().onErrorComplete().blockingAwait()
        cloud.stop()
    }

    @Test
    fun aWrongCodeAsksForTheCredentialsAgainAndTheConsoleConnectsWithThem() {
        StartFlow.saveCloudSignInAndConsole(app)
        val device = WiredControllerDevice("CONSOLE", MacAddress.fromString("02:00:00:00:00:01"), "Site Console",
            cloud.console().address(), "4.0.0", supportsUniFiOs = true, isManaged = true, isDiscoveryDevice = false)
        val console = ControllerInfo.of(device)
        val signIn = LocalConsoleInfo(device.macAddress, "operator", "operator-pass-1", "Site Console", device.platform,
            cloud.console().address(), false, null)
        // kept as the local sign-in keeps a console's credentials
        val consoles = App.baseComponent.localConsolesInfoRepoImpl
        App.baseComponent.userSessionPreference.setLocalConsoleMac(device.macAddress.toString())
        consoles.save(signIn).blockingAwait()
        App.baseComponent.appController.setConsoleInfo(console, device, signIn)
        val main = StartFlow.open(Intent(app, MainActivity::class.java).putExtra("EXTRA_CONTROLLER", console)) as FragmentActivity

        fun state() = App.baseComponent.smartConnector.states().blockingFirst().connectionState
        // each prompt answered is waited past: the next one asked is a new dialog under the same tag
        val answered = mutableSetOf<DialogFragment>()
        fun prompt(tag: String): DialogFragment {
            fun shown() = (main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)
                ?.takeIf { it.dialog?.isShowing == true && it !in answered }
            StartFlow.idleUntil(30_000) { shown() != null }
            return shown()?.also { answered += it } ?: error("no $tag asked; the connection ${state()}")
        }
        fun enterCode(code: String) = prompt("twoFactorAuthDialog").requireView()
            .findViewById<EditText>(com.privovio.basebusiness.R.id.multi_factor_input).setText(code)
        fun signInAgain(password: String) {
            val credentials = prompt("controllerCredentialsDialog").requireDialog() as AlertDialog
            credentials.findViewById<EditText>(com.privovio.basebusiness.R.id.username)!!.setText("operator")
            credentials.findViewById<EditText>(com.privovio.basebusiness.R.id.password)!!.setText(password)
            StartFlow.fingerTap(credentials.getButton(DialogInterface.BUTTON_POSITIVE))
        }

        // a wrong code, then a wrong password asked again; the right one signs in as the first did: the code, the dashboard
        enterCode("313131")
        signInAgain("wrong-pass-1")
        signInAgain("operator-pass-1")
        enterCode("123456")

        // the dashboard lists the doors of the building it opens on
        fun doors() = StartFlow.texts(main.window.decorView).filter { it.endsWith(" Door") }
        StartFlow.idleUntil(30_000) { doors().isNotEmpty() }
        assertEquals(ConnectionState.Connected, state())
        assertTrue("dashboard: ${StartFlow.texts(main.window.decorView)}", doors().isNotEmpty())
        assertEquals("operator-pass-1", consoles.get(device.macAddress).blockingGet()!!.password)
    }
}
