package com.ui.access

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.privovio.basebusiness.App
import com.privovio.basebusiness.unifi.Method
import com.privovio.data.models.JsonResult
import com.privovio.standin.ConsoleStandIn
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** The dashboard's door unlock: the access service the program registers, against the console stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AccessServiceTest {
    private val console = ConsoleStandIn.start(0)

    @Before
    fun startPlatform() = StartFlow.startPlatform()

    @After
    fun stop() = console.stop()

    @Test
    fun unlockingTheFrontDoorsHubUnlocksTheDoorOnTheConsole() {
        StartFlow.selectConsole(console)
        val access = App.baseComponent.serverHolder.accessService
        val hub = StartFlow.awaitOnMain(access.fetchDeviceById("hub-1").timeout(30, TimeUnit.SECONDS).toFuture())

        StartFlow.awaitOnMain(access.unlockDevice(hub, null, null, null, null).timeout(30, TimeUnit.SECONDS).firstOrError().toFuture())

        // the door as the console now has it
        val client = StartFlow.awaitOnMain(App.baseComponent.appController.ensureConnections().firstOrError().toFuture())
        val type = object : TypeToken<JsonResult<JsonObject>>() {}.type
        val door: JsonResult<JsonObject> = App.baseComponent.gson.fromJson(
            String(StartFlow.awaitOnMain(client.request("/api/v2/location/d1", Method.GET, null, null).toFuture())), type)
        assertEquals("unlocked", door.data!!.getAsJsonObject("state").get("lock").asString)
    }
}
