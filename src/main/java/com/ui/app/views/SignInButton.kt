/*
 * Switches a sign-in button between three looks: a plain caption, a progress indicator, and a
 * failure status with text. Each public show method sets isEnabled first and then calls showParts,
 * which makes exactly the requested children visible and hides the others. The error look
 * schedules its own return to the plain look after a fixed delay.
 */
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
     * Each child is looked up on first use, which comes after init has inflated the layout into
     * this frame.
     */
    private val signInProgress by lazy { findViewById<View>(R.id.signInProgress) }
    private val signInButtonCaption by lazy { findViewById<View>(R.id.signInButtonCaption) }
    private val signInStatus by lazy { findViewById<ImageView>(R.id.signInStatus) }
    private val signInStatusText by lazy { findViewById<TextView>(R.id.signInStatusText) }

    init {
        // The background goes on the frame itself, and the inflated layout is then added inside it
        // as its content.
        setBackgroundResource(R.drawable.bg_sign_in_button)
        inflate(getContext(), R.layout.ulp_signin_button, this)
    }

    /** The plain caption, enabled. */
    fun showNormal() {
        isEnabled = true
        showParts(progress = false, caption = true, status = false)
    }

    /** The progress in place of the caption while signing in; not clickable meanwhile. */
    fun showSignInLoader() {
        isEnabled = false
        showParts(progress = true, caption = false, status = false)
    }

    /**
     * The failure status with [message] in place of the caption for a while; then the plain
     * caption again, and [onShown] is called.
     */
    fun showSignInError(message: String?, onShown: () -> Unit) {
        // Stays disabled for the whole error display, until the delayed showNormal turns it back
        // on.
        isEnabled = false
        signInStatusText.text = message
        showParts(progress = false, caption = false, status = true)
        // Posted to this view's queue to run after ERROR_SHOWN_MILLIS (2000 ms). A second call
        // within that window queues a second callback, so showNormal and onShown then run twice.
        postDelayed({
            showNormal()
            onShown()
        }, ERROR_SHOWN_MILLIS)
    }

    private fun showParts(progress: Boolean, caption: Boolean, status: Boolean) {
        // The status image and its text share one flag, so they always appear and disappear
        // together.
        signInProgress.visibility = if (progress) VISIBLE else GONE
        signInButtonCaption.visibility = if (caption) VISIBLE else GONE
        signInStatus.visibility = if (status) VISIBLE else GONE
        signInStatusText.visibility = if (status) VISIBLE else GONE
    }

    private companion object {
        const val ERROR_SHOWN_MILLIS = 2000L
    }
}
