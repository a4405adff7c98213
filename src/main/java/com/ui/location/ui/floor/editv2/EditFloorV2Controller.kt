/*
 * Builds the floor-editing list from an EditFloorV2ViewState: one header action row, one row per
 * floor, then a bottom spacer. Each floor row forwards its delete, check and text-edit events to
 * the Callback with the floor it was built for. The header's icon, title and click action switch
 * on edit mode. Swipe handling finds every row's swipe view by a single layout id.
 */
package com.ui.location.ui.floor.editv2

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ui.location.R
import com.ui.location.ui.floor.model.EditFloorModel_
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.model.InfoRoundModel_
import com.privovio.basebusiness.ui.model.SpaceModel_

class EditFloorV2Controller : AccessMultiStatusSwipeController() {

    lateinit var context: Context
    var state: EditFloorV2ViewState? = null
    var callback: Callback? = null
    override fun buildContentModels() {
        // With no state set, no models are added and the list stays empty.
        val curState = state ?: return
        val isEditMode = curState.isEditMode
        val addRes = if (isEditMode) R.drawable.icon_add_blue else R.drawable.ic_tab_setting_blue
        val title = if (isEditMode) R.string.uum_add_floor else R.string.uum_manage_floor
        add(InfoRoundModel_().apply {
            id("manage floor")
            deviceRes(addRes)
            height(24f)
            titleColor(R.color.textActionOnPrimaryBg)
            // The header's background is chosen from whether any floors exist.
            layoutBg(ViewUtilsK.getOuterBGRes(curState.floors.isNotEmpty()))
            titleRes(title)
            clickListener(View.OnClickListener {
                // isEditMode is captured when the models are built, so a click uses that build's
                // mode until the controller rebuilds.
                if (isEditMode) {
                    callback?.onAddFloorClick()
                } else {
                    callback?.onManageFloorClick()
                }
            })
        })

        // size counts the floors plus one, so with 3 floors size is 4 and the rows pass positions
        // 1, 2 and 3 with it.
        val size = curState.floors.size + 1
        curState.floors.forEachIndexed { index, floor ->
            val isCurFloor = curState.curFloor.uniqueId == floor.id
            // editFloorModel
            add(EditFloorModel_().apply {
                // Ids come from the list index, so after reordering, an id stays with a position
                // rather than with a floor.
                id("default floor $index")
                floorName(floor.name)
                // Only the last floor row hides its divider.
                hideDivider(index == curState.floors.lastIndex)
                editMode(isEditMode)
                checked(isCurFloor)
                layoutBg(ViewUtilsK.getOuterBGRes(index + 1, size))
                deleteListener(View.OnClickListener {
                    callback?.onFloorDeleteClick(floor)
                })
                checkListener(View.OnClickListener {
                    callback?.onFloorCheckClick(floor)
                })
                textWatcher(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    // Sends the whole current text after each change, not just the edited part.
                    override fun afterTextChanged(s: Editable?) {
                        callback?.onFloorNameChanged(floor, s.toString())
                    }

                })
            })
        }
            add(SpaceModel_().apply {
                id("bottom space")
                height(getDp(16))
            })
    }

    override fun getSwipeLayoutResourceId(id: Long): Int {
        // The same view id is returned for every model id.
        return R.id.swipeLayout
    }

    interface Callback {
        fun onFloorDeleteClick(floor: AddFloor)
        fun onFloorCheckClick(floor: AddFloor)
        fun onFloorNameChanged(floor: AddFloor, name: String)

        fun onAddFloorClick()
        fun onManageFloorClick()
    }
}
