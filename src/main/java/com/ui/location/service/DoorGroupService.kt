/*
 * Implements the door-group service by forwarding every call to a DoorGroupRepository taken from
 * the location component. Requests return the repository's Observables unchanged. Change
 * notifications go in through handleDoorGroupChanges, which wraps its two nullable arguments in a
 * DashboardLocationGroupEvent, and come back out through observerDoorGroupChanges as a Flowable.
 */
package com.ui.location.service

import android.content.Context

import com.ui.location.api.DoorGroupRepository
import com.ui.location.inject.LocationInjector
import com.privovio.baseservice.doorgroup.IDoorGroupService
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.AddOrUpdateDoorGroupParam
import com.privovio.data.models.building.DashboardLocationGroupEvent
import com.privovio.data.models.building.DoorGroupBean
import com.privovio.data.models.building.DoorGroupDetail

import io.reactivex.Flowable
import io.reactivex.Observable

class DoorGroupService(context: Context) : IDoorGroupService {

    /**
     * Resolved once at construction, so creating the service needs LocationInjector to yield a
     * component for the given context.
     */
    private val doorGroupRepository: DoorGroupRepository =
        LocationInjector.getComponent(context).getDoorGroupRepository()

    override fun addDoorGroup(param: AddOrUpdateDoorGroupParam): Observable<JsonResult<DoorGroupDetail>> {
        return doorGroupRepository.addDoorGroup(param)
    }

    override fun updateDoorGroup(
        id: String,
        param: AddOrUpdateDoorGroupParam
    ): Observable<JsonResult<DoorGroupDetail>> {
        return doorGroupRepository.updateDoorGroup(id, param)
    }

    override fun getDoorGroupDetail(id: String): Observable<JsonResult<DoorGroupDetail>> {
        return doorGroupRepository.getDoorGroup(id)
    }

    override fun getDoorGroups(): Observable<JsonResult<List<DoorGroupBean>>> {
        return doorGroupRepository.getDoorGroups()
    }

    override fun handleDoorGroupChanges(
        doorGroupId: String?,
        doorGroupBean: DoorGroupBean?
    ) {
        // Both arguments pass through unchecked, so the event may carry a null id, a null bean, or
        // both.
        doorGroupRepository.handleDoorGroupChanges(
            DashboardLocationGroupEvent(
                doorGroupId,
                doorGroupBean
            )
        )
    }

    override fun observerDoorGroupChanges(): Flowable<DashboardLocationGroupEvent> {
        return doorGroupRepository.observerDoorGroupChanges()
    }

    companion object {
        const val DEFAULT_LOCK_GROUP_NAME = "All Locks"
    }


}
