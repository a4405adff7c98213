/*
 * A drop-down title button that flips between closed and open each time its title is tapped,
 * showing a down arrow when closed and an up arrow when open. Each state change, whether from a
 * tap, close() or titlePerformClick(), goes through switchState, which updates isClosed and the
 * activated state, redraws the icons and reports the new open state to the listener. updateUI
 * rebuilds both compound drawables from isClosed and isDirectConnection, so every change to either
 * flag must be followed by a call to it.
 */
package com.ui.app.ui.main.sidemenu

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ui.access.app.R
import com.ui.app.databinding.UlpConsoleDropdownButtonBinding

class ConsoleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var binding: UlpConsoleDropdownButtonBinding
    private var onOpenedListener: ((Boolean) -> Unit)? = null

    private var isClosed = false

    private var isDirectConnection = false

    init {
        // The binding's static inflate(LayoutInflater, ViewGroup, Boolean) is looked up and called
        // through reflection; passing this with true attaches the inflated views directly to this
        // layout.
        binding = UlpConsoleDropdownButtonBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        )
            .invoke(null, LayoutInflater.from(context), this, true) as UlpConsoleDropdownButtonBinding

        binding.title.setOnClickListener {
            switchState()
        }

        // The button starts closed, but no drawables are applied here; the arrow only appears
        // after updateUI runs through a toggle, changeConnection or refreshByUiMode.
        isClosed = true
    }

    fun setText(text: String) {
        binding.title.text = text
    }

    fun setText(textResId: Int) {
        binding.title.setText(textResId)
    }

    /**
     * Toggles only when open, so the listener receives false; calling it while closed does
     * nothing.
     */
    fun close() {
        if (!isClosed) {
            switchState()
        }
    }

    fun changeConnection(isDirect: Boolean) {
        isDirectConnection = isDirect
        updateUI(null)
    }

    fun setOnOpenedListener(onOpened: ((Boolean) -> Unit)) {
        onOpenedListener = onOpened
    }

    /**
     * A null context makes both drawable getters fall back to the view's own context.
     */
    private fun updateUI(context: Context?) {
        binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(
            getStartDrawable(context),
            null,
            getEndDrawable(context),
            null
        )
    }

    /**
     * The lightning icon sits at the start only for a direct connection; otherwise the start slot
     * is cleared.
     */
    private fun getStartDrawable(context: Context?): Drawable? {
        return if (isDirectConnection) ContextCompat.getDrawable(
            context ?: this.context,
            R.drawable.ic_direct_connection_lightning
        ) else null
    }

    private fun getEndDrawable(context: Context?): Drawable? {
        return if (isClosed) ContextCompat.getDrawable(
            context ?: this.context,
            R.drawable.ic_toolbar_arrow_down
        )
        else ContextCompat.getDrawable(
            context ?: this.context,
            R.drawable.ic_toolbar_arrow_up
        )
    }

    /**
     * Example: when closed, a tap sets isClosed to false and isActivated to true, shows the up
     * arrow and calls the listener with true.
     */
    private fun switchState() {
        val wasClosed = isClosed
        isClosed = !wasClosed
        // Activated state follows the state before the toggle
        isActivated = wasClosed
        updateUI(null)

        onOpenedListener?.invoke(!isClosed)
    }

    fun titlePerformClick() {
        binding.title.performClick()
    }

    /**
     * Reapplies the icons, text colour and background from the given context (or the view's own),
     * so resources follow the current UI mode.
     */
    fun refreshByUiMode(context: Context?) {
        val ctx = context ?: this.context
        updateUI(ctx)
        binding.title.setTextColor(ContextCompat.getColor(ctx, R.color.uum2_text_primary))
        binding.title.background = ContextCompat.getDrawable(ctx, R.drawable.console_dropdown_button_background)
    }
}
