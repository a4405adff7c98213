package com.ui.core.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.appspell.shaderview.gl.view.GLTextureView
import com.ui.core.util.AspectRatio

/**
 * A GL texture view that zooms with a pinch (from 1x up to MAX_SCALE) and passes its scroll and
 * fling gestures to the renderer when the renderer listens for them.
 */
open class ZoomableTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @Suppress("UNUSED_PARAMETER") defStyleAttr: Int = 0
) : GLTextureView(context, attrs) {

    interface OnScrollListener {
        fun onDown(e: MotionEvent?): Boolean

        fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean

        fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean
    }

    interface OnScaleFactorChanged {
        fun onScaleFactorChanged(scaleFactor: Float?)
    }

    /** The shape the view measures itself to. */
    protected var mPlayerAspectRatio: AspectRatio = AspectRatio.H16_9

    val playerAspectRatio: AspectRatio
        get() = mPlayerAspectRatio

    /** The shape of the video last set, null until one is known. */
    var videoAspectRatio: AspectRatio? = null
        private set

    private var gestureListenerEnabled = true
    private var scaleEnabled = true
    private var scrollEnabled = true
    private var scaleFactor = 1f
    private var onScrollListener: OnScrollListener? = null
    private var onScaleFactorChanged: OnScaleFactorChanged? = null

    private val scaleDetector = ScaleGestureDetector(
        context,
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                scaleFactor = (scaleFactor * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
                applyScale()
                return true
            }
        }
    )

    private val gestureDetector = GestureDetector(
        context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean = onScrollListener?.onDown(e) ?: true

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean =
                e1 != null && onScrollListener?.onScroll(e1, e2, distanceX, distanceY) ?: false

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean =
                e1 != null && onScrollListener?.onFling(e1, e2, velocityX, velocityY) ?: false
        }
    )

    override fun setRenderer(renderer: Renderer) {
        super.setRenderer(renderer)
        onScrollListener = renderer as? OnScrollListener
        onScaleFactorChanged = renderer as? OnScaleFactorChanged
    }

    fun setAspectRatio(ratio: AspectRatio) {
        mPlayerAspectRatio = ratio
        videoAspectRatio = ratio
    }

    fun setGestureListenerEnabled(enabled: Boolean) {
        gestureListenerEnabled = enabled
    }

    /** Whether a pinch zooms the picture. */
    fun setScaleEnabled(enabled: Boolean) {
        scaleEnabled = enabled
    }

    /** Whether scroll and fling gestures reach the renderer. */
    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    /** Back to 1x, centred. */
    fun center() {
        scaleFactor = 1f
        applyScale()
    }

    private fun applyScale() {
        setTransform(Matrix().apply { setScale(scaleFactor, scaleFactor, width / 2f, height / 2f) })
        onScaleFactorChanged?.onScaleFactorChanged(scaleFactor)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!gestureListenerEnabled) return super.onTouchEvent(event)
        if (scaleEnabled) scaleDetector.onTouchEvent(event)
        if (scrollEnabled && !scaleDetector.isInProgress) gestureDetector.onTouchEvent(event)
        return true
    }

    companion object {
        const val MAX_SCALE = 4f
    }
}
