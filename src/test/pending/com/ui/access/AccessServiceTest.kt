package com.ui.access

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.privovio.basebusiness.App
import com.privovio.basebusiness.unifi.Method
import com.privovio.data.models.JsonResult
import com.privovio.standin.ConsoleStandIn
import com.ui.app.StartFlow
import io.reactivex.schedulers.Schedulers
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

    /** The front door's lock as the console has it. */
    private fun frontDoorLock(): String {
        val client = StartFlow.awaitOnMain(App.baseComponent.appController.ensureConnections().firstOrError().toFuture())
        val type = object : TypeToken<JsonResult<JsonObject>>() {}.type
        val door: JsonResult<JsonObject> = App.baseComponent.gson.fromJson(
            String(StartFlow.awaitOnMain(client.request("/api/v2/location/d1", Method.GET, null, null).toFuture())), type)
        return door.data!!.getAsJsonObject("state").get("lock").asString
    }

    @Test
    fun unlockingTheFrontDoorUnlocksItOnTheConsole() {
        StartFlow.selectConsole(console)
        assertEquals("locked", frontDoorLock())
        val access = App.baseComponent.serverHolder.accessService
        // as the dashboard's unlock does it: the door's hub, then the unlock of that door, off the main thread
        val unlock = access.fetchDeviceById("hub-1").toObservable()
            .flatMap { hub -> access.unlockDevice(hub, hub.extensions?.find { it.targetValue == "d1" }, null, null, null) }
            .subscribeOn(Schedulers.io())
        StartFlow.awaitOnMain(unlock.timeout(30, TimeUnit.SECONDS).firstOrError().toFuture())

        assertEquals("unlocked", frontDoorLock())
    }
}
