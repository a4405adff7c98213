/*
 * Renders WebRTC video frames into a TextureView and sizes the view to the incoming video. Frames
 * arrive through onFrame on the caller's thread, which records their rotated size under
 * layoutLock, reports the first frame, and schedules a relayout on the main thread before handing
 * the frame to the EglRenderer. The renderer draws into an EGL surface that is created when the
 * SurfaceTexture becomes available and released synchronously when it is destroyed. init must
 * store the shared EGL context before the view is attached, because setup runs only in
 * onAttachedToWindow, and the renderer is released on detach.
 */
package com.ui.access.cmpts.rtc.direct.utils

import android.content.Context
import android.graphics.Point
import android.graphics.SurfaceTexture
import android.os.Looper
import android.util.AttributeSet
import android.view.TextureView
import android.view.ViewGroup
import com.ui.access.cmpts.rtc.RtcEngineController
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import java.util.concurrent.CountDownLatch
import org.webrtc.EglBase
import org.webrtc.EglRenderer
import org.webrtc.GlRectDrawer
import org.webrtc.RendererCommon.GlDrawer
import org.webrtc.RendererCommon.RendererEvents
import org.webrtc.RendererCommon.ScalingType
import org.webrtc.RendererCommon.VideoLayoutMeasure
import org.webrtc.ThreadUtils
import org.webrtc.VideoFrame
import org.webrtc.VideoSink

class RtcTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), VideoSink, TextureView.SurfaceTextureListener {

    private val logger: Logger by lazy {
        LoggerManager.get().getLogger(RtcEngineController.LOG_MODULE, "RtcTextureView")
    }

    /**
     * Stored by init and read only in onAttachedToWindow; while it is null, attaching never
     * initializes the renderer.
     */
    private var sharedContext: EglBase.Context? = null
    private var listener: RendererEvents? = null

    /**
     * Set if the video stream should be mirrored or not.
     */
    var mirror = false
        set(value) {
            // Forwarded to the renderer immediately, then a relayout is requested so the next
            // measure pass runs.
            eglRenderer?.setMirror(value)
            field = value
            requestLayout()
        }
    private val videoLayoutMeasure = VideoLayoutMeasure()

