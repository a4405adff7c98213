/*
 * Holds the thumbnail screen's state and performs its two actions. It routes to the thumbnail
 * selection screen with the current ids, or asks the access service to remove the location cover.
 * Removal runs via doOnIO and publishes an UpdateCoverEvent with an empty path when the server
 * reports success. Each stage of that request is stored in removeRequest, which the activity
 * observes. The companion supplies the Dagger-backed factory used to build this view model.
 */
package com.ui.app.ui.main.dashboard.thumbnail

import android.content.Context
import android.os.SystemClock
import com.airbnb.mvrx.Loading
import com.ui.app.inject.UlpComponent
import com.ui.app.inject.UlpInjector
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.baseservice.access.IAccessService
import com.privovio.data.args.ThumbnailSelectArgs
import com.privovio.data.models.device.UpdateCoverEvent
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.router.Router
import io.reactivex.Observable

@Suppress("CheckResult")
class ThumbnailManagerViewModel(
    state: ThumbnailManagerViewState,
    private val serverHolder: ServerHolder
) : MvRxViewModel<ThumbnailManagerViewState>(state) {

    init {
        logStateChanges()
    }

    fun goChangeThumbnail(context: Context) {
        withState { state ->
            val locationId = state.locationId ?: return@withState
            val hubId = state.hubId ?: return@withState
            // Both ids must be non-null to build the args; operId is passed as is, even when null.
            val args = ThumbnailSelectArgs(
                locationId = locationId,
                hubId = hubId,
                operId = state.operId
            )

            Router.build("/thumbnail/select")
                .with("mavericks:arg", args)
                .go(context)
        }

    }

    fun removeThumbnail() {
        withState { state ->
            if (state.removeRequest is Loading) {
                return@withState
            }
            // Without an access service the call is skipped and removeRequest keeps its current
            // value.
            val accessService: IAccessService = serverHolder.accessService ?: return@withState
            accessService.removeLocationCover(
                hubId = state.hubId,
                locationId = state.locationId,
                operatorId = state.operId
            )?.doOnIO()?.flatMap {
                // Only a successful result publishes the cover update; a failed JsonResult still
                // flows on unchanged to errorCheck.
                if (it.isSuccess) {
                    val updateCoverEvent = UpdateCoverEvent(
                        locationId = state.locationId,
                        hubId = state.hubId,
                        operId = state.operId,
                        path = "",
                        elapsedTimestamp = SystemClock.elapsedRealtime()
                    )
                    // The event carries an empty path for the removed cover, stamped with
                    // elapsedRealtime, which is monotonic and unaffected by wall-clock changes.
                    DeviceHelper.updateLocateCoverEvent(event = updateCoverEvent)
                }
                // The server result is re-emitted in both cases; execute then copies Loading, then
                // Success or Fail, into removeRequest.
                Observable.just(it)
            }?.errorCheck()?.execute { copy(removeRequest = it) }
        }
    }

    companion object : DaggerMvRxViewModelFactory<ThumbnailManagerViewModel, ThumbnailManagerViewState>(
        ThumbnailManagerViewModel::class.java,
        {
            (UlpInjector.getComponent(it) as UlpComponent).viewModelFactories()
        })
}
