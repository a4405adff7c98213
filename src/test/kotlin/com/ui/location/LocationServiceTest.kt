package com.ui.location

import com.privovio.basebusiness.App
import com.privovio.data.models.building.AddOrUpdateDoorGroupParam
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.data.models.dashboard.LocationApiExpands
import com.privovio.data.models.dashboard.Lock
import com.privovio.standin.ConsoleStandIn
import com.ui.app.StartFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * What the dashboard reads first, through the services the router registers for it (ServiceInit_*), from the
 * program's start against the console stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {
    private val console = ConsoleStandIn.start(0)

    @Before
    fun start() = StartFlow.startPlatform()

    @After
    fun stop() = console.stop()

    @Test
    fun dashboardServicesListTheConsoleDoorsByBuildingAndItsDoorGroups() {
        StartFlow.selectConsole(console)
        val services = App.baseComponent.serverHolder

        // the topology the dashboard refreshes after its location list: doors under their building and floor
        val buildings = StartFlow.awaitOnMain(services.locationService.getCompanyAllBuildingList(true, true, true, false)
            .filter { it.isSuccess }.timeout(30, TimeUnit.SECONDS).firstOrError().toFuture()).data!!
        val annex = listOf("Gym Door", "Hall Door", "Kitchen Door", "Lab Door", "Office Door", "Store Door", "Yard Door")
        assertEquals(listOf("Main Building" to listOf("Front Door", "Back Door"), "Annex" to annex),
            buildings.map { b -> b.name to b.floors.orEmpty().flatMap { f -> f.doors.orEmpty().map { it.name } } })

        // the dashboard's location list, with each door's state
        val expands = listOf(LocationApiExpands.LOCATION_STATE.value, LocationApiExpands.DEVICE_LOCK_STATE.value)
        val locations = StartFlow.awaitOnMain(services.locationService.getDashboardLocations(expands, true, false)
            .timeout(30, TimeUnit.SECONDS).lastOrError().toFuture()).data!!.locations
        assertEquals(listOf(Triple("Front Door", "f1", Lock.LOCKED), Triple("Back Door", "f1", Lock.LOCKED))
                + annex.map { Triple(it, "f2", Lock.LOCKED) },
            locations.map { Triple(it.name, it.up_id, it.state?.lock) })

        // a door group saved through the door group service is in the list the dashboard reads next
        val group = AddOrUpdateDoorGroupParam("Lobby", "access", null,
            listOf(DoorGroupResource(resource_id = "d1", resource_type = "door")))
        StartFlow.awaitOnMain(services.doorGroupService.addDoorGroup(group).timeout(30, TimeUnit.SECONDS).toFuture())
        val groups = StartFlow.awaitOnMain(services.doorGroupService.getDoorGroups()
            .timeout(30, TimeUnit.SECONDS).lastOrError().toFuture()).data!!
        assertEquals(listOf("Main Building" to true, "Annex" to true, "Lobby" to true), groups.map { it.name to it.isAccessType })
    }
}
