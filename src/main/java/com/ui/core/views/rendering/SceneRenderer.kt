/*
 * Renders video frames that producers write into a SurfaceTexture onto a GL view, drawing each
 * frame through a filter chosen by the dewarping flag, either a DewarpFilter or a pass-through
 * NoFilter. When the surface is created, glInit builds an external texture, its SurfaceTexture and
 * a Surface, and queues a filter. Each onDrawFrame swaps any queued filter in on the GL thread
 * before drawing. Pan, tilt and zoom updates go to the dewarp filters, or are held until a surface
 * and filter exist. Touch and scale events are forwarded to the active filter, and SurfaceTexture
 * events are relayed to registered listeners.
 */
package com.ui.core.views.rendering

import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.opengl.Matrix
import android.os.Handler
import android.os.HandlerThread
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import com.appspell.shaderview.gl.view.GLTextureView
import com.ui.core.net.pojos.MountPosition
import com.ui.core.views.GLHost
import com.ui.core.views.ZoomableTextureView
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * maxFlingVelocity is handed to every DewarpFilter built here, and glHost is asked to render
 * whenever a new frame arrives.
 */
class SceneRenderer(
  private val maxFlingVelocity: Float,
  private val glHost: GLHost
) : GLTextureView.Renderer, ZoomableTextureView.OnScrollListener,
  ZoomableTextureView.OnScaleFactorChanged, TextureView.SurfaceTextureListener {

  companion object {
    /**
     * One thread shared by every instance and started when the class loads; frame-available
     * callbacks run on its looper rather than on the GL thread.
     */
    private val renderThread = HandlerThread("RenderTextureThread").apply { start() }
  }

  /**
   * Set by glInit and cleared by glShutdown; while it is null, updatePTZ only records values as
   * pending.
   */
  var surface: Surface? = null
    private set

  /**
   * The filter drawing now; requestedFilter is one waiting for glConfigureScene to swap it in on
   * the next frame.
   */
  private var displayFilter: Filter? = null
  private var requestedFilter: Filter? = null

  private var displayTexture: SurfaceTexture? = null
  /**
   * Written by the frame listener on the render thread and read by the filter's glDraw on the GL
   * thread.
   */
  private val frameAvailable = AtomicBoolean()
  private val controllerOrientationMatrix: FloatArray = FloatArray(16)
  private var displayTexId: Int = 0
  private val surfaceTextureListeners = CopyOnWriteArrayList<TextureView.SurfaceTextureListener>()
  private var displayWidth: Int = 0
  private var displayHeight: Int = 0
  private var videoWidth = 1280
  private var videoHeight = 1280
  private var dewarpingEnabled: Boolean = false
  private var mountPosition = MountPosition.UNKNOWN

  private var pan: Float? = null
  private var tilt: Float? = null
  private var zoom: Float? = null

  /**
   * Values received before a surface and filter existed, replayed once glConfigureScene installs a
   * filter.
   */
  private var pendingPan: Float? = null
  private var pendingTilt: Float? = null
  private var pendingZoom: Float? = null

  /**
   * Re-sends availability with the current size to every listener; does nothing before glInit has
   * made a texture.
   */
  fun emitSurfaceTexture() {
    synchronized(surfaceTextureListeners) {
      displayTexture
        ?.let { safeTexture ->
          surfaceTextureListeners.forEach {
            it.onSurfaceTextureAvailable(safeTexture, displayWidth, displayHeight)
          }
        }
    }
  }

  // Passes the current SurfaceTexture to a newly added listener, if one is available.
  fun addSurfaceTextureListener(textureListener: TextureView.SurfaceTextureListener) {
    var added = false
    synchronized(surfaceTextureListeners) {
      if (surfaceTextureListeners.contains(textureListener).not()) {
        surfaceTextureListeners.add(textureListener)
        added = true
      }
    }
    // Runs outside the lock and only for a listener not already registered, so adding one twice
    // does not fire it twice.
    displayTexture?.apply {
      if (added) {
        textureListener.onSurfaceTextureAvailable(this, displayWidth, displayHeight)
      }
    }
  }

  fun removeSurfaceTextureListener(textureListener: TextureView.SurfaceTextureListener) {
    synchronized(surfaceTextureListeners) {
      surfaceTextureListeners.remove(textureListener)
    }
  }

  fun setVideoDimensions(videoWidth: Int, videoHeight: Int) {
    this.videoWidth = videoWidth
    this.videoHeight = videoHeight
    (displayFilter as? DewarpFilter)?.setVideoDimensions(videoWidth, videoHeight)
  }

  data class WarpState(val warped: Boolean, val pan: Float?, val tilt: Float?, val zoom: Float?)

  /**
   * Each field prefers the live dewarp filter's state over the stored value; warped is the
   * negation of dewarpingEnabled.
   */
  fun getState(): WarpState {
    val dewarpedState = (displayFilter as? DewarpFilter)?.state
    return WarpState(!dewarpingEnabled, dewarpedState?.pan ?: pan, dewarpedState?.tilt ?: tilt, dewarpedState?.zoom ?: zoom)
  }

  /**
   * With both a surface and displayFilter present, it stores the values, queues a new filter
   * seeded with them, replacing any unconsumed request, and pushes them to both dewarp filters
   * only if all three are non-null. For example, (10f, 20f, null) is stored and queues a filter
   * but pushes nothing.
   */
  @Synchronized fun updatePTZ(pan: Float?, tilt: Float?, zoom: Float?) {
    if (surface == null || displayFilter == null) {
      this.pendingPan = pan
      this.pendingTilt = tilt
      this.pendingZoom = zoom
      return
    }

    this.pan = pan
    this.tilt = tilt
    this.zoom = zoom

    if (surface != null && displayFilter != null) {
      requestedFilter = getFilterForConfiguration(pan, tilt, zoom)
    }
    val innerDisplayFilter = displayFilter as? DewarpFilter
    val innerRequestedFilter = requestedFilter as? DewarpFilter
    if (pan == null || tilt == null || zoom == null) {
      return
    }
    innerRequestedFilter?.updatePTZ(pan, tilt, zoom)
    innerDisplayFilter?.updatePTZ(pan, tilt, zoom)
  }

  private fun glInit() {
    Utils.checkGlError()
    Matrix.setIdentityM(controllerOrientationMatrix, 0)

    // Releases the SurfaceTexture from an earlier surface creation before a new texture name is
    // made.
    this.displayTexture?.release()
    displayTexId = Utils.glCreateExternalTexture()

    val displayTexture = SurfaceTexture(displayTexId)
    Utils.checkGlError()

    val handler = Handler(renderThread.looper)

    displayTexture.setOnFrameAvailableListener(
      { frameAvailable.set(true); glHost.requestRender() },
      handler
    )

    this.displayTexture = displayTexture
    // createDisplay also queues a filter, so the first onDrawFrame installs one.
    this.surface = createDisplay()

    // Sizes come from the last onSurfaceChanged and are still 0 if none has run yet.
    synchronized(surfaceTextureListeners) {
      surfaceTextureListeners.forEach {
        it.onSurfaceTextureAvailable(displayTexture, displayWidth, displayHeight)
      }
    }
  }

  @Synchronized private fun createDisplay(): Surface? {
    val safeTexture = displayTexture ?: return null
    requestedFilter = getFilterForConfiguration(pan, tilt, zoom)
    return Surface(safeTexture)
  }

  /**
   * Returns false, so the frame is skipped, only when neither filter exists. When one is queued,
   * it copies the outgoing dewarp state into pan, tilt and zoom, shuts the old filter down and
   * initialises the new one with displayTexId.
   */
  @Synchronized private fun glConfigureScene(): Boolean {
    if (displayFilter == null && requestedFilter == null) return false
    //make sure we don't remove old filter until we have a new one.
    if (requestedFilter == null) return true
    if (displayFilter is DewarpFilter) {
      pan = (displayFilter as DewarpFilter).state.pan
      tilt = (displayFilter as DewarpFilter).state.tilt
      zoom = (displayFilter as DewarpFilter).state.zoom
    }
    displayFilter?.glShutdown()
    requestedFilter!!.glInit(displayTexId)
    displayFilter = requestedFilter

    if (pendingPan != null || pendingTilt != null || pendingZoom != null) {
      // The lock is reentrant, so this call runs in full, pushing the pending values to the
      // installed filter.
      updatePTZ(pendingPan, pendingTilt, pendingZoom)
      pendingPan = null
      pendingTilt = null
      pendingZoom = null
    }
    // This also drops the filter that the replay above just queued, so pending values take effect
    // through the installed filter alone.
    requestedFilter = null
    return true
  }

  /**
   * displayTexture is kept, so listeners notified after this still receive it.
   */
  private fun glShutdown() {
    surface?.release()
    surface = null
    displayFilter?.glShutdown()
    displayFilter = null
  }

  override fun onDrawFrame(gl10: GL10?) {
    if (!glConfigureScene()) return
    val safeTexture = displayTexture ?: return
    val safeFilter = displayFilter ?: return

    safeFilter.glDraw(frameAvailable, safeTexture)
  }

  /**
   * Passes the new size to the queued filter too, so it is not installed with an old size.
   */
  override fun onSurfaceChanged(gl10: GL10?, width: Int, height: Int) {
    GLES20.glViewport(0, 0, width, height)
    displayWidth = width
    displayHeight = height
    displayTexture?.setDefaultBufferSize(width, height)
    (displayFilter as? DewarpFilter)?.setViewDimensions(displayWidth, displayHeight)
    (requestedFilter as? DewarpFilter)?.setViewDimensions(displayWidth, displayHeight)
    synchronized(surfaceTextureListeners) {
      displayTexture?.let { texture ->
        surfaceTextureListeners.forEach {
          it.onSurfaceTextureSizeChanged(texture, displayWidth, displayHeight)
        }
      }
    }
  }

  /**
   * The dewarp filter is seeded with a state only when all three values are non-null; otherwise it
   * gets null.
   */
  private fun getFilterForConfiguration(pan: Float?, tilt: Float?, zoom: Float?): Filter {
    return if (dewarpingEnabled) {
      val filter = DewarpFilter(
        maxFlingVelocity, glHost, if (pan != null && tilt != null && zoom != null) DewarpFilter.DewarpedState(pan, tilt, zoom) else null
      )
      filter.setVideoDimensions(videoWidth, videoHeight)
      filter.setViewDimensions(displayWidth, displayHeight)
      filter.setMountPosition(mountPosition)
      filter
    } else {
      NoFilter()
    }
  }

  override fun onSurfaceCreated(gl10: GL10?, eglConfig: EGLConfig?) {
    glInit()
  }

  override fun onScaleFactorChanged(scaleFactor: Float?) {
    displayFilter?.onScaleFactorChanged(scaleFactor)
  }

  override fun onDown(e: MotionEvent?): Boolean = displayFilter?.onDown(e) ?: false

  override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean =
    displayFilter?.onScroll(e1, e2, distanceX, distanceY) ?: false

  override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean =
    displayFilter?.onFling(e1, e2, velocityX, velocityY) ?: false

  override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
  }

  override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
  }

  /**
   * GL objects are dropped first, then listeners are told; returning true lets the TextureView
   * release the SurfaceTexture it passed in.
   */
  override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
    glShutdown()
    synchronized(surfaceTextureListeners) {
      displayTexture?.let { texture ->
        surfaceTextureListeners.forEach {
          it.onSurfaceTextureDestroyed(texture)
        }
      }
    }
    return true
  }

  /**
   * Listeners receive displayTexture, not the texture passed in.
   */
  override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    synchronized(surfaceTextureListeners) {
      displayTexture?.let { texture ->
        surfaceTextureListeners.forEach {
          it.onSurfaceTextureUpdated(texture)
        }
      }
    }
  }
}
