/*
 * Hosts two video areas, a main one and a side one. Each area pairs a container with a snapshot
 * image in a Bundle, and getBundle picks the pair. onSessionError empties and hides both views of
 * one pair. cleanUp empties both containers but leaves their visibility unchanged.
 */
package com.ui.rtc.ui.rtc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.isVisible

import com.ui.rtc.databinding.WidgetRtcWinBinding

/**
 * 显示主画面和副画面的容器及截图
 */
class RtcWidgetLens @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = WidgetRtcWinBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Groups one area's video container with its snapshot image.
     */
    class Bundle(val flContainer: FrameLayout, val snapshot: ImageView)

    val mainBundle: Bundle by lazy {
        Bundle(binding.flLensContainer, binding.flLensSnapshot)
    }

    val sideBundle: Bundle by lazy {
        Bundle(binding.flSideLensContainer, binding.flSideLensSnapshot)
    }


    /**
     * true selects mainBundle and false selects sideBundle.
     */
    fun getBundle(main: Boolean) = if (main) mainBundle else sideBundle


    fun onSessionError(mainSession: Boolean) {
        val bundle = getBundle(mainSession)
        bundle.flContainer.removeAllViews()
        bundle.flContainer.isVisible = false
        bundle.snapshot.isVisible = false
    }

    fun cleanUp() {
        this.binding.flLensContainer.removeAllViews()
        this.binding.flSideLensContainer.removeAllViews()
    }
}
