/*
 * A non-cancelable, non-hideable bottom sheet that collects a PIN of a fixed length, offers
 * copying and server-side generation, and passes the entered PIN to a registered Callback on save.
 * The length starts from the injected validator, or 8 without a context, and is enforced by an
 * InputFilter. getPinCodeLength may later replace it with the value the repository returns. Each
 * text change re-checks the save button and the error text against the current length.
 * onDestroyView drops the callback and any pending keyboard post.
 */
package com.privovio.identification.ui.pin

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.privovio.basebusiness.App
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.extensions.onChange
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.extensions.setTextAndCursor
import com.privovio.basebusiness.extensions.showSoftInput
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.basebusiness.utils.Utils
import com.privovio.identification.R
import com.privovio.identification.databinding.IdentificationPinCodeDialogBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding

class PinCodeDialogFragment : MvRxBottomSheetFragmentWithBinding<IdentificationPinCodeDialogBinding>() {

    private var callback: Callback? = null
    private var pinCodeLength: Int = 0
    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun getPeekHeight() = getDp(230)

    override fun getTheme(): Int {
        return R.style.TranEditBottomSheet
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): IdentificationPinCodeDialogBinding {
        return IdentificationPinCodeDialogBinding.inflate(inflater, container, false)
    }

    override fun isSheetAlwaysExpanded() = false

    override fun initInjector() {

    }

    override fun initUi() {
        super.initUi()
        val d = dialog as BottomSheetDialog
        // design_bottom_sheet is the Material dialog's sheet container; turning off isHideable
        // stops a downward drag from dismissing the sheet, which matches isCancelable = false.
        val bottomSheet: FrameLayout = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        BottomSheetBehavior.from(bottomSheet).apply {
            isHideable = false
        }
    }

    override fun invalidate(binding: IdentificationPinCodeDialogBinding) {

    }

    override fun onViewCreated(binding: IdentificationPinCodeDialogBinding, savedInstanceState: Bundle?) {
        isCancelable = false
        // Falls back to 8 digits when no context is attached
        pinCodeLength = context?.let {
            IdentificationInjector.getComponent(it).uniFiScopesValidator.pinCodeLength
        } ?: 8
        binding.etPin.apply {
            filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(pinCodeLength)
            )
        }
        // The save state uses the raw length, while initError compares the trimmed length, so a
        // PIN padded with spaces can enable save and still show the rule error.
        binding.etPin.onChange {
            setSaveEnable(it.length)
            initError(binding.inputPinLayout, binding.etPin.text)
        }
        binding.ivCopy.setOnClickListener {
            context?.apply {
                AppUtils.copyText(
                    this, binding.etPin.text?.trim()?.toString().orEmpty()
                )
            }
        }
        binding.tvAutoGenerate.setOnClickListener {
            getPinCode()
        }
        binding.tvCancel.setOnClickListener {
            hintSoftInput(binding)
            dismiss()
        }
        binding.tvSave.setOnClickListener {
            val pinCode = binding.etPin.text.toString()
            // The strength check runs only when the validator's pinCodeStrong flag is set; a
            // failing PIN shows a toast and leaves the dialog open without calling the callback.
            if (App.baseComponent.uniFiScopesValidator.pinCodeStrong && !Utils.isStronger(pinCode)) {
                App.baseComponent.appToast.showError(R.string.uum_pin_code_too_easy)
                return@setOnClickListener
            }
            hintSoftInput(binding)
            // Save is also enabled for an empty field, so with the strength check off the callback
            // can receive an empty string.
            callback?.onPinCodeBack(pinCode)
            dismiss()
        }
        getPinCodeLength()
        setSaveEnable(0)
        // The keyboard request is posted on the main looper after 300 ms; onDestroyView removes
        // it, so it cannot run against a destroyed view.
        handler.postDelayed({
            binding.etPin.showSoftInput()
        }, 300)
    }

    private fun hintSoftInput(binding: IdentificationPinCodeDialogBinding) {
        binding.etPin.clearFocus()
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
            hideSoftInputFromWindow(binding.etPin.windowToken, 0)
        }
    }

    private fun initError(inputLayout: TextInputLayout, pinCode: Editable?) {
        val length = pinCode?.trim()?.length ?: 0
        // For example, with pinCodeLength 6, "123" sets the rule message formatted with 6, and
        // "123456" clears the error.
        if (length != pinCodeLength) {
            inputLayout.error = inputLayout.context.getString(R.string.uum_pin_code_rule, pinCodeLength)
        } else {
            inputLayout.error = null
        }
        binding.ivCopy.apply {
            // The copy icon is shown only while the trimmed text is non-empty.
            visibility = if ((pinCode?.trim()?.length ?: 0) > 0) View.VISIBLE else View.GONE
        }
    }

    private fun getPinCodeLength() {
        val it = context ?: return
        IdentificationInjector.getComponent(it).identificationRepository.getPinCodeLength().errorCheck().scheduler().subscribe({
            val accessSetting = it.data
            // A null payload keeps the current length. The new LengthFilter limits later edits
            // only and does not shorten text already entered.
            pinCodeLength = accessSetting?.pinCodeLength ?: pinCodeLength
            binding.etPin.apply {
                filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(pinCodeLength)
                )
            }
        }, {
            // Failures are only logged, so the length chosen in onViewCreated stays in force.
            it?.printStackTrace()
        })
    }

    private fun getPinCode() {
        context ?: return
        App.baseComponent.credentialRepository.getPinCodeGenerate().errorCheck().scheduler().subscribe({ pinCodeJson ->
            binding.etPin.setTextAndCursor(pinCodeJson?.data)
        }, {
            it?.printStackTrace()
        })
    }

    private fun setSaveEnable(length: Int) {
        binding.tvSave.apply {
            // For example, with length 8: an empty field enables save at full opacity, 5
            // characters disable it at half opacity, and 8 characters enable it again.
            isEnabled = length == pinCodeLength || length == 0
            alpha = if (isEnabled) 1f else .5f
        }
    }

    override fun onDestroyView() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        callback = null
        super.onDestroyView()
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    interface Callback {
        fun onPinCodeBack(code: String)
    }
}
