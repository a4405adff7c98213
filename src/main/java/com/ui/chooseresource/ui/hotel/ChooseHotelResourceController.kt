/*
 * Builds the Epoxy list for the hotel door-group picker. Each DoorGroupDetail becomes a checkable
 * ResourceModel row, and each check change is passed to Callback. The owning fragment sets
 * doorGroupResources and hasSearchKey before it asks for content or the empty state, so the rows
 * and the empty-view text reflect those values at build time.
 */
package com.ui.chooseresource.ui.hotel

import android.util.ArrayMap
import com.ui.chooseresource.R
import com.ui.chooseresource.ui.ResourceModel
import com.ui.chooseresource.ui.ResourceModel_
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.library.epoxy.status.EmptyStatusViewModel_

class ChooseHotelResourceController : AccessMultiStatusController() {
    var hasSearchKey = false
    val expandMap = ArrayMap<String, Boolean>()
    var callback: Callback? = null

    var doorGroupResources: List<DoorGroupDetail> = emptyList()

    override fun buildEmptyView() {
        add(EmptyStatusViewModel_().apply {
            id(2)
            clickListener(retryClickListener)
            // A non-blank search that found nothing gets the search-empty text; otherwise the
            // general empty hint is shown.
            empty(if (hasSearchKey) R.string.uum_search_empty else R.string.uum_status_empty_hint)
            emptyImageResource(R.drawable.ic_empty_door)
            spanSizeOverride { _, _, _ -> totalSpanSize }
        })
    }

    override fun buildContentModels() {
        doorGroupResources.forEachIndexed { index, doorGroup ->
            val lastItem = index == doorGroupResources.size - 1
            add(ResourceModel_().apply {
                // The index is part of the id, so two entries with the same door group id still
                // get distinct model ids, for example "0+a" and "1+a".
                id("$index+${doorGroup.id}")
                name(doorGroup.name.orEmpty())
                type(doorGroup.type.orEmpty())

                checkAble(true)
                checked(doorGroup.isChecked)
                hideDivider(lastItem)
                checkedChangeListener(object : ResourceModel.OnCheckedChangeListener {
                    override fun onCheckedChanged(isChecked: Boolean) {
                        // With a null callback, such as after onClear, toggles are silently
                        // dropped.
                        callback?.onDoorGroupResourceStatusChanged(doorGroup, isChecked)
                    }
                })
            })
        }
    }

    interface Callback {
        fun onDoorGroupResourceStatusChanged(resource: DoorGroupDetail, isChecked: Boolean)
    }

    override fun onClear() {
        // The callback is cleared before super.onClear so the controller stops holding the
        // fragment's listener.
        callback = null
        super.onClear()
    }
}
