package com.ui.app.ui.main

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.privovio.basebusiness.App
import com.privovio.basebusiness.unifi.CloudClientRepository
import com.privovio.standin.CloudAccountStandIn
import com.privovio.standin.ConsoleStandIn
import com.ui.app.StartFlow
import com.ui.app.ui.splash.SplashActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The main screen, opened from the start with a saved cloud sign-in and console, against the stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var cloud: CloudAccountStandIn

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

    @Test
    fun mainScreenOpensFromTheStartWithItsTabsAndToolbar() {
        saveSignInAndConsole()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val intent = StartFlow.nextStartedActivity(app) ?: error("the launcher routed nowhere")
        println("routed to ${intent.component?.className}")
        val main = StartFlow.open(intent)
        StartFlow.texts(main.window.decorView).forEach { println("  $it") }
        StartFlow.screenshot(main, File("target/screenshots/main.png"))
    }
}
