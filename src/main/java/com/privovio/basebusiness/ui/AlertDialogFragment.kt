/*
 * Builds an AlertDialog from arguments that the nested Builder stores in a Bundle, and adds a text
 * input when an input type or hint argument is present. Button clicks and input events go to the
 * host activity and parent fragment, each only if it implements OnClickListener or InputHandler,
 * along with the fragment tag. While the user types, the positive button stays enabled only if
 * every implementing host's validate returns true. A positive click or the keyboard's done action
 * first passes the text to onSubmit and then forwards the click, and the input field exists only
 * for dialogs that built the input view.
 */
package com.privovio.basebusiness.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.privovio.basebusiness.R
import com.privovio.basebusiness.extensions.hideKeyboard

class AlertDialogFragment : DialogFragment(),
    DialogInterface.OnClickListener,
    TextWatcher {

    /**
     * Assigned only in onCreateDialog when input arguments exist, so every later use checks
     * isInitialized first.
     */
    private lateinit var editText: EditText

    private fun handleEditText(editText: EditText) {
        editText.requestFocus()
        // Puts the cursor after any existing text; null or empty text gives position 0.
        editText.setSelection(editText.text?.length ?: 0)
        editText.addTextChangedListener(this)
        // The "done" IME action acts like the positive button when the input is valid
        editText.setOnEditorActionListener OnEditorActionListener@{ _, actionId: Int, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Validates first so the button's enabled state matches the current text before it
                // is read.
                validateInput(requireDialog(), editText.text)
                val submit = (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)
                return@OnEditorActionListener if (submit?.isEnabled == true) {
                    // An IME action does not go through the dialog's button listener, so the click
                    // and the dismiss are done by hand; returning true consumes the action, and
                    // false leaves default handling.
                    onClick(requireDialog(), AlertDialog.BUTTON_POSITIVE)
                    requireDialog().dismiss()
                    true
                } else {
                    false
                }
            }
            return@OnEditorActionListener false
        }
    }

    private fun validateInput(dialog: Dialog, input: CharSequence) {
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.run {
            // Elvis binds tighter than &&, so a host that does not implement InputHandler counts
            // as true; if the activity returns false, the parent fragment's validate is not called
            // at all.
            this.isEnabled =
                (activity as? InputHandler)?.validate(dialog, input, this@AlertDialogFragment.tag) ?: true &&
                        (parentFragment as? InputHandler)?.validate(dialog, input, this@AlertDialogFragment.tag) ?: true
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context the plain default Dialog is returned and every argument is ignored.
        val context = context ?: return super.onCreateDialog(savedInstanceState)
        val builder = AlertDialog.Builder(context)
        arguments?.run {
            getCharSequence(KEY_TITLE)?.run(builder::setTitle)
            getCharSequence(KEY_MESSAGE)?.run(builder::setMessage)
            getCharSequence(KEY_POSITIVE_BUTTON)?.run {
                builder.setPositiveButton(this, this@AlertDialogFragment)
            }
            getCharSequence(KEY_NEGATIVE_BUTTON)?.run {
                builder.setNegativeButton(this, this@AlertDialogFragment)
            }

            // getInt returns 0 for a missing key, so containsKey is needed to tell "absent" from a
            // stored 0.
            val inputType = if (containsKey(KEY_INPUT_TYPE)) getInt(KEY_INPUT_TYPE) else null
            val hint = getCharSequence(KEY_HINT)
            // Either argument alone is enough to add the input view.
            if (inputType != null || hint != null) {
                val contentView = LayoutInflater.from(context)
                    .inflate(R.layout.alert_dialog_input, null)
                contentView.findViewById<TextInputLayout>(R.id.alert_dialog_input_layout)?.run {
                    this.hint = hint
                }
                builder.setView(contentView)
                editText = contentView.findViewById<TextInputEditText>(R.id.alert_dialog_input).apply {
                    imeOptions = EditorInfo.IME_ACTION_DONE
                    if (inputType != null) {
                        setInputType(inputType)
                    }
                    handleEditText(this)
                }
            }

            // Defaults to cancelable when the argument was never set.
            isCancelable = getBoolean(KEY_CANCELABLE, true)
        }

        return builder.create().apply {
            // The keyboard is forced visible only for dialogs that have an input field.
            if (::editText.isInitialized) requestInputMethod(this)
        }
    }

    override fun onStart() {
        super.onStart()
        if (::editText.isInitialized) {
            // AlertDialog buttons only exist once the dialog is created, so this sets the initial
            // enabled state, for example for empty starting text.
            validateInput(dialog ?: return, editText.text)
        }
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Input is submitted before any listener hears about the positive click.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            notifyInputSubmit()
        }
        (activity as? OnClickListener)?.run { onClick(dialog, which, tag) }
        (parentFragment as? OnClickListener)?.run { onClick(dialog, which, tag) }
    }

    private fun requestInputMethod(dialog: Dialog) {
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    private fun notifyInputSubmit() {
        // Dialogs without an input field submit nothing; the keyboard is hidden before the hosts
        // receive the text.
        if (!::editText.isInitialized) return
        editText.hideKeyboard()
        (activity as? InputHandler)?.run {
            onSubmit(requireDialog(), editText.text, tag)
        }
        (parentFragment as? InputHandler)?.run {
            onSubmit(requireDialog(), editText.text, tag)
        }
    }

    /**
     * Implemented by a host activity or parent fragment; the tag tells apart several dialogs
     * sharing one host.
     */
    interface OnClickListener {
        fun onClick(dialog: DialogInterface, which: Int, tag: String?)
    }

    interface InputHandler {
        /**
         * Result decides whether the positive button is enabled for the given text.
         */
        fun validate(dialog: DialogInterface, charSequence: CharSequence, tag: String?): Boolean
        fun onSubmit(dialog: DialogInterface, charSequence: CharSequence, tag: String?)
    }

    override fun afterTextChanged(s: Editable) {
        // Runs on every edit; skipped when the dialog no longer exists.
        validateInput(dialog ?: return, s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Each setter writes into one shared Bundle and returns the builder for chaining; resource
     * overloads resolve their text immediately through the context.
     */
    class Builder(private val context: Context) {
        private val args = Bundle()

        fun title(title: CharSequence): Builder = putCharSequenceArg(KEY_TITLE, title)
        fun title(@StringRes title: Int): Builder = title(context.getText(title))
        fun message(message: CharSequence): Builder = putCharSequenceArg(KEY_MESSAGE, message)
        fun message(@StringRes message: Int): Builder = message(context.getText(message))
        fun positiveButton(text: CharSequence): Builder = putCharSequenceArg(KEY_POSITIVE_BUTTON, text)
        fun positiveButton(@StringRes text: Int): Builder = positiveButton(context.getText(text))
        fun negativeButton(text: CharSequence): Builder = putCharSequenceArg(KEY_NEGATIVE_BUTTON, text)
        fun negativeButton(@StringRes text: Int): Builder = negativeButton(context.getText(text))
        fun cancelable(cancelable: Boolean): Builder = putBooleanArg(KEY_CANCELABLE, cancelable)

        fun build(): AlertDialogFragment = createInstance(args)

        private fun putCharSequenceArg(key: String, value: CharSequence): Builder {
            args.putCharSequence(key, value)
            return this
        }

        private fun putBooleanArg(key: String, value: Boolean): Builder {
            args.putBoolean(key, value)
            return this
        }
    }

    companion object {

        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_POSITIVE_BUTTON = "positiveButton"
        private const val KEY_NEGATIVE_BUTTON = "negativeButton"
        private const val KEY_INPUT_TYPE = "inputType"
        private const val KEY_HINT = "hint"
        private const val KEY_CANCELABLE = "cancelable"

        /**
         * Settings travel as fragment arguments so they are available again when the fragment is
         * recreated.
         */
        private fun createInstance(args: Bundle) = AlertDialogFragment().apply {
            arguments = args
        }
    }
}
