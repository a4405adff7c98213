/*
 * Re-applies a top padding to the material error text whenever error display is switched on or
 * off.
 */
package com.privovio.basebusiness.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.privovio.basebusiness.R

class FixedTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)
        // The padding is in raw pixels; when no error view is found, nothing is changed.
        findViewById<TextView>(R.id.textinput_error)?.setPadding(0, 5, 0, 0)
    }
}
