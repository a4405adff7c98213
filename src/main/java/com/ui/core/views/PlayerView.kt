/*
 * A zoomable texture view that draws video through a SceneRenderer in on-demand OpenGL ES 2.0 mode
 * and also takes WebRTC frames as a VideoSink. The renderer's surface is lent to one consumer at a
 * time: getSurfaceAndSetBusy marks the view busy, and setBusy(false) emits the surface texture
 * again. Media stream mode is set up once by setupWithMediaStream, which routes surface events to
 * a second renderer. It is torn down by setupWithUbv or on detach. onMeasure sizes the view to the
 * player aspect ratio, either fitting inside the container or filling it.
 */
package com.ui.core.views

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewConfiguration
import com.ui.core.views.rendering.SceneRenderer
import org.webrtc.EglBase
import org.webrtc.GlRectDrawer
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import timber.log.Timber

class PlayerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ZoomableTextureView(context, attrs, defStyleAttr), GLHost, VideoSink {

    /**
     * True while the renderer's surface is lent out; read and written only inside the two
     * synchronized methods below.
     */
    private var isBusy = false
    /**
     * Chooses between the two sizing rules in onMeasure; set through setCorp.
     */
    private var isCorp = false
    /**
     * Guards media stream setup and release, so each runs at most once per cycle.
     */
    private var isMediaStreamReady = false
    private val mediaStreamRenderer = TextureEglRenderer("media_stream_renderer")
    /**
     * Posts surface events to mediaStreamRenderer; registered with the scene renderer only while
     * media stream mode is active.
     */
    private val mediaStreamSurfaceListener = MediaStreamSurfaceListener(
            mediaStreamRenderer,
            this
    )
    private val renderer: SceneRenderer

    companion object {}

    init {
        renderer = SceneRenderer(
                ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat(),
                this
        )
        // OpenGL ES 2.0
        setEGLContextClientVersion(2)
        // RGBA 8888, 16-bit depth, no stencil
        setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        setRenderer(renderer)
        // render only when requestRender() is called
        setRenderMode(0)
        // Keeps the device screen on while this view is visible.
        keepScreenOn = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends media stream mode on detach, so its EGL resources do not outlive the view.
        releaseMediaStreamResources()
    }

    fun setupWithMediaStream(eglContext: EglBase.Context) {
        if (!isMediaStreamReady) {
            isMediaStreamReady = true
            mediaStreamRenderer.initRenderer(
                    eglContext,
                    null,
                    EglBase.CONFIG_PLAIN,
                    GlRectDrawer()
            )
            mediaStreamRenderer.disableFpsReduction()
            // Drops callbacks still queued from an earlier session before the listener is
            // registered again.
            mediaStreamSurfaceListener.cancel()
            renderer.addSurfaceTextureListener(mediaStreamSurfaceListener)
        }
    }

    fun setupWithUbv() {
        // Leaves media stream mode; does nothing if it was never set up.
        releaseMediaStreamResources()
    }

    fun getWarpState(): SceneRenderer.WarpState = renderer.getState()

    /**
     * Hands out the surface only if no one holds it, and a null surface leaves the view not busy.
     * Because this is synchronized with setBusy, the check and the set cannot interleave.
     */
    @Synchronized
    fun getSurfaceAndSetBusy(): Surface? =
            if (!isBusy) {
                renderer.surface?.also {
                    setBusy(true)
                }
            } else {
                null
            }

    fun setVideoDimensions(width: Int, height: Int) = renderer.setVideoDimensions(width, height)

    override fun setBackground(background: Drawable?) {
        // The drawable is dropped and only a warning is logged.
        Timber.w("TextureView doesn't support displaying a background drawable")
    }

    @Synchronized
    fun setBusy(busy: Boolean) {
        // Repeated calls with the same value do nothing, so the surface texture is emitted only
        // when the view goes from busy to free.
        if (isBusy != busy) {
            isBusy = busy
            Timber.d("Player busy changed $busy ${hashCode()}")
            if (!busy) {
                renderer.emitSurfaceTexture()
            }
        }
    }

    fun addSurfaceTextureListener(listener: TextureView.SurfaceTextureListener) {
        renderer.addSurfaceTextureListener(listener)
    }

    fun removeSurfaceTextureListener(listener: TextureView.SurfaceTextureListener) {
        renderer.removeSurfaceTextureListener(listener)
    }

    @Suppress("OverridingDeprecatedMember")
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // The scene renderer hears of the destruction before the superclass handles it, and the
        // superclass result is returned.
        renderer.onSurfaceTextureDestroyed(surface)
        return super.onSurfaceTextureDestroyed(surface)
    }

    @Suppress("OverridingDeprecatedMember")
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        super.onSurfaceTextureSizeChanged(surface, width, height)
        renderer.onSurfaceTextureSizeChanged(surface, width, height)
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        super.onSurfaceTextureUpdated(surface)
        renderer.onSurfaceTextureUpdated(surface)
    }

    override fun onFrame(frame: VideoFrame) {
        // Frames go to mediaStreamRenderer whether or not setupWithMediaStream has run.
        mediaStreamRenderer.onFrame(frame)
    }

    private fun releaseMediaStreamResources() {
        if (isMediaStreamReady) {
            Timber.w(
                    "TextureEGL release MediaStream resources ${Thread.currentThread().name} ${hashCode()}"
            )
            // Queued renderer calls are cancelled and the listener is unregistered before the EGL
            // surface and the renderer are released. This keeps posted callbacks from reaching a
            // released renderer.
            mediaStreamSurfaceListener.cancel()
            renderer.removeSurfaceTextureListener(mediaStreamSurfaceListener)
            mediaStreamRenderer.releaseEglSurface {
                Timber.w("TextureEGL Released EGL surface! ${hashCode()}")
            }
            mediaStreamRenderer.release()
            // Resetting the flag lets setupWithMediaStream run again.
            isMediaStreamReady = false
        }
    }

    fun setCorp(value: Boolean) {
        isCorp = value
        // Re-measures so the new sizing rule takes effect.
        requestLayout()
    }

    fun getCorp(): Boolean = isCorp

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val containerW = View.MeasureSpec.getSize(widthMeasureSpec)
        val containerH = View.MeasureSpec.getSize(heightMeasureSpec)

        val viewFit = containerW / mPlayerAspectRatio.toFloat() // HEIGHT (after fitting)

        // With isCorp the view fills the container and overflows one side; otherwise it fits
        // inside. Example: a 1000x500 container with a 16:9 ratio gives viewFit 562.5. Without
        // isCorp, 562.5 > 500, so the width becomes 500 / 9 * 16 = 888 and the view measures
        // 888x500. With isCorp the else branch measures 1000x562.
        if (if (isCorp) viewFit < containerH else viewFit > containerH) {
            // Derive the width from the container height
            val newWidth = (containerH.toFloat() / mPlayerAspectRatio.height * mPlayerAspectRatio.width).toInt()
            // Only the width is forced EXACTLY; the incoming height spec is passed through
            // unchanged.
            super.onMeasure(
                    View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY),
                    heightMeasureSpec
            )
        } else {
            // Derive the height from the container width
            super.onMeasure(
                    widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(viewFit.toInt(), View.MeasureSpec.EXACTLY)
            )
        }
    }
}
