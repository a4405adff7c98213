/*
 * Shows a non-draggable bottom sheet that invites the user to set up touch passes, with title and
 * content text, a close icon, an adopt button and a not-now button. As soon as its view is created
 * it sends a push-notification setting marking the setup tip as seen, ignoring success and only
 * printing errors. The adopt button routes to the touch pass manager screen before dismissing, and
 * every button dismisses the sheet. Each dismissal, including a cancel, runs the callback given to
 * create.
 */
package com.ui.app.ui.main.discover

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ui.access.app.R
import com.ui.app.databinding.UlpFragmentTouchPassDialogBinding
import com.ui.app.inject.UlpInjector
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.dashboard.Setting
import com.privovio.library.mvrx.MvRxBottomSheetFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject

class TouchPassDialogFragment :
    MvRxBottomSheetFragmentWithBinding<UlpFragmentTouchPassDialogBinding>() {

    @Inject
    lateinit var appToast: AppToast

    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    @Inject
    lateinit var serviceHolder: ServerHolder

    private var dismissCallback: (() -> Unit)? = null

    private val hanlder = Handler(Looper.getMainLooper())

    fun setDismissCallback(dismissCallback: (() -> Unit)?) {
        this.dismissCallback = dismissCallback
    }

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun getTheme() = R.style.TranBottomSheet

    override fun isSheetAlwaysExpanded() = false

    /**
     * Handed to the base sheet as its peek height; since the sheet is not forced expanded, this is
     * how much of it shows.
     */
    override fun getPeekHeight() = getDp(550)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = UlpFragmentTouchPassDialogBinding.inflate(inflater, container, false)

    override fun invalidate(binding: UlpFragmentTouchPassDialogBinding) {
    }

    /**
     * Commits a removal of this instance before showing it. Any exception from either step is
     * printed and swallowed, so a failed show leaves no dialog and tells the caller nothing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * The bottom sheet frame is looked up with a non-null assertion, so a missing frame throws
     * here; turning off dragging leaves the buttons and cancel as the ways to close it.
     */
    override fun initUi() {
        super.initUi()
        (dialog as BottomSheetDialog).also { bottomDialog ->
            bottomDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
                .also {
                    BottomSheetBehavior.from(it).also { behavior ->
                        behavior.isDraggable = false
                    }
                }
        }
    }

    override fun onViewCreated(
        binding: UlpFragmentTouchPassDialogBinding,
        savedInstanceState: Bundle?
    ) {
        // Back press and other cancels are allowed, and they still reach onDismiss and the
        // callback.
        isCancelable = true

        // Title
        binding.tvTitle.text = getString(R.string.uum_touch_pass_dialog_title)

        // Content
        binding.tvContent.text = getString(
            R.string.uum_touch_pass_dialog_content,
            if (uniFiScopesValidator.supportGooglePass) {
                // With no Google Pass support, the placeholder in the content string is filled
                // with an empty string.
                getString(R.string.uum_access_apple_pass_and_google_wallet)
            } else {
                ""
            }
        )

        // Close
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // Adopt
        binding.tvAdopt.setOnClickListener {
            // Navigation starts before dismiss, so the callback runs after the route is requested.
            Router.build("/touch_pass/manager").go(context)
            dismiss()
        }

        // NoMore
        binding.tvNotNow.setOnClickListener {
            dismiss()
        }

        // Update the setup tip setting
        serviceHolder.systemLogService.editPushNotificationSettings(
            listOf(Setting("tip_setup_apple_pass", "yes"))
        ).subscribe({ }, { it.printStackTrace() })
    }

    override fun onDestroyView() {
        // Drops anything still queued on the main-thread handler so nothing runs against a
        // destroyed view.
        hanlder.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Runs the callback before the base dismissal, on every dismiss path.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    override fun isFullScreen(): Boolean {
        return false;
    }

    companion object {
        /**
         * A null callback means dismissal notifies nobody.
         */
        fun create(
            dismiss: (() -> Unit)?
        ) = TouchPassDialogFragment().also {
            it.setDismissCallback(dismiss)
        }
    }
}
