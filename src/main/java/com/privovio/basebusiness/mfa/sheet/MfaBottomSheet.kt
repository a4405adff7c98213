/*
 * Hosts a multi-step flow inside a bottom-sheet dialog, with its child fragment manager doing the
 * navigation. The list fragment is the root and is never on the back stack, and openFragment
 * pushes each further screen. The back-stack count then decides whether the header shows a back or
 * a close button. Back clicks, the dialog's back key and handleBackPressed all pop that stack. Any
 * dismissal of the sheet is reported to the registered DismissListener.
 */
package com.privovio.basebusiness.mfa.sheet

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privovio.basebusiness.databinding.UlpSheetMfaBinding
import com.privovio.basebusiness.extensions.getBehavior
import com.privovio.basebusiness.extensions.lifecycleBinding
import com.privovio.basebusiness.mfa.fragments.list.MfaListFragment
import com.privovio.basebusiness.utils.slideInSlideOut

internal class MfaBottomSheet :
    BottomSheetDialogFragment(),
    FragmentManager.OnBackStackChangedListener {

    /**
     * Lazy and reused, so the isAdded check in openLostAccess can stop the same sheet from being
     * shown twice.
     */
    private val lostAccessSheet by lazy { MfaLostAccessSheet() }
    private var binding: UlpSheetMfaBinding by lifecycleBinding()
    private var dismissListener: DismissListener? = null

    fun setDismissListener(dismissListener: DismissListener?) {
        this.dismissListener = dismissListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UlpSheetMfaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting the peek height to the whole screen height makes the collapsed state as tall as
        // the display.
        getBehavior().peekHeight = Resources.getSystem().displayMetrics.heightPixels

        binding.mfaSheetBack.setOnClickListener { childFragmentManager.popBackStack() }
        binding.mfaSheetClose.setOnClickListener { dismiss() }

        // The back-stack listener is only attached in onStart, and a restored child stack may
        // already hold entries, so the buttons are set here first.
        refreshButtons(childFragmentManager.backStackEntryCount)

        // The child fragment manager restores its fragments after recreation, so the tag check
        // stops a second list from being added. The list is added without addToBackStack, so a
        // count of 0 means the list is showing.
        if (childFragmentManager.findFragmentByTag("tag.authenticators_list") == null) {
            childFragmentManager.commit {
                replace(binding.mfaSheetContainer.id, MfaListFragment(), "tag.authenticators_list")
            }
        }
    }

    /**
     * Navigates to the given fragment
     */
    fun openFragment(fragment: Fragment) {
        // Each call adds one back-stack entry. For example, the first call raises the count from 0
        // to 1, which shows back and hides close. The view must exist, because binding is used
        // here.
        childFragmentManager.commit {
            slideInSlideOut()
            replace(binding.mfaSheetContainer.id, fragment)
            addToBackStack(null)
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener and key handler are attached only while the sheet is started, and removed
        // in onStop.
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
        // For example, a count of 0 hides back and shows close, while a count of 2 does the
        // reverse. isInvisible keeps each button's layout space.
        val list = backStackEntryCount == 0
        binding.mfaSheetBack.isInvisible = list
        binding.mfaSheetClose.isInvisible = !list
    }

    fun setTitle(@StringRes res: Int) {
        binding.mfaSheetTitle.setText(res)
    }

    /**
     * Pops up a sheet with information on how to manage lost access to the authenticator account
     */
    fun openLostAccess() {
        if (lostAccessSheet.isAdded) return
        // Shown through the child fragment manager, so it is nested under this sheet.
        lostAccessSheet.show(childFragmentManager, null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onAuthenticatorsSheetDismissed()
    }

    fun interface DismissListener {
        fun onAuthenticatorsSheetDismissed()
    }

    /** Handle back button pressed in the host view. */
    fun handleBackPressed(): Boolean {
        // Returns true only when an entry was popped, so callers can tell whether the press was
        // consumed.
        return if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            true
        } else {
            false
        }
    }

    private val keyListener = DialogInterface.OnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            handleBackPressed()
        } else {
            false
        }
    }
}
