/*
 * Builds the list rows for creating or editing a location group: a name field, the door rows, an
 * optional add row and an optional remove action. The host assigns `state` and `callback`, then
 * triggers a rebuild. User actions are only reported through `callback`, and the controller never
 * changes `state` itself. Edit permission and create mode decide which rows appear and whether
 * they can be changed.
 */
package com.ui.location.ui.group

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.ui.location.R
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.ItemEditV2Model_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.building.Door

class LocationGroupController(
    val context: Context,
    val uniFiScopesValidator: UniFiScopesValidator
) : AccessMultiStatusController() {

    /**
     * While null, the name and door sections add nothing, and `isCreateMode` counts as true, so
     * the remove action is also skipped.
     */
    var state: LocationGroupViewState? = null

    var callback: Callback? = null

    /**
     * Checked once, on first use, and cached for the life of the controller.
     */
    private val canEdit: Boolean by lazy {
        uniFiScopesValidator.canEditDoorGroup()
    }

    private fun showDoors() {
        val state = state ?: return
        val doors: MutableList<EpoxyModel<*>> = mutableListOf()

        val isCreate = isCreateMode()
        // Checkboxes can be toggled only when creating a new group with edit permission. When
        // editing, they are hidden.
        val checkAble = canEdit && isCreate
        // Create mode lists every door as a choice. Edit mode lists only the selected doors; for
        // example, 5 doors with 2 checked give 2 rows.
        val doorSource = if (isCreate) state.doors else state.doors.filter { it.isChecked }
        doorSource.withIndex().forEach { (index, door) ->
            val icon = com.privovio.basebusiness.R.drawable.icon_door_24dp
            // Ids come from the position in `doorSource`, so in edit mode they number the filtered
            // list.
            val resourceModel = GroupResourceModel_()
                .id("door_$index")
                .name(door.name)
                .typeRes(icon)
                .showCheckBox(isCreate)
                .checked(door.isChecked)
                .checkAble(checkAble)
                .checkedChangeListener(object : GroupResourceModel.OnCheckedChangeListener {
                    override fun onCheckedChanged(isChecked: Boolean) {
                        // The new value is only reported. The host must update the door in `state`
                        // and rebuild for the checkbox to stay in step.
                        callback?.onDoorCheckedChanged(door, isChecked)
                    }
                })
            doors.add(resourceModel)
        }
        // 增加添加按钮
        if (!isCreate and canEdit) {
            InfoRoundModel_()
                .id("location_add")
                .deviceRes(R.drawable.icon_add_blue)
                .height(24f)
                .titleColor(R.color.textActionOnPrimaryBg)
                .titleRes(R.string.uum_select_location)
                .info("")
                .showArrow(false)
                .clickListener {
                    callback?.onSelectLocationGroups()
                }.also {
                    doors.add(it)
                }
        }
        // 间隔
        SpaceModel_()
            .id("doors space")
            .height(16.getDp())
            .addTo(this)

        // Runs after the spacer above is added, so the spacer sits before the door group.
        addModelsAutoBgDivider(doors)
    }

    private fun showGeneral() {
        val state = state ?: return
        val name = state.groupName
        val showNameEditRules = state.showNameEditRules
        addModelsAutoBgDivider {
            ItemEditV2Model_()
                .id("group_name")
                .key(context.getString(R.string.uum_name_v2))
                .value(name)
                .editAble(canEdit)
                .hint(context.getString(R.string.uum_edit_enter))
                .userErrorV2(true)
                .rules(
                    if (showNameEditRules) LocationGroupViewModel.locationGroupNameRules else null
                )
                .onTextChanged {
                    // Every keystroke is reported, and the host holds the edited name.
                    callback?.onNameChanged(it!!)
                }
                .also {
                    add(it)
                }
        }
    }

    /**
     * 删除
     */
    private fun showRemove() {
        // A group that is still being created has nothing to remove.
        if (isCreateMode()) {
            return
        }
        if (!canEdit) {
            return
        }
        SpaceModel_()
            .id("remove space")
            .height(16.getDp())
            .addTo(this)

        InfoRoundModel_()
            .id("manage_action")
            .titleRes(R.string.uum_remove)
            .titleColor(R.color.uum_action_delete)
            .hideDivider(true)
            .layoutBg(ViewUtilsK.getOuterBGRes(false, false, true, false))
            .clickListener {
                // The remove callback runs only after the user confirms the dialog.
                it.context!!.apply {
                    val title = getString(R.string.uum_location_group_remove)
                    val content = getString(R.string.uum_location_group_remove_tip)
                    DialogUtils.showDeleteConfirmDialog(
                        this,
                        title,
                        content
                    ) {
                        callback?.onLocationGroupRemove()
                    }
                }
            }
            .addTo(this)
    }

    /**
     * Call order sets the screen order: name, spacer, doors, spacer, remove.
     */
    override fun buildContentModels() {
        showGeneral()
        showDoors()
        showRemove()
    }

    private fun isCreateMode(): Boolean {
        // With no state yet, the screen falls back to create mode.
        return state?.isCreateMode ?: true
    }

    /**
     * Implemented by the host to receive all user actions from these rows.
     */
    interface Callback {
        fun onDoorCheckedChanged(door: Door, checked: Boolean)
        fun onSelectLocationGroups()
        fun onNameChanged(name: String)
        fun onLocationGroupRemove()
    }

    companion object {
        const val MAX_LENGTH = 100
    }

}
