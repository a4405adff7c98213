/*
 * Runs a multi-factor sign-in entry form with two modes: a six-digit token and a twelve-character
 * code. attach stores the binding, callback and authenticator id and wires a watcher to the token
 * field. setType switches which field and character row are visible and which watcher is attached.
 * Each watcher copies the typed text into its display views, and at full length it calls
 * onTokenEntered and hides the keyboard. handleError shows a message and schedules the input to be
 * cleared, and detach removes the listeners and any pending clear.
 */
package com.ui.app.ui.login.mfav2.helpers

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.widget.TextView
import androidx.core.view.isVisible
import com.ui.app.databinding.UlpLayoutMfaInputBinding
import com.privovio.basebusiness.extensions.hideSoftInput
import com.privovio.basebusiness.extensions.showSoftInput

class MfaInputHelper(private val context: Context) {

    private var binding: UlpLayoutMfaInputBinding? = null
    private var callback: Callback? = null
    private var tokenWatcher: TextWatcher? = null
    private var codeWatcher: TextWatcher? = null
    private var tokenChars: List<TextView> = emptyList()
    private var codeChars: List<TextView> = emptyList()
    private var authenticatorId: String = ""

    /**
     * Assigning this, even to the same value, runs refreshViews. Before attach the binding is
     * null, so only the field is stored and no watcher is bound.
     */
    private var inputType: InputType = InputType.TOKEN
        set(value) {
            field = value
            refreshViews()
        }

    // Resets the current input after an error has been shown
    private val clearInputRunnable = Runnable { refreshInput() }

    enum class InputType {
        TOKEN,
        CODE
    }

    fun attach(binding: UlpLayoutMfaInputBinding, callback: Callback, authenticatorId: String) {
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
        codeChars = listOf(binding.codeCharFirst, binding.codeCharSecond)
        // Limits the token field to the ten digit characters, so only digits reach the six token
        // views.
        binding.mfaTokenInput.keyListener = DigitsKeyListener.getInstance("0123456789")
        bindTokenListeners(binding, callback)
    }

    fun detach() {
        unbindListeners()
        // This must run before binding is nulled, because root is the only handle to the posted
        // clear runnable.
        binding?.root?.removeCallbacks(clearInputRunnable)
        binding = null
        callback = null
        authenticatorId = ""
        tokenChars = emptyList()
    }

    fun setType(inputType: InputType) {
        this.inputType = inputType
    }

    private fun refreshViews() {
        updateInputVisibility()
        when (inputType) {
            InputType.TOKEN -> {
                // Unbinding first leaves at most one watcher per field, so calling setType again
                // does not add a second watcher that would fire onTokenEntered twice.
                unbindListeners()
                bindTokenListeners(binding, callback)
            }

            InputType.CODE -> {
                unbindListeners()
                bindCodeListeners(binding, callback)
            }

        }
    }

    private fun bindCodeListeners(
        binding: UlpLayoutMfaInputBinding?,
        callback: Callback?
    ) {
        if (binding == null || callback == null) return
        val codeInput = binding.mfaCodeInput
        codeWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // The text is cut into six-character chunks, one per code view: "abcdefghij" shows
                // "abcdef" and "ghij". Because of getOrNull, a third chunk from longer text is not
                // shown.
                val tokenList = codeChars
                tokenList.forEach { it.text = null }
                val token = binding.mfaCodeInput.text.toString()
                token.chunked(6).forEachIndexed { index, ch ->
                    tokenList.getOrNull(index)?.text = ch
                }

                // This fires only when the length is exactly 12, so typing past that does not call
                // the callback again.
                if (token.length == 12) {
                    callback.onTokenEntered(token, authenticatorId)
                    binding.mfaCodeInput.hideSoftInput()
                }
            }
        }
        codeInput.addTextChangedListener(codeWatcher)
    }

    private fun bindTokenListeners(
        binding: UlpLayoutMfaInputBinding?,
        callback: Callback?
    ) {
        if (binding == null || callback == null) return
        val tokenInput = binding.mfaTokenInput
        tokenWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val tokenList = tokenChars
                // All views are blanked first, so deleted characters disappear. For example, "123"
                // fills the first three views and leaves the last three empty.
                tokenList.forEach { it.text = null }
                val token = binding.mfaTokenInput.text.toString()
                token.forEachIndexed { index, ch ->
                    tokenList[index].text = ch.toString()
                }

                // An empty field, such as the one set by refreshInput, has length 0 and never
                // reaches this branch, so clearing does not call the callback.
                if (token.length == 6) {
                    callback.onTokenEntered(token, authenticatorId)
                    binding.mfaTokenInput.hideSoftInput()
                }
            }
        }
        tokenInput.addTextChangedListener(tokenWatcher)
    }

    private fun unbindListeners() {
        binding?.mfaTokenInput?.removeTextChangedListener(tokenWatcher)
        tokenWatcher = null
        binding?.mfaCodeInput?.removeTextChangedListener(codeWatcher)
        codeWatcher = null
    }

    private fun updateInputVisibility() {
        val showToken = inputType == InputType.TOKEN
        val showCode = inputType == InputType.CODE
        binding?.mfaTokenInput?.isVisible = showToken
        binding?.mfaTokenCharacters?.isVisible = showToken
        binding?.mfaCodeInput?.isVisible = showCode
        binding?.mfaCodeCharacters?.isVisible = showCode
    }

    fun handleLoading(loading: Boolean) {
        // Only the active mode's character views are dimmed to 0.35 alpha; the hidden row keeps
        // its alpha.
        binding?.root?.isEnabled = !loading
        val alpha = if (loading) 0.35f else 1f
        when (inputType) {
            InputType.TOKEN -> tokenChars.forEach { it.alpha = alpha }
            InputType.CODE -> codeChars.forEach { it.alpha = alpha }
        }
    }

    /**
     * A null res hides the message and removes the selected state. A non-null res is a string
     * resource id whose text is shown.
     */
    fun handleError(res: Int?) {
        if (res == null) {
            binding?.tokenError?.isVisible = false
        } else {
            binding?.tokenError?.isVisible = true
        }
        when (inputType) {
            InputType.TOKEN -> {
                // The token mode marks its whole character row, while the code mode marks each
                // code view.
                binding?.mfaTokenCharacters?.isSelected = res != null
            }

            InputType.CODE -> codeChars.forEach { it.isSelected = res != null }
        }
        res?.let { binding?.tokenError?.text = binding?.root?.context?.getString(it) }
        if (res != null) {
            // After 2000 ms the active field is emptied and the keyboard reopens. The emptying
            // triggers the watcher, which blanks the character views, but the error text and
            // selected state stay until handleError(null) is called.
            binding?.root?.postDelayed(clearInputRunnable, 2000)
        }
    }

    private fun refreshInput() {
        when (inputType) {
            InputType.TOKEN -> {
                binding?.mfaTokenInput?.setText("")
                binding?.mfaTokenInput?.showSoftInput()
            }

            InputType.CODE -> {
                binding?.mfaCodeInput?.setText("")
                binding?.mfaCodeInput?.showSoftInput()
            }

        }
    }

    interface Callback {
        fun onTokenEntered(token: String, authenticatorId: String)
    }
}
