/*
 * Shows the MFA screens in a bottom sheet that cannot be dragged and that keeps its own child back
 * stack. create stores a type in the arguments, and on first creation onViewCreated uses it to
 * push the first screen. openFragment stacks a details screen on top of that. While the sheet is
 * started, a key listener sends Back to the child stack, and onLoginError passes errors to the
 * topmost child if that child implements LoginErrorListener.
 */
package com.ui.app.ui.login

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ui.app.databinding.UlpDialogFragmentSheetMfaBinding
import com.ui.app.ui.login.mfa.MfaEnterFragment
import com.ui.app.ui.login.mfav2.fragment.MfaDetailsFragment
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.unifi.LoginErrorState
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding
import timber.log.Timber

class MfaBottomSheetDialogFragment :
    MvRxBottomSheetFragmentWithBinding<UlpDialogFragmentSheetMfaBinding>(),
    FragmentManager.OnBackStackChangedListener {

    companion object {
        /**
         * Only type 1 picks the details screen, so create(1) opens details and create(0) opens
         * code entry.
         */
        fun create(type: Int): MfaBottomSheetDialogFragment {
            return MfaBottomSheetDialogFragment().apply {
                val args = bundleOf("EXTRA_DATA" to type)
                arguments = args
            }
        }
    }

    override fun isFullScreen(): Boolean = false

    override fun getPeekHeight(): Int = 450.getDp()

    override fun isSheetAlwaysExpanded() = true

    override fun initUi() {
        super.initUi()
        val dialog = dialog as BottomSheetDialog
        // The !! throws if the dialog has no view with Material's design_bottom_sheet id.
        val bottomSheet = dialog.findViewById<FrameLayout>(com.ui.access.app.R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // With dragging off, the user cannot swipe the sheet away.
        behavior.isDraggable = false
    }

    override fun initInjector() {
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpDialogFragmentSheetMfaBinding {
        return UlpDialogFragmentSheetMfaBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(binding: UlpDialogFragmentSheetMfaBinding, savedInstanceState: Bundle?) {
        // A restored sheet already has its child screens and back stack
        if (savedInstanceState != null) return
        // Type 1 opens the MFA details screen, anything else the code entry screen
        val fragment = if (arguments != null && 1 == requireArguments().getInt("EXTRA_DATA")) {
            MfaDetailsFragment.create()
        } else {
            MfaEnterFragment()
        }
        childFragmentManager.commit {
            // The first screen is pushed onto the back stack too, so the stack holds one entry
            // afterwards; handleBackPressed depends on that count.
            replace(requireBinding().mfaSheetContainer.id, fragment, "MfaBottomSheetDialogFragment")
            addToBackStack(null)
        }
    }

    fun openFragment(fragment: MfaDetailsFragment) {
        childFragmentManager.commit {
            // Using add rather than replace keeps the screen below in place, and its back-stack
            // entry lets Back remove only the details screen.
            add(requireBinding().mfaSheetContainer.id, fragment, "MfaDetailsFragment")
            addToBackStack(null)
        }
    }

    fun onLoginError(state: LoginErrorState) {
        // childFragmentManager needs the fragment to be attached, so when it is not, the error is
        // only logged.
        if (!isAdded) {
            Timber.i("onLoginError not add")
            return
        }
        // The last fragment in the list is taken as the visible one; if it does not implement
        // LoginErrorListener, the error is dropped.
        if (childFragmentManager.fragments.isNotEmpty()) {
            (childFragmentManager.fragments[childFragmentManager.fragments.size - 1] as? LoginErrorListener)?.onLoginError(state)
        }
    }

    override fun onStart() {
        super.onStart()
        // This registration is undone in onStop, so the listener is active only while the sheet is
        // started.
        childFragmentManager.addOnBackStackChangedListener(this)
        dialog?.setOnKeyListener(keyListener)
    }

    override fun onBackStackChanged() {
    }

    override fun onStop() {
        super.onStop()
        childFragmentManager.removeOnBackStackChangedListener(this)
        dialog?.setOnKeyListener(null)
    }

    private val keyListener: DialogInterface.OnKeyListener = DialogInterface.OnKeyListener { v, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            return@OnKeyListener handleBackPressed()
        }
        false
    }

    private fun handleBackPressed(): Boolean {
        // With two or more entries, Back pops one and consumes the event. With a single entry it
        // returns false and leaves Back to the dialog's own handling.
        return if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
            true
        } else {
            false
        }
    }

    override fun invalidate(binding: UlpDialogFragmentSheetMfaBinding) {
    }

}
