package com.ui.core.views.rendering

import android.view.MotionEvent
import com.ui.core.net.pojos.MountPosition
import com.ui.core.views.GLHost

/**
 * The view of a fisheye lens: keeps the pan (degrees, wrapping), tilt (degrees, -90..90) and zoom
 * (1..maxZoom) that gestures and updatePTZ set, and asks the host for a new frame on each change.
 * The frame itself is drawn flat (NoFilter's drawing).
 */
class DewarpFilter(
    private val maxFlingVelocity: Float,
    private val glHost: GLHost,
    initialState: DewarpedState?
) : NoFilter() {

    data class DewarpedState(val pan: Float, val tilt: Float, val zoom: Float)

    @Volatile
    var state: DewarpedState = initialState ?: DewarpedState(0f, 0f, 1f)
        private set

    private var videoWidth = 0
    private var videoHeight = 0
    private var viewWidth = 0
    private var viewHeight = 0
    private var mountPosition = MountPosition.UNKNOWN

    fun setVideoDimensions(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
    }

    fun setViewDimensions(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
    }

    fun setMountPosition(mountPosition: MountPosition) {
        this.mountPosition = mountPosition
    }

    fun updatePTZ(pan: Float, tilt: Float, zoom: Float) {
        state = DewarpedState(((pan % 360f) + 360f) % 360f, tilt.coerceIn(-90f, 90f), zoom.coerceIn(1f, MAX_ZOOM))
        glHost.requestRender()
    }

    override fun onScaleFactorChanged(scaleFactor: Float?) {
        scaleFactor ?: return
        updatePTZ(state.pan, state.tilt, scaleFactor)
    }

    override fun onDown(e: MotionEvent?): Boolean = true

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        updatePTZ(state.pan + degreesFor(distanceX, viewWidth), state.tilt - degreesFor(distanceY, viewHeight), state.zoom)
        return true
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // A fling at the fastest velocity turns a further quarter of the view.
        val share = 0.25f / maxFlingVelocity.coerceAtLeast(1f)
        updatePTZ(state.pan - velocityX * share * FIELD_OF_VIEW, state.tilt + velocityY * share * FIELD_OF_VIEW, state.zoom)
        return true
    }

    /** Pixels moved across the view, as degrees of the field of view at the current zoom. */
    private fun degreesFor(distance: Float, viewSize: Int): Float =
        if (viewSize <= 0) 0f else distance / viewSize * FIELD_OF_VIEW / state.zoom

    private companion object {
        const val MAX_ZOOM = 4f
        const val FIELD_OF_VIEW = 90f
    }
}
