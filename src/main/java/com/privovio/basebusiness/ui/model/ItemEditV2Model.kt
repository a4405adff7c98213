/*
 * Builds a recycler row for editing one labelled value: a title, an editable field, optional icons
 * and dividers, and an error line driven by validation rules. Each bind detaches the text watchers
 * kept in the field's view tags, then attaches new ones. One watcher capitalizes the first
 * character and reports edits. When maxCount or rules are set, a second watcher revalidates on
 * every change and switches between the plain error view and the V2 error layout. A main-thread
 * handler, shared by the model instance, can show the keyboard after a delay; unbind clears it.
 */
package com.privovio.basebusiness.ui.model

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.KeyListener
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.basebusiness.R
import com.privovio.basebusiness.extensions.ResourceExtensions
import com.privovio.basebusiness.extensions.addTextWatcher
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.extensions.setTextAndCursor
import com.privovio.basebusiness.extensions.showSoftInput
import com.privovio.basebusiness.validation.Validator
import com.privovio.basebusiness.validation.rules.MaxLengthRule
import com.privovio.basebusiness.validation.rules.Rule
import com.privovio.library.epoxy.KotlinEpoxyHolder
import java.util.Locale

abstract class ItemEditV2Model : EpoxyModelWithHolder<ItemEditV2Model.Holder>() {

    @EpoxyAttribute
    var key: String? = null

    @EpoxyAttribute
    var value: String? = null

    @EpoxyAttribute
    var hint: String? = null

    var editAble = true

    @EpoxyAttribute
    var inputType: Int = InputType.TYPE_CLASS_TEXT

    @EpoxyAttribute
    var onTextChanged: ((String) -> Unit)? = null

    @EpoxyAttribute
    var callback: Callback? = null

    @EpoxyAttribute
    var maxCount: Int = 0

    @EpoxyAttribute
    var iconClickListener: (() -> Unit)? = null

    @EpoxyAttribute
    var iconRes: Int? = null

    @EpoxyAttribute
    var autoCapitalize = false

    @EpoxyAttribute
    var useError = true

    @EpoxyAttribute
    var valueColor: Int = 0

    @EpoxyAttribute
    var gravity = Gravity.END or Gravity.CENTER_VERTICAL

    @EpoxyAttribute
    var titleIconRes: Int? = null

    @EpoxyAttribute
    var titleIconClickListener: (() -> Unit)? = null

    @EpoxyAttribute
    var textColor: Int? = null

    @EpoxyAttribute
    var showDivider = false

    @EpoxyAttribute
    var showDividerH = false

    @EpoxyAttribute
    var userErrorV2 = false

    @EpoxyAttribute
    var rules: List<Rule>? = null

    /**
     * Background drawable resource for the whole row; bind falls back to the white rectangle
     * drawable when null.
     */
    @EpoxyAttribute
    var layoutBg: Int? = null

    // 绑定的输入字符长度
    @EpoxyAttribute
    var inputLength: Int? = null

    @EpoxyAttribute
    var focusChangListener: View.OnFocusChangeListener? = null

    @EpoxyAttribute
    var etTypeface:Typeface?=null

    @EpoxyAttribute
    var inputFilter:InputFilter?=null

    @EpoxyAttribute
    var keyListener:KeyListener?=null
    // 弹起键盘
    @EpoxyAttribute
    var showSoftInput = false

    /**
     * One handler per model instance, so removeCallbacksAndMessages(null) here and in unbind drops
     * every pending keyboard request this model posted.
     */
    private val handler = Handler(Looper.getMainLooper())

    //是否正在触发显示软键盘
    private var toShowingSoftInput = false

    /**
     * Passes only when the text contains at least one ASCII lowercase letter. For the single
     * character it is given, "a" passes and "A", "1" or "é" fail.
     */
    private fun validate(text: String): Boolean {
        return Validator(text)
            .regex("^(?=.*[a-z]).+$")
            .check()
    }

    /**
     * Reused across binds and cleared each time, so filters from a previous binding never carry
     * over.
     */
    private val inputFilters = ArrayList<InputFilter>()

