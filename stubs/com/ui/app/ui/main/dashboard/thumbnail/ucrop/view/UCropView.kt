// Stand-in for the app's copy of uCrop's UCropView (its source is not in the project): the picture
// (GestureCropImageView) under the crop frame (OverlayView), each following the other's bounds, as
// uCrop's UCropView joins them.
package com.ui.app.ui.main.dashboard.thumbnail.ucrop.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class UCropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val cropImageView = GestureCropImageView(context)
    val overlayView = OverlayView(context)

    init {
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(cropImageView, params)
        addView(overlayView, LayoutParams(params))
        cropImageView.cropBoundsChangeListener =
            com.yalantis.ucrop.callback.CropBoundsChangeListener { overlayView.setTargetAspectRatio(it) }
        overlayView.overlayViewChangeListener =
            com.yalantis.ucrop.callback.OverlayViewChangeListener { cropImageView.setCropRect(it) }
    }

    override fun shouldDelayChildPressedState(): Boolean = false
}
