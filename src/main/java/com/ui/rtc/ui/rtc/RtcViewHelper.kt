/*
 * Shows two camera views in one ConstraintLayout, the default lens and the package lens, with one
 * filling the layout and the other in a small draggable window, and swaps them on request.
 * setupWithBundle gives the main session and the optional side session to two Wrapper objects. The
 * active wrapper is the side one whenever it holds a session. Wrapper.switchWrapper decides which
 * view is full-size, rebinds touch and click listeners through setupDragAndClick, and applies a
 * ConstraintSet from genConstraintSet, animated if asked. updateHasDrawer and updateLayoutTop set
 * the margin range shared by drawerTouch and the portrait top margin, then apply the layout again.
 */
package com.ui.rtc.ui.rtc

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.ui.access.rtc.pr.ProtectController
import com.ui.core.net.video.CameraLens
import com.ui.core.util.AspectRatio
import com.ui.core.views.PlayerView
import com.ui.rtc.R
import com.ui.rtc.ui.rtc.utils.LensesPlayersViewState
import com.ui.rtc.ui.rtc.widget.RtcWidgetLens
import com.privovio.log.Logger
import com.privovio.log.LoggerManager

abstract class RtcViewHelper(val context: Context, var style: Style) {

  val logger: Logger by lazy {
    LoggerManager.get().getLogger(RtcViewUtils.DEF_LOG, "PackageCamHelper")
  }

  /**
   * Summed with layoutTop in updateHasDrawer to give the top margin of the full view when the
   * drawer is open.
   */
  private val drawerHeight: Int by lazy {
    context.resources.getDimensionPixelSize(R.dimen.rtc_top_drawer_height)
  }

  private val topIconHeight: Int by lazy {
    context.resources.getDimensionPixelSize(R.dimen.rtc_top_icon_size)
  }

  abstract fun getRoot(): ConstraintLayout
  abstract fun getRtcViewModel(): RtcViewViewModel
  abstract fun getVideoWrapper(): ViewGroup
  abstract fun getLensWrapper(): RtcWidgetLens
  abstract fun getFlContainer(): ViewGroup
  abstract fun getFlSideContainer(): ViewGroup
  abstract fun getIvZoom(): ImageView
  abstract fun getIvLens(): ImageView
  abstract fun getIvPin(): ImageView?
  abstract fun getCameraDrawerParent(): View
  abstract fun onDrawerShow(isShow: Boolean)

  /**
   * hasDrawer decides in setupDragAndClick whether the full view gets a drawer handler; layoutTop
   * is an extra offset added to maxMargin.
   */
  private var hasDrawer = false
  private var layoutTop = 0

  private val mainWrapper: Wrapper = object : Wrapper(this, true) {
    override fun getFlContainer(): ViewGroup = this@RtcViewHelper.getFlContainer()
  }
  private val sideWrapper: Wrapper = object : Wrapper(this, false) {
    override fun getFlContainer(): ViewGroup = this@RtcViewHelper.getFlSideContainer()
  }

  /**
   * As soon as the side wrapper holds a session, it takes over icon, zoom, pin and error handling
   * from the main wrapper.
   */
  private val wrapper: Wrapper
    get() = if (sideWrapper.mSession == null) mainWrapper else sideWrapper

  /**
   * Only the active wrapper is reset, to the default lens only; any other value, null included,
   * triggers it.
   */
  fun onSessionError(error: RtcConnectError?) {
    if (error == RtcConnectError.NONE_ERROR) return
    wrapper.onSessionError()
  }

