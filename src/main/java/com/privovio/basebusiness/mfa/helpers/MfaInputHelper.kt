/*
 * Runs the MFA entry view in one of two modes: a six-digit token typed into a hidden field and
 * mirrored into six character views, or a twelve-character code shown as two six-character halves.
 * attach() must come first; it stores the binding, callback and authenticator id and binds the
 * token watcher. setInputData() then picks the mode, swaps the text watcher, sets visibility and
 * shows the keyboard. It also starts the resend countdown, which runs on an Rx interval and
 * updates the button on the main thread. handleError() posts a delayed input reset, and detach()
 * cancels that reset, the watchers and the timer.
 */
package com.privovio.basebusiness.mfa.helpers

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UlpLayoutMfaInputBinding
import com.privovio.basebusiness.extensions.hideKeyboard
import com.privovio.basebusiness.extensions.showKeyboard
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import timber.log.Timber

class MfaInputHelper(
    private val context: Context,
) {
    private var binding: UlpLayoutMfaInputBinding? = null
    private var callback: Callback? = null

    private var tokenWatcher: TextWatcher? = null
    private var codeWatcher: TextWatcher? = null

    /**
     * Kept as a single field so that the same instance posted in handleError can be removed in
     * detach.
     */
    private val clearInputRunnable = Runnable { refreshInput() }
    /**
     * Epoch milliseconds, compared against System.currentTimeMillis(); null hides the resend
     * button entirely.
     */
    private var enableResendAt: Long? = null
    private var tokenChars: List<TextView> = emptyList()
    private var codeChars: List<TextView> = emptyList()
    private var inputType = InputType.TOKEN
    /**
     * Starts out disposed, so the dispose() calls made before any timer exists do nothing.
     */
    private var timerSubscription: Disposable = Disposable.disposed()
    private var authenticatorId: String = ""

    fun attach(
        binding: UlpLayoutMfaInputBinding,
        callback: Callback,
        authenticatorId: String
    ) {
        this.binding = binding
        this.callback = callback
        this.authenticatorId = authenticatorId

        tokenChars = listOf(
            binding.tokenChar1,
            binding.tokenChar2,
            binding.tokenChar3,
            binding.tokenChar4,
            binding.tokenChar5,
            binding.tokenChar6
        )

        codeChars = listOf(
            binding.codeCharFirst,
            binding.codeCharSecond
        )

        // Only the token field is limited to digits; the code field keeps whatever characters its
        // layout allows.
        binding.mfaTokenInput.keyListener = DigitsKeyListener.getInstance("0123456789")

        // The mode defaults to TOKEN, so attach wires only the token watcher. refreshViews later
        // unbinds it before rebinding, which keeps just one watcher active.
        bindTokenListeners(binding, callback)

        binding.mfaResendButton?.setOnClickListener {
            callback.onInputResendClicked(authenticatorId)
        }
    }

    private fun bindCodeListeners(binding: UlpLayoutMfaInputBinding?, callback: Callback?) {
        if (binding == null || callback == null) {
            return
        }
        binding.mfaCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun afterTextChanged(p0: Editable?) {
                codeChars.forEach {
                    it.text = null
                }
                val tokenString = binding.mfaCodeInput.text.toString()

                // The text is split into six-character pieces, so "ABCDEFGHIJ" shows "ABCDEF" and
                // "GHIJ". getOrNull drops any piece past the second view.
                tokenString.chunked(6).forEachIndexed { index, s ->
                    codeChars.getOrNull(index)?.text = s
                }

                // The callback fires only at exactly twelve characters, so shorter partial input
                // never submits.
                if (tokenString.length == 12) {
                    callback.onTokenEntered(tokenString, authenticatorId)
                    binding.mfaCodeInput.hideKeyboard()
                }
            }
        }.also {
            codeWatcher = it
        })
    }

    private fun bindTokenListeners(binding: UlpLayoutMfaInputBinding?, callback: Callback?) {
        if (binding == null || callback == null) {
            return
        }
        binding.mfaTokenInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun afterTextChanged(p0: Editable?) {
                tokenChars.forEach {
                    it.text = null
                }
                val tokenString = binding.mfaTokenInput.text.toString()
                var listIndex = 0
                // Each character goes into the view at the same position, after all six views were
                // blanked above.
                tokenString.forEach {
                    tokenChars[listIndex].text = it.toString()
                    listIndex++
                }
                // The callback fires only at exactly six digits; deleting back below six simply
                // updates the mirrored views.
                if (tokenString.length == 6) {
                    callback.onTokenEntered(tokenString, authenticatorId)
                    binding.mfaTokenInput.hideKeyboard()
                }
            }
        }.also {
            tokenWatcher = it
        })
    }

    /**
     * The keyboard is hidden and the watchers removed before the binding is nulled, because both
     * steps reach the views through binding.
     */
    fun detach() {
        hideKeyboard()
        unbindListeners()
        binding?.root?.removeCallbacks(clearInputRunnable)
        binding = null
        callback = null
        authenticatorId = ""
        tokenChars = emptyList()
        timerSubscription.dispose()
    }

    private fun focusEditText() {
        val inputView = when (inputType) {
            InputType.CODE -> binding?.mfaCodeInput
            InputType.TOKEN -> binding?.mfaTokenInput
        }
        inputView?.showKeyboard()
    }

    private fun hideKeyboard() {
        val inputView = when (inputType) {
            InputType.CODE -> binding?.mfaCodeInput
            InputType.TOKEN -> binding?.mfaTokenInput
        }
        inputView?.hideKeyboard()
    }

    /**
     * The resend time is stored before refreshViews() so that updateResendState() reads the new
     * value. Focus comes last, once the right field is visible.
     */
    fun setInputData(type: InputType, enableResendAt: Long?) {
        inputType = type
        this.enableResendAt = enableResendAt
        refreshViews()
        focusEditText()
    }

    private fun refreshViews() {
        updateInputVisibility()

        updateResendState()

        // The old watchers are removed first so a mode switch never leaves both watchers firing.
        when (inputType) {
            InputType.CODE -> {
                unbindListeners()
                bindCodeListeners(binding, callback)
            }
            InputType.TOKEN -> {
                unbindListeners()
                bindTokenListeners(binding, callback)
            }
        }
    }

    private fun updateResendState() {
        timerSubscription.dispose()
        val enableAt = enableResendAt
        if (enableAt == null) {
            // don't handle the sending if null
            binding?.mfaResendButton?.visibility = View.GONE
        } else {
            // update the sending
            binding?.mfaResendButton?.visibility = View.VISIBLE
            // For example, with enableAt = now + 30000 the button is disabled and the countdown
            // starts; once the time has passed it is enabled with the plain label.
            val isEnabled = enableAt <= System.currentTimeMillis()
            binding?.mfaResendButton?.isEnabled = isEnabled
            if (!isEnabled) {
                startEnableResendTimer(enableAt)
            } else {
                binding?.mfaResendButton?.text = getResendText()
            }
        }
    }

    private fun startEnableResendTimer(enableAt: Long) {
        timerSubscription.dispose()
        // interval(0, 1s) emits at once and then every second, and map turns the remaining
        // milliseconds into whole seconds, truncating (29500 ms → 29). takeUntil passes on the
        // first value ≤ 0 and then completes, so that final emission enables the button.
        timerSubscription = Observable.interval(0, 1L, TimeUnit.SECONDS)
            .map {
                return@map TimeUnit.MILLISECONDS.toSeconds(enableAt - System.currentTimeMillis())
            }
            .takeUntil { t: Long ->
                t <= 0
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.w(it, "Error updating resend button")
            }, onNext = this::updateResendButton)
    }

    @VisibleForTesting
    fun updateResendButton(seconds: Long) {
        // A zero or negative count means the wait is over, so the button shows the plain label
        // instead of a countdown.
        val enabled = seconds <= 0
        binding?.mfaResendButton?.isEnabled = enabled
        binding?.mfaResendButton?.text = if (enabled) {
            getResendText()
        } else {
            getResendText(remainingSeconds = seconds.toString())
        }
    }

    private fun getResendText(remainingSeconds: String? = null) = if (remainingSeconds != null) {
        // The seconds string is inserted into the countdown resource with String.format.
        java.lang.String.format(
            getString(R.string.mfa_action_resend_code_countdown),
            remainingSeconds
        )
    } else {
        getString(R.string.mfa_action_resend_code)
    }

    private fun getString(@StringRes res: Int) = context.getString(res)

    private fun unbindListeners() {
        binding?.mfaTokenInput?.removeTextChangedListener(tokenWatcher)
        tokenWatcher = null

        binding?.mfaCodeInput?.removeTextChangedListener(codeWatcher)
        codeWatcher = null
    }

    private fun updateInputVisibility() {
        val showTokenInput = inputType == InputType.TOKEN
        val showCodeInput = inputType == InputType.CODE
        binding?.mfaTokenInput?.visibility = if (showTokenInput) View.VISIBLE else View.GONE
        binding?.mfaTokenCharacters?.visibility =
            if (showTokenInput) View.VISIBLE else View.GONE

        binding?.mfaCodeInput?.visibility = if (showCodeInput) View.VISIBLE else View.GONE
        binding?.mfaCodeCharacters?.visibility =
            if (showCodeInput) View.VISIBLE else View.GONE
    }

    fun handleLoading(loading: Boolean) {
        // While loading, the root is disabled and only the active mode's character views are
        // dimmed to 35% opacity.
        binding?.root?.isEnabled = !loading
        val textAlpha = if (loading) 0.35f else 1.0f
        when (inputType) {
            InputType.CODE -> codeChars.forEach { it.alpha = textAlpha }
            InputType.TOKEN -> tokenChars.forEach { it.alpha = textAlpha }
        }
        if (loading) {
            hideKeyboard()
        }
    }

    /**
     * A null res hides the error and clears the selected state. A non-null res shows the message,
     * marks the active characters selected and schedules an input reset.
     */
    fun handleError(@StringRes res: Int?) {
        val errorVisibility = if (res != null) View.VISIBLE else View.GONE
        binding?.tokenError?.visibility = errorVisibility
        val errorSelected = res != null
        when (inputType) {
            InputType.CODE -> codeChars.forEach { it.isSelected = errorSelected }
            // Token mode selects the shared container, while code mode selects each character
            // view.
            InputType.TOKEN -> binding?.mfaTokenCharacters?.isSelected =
                errorSelected
        }
        if (res != null) {
            binding?.tokenError?.text = binding?.root?.context?.getString(res)
        }
        if (errorSelected) {
            // 2000 ms later refreshInput empties the active field, which through its watcher
            // blanks the character views and brings the keyboard back.
            binding?.root?.postDelayed(clearInputRunnable, 2000L)
        }
    }

    private fun refreshInput() {
        when (inputType) {
            InputType.CODE -> {
                binding?.mfaCodeInput?.setText("")
                binding?.mfaCodeInput?.showKeyboard()
            }
            InputType.TOKEN -> {
                binding?.mfaTokenInput?.setText("")
                binding?.mfaTokenInput?.showKeyboard()
            }
        }
    }

    /**
     * Both calls pass back the authenticator id given to attach, so the receiver knows which
     * authenticator the input is for.
     */
    interface Callback {
        fun onTokenEntered(token: String, authenticatorId: String)
        fun onInputResendClicked(authenticatorId: String)
    }

    enum class InputType {
        TOKEN,
        CODE
    }
}
