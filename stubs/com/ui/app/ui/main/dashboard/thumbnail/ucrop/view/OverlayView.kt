// Stand-in for the app's copy of uCrop's OverlayView (its source is not in the project): uCrop's own
// view (com.yalantis:ucrop, served), the dimmed layer and crop frame over the picture.
package com.ui.app.ui.main.dashboard.thumbnail.ucrop.view

import android.content.Context
import android.util.AttributeSet

class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : com.yalantis.ucrop.view.OverlayView(context, attrs, defStyle) {

    init {
        // The frame, grid, dimming and aspect ratio start from uCrop's styled attributes, as in uCrop's UCropView
        context.obtainStyledAttributes(attrs, com.yalantis.ucrop.R.styleable.ucrop_UCropView).apply {
            processStyledAttributes(this)
            recycle()
        }
    }
}
