/*
 * Hosts the fingerprint management screens, picking the device list or the detail screen as the
 * first fragment from the launch arguments. The shared view model then drives navigation and
 * completion. Jump events from the state either swap the root fragment or close the screen, and a
 * successful delete request also closes it. Closing always returns RESULT_OK with a
 * FingerprintRegisterResult built from the current state.
 */
package com.privovio.identification.ui.fingerprint

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.unifi.ConsoleActivity
import com.privovio.data.args.FingerprintArgs
import com.privovio.data.models.fingerprint.FingerprintRegisterResult
import com.privovio.identification.databinding.IdentificationNfcManagerActivityLayoutBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.mvrx.activityViewModel
import com.privovio.library.mvrx.argsOrNull

class FingerprintManagerActivity :
    ConsoleActivity<IdentificationNfcManagerActivityLayoutBinding>() {

    private val viewModel by activityViewModel<FingerprintManagerViewModel>()

    private val args by argsOrNull<FingerprintArgs>()

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    override fun shouldMakeStatusBarIconDark() = ViewUtilsK.isIconDark(this)

    override fun createBinding(inflater: LayoutInflater): IdentificationNfcManagerActivityLayoutBinding {
        return IdentificationNfcManagerActivityLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null arguments or an empty id list start at the device fragment, and any ids start at
        // the detail fragment. Each root is loaded only when no fragment of that class is already
        // found.
        if (args?.fingerprintIds.isNullOrEmpty()) {
            if (findFragment(FingerprintDeviceFragment::class.java) == null) {
                loadRootFragment(binding.flContent.id, FingerprintDeviceFragment())
            }
        } else {
            if (findFragment(FingerprintDetailFragment::class.java) == null) {
                loadRootFragment(binding.flContent.id, FingerprintDetailFragment())
            }
        }

        // uniqueOnly limits this to distinct request values. Only success finishes, and it reports
        // ids rather than the closed flag.
        viewModel.asyncSubscribe(
            FingerprintManagerState::deleteFingerprintRequest,
            uniqueOnly(),
            onFail = {
                // Failures are ignored here
            },
            onSuccess = {
                finishWithResult()
            }
        )

        // Register and replace events load a new root into the same container, and other event
        // types are ignored.
        viewModel.onEach(FingerprintManagerState::jumpEventRequest, uniqueOnly()) {
            when (it) {
                is JumpEvent.FinishActivity -> {
                    finishWithResult(it.finishActivity)
                }

                is JumpEvent.RegisterFingerprint -> {
                    loadRootFragment(binding.flContent.id, FingerprintRegisterFragment())
                }

                is JumpEvent.ReplaceFingerprint -> {
                    loadRootFragment(binding.flContent.id, FingerprintDeviceFragment())
                }
                else -> {}
            }
        }
    }

    private fun finishWithResult(finishActivity: Boolean = false) = withState(viewModel) {
        val intent = Intent().apply {
            // With finishActivity true the result carries no ids. Otherwise a registered assetId
            // wins as a one-item list, so assetId "a7" gives ["a7"]. Without one it falls back to
            // the state's fingerprintIds, which may also be null.
            val ids: List<String>? = if (finishActivity) {
                null
            } else {
                it.fingerprintRegistrationState?.assetId?.let { listOf(it) } ?: it.fingerprintIds
            }
            putExtra("EXTRA_DATA", FingerprintRegisterResult(ids, finishActivity))
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun invalidate(binding: IdentificationNfcManagerActivityLayoutBinding) {
        withState(viewModel) {
            if (ViewUtilsK.isLoading(it.fingerprintDevicesRequest) && it.showLoading) {
                binding.lottieAnimationView.visibility = View.VISIBLE
            } else {
                // Hiding happens only while the animation is running, so a stopped animation keeps
                // its current visibility.
                if (binding.lottieAnimationView.isAnimating) {
                    binding.lottieAnimationView.visibility = View.GONE
                    binding.lottieAnimationView.cancelAnimation()
                }
            }
        }
    }

}
