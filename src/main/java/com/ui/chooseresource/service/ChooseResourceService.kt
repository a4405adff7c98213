/*
 * Carries out IChooseResourceService for this module. The dialog call creates
 * ChooseResourceTabFragment from the args, attaches the callback and shows it. The data calls
 * forward to the repository taken from the module's component. Resource lists requested here use
 * CacheAndRemote rather than the repository's default CacheAndRemoteDistinctStrategy.
 */
package com.ui.chooseresource.service

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ui.chooseresource.api.ChooseResourceRepository
import com.ui.chooseresource.inject.ChooseResourceInjector
import com.ui.chooseresource.ui.location.v2.ChooseResourceTabFragment
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.basebusiness.App
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.baseservice.chooseresource.ChooseResourceCallback
import com.privovio.baseservice.chooseresource.IChooseResourceService
import com.privovio.data.args.ChooseResourceArgs
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.DoorGroupDetail
import io.reactivex.Observable
import io.reactivex.Single

class ChooseResourceService(context: Context) : IChooseResourceService {

    /**
     * Fetched once, at construction, from the module component for the given context.
     */
    private val resourceRepository: ChooseResourceRepository =
        ChooseResourceInjector.getComponent(context).chooseResourceRepository

    private val appPreference: AppPreference = App.baseComponent.appPreference


    override fun showChooseLocationResourceV2Dialog(
        manager: FragmentManager,
        args: ChooseResourceArgs,
        callback: ChooseResourceCallback?
    ) {
        val fragment = ChooseResourceTabFragment.create(args)
        // The callback may be null and is handed to the fragment unchanged.
        fragment.setCallback(callback)
        // The FragmentManager can later find this dialog by the tag passed here.
        fragment.show(manager, "showChooseLocationResourceV2Dialog")
    }

    override fun getBuildingResourcesId(): Single<List<String>> {
        // Goes straight to the uncached building request; no cache strategy is involved.
        return resourceRepository.getBuildingResourcesId()
    }

    /**
     * 加载所有访问组
     * @param show_elevator 是否显示 elevator 资源
     * @param show_access_group 是否显示 access_group 资源
     * @param show_lock 是否显示 lock 资源
     * @param show_building 是否显示 building
     *
     * @return Observable<JsonResult<List<DoorGroupDetail>>>
     */
    override fun getResources(
        show_elevator: Boolean,
        show_access_group: Boolean,
        show_lock: Boolean,
        show_building: Boolean
    ): Observable<JsonResult<List<DoorGroupDetail>>> =
        resourceRepository.getResources(
            show_elevator,
            show_access_group,
            show_lock,
            show_building,
            RxCacheStrategy.CacheAndRemote
        )
}
