/*
 * Hosts a capture video player whose controls and thumbnail list are drawn by a Compose screen fed
 * from separate slices of CapturePlayerViewState. The actual video surface is either the binding's
 * playerView or a single view placed into protectPlayerLayout, and viewModel.protectInterceptor
 * decides which one is active. Subscriptions to the view model attach the texture view, swap in
 * that alternate view, run one-shot effects (close, rotate, share) and resize the active view from
 * PlayerLayoutInfo. The whole content sits in a bottom sheet: dragging it to hidden finishes the
 * activity, and in landscape the thumbnail list's area is excluded from sheet dragging. Pause and
 * resume are forwarded to the view model.
 */
package com.ui.systemlog.ui.capture.v3

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ui.systemlog.R
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.withState
import com.ui.core.util.AspectRatio
import com.ui.core.views.PlayerView
import com.ui.systemlog.databinding.SystemlogActivityCaptureDetailBinding
import com.ui.systemlog.inject.SystemLogInjector
import com.ui.systemlog.ui.capture.v3.composable.CapturesPlayerScreen
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import java.io.File
import javax.inject.Inject
import timber.log.Timber

/**
 * Requires content to be a CoordinatorLayout child with a bottom sheet behavior;
 * BottomSheetBehavior.from throws otherwise.
 */
fun Activity.initBottomSheetBehavior(content: View): CustomDraggableBottomSheetBehaviour<*>? {
    val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(content)

    if (behavior is CustomDraggableBottomSheetBehaviour) {
        // skipCollapsed makes a downward drag go straight from expanded to hidden with no
        // collapsed stop.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            private var currentStatusBarColor = ContextCompat.getColor(content.context, R.color.black)
            private var otherStatusBarColor = ContextCompat.getColor(content.context, R.color.systemPrimary)
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hidden means the user dragged the sheet away, so the activity ends with no exit
                // animation, as the sheet has already slid off.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish()
                    overridePendingTransition(0, 0)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Blend the status bar colour as the sheet slides between hidden and expanded
                val finalColor = ColorUtils.blendARGB(currentStatusBarColor, otherStatusBarColor, 1f - (slideOffset + 1f) / 2f)
                // Slide offsets run from -1 (hidden) to 1 (expanded), so the blend fraction is 0
                // (black) when expanded, 0.5 halfway and 1 (systemPrimary) when hidden; the window
                // flag is needed for statusBarColor to be drawn.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                this@initBottomSheetBehavior.window.statusBarColor = finalColor
            }
        })
        return behavior
    }
    // A plain BottomSheetBehavior gets none of the setup above, and callers lose the no-drag-rect
    // support.
    return null
}

class CapturesPlayerActivity : MvRxActivityWithBinding<SystemlogActivityCaptureDetailBinding>() {

    @Inject
    lateinit var appPreference: AppPreference

    /**
     * Set when the share chooser is launched so the next onPause knows to clear the progress
     * dialog.
     */
    private var isShowSharing: Boolean = false
    /**
     * Tallest accepted portrait player area in pixels; 0 means nothing recorded yet, and it is
     * never reset on rotation.
     */
    private var portraitHeight = 0

    override fun initInjector() {
        SystemLogInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): SystemlogActivityCaptureDetailBinding {
        return SystemlogActivityCaptureDetailBinding.inflate(inflater)
    }

    val viewModel: CapturePlayerViewModel by activityViewModel()

