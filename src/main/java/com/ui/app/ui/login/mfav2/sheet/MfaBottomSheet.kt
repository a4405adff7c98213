/*
 * Runs a multi-step MFA flow inside a bottom sheet dialog, with a list fragment as the root screen
 * and detail screens pushed onto the child fragment back stack. openFragment pushes a detail
 * screen, while the header back button, the dialog back key and the back-stack listener pop
 * screens and keep the header buttons in sync. The back button shows on detail screens and the
 * close button shows on the root. Login errors go to the current detail screen, and dismissal is
 * reported to the activity-scoped LoginViewModel. The listeners are attached in onStart and
 * removed in onStop.
 */
package com.ui.app.ui.login.mfav2.sheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.airbnb.mvrx.activityViewModel
import com.ui.access.app.R
import com.ui.app.databinding.UlpSheetMfaBinding
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.login.LoginErrorListener
import com.ui.app.ui.login.LoginViewModel
import com.ui.app.ui.login.mfav2.fragment.MfaListFragment
import com.privovio.basebusiness.extensions.commit
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.unifi.LoginErrorState
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding

class MfaBottomSheet :
    MvRxBottomSheetFragmentWithBinding<UlpSheetMfaBinding>(),
    FragmentManager.OnBackStackChangedListener {

    /**
     * Scoped to the activity, so the login screen that opened this sheet sees the same model when
     * onDismiss reports back.
     */
    private val viewModel: LoginViewModel by activityViewModel()
    /**
     * A single lazily created instance is reused, so the isAdded check in openLostAccess can
     * detect that it is already showing.
     */
    private val lostAccessSheet by lazy { MfaLostAccessSheet() }

    /**
     * Only the key-up of back is handled here; when handleBackPressed returns false the event
     * falls through to the dialog's own back handling.
     */
    private val keyListener = DialogInterface.OnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            handleBackPressed()
        } else {
            false
        }
    }

    fun setTitle(@StringRes res: Int) {
        requireBinding().mfaSheetTitle.setText(res)
    }

    override fun getPeekHeight(): Int = 450.dp

    override fun isFullScreen(): Boolean = false

    override fun isSheetAlwaysExpanded(): Boolean = true

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpSheetMfaBinding = UlpSheetMfaBinding.inflate(inflater, container, false)

    override fun onViewCreated(binding: UlpSheetMfaBinding, savedInstanceState: Bundle?) {
        with(binding) {
            mfaSheetBack.setOnClickListener {
                childFragmentManager.popBackStack()
            }

            mfaSheetClose.setOnClickListener {
                dismiss()
            }

            // Sets the buttons from the current back stack, which can already hold detail entries
            // when the child fragments are restored.
            refreshButtons(childFragmentManager.backStackEntryCount)

            // Restored child fragments keep the list, and replacing it again would discard its
            // state.
            if (childFragmentManager.findFragmentByTag(MFA_LIST_TAG) != null) {
                // The list fragment is already attached.
                return
            }

            childFragmentManager.commit {
                // Not added to the back stack, so the list is the root and the entry count stays 0
                // while it shows.
                replace(mfaSheetContainer.id, MfaListFragment(), MFA_LIST_TAG)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop so the listeners act only while the sheet is started.
        childFragmentManager.addOnBackStackChangedListener(this)
        dialog?.setOnKeyListener(keyListener)
    }

    override fun onStop() {
        super.onStop()
        childFragmentManager.removeOnBackStackChangedListener(this)
        dialog?.setOnKeyListener(null)
    }

    override fun onBackStackChanged() {
        refreshButtons(childFragmentManager.backStackEntryCount)
    }

    private fun refreshButtons(backStackEntryCount: Int) {
        // For example, after one openFragment the count is 1, so back becomes visible and close is
        // hidden; popping returns it to 0 and reverses that.
        val isListFragment = backStackEntryCount == 0
        requireBinding().mfaSheetBack.isInvisible = isListFragment
        requireBinding().mfaSheetClose.isInvisible = !isListFragment
    }

    override fun invalidate(binding: UlpSheetMfaBinding) {
        // nothing to invalidate
    }

    fun openFragment(fragment: Fragment) {
        childFragmentManager.commit {
            setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_right,
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
            // Every detail screen shares one tag, so handleLoginError finds the top one.
            replace(requireBinding().mfaSheetContainer.id, fragment, MFA_DETAILS_TAG)
            // Each push is one entry, so a pop returns to the previous screen using the last two
            // animations.
            addToBackStack(null)
        }
    }

    fun handleLoginError(state: LoginErrorState) {
        // Does nothing when no detail screen is shown or it does not implement LoginErrorListener.
        val details = childFragmentManager.findFragmentByTag(MFA_DETAILS_TAG) as? LoginErrorListener
        details?.onLoginError(state)
    }

    /** Opens the MFA lost access dialog. */
    fun openLostAccess() {
        // Stops a second show of the same instance while it is attached.
        if (lostAccessSheet.isAdded) return
        lostAccessSheet.show(childFragmentManager, null)
    }

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    /** Handles back presses to perform navigation inside the bottom sheet. */
    private fun handleBackPressed(): Boolean {
        // Pops one screen per press and reports it consumed; at the root it returns false so the
        // dialog handles back.
        return if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            true
        } else {
            false
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Tells the view model before the base dismissal runs.
        viewModel.onAuthenticatorsSheetDismissed()
        super.onDismiss(dialog)
    }

    companion object {
        private const val MFA_LIST_TAG = "tag.authenticators_list"
        private const val MFA_DETAILS_TAG = "tag.authenticator_details"
    }
}
