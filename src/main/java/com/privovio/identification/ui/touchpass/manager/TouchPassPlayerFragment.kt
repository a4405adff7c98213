/*
 * Plays a video full screen behind transparent system bars, with a tip below it that depends on
 * whether wallet NFC devices are supported. Two Mavericks view models drive it. The
 * fragment-scoped player view model returns a player once its init request succeeds; that player
 * is attached to the TextureView, and the view model's later source dimensions are used to
 * center-crop the picture. The activity-scoped manager view model supplies the access settings
 * that pick the tip text and show or hide the learn-more link.
 */
package com.privovio.identification.ui.touchpass.manager

import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.privovio.basebusiness.R
import com.privovio.basebusiness.account.UserProfileManager
import com.privovio.basebusiness.ui.webview.AuthorizedWebViewActivity
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.identification.databinding.IdenticationFragmentTouchPassVideoBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import timber.log.Timber
import javax.inject.Inject

class TouchPassPlayerFragment : MvRxFragmentWithBinding<IdenticationFragmentTouchPassVideoBinding>() {
    private val managerViewModel: TouchPassManagerViewModel by activityViewModel()
    private val viewModel: TouchPassPlayerViewModel by fragmentViewModel()

    /**
     * Injected by initInjector and first read inside the access-setting subscription; reading
     * these before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator
    @Inject
    lateinit var userProfileManager: UserProfileManager


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): IdenticationFragmentTouchPassVideoBinding {
        return IdenticationFragmentTouchPassVideoBinding.inflate(inflater)
    }

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(binding: IdenticationFragmentTouchPassVideoBinding, savedInstanceState: Bundle?) {
        // Assigning here replaces any earlier flags so content draws behind the status bar; the
        // following lines only clear bits, so they must come after this one.
        requireActivity().window.decorView.run {
            systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        requireActivity().window.statusBarColor = Color.TRANSPARENT
        // Clearing the light flags keeps bar icons light against the transparent status bar and
        // black navigation bar.
        requireActivity().window.decorView.systemUiVisibility =
            requireActivity().window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

        requireActivity().window.navigationBarColor = Color.BLACK
        requireActivity().window.decorView.systemUiVisibility =
            requireActivity().window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()

        initView()
        // uniqueOnly makes the callback skip a value it has already delivered, so the same player
        // is not rebound to the TextureView.
        viewModel.onAsync(TouchPassPlayerViewState::initPlayerRequest, uniqueOnly()) {
            it.setVideoTextureView(requireBinding().playerView)
        }
        viewModel.onEach(TouchPassPlayerViewState::playerLayoutInfo, uniqueOnly()) { playerLayoutInfo ->
            updatePorPlayerLayout(playerLayoutInfo)
        }

        managerViewModel.onEach(TouchPassManagerState::accessSettingModel, uniqueOnly()) { accessSettingModel ->
            accessSettingModel ?: return@onEach
            // A null device count is treated as 0, which means unsupported.
            val supportWalletNfcDevices =
                ((accessSettingModel.supportWalletNfcDevices ?: 0) > 0)
            binding.tvLearnMore.isGone = supportWalletNfcDevices
            binding.tvTip.text = requireContext().getString(
                if (supportWalletNfcDevices) {
                    if (userProfileManager.isOwner()) {
                        R.string.uum_touch_pass_setting_no_pass_tip_owner
                    } else {
                        R.string.uum_touch_pass_setting_no_pass_tip
                    }
                } else {
                    R.string.uum_touch_pass_setting_no_g3_tip
                },
                if (!uniFiScopesValidator.supportGooglePass) {
                    ""
                } else if (supportWalletNfcDevices) {
                    getString(R.string.uum_access_apple_pass_or_google_wallet)
                } else {
                    getString(R.string.uum_access_apple_pass_and_google)
                }
            )
        }
    }

    /**
     * Applies a center-crop: the axis where the video is relatively wider is stretched so the
     * picture keeps its aspect ratio and overflows the view. Example: a 1920x1080 source in a
     * 1080x1920 view gives 1.78 > 0.5625, so scaleX = 1920/1080*1920/1080 ≈ 3.16 and scaleY stays
     * 1.
     */
    private fun updatePorPlayerLayout(playerLayoutInfo: PlayerLayoutInfo) {
        if (playerLayoutInfo.isValid()) {
            Timber.d("playerLayoutInfo $playerLayoutInfo")

            val playerView: TextureView = requireBinding().playerView
            val windowWidth = playerView.width.toFloat()
            val windowHeight = playerView.height.toFloat()

            val sourceHeight: Float = playerLayoutInfo.height.toFloat()
            val sourceWidth: Float = playerLayoutInfo.width.toFloat()
            var scaleX = 1.0f
            var scaleY = 1.0f
            if (sourceWidth / sourceHeight > windowWidth / windowHeight) {
                scaleX = windowHeight / sourceHeight * sourceWidth / windowWidth
            } else {
                scaleY = windowWidth / sourceWidth * sourceHeight / windowHeight
            }

            // Calculate pivot points, in our case crop from center
            val pivotPointX = (windowWidth / 2).toFloat()
            val pivotPointY = (windowHeight / 2).toFloat()

            val matrix = Matrix()
            // Scaling about the view's center crops equal amounts from both sides.
            matrix.setScale(scaleX, scaleY, pivotPointX, pivotPointY)

            playerView.setTransform(matrix)
            playerView.invalidate()
        }
    }


    /**
     * The player view model receives resume and pause calls in step with the fragment's lifecycle.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPaused()
    }

    private fun initView() {
        // Finishes the whole host activity, not just this fragment.
        binding.ivClose.setOnClickListener {
            baseActivity.finish()
        }

        binding.tvLearnMore.setOnClickListener {
            AuthorizedWebViewActivity.open(
                requireContext(),
                "https://store.example/us/en/category/all-door-access?filter=touchpass=true",
                "Example Store"
            )
        }
    }

    /**
     * Rendering is driven by the subscriptions in onViewCreated, so this override does nothing.
     */
    override fun invalidate(binding: IdenticationFragmentTouchPassVideoBinding) = withState(managerViewModel) {

    }
}
