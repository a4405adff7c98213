/*
 * Renders one editable floor row in an Epoxy list: a name field, a checkbox and a delete button
 * inside a swipe layout. Each bind copies the model's attributes onto a possibly recycled holder
 * and routes text, focus, check and delete events to the model's Callback. The EditText's tag
 * carries the TextWatcher from one bind to the next, so a recycled view drops the previous row's
 * watcher before its text is replaced.
 */
package com.ui.location.ui.select

import android.content.Context
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.daimajia.swipe.SwipeLayout
import com.ui.location.R
import com.privovio.basebusiness.extensions.addTextWatcher
import com.privovio.basebusiness.extensions.clearTextChangedListeners
import com.privovio.basebusiness.extensions.setTextAndCursor
import com.privovio.basebusiness.extensions.showSoftInput
import com.privovio.library.epoxy.KotlinEpoxyHolder

@EpoxyModelClass
abstract class SelectFloorModel : EpoxyModelWithHolder<SelectFloorModel.Holder>() {

    @EpoxyAttribute
    var enable: Boolean = false

    @EpoxyAttribute
    var checked: Boolean = false

    /**
     * Must be set before bind runs, or reading it throws UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var value: String

    @EpoxyAttribute
    var textWatcher: TextWatcher? = null

    @EpoxyAttribute
    var callBack: Callback? = null

    override fun getDefaultLayout(): Int = R.layout.location_select_floor_item

    override fun bind(holder: Holder) {
        super.bind(holder)
        val model = this
        holder.swipeLayout.isSwipeEnabled = false
        holder.etValue.isEnabled = enable
        // A recycled EditText may still hold another row's watcher. Removing it before the text is
        // set keeps that text change from reaching the wrong row.
        if (holder.etValue.tag is TextWatcher) {
            holder.etValue.removeTextChangedListener(holder.etValue.tag as TextWatcher)
        }
        // An empty value shows the hint, clears any old text and asks for the keyboard, so a newly
        // added blank row is ready for typing.
        if (TextUtils.isEmpty(value)) {
            holder.etValue.hint = holder.itemView.context.getString(R.string.uum_add_floor_hint)
            holder.etValue.setText("")
            holder.etValue.showSoftInput()
        } else {
            holder.etValue.setTextAndCursor(value)
        }
        holder.etValue.addTextWatcher(textWatcher)
        // Stores the watcher so the next bind on this view can find and remove it.
        holder.etValue.tag = textWatcher

        // "Done" hides the keyboard, any other action moves focus to the next field below
        holder.etValue.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            } else {
                v.focusSearch(View.FOCUS_DOWN)?.requestFocus(View.FOCUS_DOWN)
            }
            // Returning true consumes the action, so the default IME handling does not run as
            // well.
            true
        }

        // Reports the field's live text at the moment focus changes, which can differ from the
        // bound value.
        holder.etValue.setOnFocusChangeListener { _, hasFocus ->
            model.callBack?.let {
                it.onFocusChangeListener(holder.etValue.text.toString(), hasFocus)
            }
        }
        // The old listener is cleared first so that setting isChecked for this row does not fire
        // the previous row's callback.
        holder.cbCheck.setOnCheckedChangeListener(null)
        holder.cbCheck.isChecked = model.checked
        holder.cbCheck.setOnCheckedChangeListener { _, checked ->
            model.callBack?.onCheckedChanged(checked)
        }
        // Closes the swipe layout before notifying, so the row is not left open if the view is
        // reused.
        holder.llDelete.setOnClickListener {
            holder.swipeLayout.close()
            model.callBack?.onDeleteListener()
        }
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        holder.etValue.clearTextChangedListeners()
    }

    class Holder : KotlinEpoxyHolder() {
        val etValue: EditText by bind(R.id.etName)
        val cbCheck: CheckBox by bind(R.id.cbCheck)
        val llDelete: LinearLayout by bind(R.id.llDelete)
        val swipeLayout: SwipeLayout by bind(R.id.swipeLayout)
    }

    interface Callback {
        fun onCheckedChanged(isChecked: Boolean)
        fun onFocusChangeListener(newText: String, hasFocus: Boolean)
        fun onDeleteListener()
    }
}
