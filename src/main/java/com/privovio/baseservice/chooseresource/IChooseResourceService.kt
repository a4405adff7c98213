package com.privovio.baseservice.chooseresource

import androidx.fragment.app.FragmentManager
import com.privovio.data.args.ChooseResourceArgs
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.DoorGroupDetail
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Location resource picker and resource lookups, served by the chooseresource module under
 * "/singleton".
 */
interface IChooseResourceService {

    fun showChooseLocationResourceV2Dialog(
        manager: FragmentManager,
        args: ChooseResourceArgs,
        callback: ChooseResourceCallback?
    )

    fun getBuildingResourcesId(): Single<List<String>>

    fun getResources(
        show_elevator: Boolean,
        show_access_group: Boolean,
        show_lock: Boolean,
        show_building: Boolean
    ): Observable<JsonResult<List<DoorGroupDetail>>>
}
