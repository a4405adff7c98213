/*
 * Epoxy controller for an ent device's overview that adds a door-locations section ahead of the
 * shared device information, then a bottom spacer. Location rows come from the ent view state when
 * it has door extensions, otherwise from the device's own extensions sorted into order. Row and
 * title clicks are forwarded to the Callback set by the host. For UAH ent devices the list is cut
 * to four rows, with a toggle row that flips showMore and rebuilds the models.
 */
package com.ui.access.ui.device.details.ent

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.access.R
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.ui.device.details.common.device.DeviceOverviewController
import com.ui.access.ui.device.details.model.EntLocationsItemModel
import com.ui.access.ui.device.details.model.EntLocationsItemModel_
import com.ui.access.ui.device.details.model.EntLocationsTitleModel
import com.ui.access.ui.device.details.model.EntLocationsTitleModel_
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.model.AddItemV3Model_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras

open class EntDetailsOverviewController(
	context: Context,
	scopesValidator: UniFiScopesValidator
) : DeviceOverviewController(context, scopesValidator) {

	/**
	 * While this is null, showLocationsView adds nothing, so the location section is absent from
	 * that build.
	 */
	var entState: EntDetailsViewState? = null
	var callback: Callback? = null

	/**
	 * Flipped by the show-all/show-less row and read only for UAH ent devices, where it lifts the
	 * four-row cap.
	 */
	private var showMore = false
	private fun showLocationsView() {
		entState?.let { entState ->
			val device = state?.device
			// An empty doorExtensions list falls back to the device's extensions, sorted by their
			// own compareTo order.
			val extensions = entState.doorExtensions.takeIf { it.isNotEmpty() }
				?: device?.extensions?.toList()?.sortedWith { o1, o2 -> o1.compareTo(o2) }
			// A non-null doorExtensionsWithEnable is used as is; otherwise extensions are kept
			// unless the hidden-in-table check returns true, and a null result also keeps the
			// extension.
			val enableExtensions =
				entState.doorExtensionsWithEnable ?: extensions?.filter { extension ->
					true != AccessUtils.checkEntDeviceHiddenInTable(
						device,
						extension,
						extension.portReaders.isNullOrEmpty()
					)
				} ?: emptyList()
			val showEmpty = enableExtensions.isEmpty()
			// When the device is offline and no extension is visible, the whole section is
			// skipped, spacer included.
			if (!isOnline() && showEmpty) return
			var entDetailsLayoutModel: EpoxyModel<*>? = null

			val uahEntType = DeviceHelper.isUahEntType(device?.deviceType)
			val hubGateType = DeviceHelper.isHubGate(device?.deviceType)

			// ---- spacer ----
			add(SpaceModel_().apply { id("showLocationsView"); height(16.dp) })

			val models = mutableListOf<EpoxyModel<*>>()
			// The title is added whenever any extension exists, even if all of them are filtered
			// out; in that case it is built with showEmptyTip set.
			if (extensions?.isNotEmpty() == true) {
				entDetailsLayoutModel = EntLocationsTitleModel_().apply {
					id("location title id")
					editAble(hasEditPrivilege)
					showEmptyTip(showEmpty)
					title(context.getString(R.string.uum_manage))
					callback(object : EntLocationsTitleModel.Callback {
						override fun onTitleClicked() {
							this@EntDetailsOverviewController.callback?.onLocationManageClicked()
						}
					})
				}
				models.add(entDetailsLayoutModel)
				showLocationItem(
					extensions = enableExtensions,
					modes = models,
					entState = entState,
					device = device,
					isHubGateType = hubGateType,
					isUahEntType = uahEntType
				)
				addModelsAutoBgDivider(models)
			}
		}
	}

	override fun buildDeviceContentModels(device: Device) {
		// The call order sets the on-screen order: locations first, then information, then the
		// bottom space.
		showLocationsView()
		showInformation(device)
		add(SpaceModel_().apply { id("space bottom"); height(16.dp) })
	}

	private fun showLocationItem(
		extensions: List<DeviceExtensionsExtras>,
		modes: MutableList<EpoxyModel<*>>,
		entState: EntDetailsViewState,
		device: Device?,
		isHubGateType: Boolean,
		isUahEntType: Boolean,
	) {
		if (extensions.isEmpty()) return
		extensions.forEachIndexed { index, targetExtension ->
			if (isUahEntType && !showMore && index >= 4) return@forEachIndexed
			modes.add(
				EntLocationsItemModel_().apply {
					id(targetExtension.uniqueId)
					deviceExtensionsExtra(targetExtension)
					// Only Protect devices whose location list contains this extension's
					// targetValue are attached; a null protectDevices list stays null.
					protectDevices(entState.protectDevices?.filter {
						it.location?.any { it.uniqueId == targetExtension.targetValue } == true
					})
					device(device)
					portMap(entState.portReaderMacMap)
					val targetName = targetExtension.targetName
					// Hub-gate devices get the gate icon when the target name contains "Gate",
					// matched case-sensitively.
					doorRes(
						if (isHubGateType && targetName != null && targetName.contains("Gate"))
							R.drawable.icon_gate_door_24dp
						else R.drawable.icon_door_24dp
					)
					callback(object : EntLocationsItemModel.Callback {
						override fun onDoorItemClicked(deviceExtensionsExtras: DeviceExtensionsExtras) {
							this@EntDetailsOverviewController.callback?.onDoorItemClicked(deviceExtensionsExtras)
						}

						override fun onGateActionRequestClicked() {
							// Passes false as showMainPage.
							this@EntDetailsOverviewController.callback?.onTerminalClicked(false)
						}

					})
				}
			)

		}
		// The toggle appears only when the cap can hide rows, which means more than four
		// extensions; its label follows the current showMore value.
		if (isUahEntType && extensions.size > 4) {
			AddItemV3Model_().apply {
				id("show more")
				layoutBg(ViewUtilsK.getOuterBGRes(
					bottom = true
				))
				addTip(if (showMore) context.getString(R.string.uum_show_less) else context.getString(
					R.string.uum_show_all
				))
				clickListener {
					showMore = !showMore
					requestModelBuild()
				}
			}.also { modes.add(it) }
		}
	}

	interface Callback {
		fun onLocationManageClicked()
		fun onDoorItemClicked(deviceExtensionsExtras: DeviceExtensionsExtras)
		fun onTerminalClicked(showMainPage: Boolean)
	}
}
