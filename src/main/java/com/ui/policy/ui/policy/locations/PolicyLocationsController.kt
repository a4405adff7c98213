/*
 * Builds the rows of a policy's locations screen with Epoxy: an optional pair of choice rows for
 * all locations versus a manual list, then one deletable row per chosen access group, door
 * resource and elevator, then an add row. The owner writes the public fields at the bottom, and
 * buildContentModels reads them to decide which sections appear. Taps are passed out through
 * Callback and never change those fields here, so what is shown changes only when the owner writes
 * new values.
 */
package com.ui.policy.ui.policy.locations

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.policy.R
import com.ui.policy.ui.policy.model.PolicyLocationModel_
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.InfoSelectModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.ChartUtils
import com.privovio.basebusiness.utils.DoorTypeUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import timber.log.Timber

class PolicyLocationsController(
    val context: Context,
    val appPreference: AppPreference,
    val uniFiScopesValidator: UniFiScopesValidator
) :
    AccessMultiStatusSwipeController() {

    /**
     * Events raised by the rows. The controller keeps no selection of its own, so a change shows
     * only after these fields are updated and the models are rebuilt.
     */
    interface Callback {
        fun onTypeClicked(isAll: Boolean)
        fun onAccessGroupResourceTypeDeleteClicked(resource: DoorGroupDetail)
        fun onResourceListTypeDeleteClicked(floorResource: DoorGroupResource, doorResource: DoorGroupResource)
        fun onElevatorResourceTypeDeleteClicked(resource: DoorGroupResource)
        fun onLocationSelectClicked()
    }

    /**
     * Every row uses the same swipe layout id, whatever its position.
     */
    override fun getSwipeLayoutResourceId(position: Long): Int {
        return R.id.swipeLayout
    }

    /**
     * The order of calls sets the order of rows: the choice rows come first, then the locations
     * section, which ends with the add row.
     */
    override fun buildContentModels() {
        showTypeLayout()
        showLocationLayout()
    }

    private fun showTypeLayout() {
        // Without support for the all option, no choice rows are built, and showLocationLayout
        // still lists the specific locations even when hasAllLocationResources is true.
        if (!isSupportAllLocationResources) return
        val models = mutableListOf<EpoxyModel<*>>()
        models.add(InfoSelectModel_().apply {
            id("all type")
            title(context.getString(R.string.uum_device_tab_all))
            enable(hasEditPrivilege)
            // Exactly one of the two rows is checked, because the manual row uses the negation of
            // the same flag.
            check(hasAllLocationResources)
            // Tapping does not flip hasAllLocationResources here; the check mark moves only once
            // the owner writes the new value.
            listener { callback?.onTypeClicked(true) }
        })
        models.add(InfoSelectModel_().apply {
            id("custom type")
            title(context.getString(R.string.uum_manual))
            enable(hasEditPrivilege)
            check(!hasAllLocationResources)
            listener {
                Timber.d("buildContentModels listener $hasAllLocationResources")
                callback?.onTypeClicked(false)
            }
        })
        addModelsAutoBgDivider(models)
        add(
            SpaceModel_()
                .id("type space bottom")
                .height(16.getDp())
        )
    }


    /**
     * For example, with support on and all selected, the build holds only the two choice rows and
     * their spacer; neither location rows nor the add row are built.
     */
    private fun showLocationLayout() {
        // Specific locations are hidden when "all locations" is selected
        if (isSupportAllLocationResources && hasAllLocationResources) return
        val dataModels = mutableListOf<EpoxyModel<*>>()
        // Each id is a per-list prefix plus the item's id, so an access group and a resource with
        // the same id still get distinct ids, e.g. accessGroupTypeResources7 versus
        // resourceListTypeResources7.
        accessGroupTypeResources.forEach { access ->
            PolicyLocationModel_()
                .id_3("accessGroupTypeResources${access.id}")
                .infoRes(R.drawable.icon_door_group_24dp)
                .info(access.name)
                .locationTip("")
                .deleteAble(hasEditPrivilege)
                .itemManager(mItemManger)
                .deleteListener {
                    callback?.onAccessGroupResourceTypeDeleteClicked(access)
                }
                .also {
                    dataModels.add(it)
                }
        }
        // Each floor entry is flattened into one row per child resource, and a floor whose
        // resources is null adds no rows. The delete callback receives both the floor and the
        // child.
        resourceListTypeResources.forEach { floorResource ->
            val resources = floorResource.resources
            if (resources != null) {
                resources.forEach { resource ->
                    val deviceType = resource.resource_extra_type
                        ?: resource.resource_extras?.device?.deviceType
                    // The device type is resource_extra_type, falling back to the device type in
                    // resource_extras, and is null when both are absent; the icon is chosen from
                    // it.
                    val floorRes = DoorTypeUtils.getLocationResByDeviceType40dp(deviceType)
                    PolicyLocationModel_()
                        .id_3("resourceListTypeResources${resource.resource_id}")
                        .infoRes(floorRes)
                        .info(resource.resource_name)
                        .deleteAble(hasEditPrivilege)
                        .itemManager(mItemManger)
                        .deleteListener {
                            callback?.onResourceListTypeDeleteClicked(floorResource, resource)
                        }
                        .also {
                            dataModels.add(it)
                        }
                }
            }
        }

        // Each elevator is a single row rather than being flattened; its child resources only
        // supply the tip text.
        elevatorListTypeResources.forEach { elevatorResource ->
            val elevatorNameStrings =
                elevatorResource.resources?.map { it.resource_name.orEmpty() } ?: listOf()
            // Child names are collected with null names as empty strings and missing children as
            // an empty list, then passed through ChartUtils.sortStrings to form the tip.
            val elevatorNameStringsSort = ChartUtils.sortStrings(elevatorNameStrings)

            val floorRes = DoorTypeUtils.getLocationResByDeviceType40dp(
                elevatorResource.resource_type, true
            )
            PolicyLocationModel_()
                .id_3("elevatorListTypeResources${elevatorResource.resource_id}")
                .infoRes(floorRes)
                .info(elevatorResource.resource_name)
                .locationTip(elevatorNameStringsSort)
                .deleteAble(hasEditPrivilege)
                .itemManager(mItemManger)
                .deleteListener {
                    callback?.onElevatorResourceTypeDeleteClicked(elevatorResource)
                }
                .also {
                    dataModels.add(it)
                }
        }
        addModelsAutoBgDivider(dataModels)
        // The bottom spacer is added only when at least one location row exists, so with no
        // locations the add row follows the choice rows directly.
        if (dataModels.isNotEmpty()) {
            add(
                SpaceModel_()
                    .id("locations space bottom")
                    .height(16.getDp())
            )
        }
        // Runs on every build that shows locations, through the same mItemManger that each
        // location row is given.
        mItemManger.closeAllItems()
        // The add row is built only from here, so it is hidden along with the locations whenever
        // all locations is selected.
        showAddLayout()
    }

    private fun showAddLayout() {
        val models = mutableListOf<EpoxyModel<*>>()
        InfoRoundModel_()
            .id("location_add")
            .deviceRes(R.drawable.icon_add_blue)
            .height(20f)
            .titleColor(R.color.textActionOnPrimaryBg)
            .titleRes(R.string.uum_select_location)
            .info("")
            .showArrow(false)
            .canEdit(hasEditPrivilege)
            .titleAlphaEnable(true)
            .clickListener {
                callback?.onLocationSelectClicked()
            }.also {
                models.add(it)
            }
        addModelsAutoBgDivider(models)
    }

    /**
     * Inputs read on each build; rows that are already built keep the values from the build that
     * made them.
     */
    var isSupportAllLocationResources = false
    var accessGroupTypeResources: List<DoorGroupDetail> = listOf()
    var resourceListTypeResources: List<DoorGroupResource> = listOf()
    var elevatorListTypeResources: List<DoorGroupResource> = listOf()
    var hasAllLocationResources: Boolean = false
    var hasEditPrivilege: Boolean = false
    var isUaKeepAliveDefaultPolicy = false
    var callback: Callback? = null
}
