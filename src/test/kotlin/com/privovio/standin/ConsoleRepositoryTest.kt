package com.privovio.standin

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privovio.basebusiness.App
import com.ui.app.StartFlow
import com.privovio.basebusiness.unifi.Method
import com.privovio.data.models.JsonResult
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

    /** In the test, not in @BeforeClass: the certificate is made after Robolectric has set its TLS provider up. */
    @Before
    fun startPlatform() = StartFlow.startPlatform()

    @Test
    fun repositoryRequestReachesTheConsoleAndItsReplyIsParsed() {
        StartFlow.selectConsole(console)
        val user = StartFlow.awaitOnMain(App.baseComponent.uniFiRepository.loadUserUlpGoInfo().timeout(30, TimeUnit.SECONDS).toFuture()).data
        assertEquals("Site Admin", user?.fullName)
    }

    @Test
    fun visitorIsCreatedReadChangedAndDeleted() {
        StartFlow.selectConsole(console)
        // the connected client every repository's request() goes through, on the visitor paths
        val client = StartFlow.awaitOnMain(App.baseComponent.appController.ensureConnections().timeout(30, TimeUnit.SECONDS).firstOrError().toFuture())
        val type = object : TypeToken<JsonResult<Visitor>>() {}.type
        fun call(path: String, method: Method, body: Any? = null): JsonResult<Visitor> =
            Gson().fromJson(String(StartFlow.awaitOnMain(client.request(path, method, body, null).toFuture())), type)

        val id = call("/api/v2/visitor", Method.POST, AddOrUpdateVisitorParam(first_name = "Ada", last_name = "Guest")).data!!.uniqueId
        assertEquals("Guest", call("/api/v2/visitor/$id", Method.GET).data?.lastName)
        call("/api/v2/visitor/$id", Method.PUT, AddOrUpdateVisitorParam(first_name = "Ada", last_name = "Visitor"))
        assertEquals("Visitor", call("/api/v2/visitor/$id", Method.GET).data?.lastName)
        call("/api/v2/visitor/$id?is_force=true", Method.DELETE)
        val gone = StartFlow.awaitOnMain(client.request("/api/v2/visitor/$id", Method.GET, null, null).map<Any> { it }.onErrorReturn { it }.toFuture())
        assertEquals(404, (gone as ApiRequestException).statusCode)
    }
}
