/*
 * Holds the intercom display edits that are not yet saved, as a list of changed configs
 * (difConfigs) measured against the device's saved configs, and submits them on confirm. The
 * heading, image and reset calls all feed refreshDifConfigs, which keeps only real changes and
 * replaces earlier edits to the same key. onConfirmClicked splits those edits into image resource
 * uploads or deletes plus one multi-config request, and runs them all together. It records
 * progress in confirmRequest and refreshes device info once everything completes.
 */
package com.ui.access.ui.device.details.intercom.display

import android.content.Context
import com.airbnb.mvrx.Loading
import com.ui.access.api.AccessRepository
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.replace
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.device.DeviceConfig
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import java.io.File

class IntercomCustomViewModel(
    state: IntercomCustomDisplayViewState,
    private val context: Context,
    private val accessRepository: AccessRepository,
) : MvRxViewModel<IntercomCustomDisplayViewState>(state) {

    init {
        logStateChanges()
    }

    companion object : DaggerMvRxViewModelFactory<IntercomCustomViewModel, IntercomCustomDisplayViewState>(IntercomCustomViewModel::class.java, { (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories()
    })

    /**
     * Returns early while a previous confirm is still Loading, so a double tap cannot send a
     * second batch.
     */
    fun onConfirmClicked() = withState { state ->
        if (state.confirmRequest is Loading) return@withState

        val configs = mutableListOf<DeviceConfig>()
        val list = mutableListOf<Observable<*>>()
        // Each edit goes down one path: an image key is mapped to its resource name, and every
        // other key, such as intercom_heading, goes into configs.
        state.difConfigs.forEach {
            // image configs are uploaded or deleted as resources, the rest go through the config request
            val key = when (it.key) {
                "viewer_bg" -> "viewer_bg"
                "intercom_logo" -> "logo"
                "viewer_logo" -> "viewer_logo"
                "intercom_bg" -> "bg"
                else -> null
            }
            key?.apply {
                // A blank value means the image was reset, so the resource is deleted rather than
                // uploaded.
                if (it.value.isBlank()) {
                    list.add(accessRepository.deleteIntercomOrViewerResource(state.device.uniqueId, this).errorCheck())
                } else {
                    // A non-blank path whose file does not exist adds nothing to either list, so
                    // that edit is not sent at all.
                    File(it.value).takeIf {file ->
                        file.exists()
                    }?.apply {
                        // Inside apply, this is the File and key is the resource name, e.g.
                        // intercom_logo with path /x.png becomes an upload of that file under
                        // "logo".
                        list.add(accessRepository.postIntercomOrViewerResource(state.device.uniqueId, this, key).errorCheck())
                    }
                }
            } ?: configs.add(it)
        }
        // The config request is added even when configs is empty, so there is always at least one
        // source to zip.
        list.add(accessRepository.configMultiDevice(state.device.uniqueId, configs, true).errorCheck())
        // zip waits for one emission from every request and throws the combined value away; an
        // error in any request fails the whole confirm.
        val observable = Observable.zip(list) { "" }
            .doOnComplete {
                // Device info is refreshed only after every request has completed.
                updateDeviceInfoFromBe(state.device.uniqueId)
            }
        observable.scheduler().execute {
            copy(confirmRequest = it)
        }
    }

    private fun updateDeviceInfoFromBe(uniqueId: String) {
        // Runs without waiting for a result, and the empty handlers ignore both success and
        // errors.
        BusinessUtilsK.doOnIO(accessRepository.updateDeviceInfoFromBe(uniqueId)).subscribe({}, {})
    }

    fun updateImage(key: String, path: String) = withState { state ->
        val list = listOf(DeviceConfig(key, path, "intercom", state.device.uniqueId))
        refreshDifConfigs(list)
    }

    fun resetImage(key: String) {
        // The blank path stored here is what onConfirmClicked turns into a resource delete.
        updateImage(key, "")
    }

    fun updateIntercomHeading(heading : String) = withState {state ->
        val list = listOf(DeviceConfig("intercom_heading", heading, "intercom", state.device.uniqueId))
        refreshDifConfigs(list)
    }

    /**
     * An edit is added only if it differs from the saved value, but an existing edit is always
     * replaced. With saved heading "Hi": setting "Hi" adds nothing, setting "Yo" adds an entry,
     * and setting "Hi" again replaces that entry with "Hi" rather than removing it.
     */
    private fun refreshDifConfigs(changedConfigs : List<DeviceConfig>) = withState { state ->
        var difConfigs = mutableListOf<DeviceConfig>()
        difConfigs.addAll(state.difConfigs)
        changedConfigs.forEach { config ->
            val dif = difConfigs.firstOrNull { it.key == config.key }
            // When device.configs is null, base is null, so any non-null value counts as a change.
            val base = state.device.configs?.firstOrNull { it.key == config.key }
            if (dif == null) {
                if (config.value != base?.value) {
                    difConfigs.add(config)
                }
            } else {
                difConfigs = difConfigs.replace(config) {
                    it.key == config.key
                }.toMutableList()
            }
        }
        setState {
            copy(difConfigs = difConfigs)
        }
    }
}
