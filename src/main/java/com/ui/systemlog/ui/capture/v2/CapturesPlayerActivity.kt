/*
 * Shows the capture player as a bottom sheet. Compose draws the controls, and a separate player
 * view shows the ExoPlayer video. onCreate subscribes to the view model's state: player creation
 * binds the texture view, player state switches the view's visibility, UI effects close or rotate
 * the screen, and layout info places the video. Taps, pauses and configuration changes are sent
 * back to the view model or cause a new layout.
 */
package com.ui.systemlog.ui.capture.v2

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ui.systemlog.R
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import com.airbnb.mvrx.withState
import com.ui.systemlog.databinding.SystemlogActivityCaptureDetailV2Binding
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import timber.log.Timber

/**
 * Needs content to be a direct child of a CoordinatorLayout with a BottomSheetBehavior, because
 * BottomSheetBehavior.from throws otherwise.
 */
fun Activity.initBottomSheetBehavior(content: View) {
    BottomSheetBehavior.from(content).apply {
        state = BottomSheetBehavior.STATE_EXPANDED
        // With no collapsed stop, dragging down goes straight from expanded to hidden.
        skipCollapsed = true
        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            private var currentStatusBarColor = ContextCompat.getColor(content.context, R.color.black)
            private var otherStatusBarColor = ContextCompat.getColor(content.context, R.color.systemPrimary)

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hiding the sheet finishes the activity with no exit animation.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish()
                    overridePendingTransition(0, 0)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The library reports slideOffset from -1 (hidden) through 0 (collapsed) to 1
                // (expanded), and this maps that range to 0..1.
                val newProgress = (slideOffset + 1.0f) / 2.0f
                // The blend ratio is 1 - progress. When expanded, the ratio is 0 and the bar is
                // black. At collapsed it is 0.5, halfway between the colors. When hidden, the bar
                // is fully systemPrimary.
                val color = ColorUtils.blendARGB(currentStatusBarColor, otherStatusBarColor, 1.0f - newProgress)
                window.apply {
                    // statusBarColor takes effect only while the window draws the system bar
                    // backgrounds itself, so the flag is set on every slide.
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor = color
                }
            }
        })
    }
}

class CapturesPlayerActivity : MvRxActivityWithBinding<SystemlogActivityCaptureDetailV2Binding>() {

    private val viewModel: CapturePlayerViewModel by activityViewModel()

    override fun createBinding(inflater: LayoutInflater): SystemlogActivityCaptureDetailV2Binding =
        SystemlogActivityCaptureDetailV2Binding.inflate(inflater)

    /**
     * Both the Compose controls and the flow subscriptions are set up here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireBinding().composeView.setContent {
            CaptureUi(activity = this)
        }

        binding.container.setOnClickListener {
            viewModel.onBackgroundClicked()
        }
        val gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                viewModel.onBackgroundClicked()
                return true
            }
        })

        // Single taps on the video that the gesture detector confirms count as background clicks,
        // like taps on the container.
        binding.playerView.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }

        // uniqueOnly keeps an already delivered value from being replayed when the activity
        // resubscribes, so a player is not rebound and an effect is not repeated.
        viewModel.onAsync(CapturePlayerViewState::initPlayerRequest, uniqueOnly()) {
            it.setVideoTextureView(requireBinding().playerView)
        }

        viewModel.onEach(CapturePlayerViewState::playerState, uniqueOnly()) {
            // The video view is shown only in the Ready state and is GONE in every other state.
            requireBinding().playerView.visibility = if (it is PlayerState.Ready) View.VISIBLE else View.GONE
        }

        viewModel.onAsync(CapturePlayerViewState::uiEffectRequest, uniqueOnly()) {
            when (it) {
                UiEffect.Close -> finish()
                UiEffect.ToggleOrientation -> toggleOrientation()
            }
        }

        viewModel.onEach(CapturePlayerViewState::playerLayoutInfo, uniqueOnly()) {
            updatePorPlayerLayout(it)
        }
        initBottomSheetBehavior(requireBinding().container)
    }

    /**
     * Relayout runs 200 ms later on the player view, using the state read at the time of the
     * change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        withState(viewModel) {
            requireBinding().playerView.postDelayed({
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    requireBinding().playerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                        // A width of 0 with start and end constraints means match-constraints.
                        // With the height filling the parent, the dimensionRatio then sets the
                        // width. If the layout info is invalid, no ratio is set.
                        width = 0
                        if (it.playerLayoutInfo.isValid()) {
                            dimensionRatio = "${it.playerLayoutInfo.width}:${it.playerLayoutInfo.height}"
                        }
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topMargin = 0
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    Timber.d("onConfigurationChanged ${requireBinding().playerView.width} ${requireBinding().playerView.height}")
                } else {
                    // Portrait uses the same placement as the layout-info subscription.
                    updatePorPlayerLayout(it.playerLayoutInfo)
                }
            }, 200)
        }
    }

    /**
     * Does nothing unless the layout info is valid and the screen is in portrait.
     */
    private fun updatePorPlayerLayout(it: PlayerLayoutInfo) {
        if (it.isValid() && !isLandscape()) {
            Timber.d("playerLayoutInfo $it")
            // This is the video height at full root width. A 1920x1080 video on a 1080 px wide
            // root gives 1080 / 1.777… = 607.5 px.
            val expectedVideoHeight = requireBinding().root.width / (it.width * 1f / it.height)
            if (expectedVideoHeight < it.size.height) {
                requireBinding().playerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = 0
                    this.dimensionRatio = "${it.width}:${it.height}"
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    // The video is centered in the target area. For an area 800 px high, the
                    // margin is offset.y + (800 - 607.5) / 2 = offset.y + 96.25, truncated to
                    // offset.y + 96.
                    topMargin = (it.offset.y + ((it.size.height - expectedVideoHeight) / 2f)).toInt()
                }
            } else {
                requireBinding().playerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = 0
                    this.dimensionRatio = "${it.width}:${it.height}"
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    // The video is taller than the area, so it is pinned to the area's top offset.
                    topMargin = (it.offset.y).toInt()
                }
            }
        }
    }

    /**
     * The sensor variants lock the orientation but still allow both directions of portrait or of
     * landscape.
     */
    private fun toggleOrientation() {
        if (isLandscape()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            WindowInsetsControllerCompat(window, binding.root).run {
                show(WindowInsetsCompat.Type.statusBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
            }
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            WindowInsetsControllerCompat(window, binding.root).run {
                hide(WindowInsetsCompat.Type.statusBars())
                // In landscape the status bar stays hidden and only shows for a moment after a
                // swipe.
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPaused()
    }

    private fun isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun initInjector() {}

    override fun invalidate(binding: SystemlogActivityCaptureDetailV2Binding) {}
}
