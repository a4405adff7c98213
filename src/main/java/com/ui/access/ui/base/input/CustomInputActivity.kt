/*
 * Edits one line of text described by CustomInputArg and returns it to the caller. onCreate sets
 * the title, the hint and the starting text, with the cursor at its end. Both the back press and
 * the IME Done action set RESULT_OK with the text in "EXTRA_DATA" and then finish. Blank text is
 * sent back as an empty string, so the caller always gets RESULT_OK even when nothing was typed.
 */
package com.ui.access.ui.base.input

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import com.ui.access.databinding.AccessActivityCustomInputBinding
import com.privovio.base.utils.ViewUtilsK
import com.privovio.data.args.CustomInputArg
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.args

class CustomInputActivity : MvRxActivityWithBinding<AccessActivityCustomInputBinding>() {
    val args: CustomInputArg by args()

    override fun createBinding(inflater: LayoutInflater): AccessActivityCustomInputBinding =
        AccessActivityCustomInputBinding.inflate(inflater)

    override fun invalidate(binding: AccessActivityCustomInputBinding) {

    }

    override fun initInjector() {
    }

    override fun shouldMakeStatusBarIconDark(): Boolean = ViewUtilsK.isIconDark(this)
    override fun onBackPressedSupport() {
        // Back works as confirm, not cancel. For example, input of "  " returns "" with RESULT_OK.
        setResult(RESULT_OK, Intent().putExtra("EXTRA_DATA", requireBinding().etInput.text?.toString()?.takeIf { it.isNotBlank() } ?: ""))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = args.title ?: ""
        args.input?.let {
            // Blank starting input is left out so that the hint stays visible.
            if (it.isNotBlank()) {
                requireBinding().etInput.setText(it)
                requireBinding().etInput.setSelection(it.length)
            }
        }
        requireBinding().etInput.hint = args.inputHint ?: ""
        requireBinding().etInput.imeOptions = EditorInfo.IME_ACTION_DONE
        requireBinding().etInput.setRawInputType(InputType.TYPE_CLASS_TEXT)
        requireBinding().etInput.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                setResult(RESULT_OK, Intent().putExtra("EXTRA_DATA", requireBinding().etInput.text?.toString()?.takeIf { it.isNotBlank() } ?: ""))
                finish()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