    var videoScaleType:ScalingType = ScalingType.SCALE_ASPECT_FIT
    set(value) {
        ThreadUtils.checkIsOnMainThread()
        val layoutParams = layoutParams
        // For a MATCH_PARENT dimension the warning names SCALE_ASPECT_FILL, otherwise the current
        // scale type.
        if (layoutParams != null && (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT
                    || layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT)) {
            val layartWidth =
                if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) ScalingType.SCALE_ASPECT_FILL else videoScaleType
            val layartHeight =
                if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) ScalingType.SCALE_ASPECT_FILL else videoScaleType
            logger.w(String.format(
                "Scale type may not be applied as expected because video view uses MATCH_PARENT. Scaling will be applied as follows: width=%s, height=%s",
                layartWidth.name,
                layartHeight.name))
        }
        field = value
        // onMeasure reads the scaling type from videoLayoutMeasure, so requestLayout makes a new
        // type take effect on the next measure pass.
        videoLayoutMeasure.setScalingType(value)
        requestLayout()
    }

    /**
     * Guards the rotated frame size, the rotation and the first-frame flag, which the frame thread
     * writes in onFrame and the main thread reads or resets in onMeasure and setup.
     */
    private val layoutLock = Any()
    private var isFirstFrameRendered = false
    private var rotatedFrameWidth = 0
    private var rotatedFrameHeight = 0
    private var frameRotation = 0
    /**
     * Last resolution reported from onSurfaceTextureSizeChanged; comparing against it keeps an
     * unchanged resolution from being reported twice.
     */
    var callbackWidth = 0
    var callbackHeight = 0
    private var mSurfaceWidth = 0
    private var mSurfaceHeight = 0

    private var eglRenderer: EglRenderer? = null

    init {
        // The renderer name is prefixed with the view's resource entry name, or is empty when the
        // id has none.
        eglRenderer = EglRenderer(getResourceName())
        setSurfaceTextureListener(this)
    }


    /**
     * Calling this after attachment leaves the renderer uninitialized until the view is attached
     * again.
     */
    fun init(sharedContext: EglBase.Context, callback: RendererEvents?) {
        logger.i("init sharedContext = $sharedContext")
        this.sharedContext = sharedContext
        listener = callback
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        logger.i("onAttachedToWindow sharedContext = $sharedContext")
        if (!isInEditMode) {
            sharedContext?.let {
                setup(it, listener)
            }
            // Reassigning reruns the setter now that layoutParams exist, so the MATCH_PARENT check
            // runs and videoLayoutMeasure receives the type.
            videoScaleType = videoScaleType
        }
    }

    override fun onDetachedFromWindow() {
        logger.i("onDetachedFromWindow")
        // The renderer object is kept, and setup initializes it again on the next attach.
        eglRenderer?.release()
        super.onDetachedFromWindow()
    }

    override fun onFrame(frame: VideoFrame) {
        // Dimensions are recorded before the renderer gets the frame, so the first-frame and
        // resolution events are raised for the frame being drawn.
        updateFrameDimensionsAndReportEvents(frame)
        eglRenderer?.onFrame(frame)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        ThreadUtils.checkIsOnMainThread()
        val size: Point
        synchronized(layoutLock) {
            // Until a frame arrives the rotated size is 0x0, so the measurement depends only on
            // the specs.
            size = videoLayoutMeasure.measure(
                widthSpec,
                heightSpec,
                rotatedFrameWidth,
                rotatedFrameHeight
            )
        }
        setMeasuredDimension(size.x, size.y)
        logger.i("onMeasure(). New size: " + size.x + "x" + size.y)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        ThreadUtils.checkIsOnMainThread()
        // For a 1280x720 layout the ratio is 1280 / 720 = 1.78.
        eglRenderer?.setLayoutAspectRatio((right - left) / (bottom - top).toFloat())
        updateSurfaceSize()
    }


    /**
     * Resets the frame state and initializes the renderer.
     * @param sharedContext EGL context shared with the RTC engine.
     * @param rendererEvents Callback for renderer events.
     * @param configAttributes EGL config attributes, CONFIG_PLAIN by default.
     * @param drawer Drawer used by the renderer, a GlRectDrawer by default.
     */
    private fun setup(sharedContext: EglBase.Context,
              rendererEvents: RendererEvents?,
              configAttributes: IntArray = EglBase.CONFIG_PLAIN,
              drawer: GlDrawer = GlRectDrawer()) {
        // Clearing the frame state under the lock makes the next frame report first-frame and
        // resolution events again.
        ThreadUtils.checkIsOnMainThread()
        listener = rendererEvents

        synchronized(layoutLock) {
            rotatedFrameWidth = 0
            rotatedFrameHeight = 0
            frameRotation = 0
            isFirstFrameRendered = false
        }
        eglRenderer?.init(sharedContext, configAttributes, drawer)
    }

    override fun onSurfaceTextureAvailable(surfaceTextureAvailable: SurfaceTexture, width: Int, height: Int) {
        logger.i("onSurfaceTextureAvailable " + width + "x" + height)
        // Gives the renderer a target; frames delivered before this have no surface to draw into.
        eglRenderer?.createEglSurface(surfaceTextureAvailable)
        mSurfaceWidth = width
        mSurfaceHeight = height
        updateSurfaceSize()
    }

    override fun onSurfaceTextureDestroyed(surfaceTextureDestroyed: SurfaceTexture): Boolean {
        logger.i("onSurfaceTextureDestroyed")

        // Blocks the main thread until the renderer confirms the EGL surface is released, so the
        // SurfaceTexture is not torn down while it is still drawn into.
        val completionLatch = CountDownLatch(1)
        eglRenderer?.releaseEglSurface {
            completionLatch.countDown()
        }
        ThreadUtils.awaitUninterruptibly(completionLatch)
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureSizeChanged(
        surfaceTextureSizeChanged: SurfaceTexture, width: Int, height: Int,
    ) {
        logger.i("surfaceChanged: size: " + width + "x" + height)
        // Reports the rotated frame size, not the surface width and height passed in.
        if (callbackWidth != rotatedFrameWidth || callbackHeight != rotatedFrameHeight) {
            callbackWidth = rotatedFrameWidth
            callbackHeight = rotatedFrameHeight
            listener?.onFrameResolutionChanged(rotatedFrameWidth, rotatedFrameHeight, frameRotation)
        }
    }



    override fun onSurfaceTextureUpdated(surfaceTextureUpdated: SurfaceTexture) {
    }

    private fun updateSurfaceSize() {
    }

    private fun getResourceName(): String {
        return try {
            // An id with no resource entry throws, which yields an empty name.
            resources.getResourceEntryName(id) + ": "
        } catch (e: Throwable) {
            ""
        }
    }



    private fun updateFrameDimensionsAndReportEvents(frame: VideoFrame) {
        synchronized(layoutLock) {
            // Reported once per setup; setup() clears this flag.
            if (!isFirstFrameRendered) {
                isFirstFrameRendered = true
                logger.i("Reporting first rendered frame.")
                listener?.onFirstFrameRendered()
            }
            val rotation = frame.rotation
            // A rotation of 90 or 270 swaps the sides: a 640x480 buffer at 90 becomes 480x640.
            val rotatedWidth = if (rotation == 0 || rotation == 180) frame.buffer.width else frame.buffer.height
            val rotatedHeight =
                if (rotation == 0 || rotation == 180) frame.buffer.height else frame.buffer.width
            // Check if layout needs to be updated.
            if (rotatedFrameWidth != rotatedWidth || rotatedFrameHeight != rotatedHeight || frameRotation != rotation) {
                logger.i(
                    "Reporting frame resolution changed to $" + rotatedWidth + "x" + rotatedHeight + " with rotation " + rotation)
                // Post frame dimensions update.
                rotatedFrameWidth = rotatedWidth
                rotatedFrameHeight = rotatedHeight
                frameRotation = rotation
                // Layout must happen on the main thread, while onFrame usually runs on a WebRTC
                // thread.
                postOrRun(Runnable {
                    updateSurfaceSize()
                    requestLayout()
                })
            }
        }
    }

    /**
     * Runs the task right away on the main thread, otherwise posts it to the view.
     */
    private fun postOrRun(r: Runnable) {
        // Compares with the main looper's thread, so a main-thread caller runs the task
        // synchronously instead of waiting for the next message.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            r.run()
        } else {
            post(r)
        }
    }


}
