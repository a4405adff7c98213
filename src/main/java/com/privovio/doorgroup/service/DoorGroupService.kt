/*
 * Implements IDoorGroupService by passing each fetch, create and update to this module's
 * DoorGroupRepository, while change events go through the location module's repository. Both
 * repositories are fetched once, at construction, from their module components using the given
 * context.
 */
package com.privovio.doorgroup.service

import android.content.Context
import com.privovio.baseservice.doorgroup.IDoorGroupService
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.AddOrUpdateDoorGroupParam
import com.privovio.data.models.building.DashboardLocationGroupEvent
import com.privovio.data.models.building.DoorGroupBean
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.doorgroup.api.DoorGroupRepository
import com.privovio.doorgroup.inject.DoorGroupInjector
import com.ui.location.inject.LocationInjector
import io.reactivex.Flowable
import io.reactivex.Observable

class DoorGroupService(context: Context) : IDoorGroupService {
    companion object {
        const val DEFAULT_LOCK_GROUP_NAME = "All Locks"
    }

    /**
     * Built from the context at construction, so the module's component must be obtainable by
     * then.
     */
    private val doorGroupRepository: DoorGroupRepository = DoorGroupInjector.getComponent(context).getDoorGroupRepository()

    /**
     * Door group changes pass through the location module's repository, where the location group
     * screens post theirs, so the dashboard hears the websocket's and the screens' changes alike.
     */
    private val doorGroupChanges = LocationInjector.getComponent(context).getDoorGroupRepository()

    /**
     * Uses the repository's default CacheAndRemote strategy.
     */
    override fun getDoorGroups(): Observable<JsonResult<List<DoorGroupBean>>> {
        return doorGroupRepository.getDoorGroups()
    }

    override fun getDoorGroupDetail(id: String): Observable<JsonResult<DoorGroupDetail>> {
        return doorGroupRepository.getDoorGroup(id)
    }

    override fun addDoorGroup(param: AddOrUpdateDoorGroupParam): Observable<JsonResult<DoorGroupDetail>> {
        return doorGroupRepository.addDoorGroup(param)
    }

    override fun updateDoorGroup(
        id: String,
        param: AddOrUpdateDoorGroupParam
    ): Observable<JsonResult<DoorGroupDetail>> {
        return doorGroupRepository.updateDoorGroup(id, param)
    }

    /**
     * Wraps the id and bean, either of which may be null, into one DashboardLocationGroupEvent and
     * posts it, so subscribers to observerDoorGroupChanges receive it.
     */
    override fun handleDoorGroupChanges(doorGroupId: String?, doorGroupBean: DoorGroupBean?) {
        doorGroupChanges.handleDoorGroupChanges(DashboardLocationGroupEvent(doorGroupId, doorGroupBean))
    }

    /**
     * Returns the location repository's stream, so this carries events posted by any caller of
     * that repository, not just this service.
     */
    override fun observerDoorGroupChanges(): Flowable<DashboardLocationGroupEvent> {
        return doorGroupChanges.observerDoorGroupChanges()
    }

}
