package com.ui.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ui.access.app.R

class SignInButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy because these children exist only once init has inflated the layout into this frame. An
     * earlier lookup would find nothing.
     */
    private val signInProgress by lazy { findViewById<View>(R.id.signInProgress) }
    private val signInButtonCaption by lazy { findViewById<View>(R.id.signInButtonCaption) }
    private val signInStatus by lazy { findViewById<ImageView>(R.id.signInStatus) }
    private val signInStatusText by lazy { findViewById<TextView>(R.id.signInStatusText) }

    init {
        setBackgroundResource(R.drawable.bg_sign_in_button)
        inflate(getContext(), R.layout.ulp_signin_button, this)
    }

}
