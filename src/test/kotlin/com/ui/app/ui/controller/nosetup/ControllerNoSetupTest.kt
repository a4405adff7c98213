package com.ui.app.ui.controller.nosetup

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.bottomsheet.ChooseBottomDialogFragment
import com.privovio.standin.ConsoleStandIn
import com.privovio.standin.StandInDiscovery
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.app.ui.controller.list.ControllerListActivity
import com.ui.app.ui.login.LoginActivity
import com.ui.app.ui.login.local.LocalControllersFragment
import com.ui.app.ui.login.local.LocalLoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The "no Access set up" screen, reached as the program reaches it: on the sign-in screen, "sign in to a console on
 * this network" finds the console through the LAN discovery (the console stand-in answers it, on HTTPS's port 443);
 * signed in there with its local account, the console tells that its Access app is not set up, and the screen says
 * so. Its OK leads to the console list.
 */
@RunWith(RobolectricTestRunner::class)
class ControllerNoSetupTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val console = ConsoleStandIn.start(443).apply { accessSetUp(false) }
    private val discovery = StandInDiscovery.answer("02:00:00:00:00:01", "UDMPRO", "Site Console", "4.0.0")

    @Before
    fun startPlatform() = StartFlow.startPlatform()

    @After
    fun stop() {
        discovery.stop()
        console.stop()
        App.baseComponent.appController.unsetConsoleStatus()
        App.baseComponent.appPreference.setSelectedDeviceConsole(null)
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun aConsoleFoundOnTheNetworkWithoutAccessSetUpShowsTheScreenWhoseOkLeadsToTheConsoleList() {
        val login = StartFlow.open(StartFlow.launch(app)) as LoginActivity
        // the sign-in screen scrolls: its last button is brought up as a finger scrolls it
        StartFlow.fingerTap(login.findViewById<View>(R.id.tvLocal).also { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) })
        fun found() = login.supportFragmentManager.fragments.filterIsInstance<LocalControllersFragment>().firstOrNull()?.view
            ?.let { list -> all(list).firstOrNull { it is TextView && it.text.toString() == "Site Console" } }
        StartFlow.idleUntil(30_000) { found() != null }
        StartFlow.fingerTap(generateSequence(found() ?: error("discovery found no console")) { it.parent as? View }.first { it.isClickable })

        fun form() = login.supportFragmentManager.fragments.filterIsInstance<LocalLoginFragment>().firstOrNull()?.view
        StartFlow.idleUntil { form() != null }
        form()!!.findViewById<TextInputLayout>(R.id.emailLayout).editText!!.setText("admin")
        form()!!.findViewById<TextInputLayout>(R.id.passwordLayout).editText!!.setText("admin-pass-1")
        StartFlow.fingerTap(form()!!.findViewById<View>(R.id.btSignIn))

        val next = StartFlow.nextStartedActivity(app, 30_000) ?: error("signing in to the console opened nothing")
        assertEquals(ControllerNoSetupActivity::class.java.name, next.component!!.className)
        val noSetup = StartFlow.open(next)
        StartFlow.fingerTap(noSetup.findViewById<View>(R.id.tvOk))
        val list = StartFlow.nextStartedActivity(app) ?: error("OK opened nothing")
        assertEquals(ControllerListActivity::class.java.name, list.component!!.className)
    }

    @Test
    fun theNetworkAppSheetOverTheFoundConsolesOutlivesARotation() {
        // built here (not through StartFlow.open) so that the screen a rotation recreates is at hand
        val screen = org.robolectric.Robolectric.buildActivity(LoginActivity::class.java, StartFlow.launch(app)).setup()
        fun local() = screen.get().supportFragmentManager.fragments.filterIsInstance<LocalControllersFragment>().firstOrNull()
        val login = screen.get()
        StartFlow.fingerTap(login.findViewById<View>(R.id.tvLocal).also { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) })
        StartFlow.idleUntil(30_000) { local()?.view?.findViewById<View>(R.id.tvGoNetwork)?.isShown == true }
        StartFlow.fingerTap(local()!!.requireView().findViewById(R.id.tvGoNetwork))
        StartFlow.idleUntil { local()!!.childFragmentManager.findFragmentByTag("showGoNetworkAppDialog") != null }

        screen.configurationChange(android.content.res.Configuration(login.resources.configuration).apply {
            orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE
        })
        StartFlow.idleUntil { local()?.view != null }
        assertNotNull("the sheet is shown again after the rotation",
            local()!!.childFragmentManager.findFragmentByTag("showGoNetworkAppDialog") as? ChooseBottomDialogFragment)
    }
}
