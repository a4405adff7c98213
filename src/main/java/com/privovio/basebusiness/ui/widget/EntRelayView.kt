/*
 * Hosts a fixed layout and has no behavior of its own: the constructor inflates the relay layout
 * into this FrameLayout through the binding's static inflate method, looked up by reflection.
 */
package com.privovio.basebusiness.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.privovio.basebusiness.databinding.UlpEntRelayLayoutBinding

class EntRelayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding: UlpEntRelayLayoutBinding =
        UlpEntRelayLayoutBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, LayoutInflater.from(context), this, true) as UlpEntRelayLayoutBinding
}
