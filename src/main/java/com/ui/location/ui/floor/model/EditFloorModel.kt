/*
 * Binds one editable floor row in an Epoxy list: a name field, a check mark, a delete icon and a
 * divider. The edit-mode flag decides which of these are shown and which take clicks. Each bind
 * swaps the name field's text watcher, keeping the current one in the field's tag so the next bind
 * can remove it. The model's handler may schedule the soft keyboard to open for an empty name, and
 * unbind cancels that callback.
 */
package com.ui.location.ui.floor.model

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.location.R
import com.ui.location.databinding.LocationManageFloorItemBinding
import com.privovio.basebusiness.extensions.addTextWatcher
import com.privovio.basebusiness.extensions.setTextAndCursor
import com.privovio.basebusiness.extensions.showSoftInput
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.library.epoxy.ViewBindingHolder

@EpoxyModelClass
abstract class EditFloorModel : ViewBindingEpoxyModelWithHolder<LocationManageFloorItemBinding>() {

    @EpoxyAttribute
    var editMode = false

    @EpoxyAttribute
    var hideDivider = false

    @EpoxyAttribute
    var checked = false

    @EpoxyAttribute
    var textWatcher: TextWatcher? = null

    @EpoxyAttribute
    var floorName: String? = null

    @EpoxyAttribute
    var layoutBg: Int? = null

    @EpoxyAttribute
    var checkListener: View.OnClickListener? = null

    @EpoxyAttribute
    var deleteListener: View.OnClickListener? = null

    /**
     * Runs on the main looper because its only callback touches the view. It belongs to this model
     * instance, so removing its callbacks affects only this row.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun LocationManageFloorItemBinding.bind() {
        root.context
        contentLayout.visibility = if (editMode) View.GONE else View.VISIBLE
        // The watcher from the last bind is removed before the text is set, so that watcher does
        // not see the new text and watchers do not pile up on a recycled field.
        if (etName.tag is TextWatcher) {
            etName.let { it.removeTextChangedListener(it.tag as TextWatcher) }
        }
        // The text is set before the new watcher is added, so the new watcher is not told about
        // this change.
        etName.setTextAndCursor(floorName)
        etName.addTextWatcher(textWatcher)
        etName.tag = textWatcher
        etName.isEnabled = editMode
        // Done hides the keyboard; any other action moves focus to the next view below. Returning
        // true consumes the event in both cases.
        etName.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val manager: InputMethodManager =
                    textView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(textView.windowToken, 0) //强制关闭键盘
            } else {
                var v: View? = textView.focusSearch(View.FOCUS_DOWN)
                v?.requestFocus(View.FOCUS_DOWN)
            }
            true
        }
        // A row with no name yet gets the keyboard after 300 ms. A named row drops focus and
        // cancels any pending keyboard request.
        if (floorName.isNullOrEmpty()) {
            handler.postDelayed({
                etName.showSoftInput()
            }, 300)
        } else {
            etName.clearFocus()
            handler.removeCallbacksAndMessages(null)
        }

        root.setBackgroundResource(layoutBg ?: com.privovio.basebusiness.R.drawable.bg_rectangle_white_item)
        divider.visibility = if (hideDivider) View.GONE else View.VISIBLE
        ivDelete.visibility = if (editMode) View.VISIBLE else View.GONE
        ivChecked.visibility = if (!editMode && checked) View.VISIBLE else View.GONE
        ivDelete.setOnClickListener(deleteListener)
        // In edit mode the content area is hidden and gets no click listener, so only the delete
        // icon reacts.
        contentLayout.setOnClickListener(
            if (editMode) null else checkListener
        )
    }

    /**
     * Cancels a keyboard request still pending, so it does not fire at a view that has been
     * recycled.
     */
    override fun unbind(holder: ViewBindingHolder) {
        super.unbind(holder)
        handler.removeCallbacksAndMessages(null)
    }

    override fun getDefaultLayout(): Int = R.layout.location_manage_floor_item
}
