/*
 * Builds an AlertDialog with username and password fields and reports the result as an Event to
 * the activity and/or parent fragment that implements EventListener. The IME Done action on the
 * password field submits only when both fields are non-blank. The positive button submits without
 * that check. The negative button and dialog cancellation both send Cancel.
 */
package com.privovio.basebusiness.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.privovio.basebusiness.R

class UserCredentialsDialogFragment : AppCompatDialogFragment(), DialogInterface.OnClickListener {
    companion object {
        fun createInstance(): UserCredentialsDialogFragment {
            return UserCredentialsDialogFragment()
        }
    }

    /**
     * Assigned in onCreateDialog; any access before then throws.
     */
    private lateinit var usernameEditText: EditText
    private lateinit var passwordEditText: EditText

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), theme)
            .setTitle(R.string.ulp_signin)

        // Inflated with no parent because setView supplies the container.
        val view = layoutInflater.inflate(R.layout.dialog_controller_auth, null)
        usernameEditText = view.findViewById(R.id.username)
        passwordEditText = view.findViewById<EditText>(R.id.password).apply {
            // Returning true consumes the Done action after submitting; returning false on blank
            // input leaves the action to default handling and sends no event.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        if (validateInput()) {
                            onSubmitted()
                            true
                        } else {
                            false
                        }
                    }
                    else -> false
                }
            }
        }
        builder.setView(view)
        builder.setNegativeButton(R.string.cancel, this)
        builder.setPositiveButton(R.string.ulp_signin, this)

        val dialog = builder.create()
        // Focus the username and request the keyboard
        usernameEditText.requestFocus()
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the window to show the keyboard when it gains
        // focus.
        dialog.requestInputMethod()
        return dialog
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            // Routing the negative button to onCancel makes it send the same Cancel event as a
            // back-press or outside-touch cancel.
            DialogInterface.BUTTON_NEGATIVE -> onCancel(dialog)
            DialogInterface.BUTTON_POSITIVE -> onSubmitted()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        notifyEventListener(Event.Cancel)
    }

    private fun validateInput(): Boolean {
        return when {
            // isBlank treats empty or whitespace-only text as missing, so a username of "  " fails
            // validation.
            usernameEditText.text.isBlank() -> false
            passwordEditText.text.isBlank() -> false
            else -> true
        }
    }

    private fun onSubmitted() {
        val username = usernameEditText.text.toString()
        val password = passwordEditText.text.toString()
        // The listener is notified before dismiss, while the dialog still exists for
        // requireDialog.
        notifyEventListener(Event.Submit(username, password))
        dismiss()
    }

    private fun notifyEventListener(event: Event) {
        // The cast will succeed if the activity or parent fragment implements the EventListener
        (activity as? EventListener)?.onEvent(requireDialog(), tag, event)
        (parentFragment as? EventListener)?.onEvent(requireDialog(), tag, event)
    }

    private fun Dialog.requestInputMethod() {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    /**
     * Submit carries the entered credentials as plain Strings, and Cancel is a single shared
     * object.
     */
    sealed class Event {
        data class Submit(val username: String, val password: String) : Event()
        object Cancel : Event()
    }

    interface EventListener {
        fun onEvent(dialog: DialogInterface, tag: String?, event: Event)
    }
}