  /**
   * Both wrappers are updated first so that wrapper resolves to the right one before its device is
   * read. Example: a side session whose device has a packet camera makes sideWrapper active, sets
   * state BOTH and shows the lens icon.
   */
  fun setupWithBundle(bundle: SessionBundle?) {
    mainWrapper.updateSession(bundle?.session)
    sideWrapper.updateSession(bundle?.sideSession)
    val packageCamOn =
      wrapper.mSession?.rtcDevice?.hasPacketCamera() == true
    wrapper.lensesPlayersState =
      if (packageCamOn) LensesPlayersViewState.BOTH
      else LensesPlayersViewState.DEFAULT_ONLY
    wrapper.switchWrapper(CameraLens.DEFAULT)

    // With a side session present, gestures on the main player are turned off; false leaves them
    // as they are.
    mainWrapper.checkOtherOverlay(bundle?.sideSession != null)
    getIvLens().visibility = if (packageCamOn) View.VISIBLE else View.GONE
    getIvLens().setImageResource(getLensesIcon(wrapper.lensesPlayersState))

    // The lambdas read the wrapper getter at click time, so they follow whichever wrapper is
    // active later.
    getIvLens().setOnClickListener { wrapper.switchByIcon() }
    getIvZoom().setOnClickListener { wrapper.toggleZoom() }
    getIvPin()?.setOnClickListener {
      wrapper.mSession?.togglePin()
    }
  }

  fun getDimen(resId: Int): Int = context.resources.getDimensionPixelSize(resId)

