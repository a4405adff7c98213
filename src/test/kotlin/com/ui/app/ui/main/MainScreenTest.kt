package com.ui.app.ui.main

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.privovio.basebusiness.App
import com.privovio.basebusiness.ui.widget.BottomBarLayout
import com.privovio.basebusiness.unifi.CloudClientRepository
import com.privovio.baseservice.access.IAccessService
import com.privovio.router.Router
import com.privovio.standin.CloudAccountStandIn
import com.privovio.standin.ConsoleStandIn
import com.ui.access.app.R
import com.ui.app.StartFlow
import com.ui.app.ui.splash.SplashActivity
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The main screen, opened from the start with a saved cloud sign-in and console, against the stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn
    private var screen: ActivityController<MainActivity>? = null

    @Before
    fun startStandIns() {
        cloud = CloudAccountStandIn.startWithConsole(0, 0)
        System.setProperty("unifi.trusted.certs", ConsoleStandIn.certificateFingerprint())
        System.setProperty("unifi.cloud.url", "https://127.0.0.1:${cloud.port()}")
        App.baseComponent.appController
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(App.getContext().getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(true)
    }

    @After
    fun signOut() {
        screen?.pause()?.stop()?.destroy()
        App.baseComponent.securedDataStreamManager.forgetLoggedInSSOAccount().blockingAwait()
        cloud.stop()
    }

    /**
     * Signs in to the cloud account and keeps its console chosen: the account's consoles read through the
     * program's cloud repository (which keeps them for the launcher) and the console saved as selected.
     */
    private fun saveSignInAndConsole() {
        val component = App.baseComponent
        component.uniFiRepository.loginSso("owner@site.example", "owner-pass-1").blockingAwait(30, TimeUnit.SECONDS)
        val consoles = CloudClientRepository().apply {
            context = app
            uniFiCore = component.uniFiCore
            appPreference = component.appPreference
            securedDataStreamManager = component.securedDataStreamManager
        }.getControllers(sort = true, disableCache = true).blockingFirst()
        component.appPreference.selectedDeviceConsole = consoles.single().toControllerInfo()
    }

    /** The launcher's route from the saved sign-in and console, and the screen it opens. */
    private fun openFromTheStart(): Activity {
        saveSignInAndConsole()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val intent = StartFlow.nextStartedActivity(app) ?: error("the launcher routed nowhere")
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // built here (not by StartFlow.open) to end it after the test: its view model would act on the next test's console
        screen = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        idle()
        return screen!!.get()
    }

    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    @Test
    fun mainScreenOpensFromTheStartConnectedWithItsFourTabs() {
        val main = openFromTheStart()
        val texts = StartFlow.texts(main.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Site Console", main.getString(R.string.uum_connection_directly_connected))))

        val bar = main.findViewById<BottomBarLayout>(R.id.bnvMain)
        assertEquals(4, bar.childCount)
        val title = main.findViewById<TextView>(R.id.tvToolbarTitle)
        for ((position, name) in listOf(1 to R.string.uum_devices, 2 to R.string.uum_users, 3 to R.string.uum_settings)) {
            bar.getBottomItem(position)!!.performClick()
            idle()
            assertEquals(position, main.findViewById<ViewPager>(R.id.vpMain).currentItem)
            assertEquals(main.getString(name), title.text.toString())
        }
    }
}
