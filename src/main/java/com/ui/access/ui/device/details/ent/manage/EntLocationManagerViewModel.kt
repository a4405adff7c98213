/*
 * Drives the door-visibility editor. At start it fills two maps from the state's extensions: one
 * is changed by toggles and the other is kept as the baseline. It also fetches the device's
 * extension list. A toggle changes only the edited map and turns on edit mode while that map
 * differs from the baseline. Confirm sends only the changed entries and replaces the list with the
 * sorted response.
 */
package com.ui.access.ui.device.details.ent.manage

import android.content.Context
import com.airbnb.mvrx.Loading
import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.device.DeviceExtensionsParamConfig
import com.privovio.data.models.device.DeviceExtensionsParams
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory

class EntLocationManagerViewModel(
        state: EntLocationManagerState, private val accessRepository: AccessRepository,private val context:Context
) : MvRxViewModel<EntLocationManagerState>(state) {

	/**
	 * Keyed by extension uniqueId. A null id maps to the empty-string key, so extensions without
	 * an id share one entry.
	 */
	val checkMap = mutableMapOf<String, Boolean>()
	private val orgCheckMap = mutableMapOf<String, Boolean>()

	init {
		logStateChanges()
		initDefaultData()
	}

	private fun initDefaultData() {
		withState { state ->
			state.checkDoorExtensions.forEach {
				val isCheck = !AccessUtils.checkEntDeviceHiddenInTable(
					state.device,
					it,
					it.portReaders.isNullOrEmpty()
				)
				checkMap[it.uniqueId ?: ""] = isCheck
				orgCheckMap[it.uniqueId ?: ""] = isCheck
			}
			accessRepository.featDeviceExtensions(state.device?.uniqueId ?: "")
				.doOnNext { result ->
					setState { copy(doorExtensions = result.sortedWith { o1, o2 -> o1.compareTo(o2) }) }
				}.execute { copy(doorExtensionsRequest = it) }
		}
	}

    fun enableDisableDoor(isHidden: Boolean, id: String) {
		checkMap[id] = isHidden
		setState { copy(updateIndex = updateIndex + 1,isEditMode = checkMap != orgCheckMap) }
	}

	fun onConfirmClicked() {
		withState { state ->
			if (state.enableDisableDoorRequest is Loading) return@withState
			// Only keys whose value differs from the baseline are sent. For example, baseline
			// {a:true, b:false} and edited {a:false, b:false} send just a, with hidden_in_table =
			// !false = true. Keys missing from the baseline compare as null and are always sent.
			val changeDoorParams = checkMap.filterNot { orgCheckMap[it.key] == it.value }
				.map { (key, value) ->
					val formData =
						state.doorExtensions.firstOrNull { it.uniqueId == key }
					DeviceExtensionsParams(
						extensionName = formData?.extensionName,
						sourceId = formData?.sourceId,
						targetConfig = listOf(
							DeviceExtensionsParamConfig(
								key = "hidden_in_table",
								value = !value,
								tag = "door_setting"
							)
						),
						targetType = formData?.targetType,
						targetValue = formData?.targetValue
					)
				}
			accessRepository.refreshDeviceExtensionsV2(state.device?.uniqueId ?: "", changeDoorParams)
				.errorCheck()
				.toObservable()
				.doOnNext {
					// A response without data clears the list rather than keeping the old one.
					setState { copy(doorExtensions = it.data?.sortedWith { o1, o2 -> o1.compareTo(o2) } ?: emptyList()) }
				}
				.map { it.data.orEmpty() }
				.execute { copy(enableDisableDoorRequest = it) }
		}
	}

	companion object : DaggerMvRxViewModelFactory<EntLocationManagerViewModel, EntLocationManagerState>(
		EntLocationManagerViewModel::class.java,
		{ (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories() }
	)


}
