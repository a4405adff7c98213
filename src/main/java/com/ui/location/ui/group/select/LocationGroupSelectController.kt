/*
 * Builds one checkable list row per door from the state the fragment assigns, and reports each
 * checkbox toggle through an optional callback. The checked mark of each row is read from
 * door.isChecked when the models are built, so the shown marks follow the state rather than the
 * taps alone.
 */
package com.ui.location.ui.group.select

import android.content.Context
import com.ui.location.ui.group.GroupResourceModel
import com.ui.location.ui.group.GroupResourceModel_
import com.ui.location.ui.group.LocationGroupViewState
import com.privovio.basebusiness.R
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.data.models.building.Door

class LocationGroupSelectController(val context: Context) : AccessMultiStatusController() {
    var state: LocationGroupViewState? = null
    var callback: Callback? = null

    override fun buildContentModels() {
        showDoors()
    }

    private fun showDoors() {
        // Until a state has been assigned, no door rows are added.
        val state = this.state ?: return

        // Ids come from list position, so the third door gets "door_2", and reordering the doors
        // gives a row the id that another door had before.
        val models = state.doors.mapIndexed { i, door ->
            GroupResourceModel_().id("door_$i")
                .name(door.name)
                .typeRes(R.drawable.icon_door_24dp)
                .showCheckBox(true)
                .checked(door.isChecked)
                .checkAble(true)
                .checkedChangeListener(object : GroupResourceModel.OnCheckedChangeListener {
                    override fun onCheckedChanged(isChecked: Boolean) {
                        // The door captured for this row is passed back. If no callback is set,
                        // the toggle goes unreported.
                        callback?.onDoorCheckedChanged(door, isChecked)
                    }
                })
        }

        addModelsAutoBgDivider(models)
    }

    interface Callback {
        fun onDoorCheckedChanged(door: Door, checked: Boolean)
    }
}
