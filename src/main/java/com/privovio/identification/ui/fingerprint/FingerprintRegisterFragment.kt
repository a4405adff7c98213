/*
 * Drives the fingerprint registration screen from the registration state held in the shared view
 * model. onViewCreated subscribes to changes of fingerprintRegistrationState. On UPLOADED it may
 * push the new asset to the user through updateUserFingerprint, and it then hands every state to
 * updateViews. updateViews shows either a finished result (registered, failed or timed out) or the
 * in-progress scan image and percentage. Once the status is UPLOADED, both Back and Done close the
 * activity through jumpEventRequest, and onPause cancels a registration that has not completed.
 */
package com.privovio.identification.ui.fingerprint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.basebusiness.R
import com.privovio.identification.R as IdentificationR
import com.privovio.data.models.fingerprint.FingerprintRegistrationState
import com.privovio.data.models.fingerprint.FingerprintRegistrationStatus
import com.privovio.identification.databinding.IdentificationFragmentRegisterFingerprintBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import kotlinx.coroutines.flow.update
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

class FingerprintRegisterFragment : MvRxFragmentWithBinding<IdentificationFragmentRegisterFingerprintBinding>() {

    /**
     * Scoped to the activity, so this fragment reads and changes the same FingerprintManagerState
     * as other fragments of the hosting activity.
     */
    private val viewModel: FingerprintManagerViewModel by activityViewModel()

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultVerticalAnimator()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): IdentificationFragmentRegisterFingerprintBinding {
        return IdentificationFragmentRegisterFingerprintBinding.inflate(inflater, container, false)
    }

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    override fun onViewCreated(
        binding: IdentificationFragmentRegisterFingerprintBinding,
        savedInstanceState: Bundle?
    ) {
        // Done requests FinishActivity(false) whatever the current status, while the toolbar back
        // arrow goes straight to the activity's back handling and skips this fragment's
        // onBackPressedSupport override.
        binding.uiToolbarView.init(
            title = getString(R.string.uum_access_fingerprint_add_new),
            saveBtnText = getString(R.string.uum_done),
            onBackClick = {
                baseActivity.onBackPressedSupport()
            },
            onSaveBtnClick = {
                viewModel.jumpEventRequest(JumpEvent.FinishActivity(false))
            },
        )

        // uniqueOnly() runs the block only when the registration state differs from the previous
        // value, so an equal UPLOADED state arriving again does not call updateUserFingerprint a
        // second time.
        viewModel.onEach(
            FingerprintManagerState::fingerprintRegistrationState,
            uniqueOnly(),
        ) { fingerprintRegistrationState ->
            when (fingerprintRegistrationState?.status) {
                // updateUserFingerprint is called only when the arguments carry a userId and a
                // non-empty fingerprintIds list; otherwise an upload only changes the views.
                FingerprintRegistrationStatus.UPLOADED -> {
                    withState(viewModel) { state ->
                        state.args?.userId?.let { userId ->
                            if (state.args?.fingerprintIds?.isNotEmpty() == true) {
                                viewModel.updateUserFingerprint(
                                    userId,
                                    fingerprintRegistrationState?.assetId.orEmpty(),
                                )
                            }
                        }
                    }
                }
                else -> {}
            }
            // Runs for every status, including a null state, after any upload handling above.
            updateViews(fingerprintRegistrationState)
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Returning true marks the back press as handled here; the activity's own back handling
        // runs only while the status is not UPLOADED.
        withState(viewModel) { state ->
            if (state.fingerprintRegistrationState?.status == FingerprintRegistrationStatus.UPLOADED) {
                viewModel.jumpEventRequest(JumpEvent.FinishActivity(false))
            } else {
                baseActivity.onBackPressedSupport()
            }
        }
        return true
    }

    override fun invalidate(binding: IdentificationFragmentRegisterFingerprintBinding) {
        withState(viewModel) {
        }
    }

    private fun updateViews(
        fingerprintRegistrationState: FingerprintRegistrationState?,
    ) {
        withState(viewModel) { state ->
            val status = fingerprintRegistrationState?.status
            // For a completed status, cancelFingerprintRegistration is called before the result is
            // drawn, so registration is not left running behind a final result.
            if (status?.isCompleted() == true) {
                viewModel.cancelFingerprintRegistration()
                // Resets the image to wrap content, because the in-progress branch sets it to
                // MATCH_PARENT while progress is 0 or below.
                val layoutParams = binding.ivScanRegister.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.ivScanRegister.layoutParams = layoutParams
                when (status) {
                    FingerprintRegistrationStatus.UPLOADED -> {
                        binding.ivScanRegister.setImageResource(IdentificationR.drawable.ic_fingerprint_progress_green)
                        binding.tvRegisterTip.text = getString(R.string.uum_access_fingerprint_registered)
                        binding.tvScanRegisterProgress.visibility = View.GONE
                        binding.tvRegisterTipContent.visibility = View.GONE
                        // After upload, the toolbar switches to edit mode.
                        binding.uiToolbarView.uiState.update {
                            it.copy(
                                mode = UiToolbarMode.Edit,
                            )
                        }
                    }
                    FingerprintRegistrationStatus.FAILED -> {
                        // A FAILED status whose message contains "timeout" in any letter case, for
                        // example "Request Timeout", gets the same timeout text as TIMEOUT.
                        showFailedView(
                            state.userName,
                            fingerprintRegistrationState?.message?.contains(
                                "timeout",
                                ignoreCase = true,
                            ) == true,
                        )
                    }
                    FingerprintRegistrationStatus.TIMEOUT -> {
                        showFailedView(state.userName, true)
                    }
                    else -> {
                        // Any other completed status closes the activity without showing a result.
                        viewModel.jumpEventRequest(JumpEvent.FinishActivity(false))
                    }
                }
            } else {
                // A null state or null progress becomes -1, which hides the percentage and selects
                // the idle layout and the default image.
                val progress = fingerprintRegistrationState?.progress ?: -1
                // Visible only above zero, so at progress 0 the text is set but not shown.
                binding.tvScanRegisterProgress.isVisible = progress > 0
                // Example: progress 33 shows the formatted percentage text, while 100 or -1 shows
                // the updating text instead.
                if (progress >= 0 && progress < 100) {
                    binding.tvScanRegisterProgress.text = getString(R.string.uum_access_fingerprint_registration_progress, progress)
                } else {
                    binding.tvScanRegisterProgress.text = getString(R.string.uum_updating)
                }
                val layoutParams = binding.ivScanRegister.layoutParams
                // A positive progress uses the in-progress message and a wrap-content image; 0 or
                // -1 keeps the idle message and stretches the image to its parent.
                if (progress > 0) {
                    binding.tvRegisterTipContent.text = getString(R.string.uum_access_fingerprint_registration_message_in_progress)
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    binding.tvRegisterTipContent.text = getString(R.string.umm_access_fingerprint_registration_message)
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                binding.ivScanRegister.layoutParams = layoutParams
                // Only these exact step values select a progress image; any other value, such as
                // 40 or -1, falls back to the register image whose variant is chosen by isBlack()
                // on the current device.
                val drawable = when (progress) {
                    0 -> IdentificationR.drawable.ic_fingerprint_progress_0
                    16 -> IdentificationR.drawable.ic_fingerprint_progress_16
                    33 -> IdentificationR.drawable.ic_fingerprint_progress_33
                    50 -> IdentificationR.drawable.ic_fingerprint_progress_58
                    66 -> IdentificationR.drawable.ic_fingerprint_progress_75
                    83 -> IdentificationR.drawable.ic_fingerprint_progress_91
                    100 -> IdentificationR.drawable.ic_fingerprint_progress_100
                    else -> {
                        if (state.currentRegisterFingerprintDevice?.isBlack() == true) {
                            IdentificationR.drawable.ic_fingerprint_register
                        } else {
                            IdentificationR.drawable.ic_fingerprint_register_white
                        }
                    }
                }
                binding.ivScanRegister.setImageResource(drawable)
            }
        }
    }

    /**
     * Used for both FAILED and TIMEOUT, with userName (possibly null) formatted into the message.
     * It makes the tip content visible again, because the UPLOADED branch hides it.
     */
    private fun showFailedView(userName: String?, isTimeout: Boolean) {
        binding.ivScanRegister.setImageResource(IdentificationR.drawable.ic_fingerprint_progress_red)
        binding.tvRegisterTipContent.visibility = View.VISIBLE
        binding.tvRegisterTip.text = getString(R.string.uum_access_fingerprint_registered_failed_title)
        if (isTimeout) {
            binding.tvRegisterTipContent.text = getString(
                R.string.uum_access_fingerprint_registered_failed_timeout,
                userName,
            )
        } else {
            binding.tvRegisterTipContent.text = getString(
                R.string.uum_access_fingerprint_registered_failed,
                userName,
            )
        }
    }

    /**
     * Leaving the screen in the middle of a registration cancels it. Completed statuses are
     * skipped, because updateViews already called cancel for them.
     */
    override fun onPause() {
        super.onPause()
        withState(viewModel) { state ->
            state.fingerprintRegistrationState?.status?.let { status ->
                if (!status.isCompleted()) {
                    viewModel.cancelFingerprintRegistration()
                }
            }
        }
    }
}
