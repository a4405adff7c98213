/*
 * Custom error row view for Epoxy: inflates the error layout, shows the message and wires the
 * retry callback to the layout's root view once all props are bound.
 */
package com.privovio.basebusiness.epoxy.error

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.privovio.basebusiness.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public class AccessErrorModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(
    context, attrs, defStyleAttr
) {

    @set:CallbackProp
    public var clickListener: OnClickListener? = null

    val tvErrorMessage: TextView
    private val btRetry: View

    init {
        inflate(context, R.layout.access_load_error, this)

        tvErrorMessage = findViewById<TextView>(R.id.tvErrorMessage)
        // The retry target is the view with id rootView in the inflated layout, not a dedicated
        // button.
        btRetry = findViewById<View>(R.id.rootView)
    }

    @ModelProp
    fun setMessage(msg: String) {
        tvErrorMessage.text = msg
    }

    /**
     * Runs after props are set; a null listener clears any previous one.
     */
    @AfterPropsSet
    fun useProps() {
        btRetry.setOnClickListener(clickListener)
    }

}
