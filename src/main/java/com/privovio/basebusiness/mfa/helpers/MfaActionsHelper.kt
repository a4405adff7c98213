/*
 * Drives the MFA actions panel. attach keeps the binding and routes the clicks on its views to a
 * Callback. setState then shows or hides each action and sets up the resend button. detach stops
 * any countdown and releases the binding. While ResendState.enableAt is still in the future, a
 * one-second timer updates the resend label on the main thread until the button becomes enabled.
 * Call attach before setState, because every view update goes through the nullable binding and
 * does nothing while it is null.
 */
package com.privovio.basebusiness.mfa.helpers

import android.content.Context
import android.view.View
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UlpLayoutMfaActionsBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class MfaActionsHelper(private val context: Context) {
    private var binding: UlpLayoutMfaActionsBinding? = null
    /**
     * Starts already disposed, so the first dispose() call in handleResendState or detach does
     * nothing.
     */
    private var timerSubscription: Disposable = Disposable.disposed()

    interface Callback {
        fun openVerifyApp()
        fun onEnterManuallyClicked()
        fun onResendClicked(authenticatorId: String)
        fun onUseAnotherClicked()
    }

    fun attach(binding: UlpLayoutMfaActionsBinding, callback: Callback, authenticatorId: String) {
        this.binding = binding
        
        // Setup verify app button
        with(binding.mfaActionsVerify) {
            mfaAuthenticatorIcon.setImageResource(R.drawable.ic_verify_app)
            mfaAuthenticatorTitle.setText(R.string.ui_verify_title)
            mfaAuthenticatorSubtitle.setText(R.string.ui_verify_subtitle)
            mfaAuthenticatorContainer.setOnClickListener { 
                callback.openVerifyApp() 
            }
        }
        
        binding.mfaEnterManually.setOnClickListener { 
            callback.onEnterManuallyClicked() 
        }
        
        binding.mfaResendCode.setOnClickListener {
            // The button is disabled as soon as it is clicked, so repeated taps cannot request
            // several resends. Only a later setState or the countdown turns it back on.
            it.isEnabled = false
            callback.onResendClicked(authenticatorId)
        }
        
        binding.mfaUseAnother.setOnClickListener { 
            callback.onUseAnotherClicked() 
        }
    }

    fun detach() {
        // Stops the countdown so it no longer ticks after the views are released.
        timerSubscription.dispose()
        binding = null
    }

    fun setState(state: ActionsState) {
        binding?.mfaActionsVerify?.mfaAuthenticatorContainer?.visibility = if (state.showVerify) View.VISIBLE else View.GONE
        binding?.mfaEnterManually?.visibility = if (state.showEnterManually) View.VISIBLE else View.GONE
        binding?.mfaUseAnother?.visibility = if (state.showUseAnother) View.VISIBLE else View.GONE
        
        handleResendState(state.resendState)
    }

    private fun handleResendState(resendState: ActionsState.ResendState) {
        // Cancels the countdown left by a previous state, so two timers never write to the same
        // label.
        timerSubscription.dispose()
        binding?.mfaResendCode?.visibility = if (resendState.show) View.VISIBLE else View.GONE
        
        if (resendState.show) {
            // Example: if enableAt is 30 s after now, the button is disabled and the countdown
            // starts. If enableAt has already passed, the button is enabled at once with the plain
            // label.
            val enabled = resendState.enableAt <= System.currentTimeMillis()
            binding?.mfaResendCode?.isEnabled = enabled
            
            if (enabled) {
                binding?.mfaResendCode?.text = getResendText(resendState.isCode)
            } else {
                startEnableResendTimer(resendState)
            }
        }
    }

    private fun startEnableResendTimer(resendState: ActionsState.ResendState) {
        timerSubscription.dispose()
        // The first tick comes with no delay. The remaining time is truncated to whole seconds:
        // 29,500 ms left shows 29, and 800 ms left gives 0. takeUntil passes that final 0 or
        // negative value through before it completes, so the button is always re-enabled.
        timerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
            .map { TimeUnit.MILLISECONDS.toSeconds(resendState.enableAt - System.currentTimeMillis()) }
            .takeUntil { it <= 0 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.w(it, "Error updating resend button") },
                onNext = { updateResendButton(it, resendState.isCode) }
            )
    }

    private fun updateResendButton(seconds: Long, isCode: Boolean) {
        // A negative value also counts as enabled; this happens when enableAt passes between
        // ticks.
        val enabled = seconds <= 0
        binding?.mfaResendCode?.isEnabled = enabled
        binding?.mfaResendCode?.text = if (enabled) {
            getResendText(isCode)
        } else {
            getResendText(isCode, seconds.toString())
        }
    }

    /**
     * Picks one of four strings by isCode and by whether a countdown is given. The countdown
     * strings have remainingSeconds formatted into them.
     */
    private fun getResendText(isCode: Boolean, remainingSeconds: String? = null): String {
        return when {
            isCode && remainingSeconds != null -> 
                String.format(getString(R.string.mfa_action_resend_code_countdown), remainingSeconds)
            !isCode && remainingSeconds != null -> 
                String.format(getString(R.string.mfa_action_resend_prompt_countdown), remainingSeconds)
            isCode -> 
                getString(R.string.mfa_action_resend_code)
            else -> 
                getString(R.string.mfa_action_resend_prompt)
        }
    }

    private fun getString(resId: Int) = context.getString(resId)

    data class ActionsState(
        val showVerify: Boolean,
        val showEnterManually: Boolean,
        val showUseAnother: Boolean,
        val resendState: ResendState
    ) {
        // enableAt is in epoch milliseconds, since it is compared against
        // System.currentTimeMillis().
        data class ResendState(
            val show: Boolean,
            val enableAt: Long,
            val isCode: Boolean
        )
    }
}
