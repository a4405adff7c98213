/*
 * Builds the floor picker's list: an add-floor row, then an editable, checkable row for each
 * addFloors entry, then a read-only, checkable row for each existing floor. Row events become
 * calls on the single Callback, identified by list index, by up_id for new floors or by uniqueId
 * for existing ones. While callback is null, these events are dropped. floors and addFloors must
 * be set before the content models are built.
 */
package com.ui.location.ui.select

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.ui.location.R
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.data.models.building.Floor
import com.privovio.data.models.building.LocationParams

class SelectFloorController : AccessMultiStatusSwipeController() {
    lateinit var context: Context
    var floors: List<Floor> = emptyList()
    var addFloors: List<LocationParams> = emptyList()

    override fun buildContentModels() {
        AddFloorModel_()
            .id("add floor")
            .clickListener {
                callback?.onAddFloorClick()
            }.addTo(this)

        // Pending floors come first. The "add floor " prefix keeps their ids apart from existing
        // rows: index 0 gives "add floor 0" here versus "floor 0" below.
        addFloors.forEachIndexed { index, floor ->
            SelectFloorModel_()
                .id("add floor $index")
                .value(floor.name)
                .enable(true)
                .checked(floor.isChecked)
                .textWatcher(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    // Fires after every edit with the row's index and its full current text, so
                    // the receiver sees each keystroke.
                    override fun afterTextChanged(s: Editable?) {
                        callback?.onFloorNameChanged(index, s.toString())
                    }

                })
                .callBack(object : SelectFloorModel.Callback {
                    override fun onDeleteListener() {

                    }

                    override fun onCheckedChanged(isChecked: Boolean) {
                        // A null up_id is sent as an empty string.
                        callback?.onAddFloorCheckedChanged(isChecked, floor.up_id ?: "")
                    }

                    override fun onFocusChangeListener(string: String, isFouce: Boolean) {
                        callback?.onFocusChangeListener(index, string, isFouce)
                    }

                })
                .addTo(this)
        }

        // Existing floors are disabled for editing and get no text watcher. Only their check state
        // is reported, keyed by uniqueId.
        floors.forEachIndexed { index, floor ->
            SelectFloorModel_()
                .id("floor $index")
                .value(floor.name)
                .enable(false)
                .checked(floor.isChecked)
                .callBack(object : SelectFloorModel.Callback {
                    override fun onDeleteListener() {

                    }

                    override fun onCheckedChanged(isChecked: Boolean) {
                        callback?.onFloorCheckedChanged(isChecked, floor.uniqueId)
                    }

                    override fun onFocusChangeListener(string: String, isFouce: Boolean) {

                    }

                }).addTo(this)
        }
    }

    var callback: Callback? = null

    interface Callback {
        fun onFloorNameChanged(index: Int, name: String)
        fun onFocusChangeListener(index: Int, name: String, isFocus: Boolean)
        fun onAddFloorClick()
        fun onFloorCheckedChanged(checked: Boolean, uniqueId: String)
        fun onAddFloorCheckedChanged(checked: Boolean, tempId: String)
    }

    /**
     * Every row uses the same swipeLayout view id, whatever id is passed in.
     */
    override fun getSwipeLayoutResourceId(l: Long): Int {
        return R.id.swipeLayout
    }
}