    override fun bind(holder: Holder) {
        super.bind(holder)
        val context = holder.itemView.context
        titleIconRes?.let {
            holder.ivDesc.visibility = View.VISIBLE
            holder.ivDesc.setImageResource(it)
            holder.ivDesc.setOnClickListener {
                titleIconClickListener?.invoke()
            }
        } ?: run {
            holder.ivDesc.visibility = View.GONE
            holder.ivDesc.setOnClickListener(null)
        }
        holder.dividerH.visibility = if(showDividerH) View.VISIBLE else View.GONE
        textColor?.let {
            holder.tvName.setTextColor(ContextCompat.getColor(context, it))
        }
        holder.etValue.gravity = gravity
        // The default view tag holds the watcher attached by the previous bind of this recycled
        // view; removing it first keeps watchers from piling up.
        if (holder.etValue.tag is TextWatcher) {
            holder.etValue.removeTextChangedListener(holder.etValue.tag as TextWatcher)
        }

        // A pending delayed show is left alone by a later bind with showSoftInput false, because
        // toShowingSoftInput stays true until the posted block runs.
        if (showSoftInput){
            toShowingSoftInput = true
            //延时显示软键盘
            handler.postDelayed({
                toShowingSoftInput =false
                holder.etValue.showSoftInput()
            },500)
        }else{
            if (!toShowingSoftInput){
                handler.removeCallbacksAndMessages(null)
            }
        }
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Only when the first non-blank character is a lowercase ASCII letter. For "
                // hello" the first "h", which follows only spaces, becomes "H". In that pass
                // onTextChanged is not called; only the else branch reports text.
                if (autoCapitalize && !s.trim().isNullOrEmpty() && validate("${s.trim()[0]}")
                ) {
                    val str = "${s.trim()[0]}"
                    val newStr = s.toString()
                        .replaceFirst(
                            str,
                            str.uppercase(
                                Locale.US
                            ),
                            true
                        )
                    holder.etValue.setTextAndCursor(newStr)
                } else {
                    onTextChanged?.invoke(s.toString())
                }
            }
        }

        // With neither a length limit nor rules there is nothing to validate, so the error view is
        // hidden and any revalidation watcher from an earlier bind is detached. Its tag is left in
        // place.
        if (maxCount == 0 && rules == null) {
            if (holder.etValue.getTag(R.id.show_error) != null) {
                this.setTextViewErrorVisible(holder, false)
                holder.etValue.removeTextChangedListener(
                    holder.etValue.getTag(
                        R.id.show_error
                    ) as TextWatcher
                )
            } else {
                this.setTextViewErrorVisible(holder, false)
            }
        } else {
            // Validates the text currently in the field before the revalidation watcher is
            // attached, so the error line matches that text from the start.
            initError(holder, holder.etValue.text)
            val textWatcher = object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    initError(holder, s)
                }
            }
            (holder.etValue.getTag(R.id.show_error) as? TextWatcher)?.let {
                holder.etValue.removeTextChangedListener(it)
            }
            holder.etValue.addTextChangedListener(textWatcher)
            holder.etValue.setTag(R.id.show_error, textWatcher)
        }


        holder.tvName.text = key
        holder.etValue.hint = hint

        // Zero means no colour was given, so the field keeps whatever colour it already has.
        if (valueColor != 0) {
            holder.etValue.setTextColor(with(ResourceExtensions) { valueColor.asColor(holder.etValue.context) })
        }
        holder.etValue.setTextAndCursor(value)
        holder.etValue.typeface = etTypeface

        inputFilters.clear()
        // maxCount doubles as a hard input limit here and as a MaxLengthRule in initError.
        if (maxCount != 0) {
            inputFilters.add(InputFilter.LengthFilter(maxCount))
        }
        inputFilter?.let {
            inputFilters.add(it)
        }

        holder.etValue.filters = inputFilters.toTypedArray()

        holder.etValue.inputType = inputType
        keyListener?.let {
            holder.etValue.keyListener = it
        }
        holder.etValue.addTextWatcher(textWatcher)
        holder.etValue.setTag(textWatcher)
        holder.etValue.isEnabled = editAble
        holder.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        // Returning true consumes every editor action. Done hides the keyboard; any other action
        // moves focus to the next view below, if one exists.
        holder.etValue.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            } else {
                v.focusSearch(View.FOCUS_DOWN)?.requestFocus(View.FOCUS_DOWN)
            }
            true
        }
        holder.itemView.setBackgroundResource(layoutBg ?: R.drawable.bg_rectangle_white_item)
        // Disabling the row itself leaves only the field and the icons as touch targets.
        holder.itemView.isEnabled = false
        // Replaces the whole filter array built above. With maxCount 20, a custom inputFilter and
        // inputLength 10, only a 10-character LengthFilter remains.
        inputLength?.let {
            holder.etValue.filters = arrayOf(InputFilter.LengthFilter(it))
        }
        holder.etValue.onFocusChangeListener = focusChangListener
        iconRes?.let {
            holder.ivIcon.setImageResource(it)
            holder.ivIcon.visibility = View.VISIBLE
        } ?: run {
            holder.ivIcon.visibility = View.GONE
        }
        // The title and the trailing icon share one click action.
        holder.tvName.setOnClickListener {
            iconClickListener?.invoke()
        }
        holder.ivIcon.setOnClickListener {
            iconClickListener?.invoke()
        }
    }

    /**
     * Receives the result of every validation pass in initError, both on bind and on each edit.
     */
    interface Callback {
        fun onValidate(success: Boolean)
    }

    /**
     * Views are looked up by id in uum_edit_text_item when first accessed.
     */
    class Holder : KotlinEpoxyHolder() {
        val etValue by bind<EditText>(R.id.etContent)
        val tvName by bind<TextView>(R.id.tvName)
        val tvError by bind<TextView>(R.id.tvError)
        val tvErrorV2 by bind<TextView>(R.id.tvErrorV2)
        val ivDesc by bind<ImageView>(R.id.ivTitleDesc)
        val divider by bind<View>(R.id.divider)
        val root by bind<View>(R.id.root)
        val ivIcon by bind<ImageView>(R.id.ivIcon)
        val dividerH by bind<View>(R.id.dividerH)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.uum_edit_text_item
    }

    /**
     * Error text goes to exactly one of the two error views, chosen by userErrorV2. When useError
     * is false both are hidden and the text is dropped.
     */
    private fun setTextViewErrorText(holder: Holder, text: String) {
        holder.tvErrorV2.visibility = if (useError && userErrorV2) View.VISIBLE else View.GONE
        holder.tvError.visibility = if (useError && !userErrorV2) View.VISIBLE else View.GONE
        if (!useError) return
        if (userErrorV2) {
            holder.tvErrorV2.text = text
        } else {
            holder.tvError.text = text
        }
    }

    /**
     * In V2 mode showing the error pins the title to the top with a 12dp margin, turns it red
     * unless iconRes is set, and switches the root to the taller error height. Hiding re-centres
     * the title, restores textColor, or the default dark colour, as a colour resource, and resets
     * the standard height.
     */
    private fun setTextViewErrorVisible(holder: Holder, isVisible: Boolean) {
        if (userErrorV2) {
            val context = holder.tvErrorV2.context
            holder.tvErrorV2.visibility = if (isVisible) View.VISIBLE else View.GONE
            var height: Int
            holder.root.layoutParams.let { lp ->
                if (isVisible) {
                    (holder.tvName.layoutParams as ConstraintLayout.LayoutParams).let { cflp ->
                        cflp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        // Freeing the bottom constraint stops the title from staying vertically
                        // centred, so the error line has room below it.
                        cflp.topMargin = getDp(12)
                        cflp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        holder.tvName.layoutParams = cflp
                    }

                    if (iconRes == null) {
                        holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.red))
                    }

                    height = context.resources
                        .getDimensionPixelSize(R.dimen.uum_component_item_height_with_edit_v2_error_v2)
                } else {

                    (holder.tvName.layoutParams as ConstraintLayout.LayoutParams).let { cflp ->
                        cflp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        cflp.topMargin = 0
                        cflp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        holder.tvName.layoutParams = cflp
                    }

                    if (iconRes == null) {
                        holder.tvName.setTextColor(
                            ContextCompat.getColor(
                                context,
                                textColor ?: R.color.text_black_1c1e2d
                            )
                        )
                    }

                    height = context.resources.getDimensionPixelSize(R.dimen.uum_component_item_height)
                }

                // Layout params are reassigned only when the height actually differs, which avoids
                // a layout request on every keystroke.
                if (lp.height != height) {
                    lp.height = height
                    holder.root.layoutParams = lp
                }
            }

        } else {
            holder.tvError.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Builds a fresh Validator on each call: the supplied rules first, then a MaxLengthRule when
     * maxCount is non-zero. The failure callback shows the message, the success callback hides the
     * error, and callback receives the boolean that check() returns.
     */
    private fun initError(holder: Holder, editable: Editable) {
        val text: String = editable.toString()
        val validator = Validator(text)
        rules?.forEach {
            validator.addRule(it)
        }

        if (maxCount != 0) {
            validator.addRule(
                MaxLengthRule(
                    maxCount,
                    holder.itemView.context.getString(R.string.uum_value_length_tip, maxCount)
                )
            )
        }
        val isValidate = validator.addErrorCallback {
            this.setTextViewErrorText(holder, it)
            // With useError false the error views stay hidden, though callback still gets the
            // failure result.
            if (useError) this.setTextViewErrorVisible(holder, true)
        }.addSuccessCallback {
            this.setTextViewErrorVisible(holder, false)
        }.check()
        callback?.onValidate(isValidate)
    }

    override fun unbind(holder: Holder) {
        // Drops any keyboard request still pending, so it cannot run against a view that has been
        // handed to another model.
        handler.removeCallbacksAndMessages(null)
        super.unbind(holder)
    }
}
