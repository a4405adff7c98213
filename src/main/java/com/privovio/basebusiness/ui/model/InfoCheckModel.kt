/*
 * Epoxy model for a row with a type icon, a title and a checkbox, plus an optional arrow and
 * warning icon. Binding restores the checked state with the change listener detached and dims and
 * disables the row when canEdit is false. It then routes taps either to the checkbox or to
 * clickListener, depending on whether clickListener is set.
 */
package com.privovio.basebusiness.ui.model

import android.text.TextUtils
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumInfoCheckBinding

@EpoxyModelClass
abstract class InfoCheckModel : ComponentViewBindingModel<UumInfoCheckBinding>() {
    @EpoxyAttribute
    @DrawableRes
    var typeRes: Int? = null

    @EpoxyAttribute
    var title: String = ""
    @EpoxyAttribute
    var titleEllipsize: TextUtils.TruncateAt? = null
    @EpoxyAttribute
    var check: Boolean = false
    @EpoxyAttribute
    var canEdit: Boolean = true
    @EpoxyAttribute
    var showArrow: Boolean = true
    @EpoxyAttribute
    var showWarn: Boolean = false


    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var checkListener: ((Boolean) -> Unit)? = null

    /**
     * Not an Epoxy attribute and assignable only inside this class; when it is null, a tap
     * anywhere on the row toggles the checkbox.
     */
    var clickListener: (() -> Unit)? = null
        private set

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var warnCallback: (() -> Unit)? = null

    override fun UumInfoCheckBinding.bind() {
        val v = this
        autoComponentBind(v.root, v.divider)
        val themedContext = v.root.context
        titleEllipsize?.let {
            v.tvTitle.ellipsize = it
        }
        // The title text is set later from the view's message queue.
        v.tvTitle.post {
            v.tvTitle.text = title
        }
        typeRes?.let {
            v.ivType.setImageResource(it)
        }
        // Detaching the listener before setting isChecked stops the rebind from reporting a change
        // to checkListener; it is attached again below.
        v.checkbox.setOnCheckedChangeListener(null)
        v.checkbox.isChecked = check
        v.tvTitle.alpha = if (canEdit) 1f else 0.5f
        v.checkbox.alpha = if (canEdit) 1f else 0.5f
        v.ivType.alpha = if (canEdit) 1f else 0.5f
        v.checkbox.isEnabled = canEdit
        v.ivArrow.visibility = if (showArrow) View.VISIBLE else View.GONE
        if(clickListener == null){
            v.root.setOnClickListener {
                // Toggling fires the checked-change listener, which passes the new value to
                // checkListener; a disabled or hidden checkbox ignores the tap.
                if (v.checkbox.isEnabled && v.checkbox.visibility == View.VISIBLE) {
                    v.checkbox.isChecked = !v.checkbox.isChecked
                }
            }
        }else{
            // With clickListener set, a row tap calls it, and only the checkbox frame toggles the
            // checkbox.
            v.root.setOnClickListener {
                clickListener?.invoke()
            }
            v.flCheckBox.setOnClickListener {
                if (v.checkbox.isEnabled && v.checkbox.visibility == View.VISIBLE) {
                    v.checkbox.isChecked = !v.checkbox.isChecked
                }
            }
        }
        v.checkbox.setOnCheckedChangeListener { _, isChecked ->
            checkListener?.invoke(isChecked)
        }

        v.ivWarn.setOnClickListener {
            warnCallback?.invoke()
        }
        v.ivWarn.isVisible = showWarn
    }

    override fun getDefaultLayout(): Int {
        return R.layout.uum_info_check
    }
}