    /**
     * Rendering is driven by the Compose collectors and onEach subscriptions in onCreate, so
     * nothing is done here.
     */
    override fun invalidate(binding: SystemlogActivityCaptureDetailBinding) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each slice is collected on its own, so the screen recomposes only for the slices that
        // change; the view model also receives all UI callbacks.
        requireBinding().composeView.setContent {
            CapturesPlayerScreen(
                playerState = viewModel.collectAsState(CapturePlayerViewState::playerState).value,
                seekbarState = viewModel.collectAsState(CapturePlayerViewState::seekbarState).value,
                overlayState = viewModel.collectAsState(CapturePlayerViewState::overlayState).value,
                buttonsState = viewModel.collectAsState(CapturePlayerViewState::buttonsState).value,
                playerControlsState = viewModel.collectAsState(CapturePlayerViewState::playerControlsState).value,
                toastState = viewModel.collectAsState(CapturePlayerViewState::toastState).value,
                captureInfo = viewModel.collectAsState(CapturePlayerViewState::captureInfo).value,
                captureThumbInfos = viewModel.collectAsState(CapturePlayerViewState::captureThumbInfos).value,
                callbacks = viewModel,
            )
        }
        // A tap on the area around the sheet content is handed to the view model rather than
        // closing anything directly.
        binding.container.setOnClickListener {
            viewModel.onBackgroundClicked()
        }
        // uniqueOnly keeps an already handled Success value from being delivered again when the
        // subscription is recreated.
        viewModel.onAsync(
                CapturePlayerViewState::initPlayerRequest, deliveryMode = uniqueOnly()
        ) {
            it.setVideoTextureView(requireBinding().playerView)
        }
        // Clearing first keeps protectPlayerLayout at one child at most, which
        // updatePorPlayerLayout and onConfigurationChanged rely on through children.firstOrNull().
        viewModel.onAsync(
                CapturePlayerViewState::playerViewRequest, deliveryMode = uniqueOnly()
        ) {
            requireBinding().protectPlayerLayout.removeAllViews()
            it.setGestureListenerEnabled(false)
            requireBinding().protectPlayerLayout.addView(it)
        }
        // Close finishes, ToggleOrientation flips the requested orientation, and Share opens a
        // chooser for the given file path.
        viewModel.onAsync(
                CapturePlayerViewState::uiEffectRequest, deliveryMode = uniqueOnly()
        ) {
            when (it) {
                UiEffect.Close -> finish()
                UiEffect.ToggleOrientation -> toggleOrientation()
                is UiEffect.Share -> showShareActivity(it.path)
            }
        }
        viewModel.onEach(
                CapturePlayerViewState::playerLayoutInfo,
                uniqueOnly(),
                ::updatePorPlayerLayout,
        )
        // The playerView is shown only in normal mode with a Ready player, and only after a 200 ms
        // delay, using the state read when the change arrived.
        viewModel.onEach(
                CapturePlayerViewState::playerState,
                uniqueOnly(),
                { playerState ->
                    withState(viewModel) {
                        val protectPlayModel = viewModel.protectInterceptor(it)
                        requireBinding().playerView.postDelayed(
                                {
                                    requireBinding().playerView.isVisible = !protectPlayModel && playerState is PlayerState.Ready
                                },
                                200,
                        )
                    }
                },
        )
        // On a capture change the two surfaces swap at once; leaving protect mode also drops the
        // alternate view so a stale one is not reused.
        viewModel.onEach(
                CapturePlayerViewState::currentCaptureInfo,
                uniqueOnly(),
                {
                    withState(viewModel) {
                        val protectPlayModel = viewModel.protectInterceptor(it)
                        requireBinding().playerView.isVisible = !protectPlayModel
                        if (!protectPlayModel) {
                            requireBinding().protectPlayerLayout.removeAllViews()
                        }
                        requireBinding().protectPlayerLayout.isVisible = protectPlayModel
                    }
                },
        )
        // The loading-result tip is shown only when the preference enables it; otherwise the text
        // view keeps whatever it had.
        viewModel.onEach(
                CapturePlayerViewState::captureLoadingResultState,
                uniqueOnly(),
                {
                    if (appPreference.showCaptureLoadingResult) {
                        binding.tvLoadingResult.text = it.tip
                    }
                }
        )