  /**
   * Starts from the root's current constraints and clears and rebuilds only the window and main
   * views. The window has a fixed width, and its height follows from the ratio. VIEWER and
   * PORTRAIT pin it bottom-left; LANDSCAPE pins it top-right, matching Style.leftBottom. The main
   * view fills the parent, except in PORTRAIT, where it runs from videoTopMargin below the top
   * down to style.videoBottomId.
   */
  fun genConstraintSet(
    mainView: View,
    windowView: View,
    windowRatio: AspectRatio?,
    windowVisibility: Int
  ): ConstraintSet {
    logger.i(
      "genConstraintSet style=$style ${RtcViewUtils.getViewResId(mainView)}/${RtcViewUtils.getViewResId(windowView)}, windowRatio=$windowRatio"
    )

    val set = ConstraintSet()
    set.clone(getRoot())

    val winId = windowView.id
    val fullId = mainView.id
    val width = getDimen(R.dimen.rtc_win_width)
    val horMargin = getDimen(R.dimen.rtc_win_margin_hor)

    set.clear(winId)
    // windowRatio is the aspect ratio of the player shown in the window; with MATCH_CONSTRAINT
    // height, the height follows the width through it.
    set.setDimensionRatio(winId, windowRatio?.constraintRatioHeight)
    set.constrainHeight(winId, ConstraintSet.MATCH_CONSTRAINT)
    when (style) {
      Style.VIEWER -> {
        set.constrainWidth(winId, width)
        set.connect(winId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        set.setMargin(winId, ConstraintSet.LEFT, horMargin)
        set.connect(winId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.setMargin(
          winId,
          ConstraintSet.BOTTOM,
          getDimen(R.dimen.rtc_win_margin_ver_viewer)
        )
      }
      Style.PORTRAIT -> {
        set.constrainWidth(winId, width)
        set.connect(winId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        set.setMargin(winId, ConstraintSet.LEFT, horMargin)
        set.connect(winId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.setMargin(
          winId,
          ConstraintSet.BOTTOM,
          getDimen(R.dimen.rtc_win_margin_ver)
        )
      }
      Style.LANDSCAPE -> {
        set.constrainWidth(winId, width)
        set.connect(winId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.setMargin(
          winId,
          ConstraintSet.TOP,
          getDimen(R.dimen.rtc_win_margin_ver_land)
        )
        set.connect(winId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        set.setMargin(winId, ConstraintSet.RIGHT, horMargin)
      }
    }
    // Callers pass VISIBLE only in state BOTH, else INVISIBLE, so a hidden window keeps its
    // constraints.
    set.setVisibility(winId, windowVisibility)

    set.clear(fullId)
    set.setDimensionRatio(fullId, null)
    if (style == Style.PORTRAIT) {
      set.constrainWidth(fullId, ViewGroup.LayoutParams.MATCH_PARENT)
      set.constrainHeight(fullId, ConstraintSet.MATCH_CONSTRAINT)

      set.connect(
        fullId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP
      )
      // videoTopMargin is the value drawerTouch snaps to, so rebuilding keeps the drawer open or
      // closed as it was.
      set.setMargin(fullId, ConstraintSet.TOP, videoTopMargin)

      set.connect(
        fullId, ConstraintSet.BOTTOM, style.videoBottomId, ConstraintSet.TOP
      )
      set.setMargin(fullId, ConstraintSet.BOTTOM, 0)
    } else {
      set.constrainWidth(fullId, ViewGroup.LayoutParams.MATCH_PARENT)
      set.constrainHeight(fullId, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    // 应用 paddingWin
    windowView.setBackgroundResource(R.drawable.rtc_win_bg)
    windowView.setPadding(winPadding, winPadding, winPadding, winPadding)

    mainView.setBackgroundResource(R.color.rtc_background)
    mainView.setPadding(0, 0, 0, 0)

    // Keeps the window drawn above the full view whichever views swap roles.
    set.setTranslationZ(winId, 1f)
    set.setTranslationZ(fullId, 0f)
    return set
  }

  /**
   * A one dp border around the window, converted to pixels once.
   */
  private val winPadding = RtcViewUtils.dp2px(context, 1f)

  private val switchWindowClick = View.OnClickListener { wrapper.switchByWinClick() }

  /**
   * Both wrapper views lose their listeners first because they swap roles; otherwise a view that
   * was the window would keep the drag listener while full-size. The window gets dragging plus a
   * click that swaps lenses. The full view gets a drawer toggle by click in clickMode or a resize
   * drag otherwise, and only while hasDrawer is true.
   */
  private fun setupDragAndClick(winView: View, fullView: View) {
    logger.i(
      "setupDragAndClick win=${RtcViewUtils.getViewResId(winView)}, full=${RtcViewUtils.getViewResId(fullView)}, style=$style, hasDrawer=$hasDrawer"
    )

    listOf(getVideoWrapper(), getLensWrapper()).forEach {
      it.setOnTouchListener(null)
      it.setOnClickListener(null)
    }

    // Must match the corner genConstraintSet pinned the window to, so a drag edits the margins
    // actually in use.
    windowTouch.leftBottom = style.leftBottom
    winView.setOnTouchListener(windowTouch)
    winView.setOnClickListener(switchWindowClick)

    if (style.clickMode) {
      (drawerActionViewExt() ?: fullView).setOnClickListener(
        if (hasDrawer) toggleDrawerClick else null
      )
    } else {
      fullView.setOnTouchListener(
        if (hasDrawer) drawerTouch else null
      )
    }
  }

  /**
   * Subclasses may return another view to receive the drawer toggle in click mode; null means the
   * full view.
   */
  open fun drawerActionViewExt(): View? = null

  private val toggleDrawerClick = View.OnClickListener {
    getCameraDrawerParent().visibility =
      if (getCameraDrawerParent().visibility == View.VISIBLE) View.GONE else View.VISIBLE
    onDrawerShow(getCameraDrawerParent().visibility == View.VISIBLE)
  }

  /**
   * A vertical drag on the full view moves its top margin between minMargin and maxMargin. On
   * release it snaps to one end, and a touch that never resized is passed on as a click.
   */
  private val drawerTouch = object : View.OnTouchListener {
    private var dx = 0f
    private var dy = 0f
    private var rawX = 0f
    private var rawY = 0f
    private var tempMargin = 0
    private var isResizing = false

    // True only when both deltas are at least one pixel and the drag is more vertical than
    // horizontal. Example: dx=3, dy=10 gives true; dx=0, dy=40 gives false. Once true, it stays so
    // until release.
    private fun updateResizing(): Boolean =
      Math.abs(dx) >= 1f && Math.abs(dy) >= 1f && Math.abs(dy) > Math.abs(dx)

    private fun setMarginTop(view: View, topMargin: Int) {
      (view.layoutParams as ViewGroup.MarginLayoutParams)
        .apply { this.topMargin = topMargin }
        .let { view.layoutParams = it }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          logger.i("drawerTouch ACTION_DOWN ${RtcViewUtils.getViewResId(v)}")
          tempMargin = 0
          isResizing = false
          rawX = event.rawX
          rawY = event.rawY
        }
        MotionEvent.ACTION_MOVE -> {
          dx = event.rawX - rawX
          dy = event.rawY - rawY
          isResizing = isResizing || updateResizing()
          if (isResizing) {
            // Example: videoTopMargin 0, maxMargin 300, dy 120 gives margin 120; dy -50 clamps to
            // 0.
            tempMargin = (videoTopMargin + dy.toInt()).coerceIn(minMargin, maxMargin)
            setMarginTop(v, tempMargin)
          }
        }
        MotionEvent.ACTION_UP,
        MotionEvent.ACTION_CANCEL -> {
          if (isResizing) {
            isResizing = false

            // With maxMargin 300 the threshold is 150, so a release at 120 animates from 120 to 0.
            // videoTopMargin is set before animating so later layouts use the final value.
            videoTopMargin = if (tempMargin < marginThreshold) minMargin else maxMargin
            ValueAnimator.ofInt(tempMargin, videoTopMargin).apply {
              addUpdateListener { setMarginTop(v, it.animatedValue as Int) }
            }.start()
          } else {
            // Reached on cancel too, so a touch that never resized still counts as a click.
            v.performClick()
          }
        }
      }
      // Consuming every event keeps the whole gesture on this view.
      return true
    }
  }

  /**
   * A single instance; setupDragAndClick sets its corner before each attach.
   */
  private val windowTouch = WindowTouchListener()

  fun setupZoomIcon(corp: Boolean) {
    // Brought to the front because swapping views can cover the icon.
    getIvZoom().bringToFront()
    getIvZoom().setImageResource(RtcViewUtils.getScaleIcon(corp))
    // 强制按钮是显示的状态
    getIvZoom().visibility = View.VISIBLE
  }

  /**
   * An unchanged value returns early; otherwise the margins are recomputed with the current
   * hasDrawer.
   */
  fun updateLayoutTop(layoutTop: Int) {
    if (layoutTop == this.layoutTop) return
    this.layoutTop = layoutTop
    updateHasDrawer(hasDrawer)
  }

  /**
   * In clickMode every margin is zero because the drawer is toggled by click, not dragged.
   * Otherwise, example: drawer 200, icon 40 and layoutTop 60 give maxMargin 300 and threshold 150,
   * and the video starts at 300 with the drawer open. Without a drawer all are zero. reset then
   * reapplies the current lens with the new values.
   */
  fun updateHasDrawer(boolean: Boolean) {
    logger.i("updateHasDrawer hasDrawer=$boolean, style=$style")
    hasDrawer = boolean
    getCameraDrawerParent().visibility = if (boolean) View.VISIBLE else View.GONE

    if (style.clickMode) {
      minMargin = 0
      maxMargin = 0
      videoTopMargin = 0
      marginThreshold = 0

      wrapper.reset(animation = false)
    } else {
      maxMargin = if (boolean) drawerHeight + topIconHeight + layoutTop else 0
      minMargin = 0
      marginThreshold = maxMargin / 2

      videoTopMargin = if (boolean) maxMargin else 0
      logger.i(
        "setupGesture isVisible=${
          getCameraDrawerParent().visibility == View.VISIBLE
        } $minMargin/$maxMargin result=$videoTopMargin"
      )
      wrapper.reset(animation = false)
    }
  }

  /**
   * Set only by updateHasDrawer; videoTopMargin also changes when drawerTouch snaps.
   */
  var marginThreshold: Int = 0
    private set
  var maxMargin: Int = 0
    private set
  var minMargin: Int = 0
    private set
  var videoTopMargin: Int = 0

  /**
   * Holds one session's lens state; mainSession selects its bundle in RtcWidgetLens and its log
   * tag. controller is null without a session or when rtcController is not a ProtectController.
   */
  abstract class Wrapper(
    private val helper: RtcViewHelper,
    val mainSession: Boolean
  ) {
    abstract fun getFlContainer(): ViewGroup

    var mSession: RtcSession? = null
      private set

    private val logger = helper.logger
    val tag: String by lazy { if (mainSession) "main" else "side" }
    /**
     * lensesPlayersState decides window visibility; mainCameraViewCurrentLens is the full-size
     * lens, reused by reset and switchByWinClick.
     */
    var lensesPlayersState: LensesPlayersViewState = LensesPlayersViewState.BOTH
    private var mainCameraViewCurrentLens: CameraLens = CameraLens.DEFAULT

    val controller: ProtectController?
      get() = mSession?.rtcController as? ProtectController

    val playerView: PlayerView?
      get() = controller?.playerView

    val packetPlayerView: PlayerView?
      get() = controller?.secondPlayerView

    /**
     * A null session empties the container. With a packet camera, controller and device, the lens
     * bundle is shown, and the second player is set up only when it is not already inside that
     * container, using a cached snapshot and package ratio. Otherwise the bundle is hidden and
     * emptied.
     */
    fun updateSession(session: RtcSession?) {
      mSession = session
      if (session == null) {
        getFlContainer().removeAllViews()
      }

      val hasPacketCamera = session?.rtcDevice?.hasPacketCamera() == true
      logger.i(
        "$tag:updateSession session=${session?.sessionId}, device=${session?.rtcDevice?.fetchId()}, hasPacketCamera=$hasPacketCamera,\n" +
          "$session/${session?.rtcDevice}/$controller"
      )

      helper.getLensWrapper().also { wrapper ->
        val bundle = wrapper.getBundle(mainSession)
        val device = mSession?.rtcDevice
        if (hasPacketCamera && controller != null && device != null) {
          bundle.flContainer.visibility = View.VISIBLE
          val parent = controller?.secondPlayerView?.parent
          if (parent != bundle.flContainer) {
            val scalePackageCache = helper.getRtcViewModel().rtcService.rtcStorage
              .getPackageRatio(device.fetchId())

            helper.getRtcViewModel().snapshotWithCache(device, bundle.snapshot, CameraLens.PACKAGE)
            controller?.setupSecondPlayer(
              helper.getLensWrapper(),
              bundle.flContainer,
              bundle.snapshot,
              scalePackageCache
            )
          }
        } else {
          bundle.flContainer.visibility = View.GONE
          bundle.flContainer.removeAllViews()
        }
      }
    }

    /**
     * Falls back to the default lens full-size with the window hidden.
     */
    fun onSessionError() {
      lensesPlayersState = LensesPlayersViewState.DEFAULT_ONLY
      helper.getIvLens().setImageResource(getLensesIcon(lensesPlayersState))
      switchWrapper(CameraLens.DEFAULT)
      helper.getLensWrapper().onSessionError(mainSession)
    }

    /**
     * Only turns gestures off; a later switch to the default lens sets them from
     * style.supportGesture.
     */
    fun checkOtherOverlay(isOtherOverlay: Boolean) {
      if (isOtherOverlay) {
        playerView?.setGestureListenerEnabled(false)
      }
    }

    fun reset(animation: Boolean) {
      switchWrapper(mainCameraViewCurrentLens, animation)
    }

    fun switchByWinClick() {
      // The lens that becomes full-size comes from switchLens on the current one, animated.
      switchWrapper(mainCameraViewCurrentLens.switchLens(), animation = true)
    }

    /**
     * BOTH and DEFAULT_ONLY both make the default lens full-size and differ only in window
     * visibility; PACKAGE_ONLY makes the package lens full-size.
     */
    fun switchByIcon() {
      lensesPlayersState = lensesPlayersState.switchState()
      helper.getIvLens().setImageResource(getLensesIcon(lensesPlayersState))
      when (lensesPlayersState) {
        LensesPlayersViewState.BOTH -> switchWrapper(CameraLens.DEFAULT)
        LensesPlayersViewState.DEFAULT_ONLY -> switchWrapper(CameraLens.DEFAULT)
        LensesPlayersViewState.PACKAGE_ONLY -> switchWrapper(CameraLens.PACKAGE)
      }
    }

    /**
     * Stores the lens first so reset can reuse it. Gestures on the default player are on only
     * while it is full-size and the style supports them. The window ratio comes from whichever
     * player sits in the window.
     */
    fun switchWrapper(cameraLens: CameraLens, animation: Boolean = false) {
      logger.i(
        "switchWrapper $cameraLens ${
          RtcViewUtils.getHashIdHex(playerView)
        }/${RtcViewUtils.getHashIdHex(packetPlayerView)}"
      )
      mainCameraViewCurrentLens = cameraLens
      val visibility = if (lensesPlayersState == LensesPlayersViewState.BOTH) {
        View.VISIBLE
      } else {
        View.INVISIBLE
      }
      val set: ConstraintSet
      if (cameraLens == CameraLens.DEFAULT) {
        playerView?.setGestureListenerEnabled(helper.style.supportGesture)
        helper.setupDragAndClick(
          winView = helper.getLensWrapper(),
          fullView = helper.getVideoWrapper()
        )
        helper.setupZoomIcon(playerView?.getCorp() ?: false)
        set = helper.genConstraintSet(
          mainView = helper.getVideoWrapper(),
          windowView = helper.getLensWrapper(),
          windowRatio = packetPlayerView?.videoAspectRatio,
          windowVisibility = visibility
        )
      } else {
        playerView?.setGestureListenerEnabled(false)
        helper.setupDragAndClick(
          winView = helper.getVideoWrapper(),
          fullView = helper.getLensWrapper()
        )
        helper.setupZoomIcon(packetPlayerView?.getCorp() ?: false)
        set = helper.genConstraintSet(
          mainView = helper.getLensWrapper(),
          windowView = helper.getVideoWrapper(),
          windowRatio = playerView?.videoAspectRatio,
          windowVisibility = visibility
        )
      }

      // Running transitions are ended first so the 300 ms ChangeBounds starts from the current
      // bounds.
      if (animation) {
        TransitionManager.endTransitions(helper.getRoot())
        val changeBounds: Transition = ChangeBounds().apply { duration = 300 }
        TransitionManager.beginDelayedTransition(helper.getRoot(), changeBounds)
      }
      set.applyTo(helper.getRoot())
    }

    /**
     * For the package lens, cropping is flipped on its player directly; otherwise the session
     * toggles it and isCorp is read back for the icon.
     */
    fun toggleZoom() {
      if (mainCameraViewCurrentLens == CameraLens.PACKAGE) {
        val zoom = packetPlayerView?.getCorp() == true
        packetPlayerView?.setCorp(!zoom)
        helper.setupZoomIcon(!zoom)
      } else {
        mSession?.let {
          it.toggleZoom()
          helper.setupZoomIcon(it.isCorp)
        }
      }
    }
  }

  /**
   * leftBottom is the window corner; supportGesture enables default player gestures; clickMode
   * picks click or drag for the drawer; videoBottomId is read only in PORTRAIT.
   */
  enum class Style(
    val leftBottom: Boolean,
    val supportGesture: Boolean = false,
    val clickMode: Boolean = true,
    @IdRes val videoBottomId: Int = 0
  ) {
    PORTRAIT(leftBottom = true, clickMode = false, videoBottomId = R.id.llInfo),
    LANDSCAPE(leftBottom = false),
    VIEWER(leftBottom = true, supportGesture = true)
  }

  companion object {

    /**
     * Never returns VIEWER.
     */
    fun getStyleByOrientation(isLandscape: Boolean): Style {
      return if (isLandscape) Style.LANDSCAPE
      else Style.PORTRAIT
    }

    fun getLensesIcon(state: LensesPlayersViewState): Int {
      return when (state) {
        LensesPlayersViewState.BOTH -> R.drawable.rtc_action_lens_both
        LensesPlayersViewState.DEFAULT_ONLY -> R.drawable.rtc_action_lens_main
        LensesPlayersViewState.PACKAGE_ONLY -> R.drawable.rtc_action_lens_packadge
      }
    }
  }
}
