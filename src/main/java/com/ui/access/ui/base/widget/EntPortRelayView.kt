/*
 * Frame layout that inflates and hosts one relay selection item layout when it is constructed.
 */
package com.ui.access.ui.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ui.access.databinding.AccessEntRelaySelectItemLayoutBinding

class EntPortRelayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val viewBinding: AccessEntRelaySelectItemLayoutBinding

    /**
     * Boolean::class.java resolves to the primitive boolean type, which matches the generated
     * static inflate signature. That is why invoke gets a null receiver; if the method is absent,
     * construction throws.
     */
    init {
        // Inflates the binding reflectively and attaches it to this view
        viewBinding = AccessEntRelaySelectItemLayoutBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(
            null,
            LayoutInflater.from(this.context),
            this,
            true
        ) as AccessEntRelaySelectItemLayoutBinding
    }

}
