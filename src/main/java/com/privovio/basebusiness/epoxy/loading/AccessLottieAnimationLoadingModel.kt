/*
 * Epoxy loading row view that only inflates the Lottie loading layout into itself; it takes no
 * props.
 */
package com.privovio.basebusiness.epoxy.loading

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.airbnb.epoxy.ModelView
import com.privovio.basebusiness.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public class AccessLottieAnimationLoadingModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(
    context, attrs, defStyleAttr
) {

    init {
        // Attaches the layout as children of this RelativeLayout.
        inflate(context, R.layout.access_lottie_animation_loading, this)
    }

}
