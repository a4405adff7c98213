package com.ui.core.views

import android.graphics.SurfaceTexture
import java.util.concurrent.CountDownLatch
import org.webrtc.EglBase
import org.webrtc.EglRenderer
import org.webrtc.RendererCommon
import org.webrtc.VideoFrame

/**
 * Draws WebRTC frames into a SurfaceTexture: the EGL surface follows the texture's life, and the
 * events report the first frame and each change of the frame size.
 */
class TextureEglRenderer(name: String) : EglRenderer(name) {

    private var rendererEvents: RendererCommon.RendererEvents? = null
    private var isFirstFrameRendered = false
    private var frameWidth = 0
    private var frameHeight = 0
    private var frameRotation = 0

    fun initRenderer(
        sharedContext: EglBase.Context?,
        rendererEvents: RendererCommon.RendererEvents?,
        configAttributes: IntArray,
        drawer: RendererCommon.GlDrawer
    ) {
        this.rendererEvents = rendererEvents
        synchronized(this) {
            isFirstFrameRendered = false
            frameWidth = 0
            frameHeight = 0
            frameRotation = 0
        }
        super.init(sharedContext, configAttributes, drawer)
    }

    fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        createEglSurface(surface)
    }

    /** Waits until the EGL surface is released, so the texture is not drawn into afterwards. */
    fun onSurfaceTextureDestroyed(surface: SurfaceTexture) {
        val latch = CountDownLatch(1)
        releaseEglSurface { latch.countDown() }
        latch.await()
    }

    fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onFrame(frame: VideoFrame) {
        updateFrameDimensionsAndReportEvents(frame)
        super.onFrame(frame)
    }

    private fun updateFrameDimensionsAndReportEvents(frame: VideoFrame) {
        synchronized(this) {
            if (!isFirstFrameRendered) {
                isFirstFrameRendered = true
                rendererEvents?.onFirstFrameRendered()
            }
            if (frameWidth != frame.buffer.width || frameHeight != frame.buffer.height ||
                frameRotation != frame.rotation
            ) {
                frameWidth = frame.buffer.width
                frameHeight = frame.buffer.height
                frameRotation = frame.rotation
                rendererEvents?.onFrameResolutionChanged(frameWidth, frameHeight, frameRotation)
            }
        }
    }
}
