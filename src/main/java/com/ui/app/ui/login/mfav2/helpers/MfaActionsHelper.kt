/*
 * Drives the multi-factor login action area: a verify-app entry, an enter-manually link, a
 * use-another link and a resend button whose availability follows a timestamp. attach must run
 * first, to store the binding and send each click to the Callback. setState then applies an
 * ActionsState, and detach stops any countdown and drops the binding. Before attach or after
 * detach, setState changes no views, because every view access goes through the nullable binding.
 */
package com.ui.app.ui.login.mfav2.helpers

import android.content.Context
import androidx.annotation.Keep
import androidx.core.view.isVisible
import com.ui.access.app.R
import com.ui.app.databinding.UlpLayoutMfaActionsBinding
import com.privovio.basebusiness.extensions.subscribeBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

class MfaActionsHelper(private val context: Context) {
    private var binding: UlpLayoutMfaActionsBinding? = null
    /**
     * Starts as an already-disposed Disposable so dispose() can be called safely before any timer
     * has been created.
     */
    private var timerSubscription: Disposable = Disposables.disposed()

    fun attach(
        binding: UlpLayoutMfaActionsBinding,
        callback: Callback,
        authenticatorId: String,
    ) {
        this.binding = binding

        binding.mfaActionsVerify.run {
            mfaAuthenticatorIcon.setImageResource(R.drawable.ic_verify_app)
            mfaAuthenticatorTitle.setText(R.string.ui_verify_title)
            mfaAuthenticatorSubtitle.setText(R.string.ui_verify_subtitle)
            mfaAuthenticatorContainer.setOnClickListener { callback.openVerifyApp() }
        }
        binding.mfaEnterManually.setOnClickListener { callback.onEnterManuallyClicked() }
        // The button disables itself on tap to block repeated requests; only a later setState or
        // the countdown turns it back on.
        binding.mfaResendCode.setOnClickListener { view ->
            view.isEnabled = false
            callback.onResendClicked(authenticatorId)
        }
        binding.mfaUseAnother.setOnClickListener { callback.onUseAnotherClicked() }
    }

    fun detach() {
        timerSubscription.dispose()
        binding = null
    }

    fun setState(state: ActionsState) {
        binding?.mfaActionsVerify?.mfaAuthenticatorContainer?.isVisible = state.showVerify
        binding?.mfaEnterManually?.isVisible = state.showEnterManually
        binding?.mfaUseAnother?.isVisible = state.showUseAnother

        handleResendState(state.resendState)
    }

    private fun handleResendState(resendState: ActionsState.ResendState) {
        // Any running countdown is cancelled first so that ticks from an earlier ResendState
        // cannot overwrite the button for the new one.
        timerSubscription.dispose()
        binding?.mfaResendCode?.isVisible = resendState.show
        if (resendState.show) {
            // enableAt is compared as epoch milliseconds. When it is already due, the plain label
            // is set and no timer starts; otherwise the label is left to the timer's first tick.
            val canTap = resendState.enableAt <= System.currentTimeMillis()
            binding?.mfaResendCode?.isEnabled = canTap
            binding?.mfaResendCode?.alpha = if (canTap) 1f else .5f
            if (!canTap) {
                startEnableResendTimer(resendState)
            } else {
                binding?.mfaResendCode?.text = getResendText(resendState.isCode)
            }
        }
    }

    private fun startEnableResendTimer(resendState: ActionsState.ResendState) {
        timerSubscription.dispose()
        // The interval ticks immediately and then every second, truncating the remaining
        // milliseconds to whole seconds: 2500 ms left shows 2, and 900 ms left gives 0, which
        // enables the button at that tick. takeUntil still passes the first value at or below
        // zero, so the last update restores the plain label before completing. observeOn moves the
        // view updates onto the main thread.
        timerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
            .map { TimeUnit.MILLISECONDS.toSeconds(resendState.enableAt - System.currentTimeMillis()) }
            .takeUntil { it <= 0 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    updateResendButton(it, resendState.isCode)
                },
            )
    }

    private fun updateResendButton(seconds: Long, isCode: Boolean) {
        val canTap = seconds <= 0
        binding?.mfaResendCode?.isEnabled = canTap
        binding?.mfaResendCode?.alpha = if (canTap) 1f else .5f
        binding?.mfaResendCode?.text = if (canTap) {
            getResendText(isCode)
        } else {
            getResendText(isCode, seconds.toString())
        }
    }

    private fun getResendText(
        isCode: Boolean,
        remainingSeconds: String? = null,
    ): String {
        return when {
            // The countdown strings are format templates filled with the seconds text, while the
            // plain strings take no argument.
            isCode && remainingSeconds != null -> getString(R.string.mfa_action_resend_code_countdown).format(remainingSeconds)
            !isCode && remainingSeconds != null -> getString(R.string.mfa_action_resend_prompt_countdown).format(remainingSeconds)
            isCode -> getString(R.string.mfa_action_resend_code)
            else -> getString(R.string.mfa_action_resend_prompt)
        }
    }

    private fun getString(res: Int): String = context.getString(res)

    interface Callback {
        fun onResendClicked(authenticatorId: String)
        fun onUseAnotherClicked()
        fun openVerifyApp()
        fun onEnterManuallyClicked()
    }

    @Keep
    data class ActionsState(
        val showVerify: Boolean,
        val showEnterManually: Boolean,
        val showUseAnother: Boolean,
        val resendState: ResendState
    ) {

        @Keep
        data class ResendState(
            val show: Boolean,
            val enableAt: Long,
            val isCode: Boolean,
        )
    }
}
