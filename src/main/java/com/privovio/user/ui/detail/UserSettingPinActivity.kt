/*
 * Lets the user pick a PIN of the length given by uniFiScopesValidator, or clear it, and returns
 * that choice to the caller. Typed and randomly generated PINs both go through pinInputHelper. Its
 * callback feeds afterPinChange, which sets the error text and then decides whether the assign
 * button is enabled. Assign returns the entered PIN under EXTRA_CHOOSE_PIN with RESULT_OK, remove
 * returns an empty string under the same key, and cancel finishes without setting a result. The
 * helper is attached in onCreate and detached in onDestroy.
 */
package com.privovio.user.ui.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import javax.inject.Inject

import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.Utils
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.user.R
import com.privovio.user.databinding.UserDetailPinActivityBinding
import com.privovio.user.inject.UserInjector
import com.privovio.user.utils.PinInputHelper

class UserSettingPinActivity : MvRxActivityWithBinding<UserDetailPinActivityBinding>() {

    @Inject
    lateinit var pinInputHelper: PinInputHelper

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    companion object {}

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(inflater: LayoutInflater): UserDetailPinActivityBinding {
        return UserDetailPinActivityBinding.inflate(inflater)
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return ViewUtilsK.isIconDark(this@UserSettingPinActivity)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing intent or extra counts as false. The remove button is shown only when this is
        // true, and Utils.getPinCode receives its negation for the initial text.
        val showPinRemoveBtn = intent?.getBooleanExtra("REQUEST_PIN_CODE", false) == true
        val pinCodeLength = uniFiScopesValidator.pinCodeLength

        with(requireBinding()) {
            tvTitle.text = getString(R.string.uum_add_pin)
            pinInputField.pinTokenInput.setText(Utils.getPinCode(!showPinRemoveBtn, pinCodeLength))
            tvCancel.setOnClickListener {
                this@UserSettingPinActivity.finish()
            }
            tvRemove.visibility = if (showPinRemoveBtn) View.VISIBLE else View.GONE
            // Assign starts disabled and is enabled only through updateAssignBtn once the helper
            // reports a PIN.
            ViewUtilsK.setViewEnable(tvAssign, false)
        }
        pinInputHelper.attach(
            requireBinding().pinInputField,
            object : PinInputHelper.Callback {
                override fun onPinEntered(pin: String) {
                    afterPinChange(pin, pinCodeLength)
                }
            },
            pinCodeLength
        )

        // Uses the same callback as attach, so a generated PIN is validated and gates the assign
        // button exactly like a typed one.
        requireBinding().tvRandom.setOnClickListener {
            pinInputHelper.randomPin(
                requireBinding().pinInputField,
                object : PinInputHelper.Callback {
                    override fun onPinEntered(pin: String) {
                        afterPinChange(pin, pinCodeLength)
                    }
                },
                pinCodeLength
            )
        }
        requireBinding().tvAssign.setOnClickListener {
            Intent().let {
                it.putExtra("EXTRA_CHOOSE_PIN", requireBinding().pinInputField.pinTokenInput.text.toString())
                setResult(Activity.RESULT_OK, it)
                finish()
            }
        }
        requireBinding().tvRemove.setOnClickListener {
            Intent().let {
                it.putExtra("EXTRA_CHOOSE_PIN", "")
                setResult(Activity.RESULT_OK, it)
                finish()
            }
        }
    }

    private fun afterPinChange(pin: String, pinCodeLength: Int) {
        // make sure the pin is valid
        if (pin.length < pinCodeLength) {
            pinInputHelper.handleError(getString(R.string.uum_pin_code_rule, pinCodeLength))
        } else {
            // Once the length check passes, a weak PIN shows the too-easy text in red when
            // pinCodeStrong is set and in neutral8 otherwise, as a warning only. A strong PIN
            // clears the error.
            if (!Utils.isStronger(pin)) {
                val color =
                    if (uniFiScopesValidator.pinCodeStrong) R.color.red else R.color.neutral8
                pinInputHelper.handleError(getString(R.string.uum_pin_code_too_easy), color)
            } else {
                pinInputHelper.handleError(null)
            }
        }
        updateAssignBtn(pin, pinCodeLength)
    }

    private fun updateAssignBtn(pin: String, pinCodeLength: Int) {
        // The button needs the exact length, while afterPinChange only checks for too short. With
        // pinCodeLength 6 and pinCodeStrong off, a weak six-digit PIN enables assign while its
        // warning stays visible. With pinCodeStrong on, the button stays disabled.
        val isValidPin = pin.length == pinCodeLength
        val finalValidPin =
            isValidPin && if (uniFiScopesValidator.pinCodeStrong) Utils.isStronger(pin) else isValidPin
        ViewUtilsK.setViewEnable(requireBinding().tvAssign, finalValidPin)
    }

    override fun onDestroy() {
        super.onDestroy()
        pinInputHelper.detach()
    }

    override fun invalidate(binding: UserDetailPinActivityBinding) {
    }
}
