/*
 * Collects a six-character code and copies each typed character into its own display view. When
 * the entered text reaches exactly six characters, it reports the code to the hosting activity
 * and/or parent fragment through Callback. Lifecycle hooks drive delayed runnables posted on the
 * root view. onStart binds listeners and opens the keyboard after 100 ms, onPause arms a flag so
 * the next onResume checks the clipboard after 100 ms, and onStop removes the watcher and pending
 * callbacks. toggleError(true) shows an error and clears the input 2 seconds later; focusing the
 * input while the error shows clears it at once.
 */
package com.privovio.basebusiness.ui

import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.DialogMultiFactorAuthTokenBinding
import com.privovio.basebusiness.extensions.hideKeyboard
import com.privovio.basebusiness.extensions.isNumeric
import com.privovio.basebusiness.extensions.showKeyboard

class TfaTokenDialog : DialogFragment() {
    companion object

    /**
     * Assigned in onCreateView and null before that, so every use goes through a safe call.
     */
    private var binding: DialogMultiFactorAuthTokenBinding? = null
    /**
     * Kept so bindListeners can remove the previous watcher before adding a new one, because
     * onStart can run many times for one view.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * Set in onPause and consumed by the next onResume, so the clipboard is checked only after the
     * dialog has been paused.
     */
    private var waitingForClipboard = false

    /**
     * The runnables are held in fields so removeCallbacks can cancel the exact instances that were
     * posted.
     */
    private val delayedKeyboardCallback = Runnable { binding?.multiFactorInput?.showKeyboard() }
    private val delayedClipboardCallback = Runnable { checkClipboard() }
    private val refreshInputRunnable = Runnable { refreshInput() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.DialogActivityTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogMultiFactorAuthTokenBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        binding?.bindListeners()
        binding?.root?.postDelayed(delayedKeyboardCallback, 100)
    }

    override fun onResume() {
        super.onResume()

        // Returning from the background: look for a token copied to the clipboard
        if (waitingForClipboard) {
            waitingForClipboard = false
            binding?.root?.postDelayed(delayedClipboardCallback, 100)
        }
    }

    private fun DialogMultiFactorAuthTokenBinding.bindListeners() {
        // While the error is visible, focusing the input cancels the pending 2-second refresh and
        // clears the input immediately instead.
        multiFactorInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus && tokenError.visibility == View.VISIBLE) {
                root.removeCallbacks(refreshInputRunnable)
                refreshInput()
            }
        }
        multiFactorInput.removeTextChangedListener(textWatcher)
        textWatcher = multiFactorInput.doAfterTextChanged {
            // All six slots are cleared and then refilled from the current text, so deleting
            // characters also empties the trailing slots; for text "12", slots 1 and 2 show '1'
            // and '2' and slots 3 to 6 stay empty.
            tokenChar1.text = null
            tokenChar2.text = null
            tokenChar3.text = null
            tokenChar4.text = null
            tokenChar5.text = null
            tokenChar6.text = null

            // Any edit hides the error, including the setText("") done by refreshInput.
            toggleError(false)
            val text = multiFactorInput.text
            // Characters past index 5 fall through the when and are not shown.
            text?.forEachIndexed { index, char ->
                when (index) {
                    0 -> tokenChar1.text = char.toString()
                    1 -> tokenChar2.text = char.toString()
                    2 -> tokenChar3.text = char.toString()
                    3 -> tokenChar4.text = char.toString()
                    4 -> tokenChar5.text = char.toString()
                    5 -> tokenChar6.text = char.toString()
                }
            }

            // Only a length of exactly six reports the code; if both the activity and the parent
            // fragment implement Callback, both receive it.
            if (text != null && text.length == 6) {
                // The cast will succeed if the activity or parent fragment implements the Callback interface
                (activity as? Callback)?.onMultiFactorAuthTokenEntered(tag, text)
                (parentFragment as? Callback)?.onMultiFactorAuthTokenEntered(tag, text)

                multiFactorInput.hideKeyboard()
            }
        }
        closeMultiFactorLayout.setOnClickListener {
            onCancelled()
            dismiss()
        }
    }

    override fun onPause() {
        // Arms the clipboard check for the next onResume, covering the case where the user leaves
        // to copy a code elsewhere.
        waitingForClipboard = true
        // Cancel any pending callbacks
        binding?.root?.removeCallbacks(delayedClipboardCallback)
        super.onPause()
    }

    override fun onStop() {
        binding?.multiFactorInput?.removeTextChangedListener(textWatcher)
        binding?.root?.removeCallbacks(delayedKeyboardCallback)
        binding?.root?.removeCallbacks(refreshInputRunnable)
        binding?.multiFactorInput?.hideKeyboard()
        textWatcher = null
        super.onStop()
    }

    override fun onCancel(dialog: DialogInterface) {
        onCancelled()
        super.onCancel(dialog)
    }

    /**
     * Passing true posts refreshInputRunnable after 2000 ms; passing false only hides the error
     * and removes no pending refresh.
     */
    fun toggleError(showError: Boolean) {
        binding?.tokenError?.visibility = if (showError) View.VISIBLE else View.GONE
        // The character container's selected state mirrors whether the error is shown.
        binding?.multiFactorCharacters?.isSelected = showError

        if (showError) {
            binding?.root?.postDelayed(refreshInputRunnable, 2000)
        }
    }

    private fun refreshInput() {
        // Setting empty text fires the text watcher, which blanks all six slots and hides the
        // error.
        binding?.multiFactorInput?.setText("")
        binding?.multiFactorInput?.showKeyboard()
    }

    private fun onCancelled() {
        // The cast will succeed if the activity or parent fragment implements the Callback interface
        (activity as? Callback)?.onMultiFactorAuthCancelled(tag)
        (parentFragment as? Callback)?.onMultiFactorAuthCancelled(tag)
    }

    private fun checkClipboard() {
        // Returns without action when the fragment has no context or the service is not a
        // ClipboardManager.
        val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            ?: return

        if (clipboardManager.primaryClipDescription?.hasMimeType(MIMETYPE_TEXT_PLAIN) == true) {
            // Only the first clip item is examined.
            val clipItem = clipboardManager.primaryClip?.getItemAt(0)
            val text = clipItem?.coerceToText(requireContext())?.toString()
            // Only handle the clipboard if it's 6 numeric characters
            if (text?.isNumeric() == true && text.length == 6)
                // Setting the text fires the watcher, so a clipboard value such as "123456" is
                // reported at once; "12345" or "12a456" is ignored.
                binding?.multiFactorInput?.setText(text)
        }
    }

    /**
     * Implemented by the host activity or parent fragment; tag is this fragment's tag, so the host
     * can tell instances apart.
     */
    interface Callback {
        fun onMultiFactorAuthTokenEntered(tag: String?, token: CharSequence)
        fun onMultiFactorAuthCancelled(tag: String?)
    }
}
