// Stand-in for com.appspell.shaderview (not served by Maven Central): a TextureView that hands its
// GL drawing to a Renderer on a thread of its own. It makes no EGL context (the JVM has no GL): the
// renderer's callbacks run in order on that thread, created/changed when the surface comes and goes,
// a frame on each requestRender (or after each frame in continuous mode). The JVM's window draws no
// hardware layer, so it gives a TextureView no SurfaceTexture: the view makes one itself once it has a
// size, and lets it go when it leaves the window.
package com.appspell.shaderview.gl.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.view.TextureView
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

open class GLTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextureView(context, attrs), TextureView.SurfaceTextureListener {

    interface Renderer {
        fun onSurfaceCreated(gl10: GL10?, eglConfig: EGLConfig?)

        fun onSurfaceChanged(gl10: GL10?, width: Int, height: Int)

        fun onDrawFrame(gl10: GL10?)
    }

    private var renderer: Renderer? = null
    private var renderMode = RENDERMODE_CONTINUOUSLY
    private var glThread: HandlerThread? = null
    private var glHandler: Handler? = null
    private var ownTexture: SurfaceTexture? = null

    init {
        surfaceTextureListener = this
    }

    /** Kept for the contract; no EGL context is made here. */
    fun setEGLContextClientVersion(version: Int) {}

    /** Kept for the contract; no EGL config is chosen here. */
    fun setEGLConfigChooser(red: Int, green: Int, blue: Int, alpha: Int, depth: Int, stencil: Int) {}

    open fun setRenderer(renderer: Renderer) {
        this.renderer = renderer
    }

    fun setRenderMode(renderMode: Int) {
        this.renderMode = renderMode
    }

    fun requestRender() {
        glHandler?.post(::drawFrame)
    }

    private fun drawFrame() {
        renderer?.onDrawFrame(null)
        if (renderMode == RENDERMODE_CONTINUOUSLY) glHandler?.postDelayed(::drawFrame, FRAME_MS)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (surfaceTexture == null && ownTexture == null && w > 0 && h > 0) {
            ownTexture = SurfaceTexture(false).also { onSurfaceTextureAvailable(it, w, h) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ownTexture?.let { onSurfaceTextureDestroyed(it) }
        ownTexture = null
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        val thread = HandlerThread("GLThread").apply { start() }
        glThread = thread
        glHandler = Handler(thread.looper).apply {
            post {
                renderer?.onSurfaceCreated(null, null)
                renderer?.onSurfaceChanged(null, width, height)
                drawFrame()
            }
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        glHandler?.post { renderer?.onSurfaceChanged(null, width, height) }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        glHandler?.removeCallbacksAndMessages(null)
        glHandler = null
        glThread?.quitSafely()
        glThread = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    companion object {
        const val RENDERMODE_WHEN_DIRTY = 0
        const val RENDERMODE_CONTINUOUSLY = 1
        private const val FRAME_MS = 16L
    }
}
