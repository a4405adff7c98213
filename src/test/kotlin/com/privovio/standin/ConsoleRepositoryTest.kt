package com.privovio.standin

import android.net.ConnectivityManager
import android.os.Looper
import androidx.startup.InitializationProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privovio.basebusiness.App
import com.privovio.basebusiness.unifi.Method
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.unifi.controller.scanner.WiredControllerDevice
import com.privovio.data.models.JsonResult
import com.privovio.data.models.LocalConsoleInfo
import com.privovio.data.models.MacAddress
import com.privovio.data.models.visitor.AddOrUpdateVisitorParam
import com.privovio.data.models.visitor.Visitor
import com.ui.unifi.core.base.net.exceptions.ApiRequestException
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/** The program's own graph (App's component: AppController, UCoreControllerClient, repositories) against the console stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ConsoleRepositoryTest {
    private val console = ConsoleStandIn.start(0)

    @After
    fun stop() = console.stop()

    /**
     * What the device does and Robolectric leaves out: androidx.startup's provider (merged manifest) starts the process
     * lifecycle, on which the connector's network watch registers, and the device's network is reported to it.
     */
    @Before
    fun startPlatform() {
        // In the test, not in @BeforeClass: the certificate is made after Robolectric has set its TLS provider up
        System.setProperty("unifi.trusted.certs", ConsoleStandIn.certificateFingerprint())
        App.baseComponent.appController
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(App.getContext().getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(true)
    }

    /** This test's thread is the app's main thread, on which ConnectionManager hands the connected client over: run it while waiting. */
    private fun <T> awaitOnMain(result: Future<T>): T {
        while (!result.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result.get()
    }

    /** As the console list selects a console found on the local network, with its local account. */
    private fun selectConsole() {
        val device = WiredControllerDevice("CONSOLE", MacAddress.fromString("02:00:00:00:00:01"), "Site Console",
            console.address(), "4.0.0", supportsUniFiOs = true, isManaged = true, isDiscoveryDevice = false)
        App.baseComponent.appController.setConsoleInfo(ControllerInfo.of(device), device,
            LocalConsoleInfo(device.macAddress, "admin", "admin-pass-1", "Site Console", device.platform, console.address(), false, null))
    }

    @Test
    fun repositoryRequestReachesTheConsoleAndItsReplyIsParsed() {
        selectConsole()
        val user = awaitOnMain(App.baseComponent.uniFiRepository.loadUserUlpGoInfo().timeout(30, TimeUnit.SECONDS).toFuture()).data
        assertEquals("Site Admin", user?.fullName)
    }

    @Test
    fun visitorIsCreatedReadChangedAndDeleted() {
        selectConsole()
        // the connected client every repository's request() goes through, on the visitor paths
        val client = awaitOnMain(App.baseComponent.appController.ensureConnections().timeout(30, TimeUnit.SECONDS).firstOrError().toFuture())
        val type = object : TypeToken<JsonResult<Visitor>>() {}.type
        fun call(path: String, method: Method, body: Any? = null): JsonResult<Visitor> =
            Gson().fromJson(String(awaitOnMain(client.request(path, method, body, null).toFuture())), type)

        val id = call("/api/v2/visitor", Method.POST, AddOrUpdateVisitorParam(first_name = "Ada", last_name = "Guest")).data!!.uniqueId
        assertEquals("Guest", call("/api/v2/visitor/$id", Method.GET).data?.lastName)
        call("/api/v2/visitor/$id", Method.PUT, AddOrUpdateVisitorParam(first_name = "Ada", last_name = "Visitor"))
        assertEquals("Visitor", call("/api/v2/visitor/$id", Method.GET).data?.lastName)
        call("/api/v2/visitor/$id?is_force=true", Method.DELETE)
        val gone = awaitOnMain(client.request("/api/v2/visitor/$id", Method.GET, null, null).map<Any> { it }.onErrorReturn { it }.toFuture())
        assertEquals(404, (gone as ApiRequestException).statusCode)
    }
}
