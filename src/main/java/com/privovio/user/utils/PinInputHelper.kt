/*
 * Drives a PIN entry layout where one text input, pinTokenInput, holds the typed characters and a
 * row of single-character cells shows them one per cell. attach must run first: it sizes the row
 * for the PIN length, limits the input length, restricts the accepted keys and installs a
 * TextWatcher that redraws the cells and reports the whole text to the Callback on every change.
 * randomPin fills the input and rebinds the watcher, and handleError toggles the error line.
 * detach removes the watcher and drops the binding, callback and cells so the helper keeps no view
 * references.
 */
package com.privovio.user.utils

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.privovio.basebusiness.extensions.setTextAndCursor
import com.privovio.basebusiness.extensions.showSoftInput
import com.privovio.basebusiness.utils.Utils
import com.privovio.user.R
import com.privovio.user.databinding.UserLayoutPinInputBinding

class PinInputHelper(private val context: Context) {
    private var binding: UserLayoutPinInputBinding? = null
    private var callback: Callback? = null
    /**
     * Cells in display order, where index i shows the i-th input character; attach builds four or
     * six cells for those lengths and all eight for any other length.
     */
    private var pinChars: List<TextView> = emptyList()
    /**
     * Only the most recently installed watcher is remembered, so bindPinListeners can remove it
     * before adding a new one and repeated calls never stack watchers.
     */
    private var pinWatcher: TextWatcher? = null

    /**
     * Called after every change with the full current text, including partial and empty text, not
     * only once a PIN is complete.
     */
    interface Callback {
        fun onPinEntered(pin: String)
    }

    fun attach(
        binding: UserLayoutPinInputBinding,
        callback: Callback,
        pinLength: Int
    ) {
        this.binding = binding
        this.callback = callback

        // The weightSum equals the number of cells meant to stay visible, for example 6 when cells
        // 7 and 8 are hidden for a six-digit PIN.
        binding.pinCharacters.weightSum = pinLength.toFloat()
        binding.pinTokenInput.filters = arrayOf(InputFilter.LengthFilter(pinLength))
        // Lengths 4 and 6 hide the unused cells and their dividers and give the new last cell the
        // end-rounded background; any other length leaves all eight cells as laid out.
        when (pinLength) {
            4 -> {
                binding.divider5.visibility = View.GONE
                binding.divider6.visibility = View.GONE
                binding.tokenChar5.visibility = View.GONE
                binding.tokenChar6.visibility = View.GONE
                binding.divider7.visibility = View.GONE
                binding.divider8.visibility = View.GONE
                binding.tokenChar7.visibility = View.GONE
                binding.tokenChar8.visibility = View.GONE
                binding.tokenChar4.setBackgroundResource(R.drawable.user_pin_bg_end_round_item)
            }
            6 -> {
                binding.divider7.visibility = View.GONE
                binding.divider8.visibility = View.GONE
                binding.tokenChar7.visibility = View.GONE
                binding.tokenChar8.visibility = View.GONE
                binding.tokenChar6.setBackgroundResource(R.drawable.user_pin_bg_end_round_item)
            }
            else -> {}
        }
        pinChars = when (pinLength) {
            4 -> listOf(
                binding.tokenChar1,
                binding.tokenChar2,
                binding.tokenChar3,
                binding.tokenChar4
            )

            6 -> listOf(
                binding.tokenChar1,
                binding.tokenChar2,
                binding.tokenChar3,
                binding.tokenChar4,
                binding.tokenChar5,
                binding.tokenChar6
            )

            else -> listOf(
                binding.tokenChar1,
                binding.tokenChar2,
                binding.tokenChar3,
                binding.tokenChar4,
                binding.tokenChar5,
                binding.tokenChar6,
                binding.tokenChar7,
                binding.tokenChar8
            )
        }

        binding.pinTokenInput.keyListener = DigitsKeyListener.getInstance("0123456789●")

        val pinInputText = binding.pinTokenInput.text
        // Text already in the field is drawn into the cells and reported at once, because the
        // watcher added next reacts only to later changes.
        if (!pinInputText.isNullOrEmpty()) {
            hasPinCodeListeners(binding, callback)
        }

        bindPinListeners(binding, callback)
    }

    private fun bindPinListeners(
        binding: UserLayoutPinInputBinding?,
        callback: Callback?
    ) {
        if (binding == null || callback == null) return
        val listener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Every cell is emptied and deselected first, so after a deletion no old digit
                // lingers in a cell past the new text length.
                pinChars.forEach { it.text = null }
                val text = binding.pinTokenInput.text.toString()
                pinChars.forEach { it.isSelected = false }
                // Spread the input over the single-character cells and mark the last one
                for ((idx, char) in text.withIndex()) {
                    pinChars[idx].text = char.toString()
                    // Only the cell holding the last character is selected; with "123", index 2 is
                    // selected, and empty text leaves no cell selected.
                    pinChars[idx].isSelected = idx == s.toString().length - 1
                }
                callback.onPinEntered(text)
            }
        }
        pinWatcher?.let { binding.pinTokenInput.removeTextChangedListener(it) }
        binding.pinTokenInput.addTextChangedListener(listener)
        this.pinWatcher = listener
    }

    fun randomPin(
        binding: UserLayoutPinInputBinding,
        callback: Callback,
        pinLength: Int
    ) {
        // The text is set before the watcher is rebound, so the watcher installed by this call
        // reacts only to later edits.
        binding.pinTokenInput.setTextAndCursor(Utils.randomNumeric(pinLength, false))
        bindPinListeners(binding, callback)
    }

    /**
     * Unlike the watcher, it does not empty the cells and selects none of them; it deselects all,
     * writes each character into its cell and reports the text. A null binding or callback makes
     * it return without doing anything.
     */
    fun hasPinCodeListeners(binding: UserLayoutPinInputBinding?, callback: Callback?) {
        if (binding == null || callback == null) return
        val pinText = binding.pinTokenInput.text.toString()
        pinChars.forEach { it.isSelected = false }
        for ((idx, char) in pinText.withIndex()) {
            pinChars[idx].text = char.toString()
        }
        callback.onPinEntered(pinText)
    }

    private fun refreshInput() {
        binding?.pinTokenInput?.setText("")
        binding?.pinTokenInput?.showSoftInput()
    }

    /**
     * textColor is a color resource id resolved through the context, and it is applied even when
     * the error line ends up hidden.
     */
    fun handleError(errorStr: String?, textColor: Int = R.color.red) {
        // The error stays hidden while the input contains a "\u2022" character
        val shouldShowError = if (errorStr.isNullOrEmpty()) {
            false
        } else {
            val pinStr = binding?.pinTokenInput?.text?.any { it.toString() == "\u2022" } ?: false
            !pinStr
        }
        binding?.tokenError?.visibility = if (shouldShowError) View.VISIBLE else View.GONE
        binding?.tokenError?.setTextColor(ContextCompat.getColor(context, textColor))
        // A null or empty errorStr hides the line but keeps the previous message text.
        if (!errorStr.isNullOrEmpty()) {
            binding?.tokenError?.text = errorStr
        }
    }

    /**
     * The watcher is removed while the binding is still set, because once binding is null the
     * input can no longer be reached; attach is needed again before further use.
     */
    fun detach() {
        binding?.pinTokenInput?.removeTextChangedListener(pinWatcher)
        pinWatcher = null
        binding?.root?.removeCallbacks(clearInputRunnable)
        binding = null
        callback = null
        pinChars = emptyList()
    }

    private val clearInputRunnable = Runnable {
        refreshInput()
    }
}
