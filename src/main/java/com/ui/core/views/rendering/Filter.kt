package com.ui.core.views.rendering

import android.graphics.SurfaceTexture
import android.view.MotionEvent
import com.ui.core.views.ZoomableTextureView
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Draws the external texture of SceneRenderer: set up on the GL thread with glInit, drawn each frame
 * with glDraw, torn down with glShutdown. Gestures reach it through the renderer; by default it
 * takes none.
 */
interface Filter : ZoomableTextureView.OnScrollListener, ZoomableTextureView.OnScaleFactorChanged {

    fun glInit(textureId: Int)

    /** Takes the newest frame into the texture when one is available, then draws it. */
    fun glDraw(frameAvailable: AtomicBoolean, surfaceTexture: SurfaceTexture)

    fun glShutdown()

    override fun onScaleFactorChanged(scaleFactor: Float?) {}

    override fun onDown(e: MotionEvent?): Boolean = false

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = false

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = false
}