        // A null behavior simply means the no-drag rect below is never applied.
        val behavior = initBottomSheetBehavior(requireBinding().container)
        val rootView = requireBinding().root as? CoordinatorLayout
        val thumbListView = requireBinding().composeView
        viewModel.onEach(
                CapturePlayerViewState::landscapeThumbListLayoutInfo,
                uniqueOnly(),
                {
                    // Only landscape uses the no-drag rect; any other case clears it so the sheet
                    // drags normally everywhere.
                    if (isLandscape() && it.shouldSetNoDragRect() && rootView != null) {
                        thumbListView.post {
                            val thumbListPosition = IntArray(2)
                            thumbListView.getLocationOnScreen(thumbListPosition)
                            val rootViewPosition = IntArray(2)
                            rootView.getLocationOnScreen(rootViewPosition)
                            // The offset is relative to the Compose view, so adding its screen
                            // position and subtracting the root's moves it into root coordinates,
                            // which the behavior compares with touches. For example, offset x 40,
                            // Compose view at x 100 and root at x 0 give left 140.
                            val rect = Rect(
                                (it.offset.x + thumbListPosition[0] - rootViewPosition[0]).toInt(),
                                (it.offset.y + thumbListPosition[1] - rootViewPosition[1]).toInt(),
                                (it.offset.x + thumbListPosition[0] - rootViewPosition[0] + it.size.width).toInt(),
                                (it.offset.y + thumbListPosition[1] - rootViewPosition[1] + it.size.height).toInt())
                            behavior?.apply {
                                noDragRect = rect
                            }
                        }
                    } else {
                        behavior?.apply {
                            noDragRect = null
                        }
                    }
                }
        )
    }

    /**
     * Applies ConstraintLayout params to whichever surface is active, sized from the measured area
     * and the media aspect ratio; in protect mode with no view attached yet it returns without
     * changing anything.
     */
    private fun updatePorPlayerLayout(playerLayoutInfo: PlayerLayoutInfo) {
        withState(viewModel) {
            val protectPlayModel = viewModel.protectInterceptor(it)
            val playerView = if (protectPlayModel) {
                requireBinding().protectPlayerLayout.children.firstOrNull() ?: return@withState
            } else {
                requireBinding().playerView
            }
            val isLandscape = isLandscape()
            Timber.d("playerLayoutInfo $playerLayoutInfo")
            // Portrait layout needs valid info, a measured area at least as tall as it is wide,
            // and the device not in landscape; in any other non-landscape case the layout is left
            // as is.
            if (playerLayoutInfo.isValid() && playerLayoutInfo.isPortraitValid() && !isLandscape) {
                // 新的竖屏高度不超过已记录高度的一半时不调整布局
                if (portraitHeight == 0 || portraitHeight / 2 < playerLayoutInfo.size.height) {
                    // With 1000 recorded, a new height of 400 is skipped (1000 / 2 = 500 is not
                    // below 400) while 600 is accepted; the integer division rounds the half down.
                    portraitHeight = playerLayoutInfo.size.height
                    // 宽度铺满时视频的显示高度
                    val showHeight = requireBinding().root.width / (playerLayoutInfo.width * 1.0f / playerLayoutInfo.height)
                    // For example, a root 1080 wide and 1920x1080 media give a showHeight of
                    // 607.5; if portraitHeight is 1200, the video is centred with a top margin of
                    // offset.y plus 296.25, truncated. If showHeight reaches portraitHeight, it
                    // starts at offset.y.
                    if (showHeight < portraitHeight) {
                        playerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            width = MATCH_PARENT
                            height = 0
                            dimensionRatio = "${playerLayoutInfo.width}:${playerLayoutInfo.height}"
                            topToTop = PARENT_ID
                            bottomToBottom = UNSET
                            topMargin = (playerLayoutInfo.offset.y + (portraitHeight - showHeight) / 2f).toInt()
                        }
                    } else {
                        playerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            width = MATCH_PARENT
                            height = 0
                            dimensionRatio = "${playerLayoutInfo.width}:${playerLayoutInfo.height}"
                            topToTop = PARENT_ID
                            bottomToBottom = UNSET
                            topMargin = playerLayoutInfo.offset.y.toInt()
                        }
                    }
                    refreshPlayerViewRatio(protectPlayModel, playerLayoutInfo, playerView)
                }
            } else if (isLandscape) {
                // Landscape fills the height and centres horizontally, with the width taken from
                // the ratio.
                playerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = MATCH_PARENT
                    width = 0
                    // In protect mode, invalid info keeps the previous ratio instead of writing
                    // one from zero dimensions.
                    if (!protectPlayModel || playerLayoutInfo.isValid()) {
                        dimensionRatio = "${playerLayoutInfo.width}:${playerLayoutInfo.height}"
                    }
                    startToStart = PARENT_ID
                    endToEnd = PARENT_ID
                    topMargin = 0
                    topToTop = PARENT_ID
                    bottomToBottom = PARENT_ID
                }
                refreshPlayerViewRatio(protectPlayModel, playerLayoutInfo, playerView)
                Timber.d("updatePorPlayerLayout isLandscape ")
            }
        }
    }

    /***
     * 保护播放模式下，按播放布局信息的宽高比重新设置 PlayerView 的比例.
     */
    private fun refreshPlayerViewRatio(isProtectPlayModel: Boolean, playerLayoutInfo: PlayerLayoutInfo, playerView: View) {
        // Only the protect-mode view is expected to be a PlayerView; the cast would fail for
        // anything else. A null ratio from AspectRatio leaves it unchanged.
        if (isProtectPlayModel) {
            val ratio = AspectRatio.byWidthAndHeight(playerLayoutInfo.width, playerLayoutInfo.height)
            Timber.i("ratio=$ratio")
            if (ratio != null) (playerView as PlayerView).setAspectRatio(ratio)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The active surface and the state are captured now, but the layout change runs 200 ms
        // later.
        withState(viewModel) {
            val playerView = if (viewModel.protectInterceptor(it)) {
                requireBinding().protectPlayerLayout.children.firstOrNull() ?: return@withState
            } else {
                requireBinding().playerView
            }
            // The landscape path here sets constraints only and, unlike updatePorPlayerLayout,
            // does not refresh the PlayerView ratio.
            playerView.postDelayed({
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    playerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        height = MATCH_PARENT
                        width = 0
                        if (it.playerLayoutInfo.isValid()) {
                            dimensionRatio = "${it.playerLayoutInfo.width}:${it.playerLayoutInfo.height}"
                        }
                        startToStart = PARENT_ID
                        endToEnd = PARENT_ID
                        topMargin = 0
                        topToTop = PARENT_ID
                        bottomToBottom = PARENT_ID
                    }
                } else {
                    // Portrait goes through the usual path, so the portraitHeight half-height rule
                    // still applies after rotating back.
                    updatePorPlayerLayout(it.playerLayoutInfo)
                }
            }, 200)
        }
    }

    /**
     * Sensor variants let the device flip between the two sides of the chosen orientation; in
     * landscape the status bar is hidden and shows briefly on a swipe.
     */
    private fun toggleOrientation() {
        if (isLandscape()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            WindowInsetsControllerCompat(window, binding.root).apply {
                show(WindowInsetsCompat.Type.statusBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
            }
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            WindowInsetsControllerCompat(window, binding.root).apply {
                hide(WindowInsetsCompat.Type.statusBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    /**
     * Opening the share chooser pauses this activity, so the first pause after sharing clears the
     * flag and hides the progress dialog.
     */
    override fun onPause() {
        super.onPause()
        viewModel.onPaused()
        if (isShowSharing) {
            isShowSharing = false
            hideProgressDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    private fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * The authority must match a FileProvider declared in the manifest, and the file must sit
     * under its configured paths, or getUriForFile throws IllegalArgumentException.
     */
    private fun showShareActivity(path: String) {
        isShowSharing = true
        val contentUri = FileProvider.getUriForFile(this, "com.ui.access.app.picture.fileprovider", File(path))

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, contentUri)
            type = "video/mp4"
        }

        // REQUEST_CODE_MP4 lets onActivityResult tell this chooser's result apart from others.
        startActivityForResult(Intent.createChooser(shareIntent, "Share to..."), REQUEST_CODE_MP4)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The dialog is hidden whatever the result code, including a cancelled chooser.
        if (requestCode == REQUEST_CODE_MP4) {
            hideProgressDialog()
        }
    }

    companion object {
        private const val REQUEST_CODE_MP4 = 10001
    }
}
