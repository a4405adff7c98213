/*
 * Runs the local sign-in screen: it renders a Compose screen backed by LocalAuthViewModel and
 * turns the one-shot events that view model emits into UI actions. Events are subscribed to on the
 * main thread between onStart and onStop. The handled actions are error dialogs and toasts, the
 * two-factor token dialog, the MFA activity, network discovery, opening a controller, and closing
 * the flow through the activity-scoped AuthenticationViewModel. Results from the token dialog and
 * the MFA activity flow back into the view model.
 */
package com.ui.app.ui.authentication.local

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog
import androidx.fragment.compose.content

import com.airbnb.mvrx.activityViewModel
import com.ui.access.app.R
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.authentication.AuthenticationViewModel
import com.ui.app.ui.login.local.LocalAuthScreen
import com.privovio.basebusiness.extensions.assistedSavedStateViewModel
import com.privovio.basebusiness.mfa.MfaActivity
import com.privovio.basebusiness.mfa.model.MfaResult
import com.privovio.basebusiness.ui.AlertDialogFragment
import com.privovio.basebusiness.ui.TfaTokenDialog
import com.privovio.basebusiness.ui.compose.AccessTheme
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.library.mvrx.MvRxFragment
import com.privovio.router.Router

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

import javax.inject.Inject

import timber.log.Timber

class LocalAuthFragment :
    MvRxFragment(),
    TfaTokenDialog.Callback,
    AlertDialogFragment.OnClickListener {

    companion object {
        fun newInstance(): LocalAuthFragment {
            return LocalAuthFragment()
        }
    }

    @Inject
    lateinit var appToast: AppToast

    /**
     * This view model is scoped to the activity, so the CloseScreen event reaches the host's back
     * handling rather than this fragment's own state.
     */
    private val authenticationViewModel: AuthenticationViewModel by activityViewModel()
    private var tfaDialog: TfaTokenDialog? = null
    /**
     * Holds the event subscription made in onStart, so events are only handled while the fragment
     * is started.
     */
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var viewModelFactory: LocalAuthViewModel.Factory

    /**
     * The delegate is lazy, so viewModelFactory must already be injected through initInjector when
     * viewModel is first read. A lateinit access before injection throws.
     */
    private val viewModel: LocalAuthViewModel by assistedSavedStateViewModel {
        viewModelFactory.create(it)
    }

    /**
     * The launcher is registered in a property initializer, during construction, which
     * registerForActivityResult requires. It returns the MfaResult to the view model through
     * onMfaResult.
     */
    private val mfaActivityLauncher = registerForActivityResult(MfaActivity.contract) {
        onMfaResult(it)
    }

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun invalidate() {

    }

    override fun initContentView(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return content {
            AccessTheme {
                LocalAuthScreen(
                    vm = viewModel
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model receives this fragment's lifecycle callbacks. It is added on every
        // onViewCreated and removed on every onDestroyView, so a recreated view does not register
        // it twice.
        lifecycle.addObserver(viewModel)
    }

    override fun onStart() {
        super.onStart()
        // A new subscription starts on each onStart. An error is only logged, and it ends the
        // stream until the next onStart subscribes again.
        disposables += viewModel.events
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { event -> onEventReceived(event) },
                { t -> Timber.w(t, "Error handling events") }
            )
    }

    override fun onStop() {
        // clear() disposes the subscription but keeps the container usable, so the next onStart
        // can add to it.
        disposables.clear()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
    }

    override fun onMultiFactorAuthTokenEntered(tag: String?, token: CharSequence) {
        // Only tokens from the dialog tagged "tfaDialog", the tag that showTfaDialog uses, are
        // forwarded. Any other tag is ignored.
        when (tag) {
            "tfaDialog" -> viewModel.onMultiFactorAuthTokenEntered(token.toString())
        }
    }

    override fun onMultiFactorAuthCancelled(tag: String?) {
    }

    private fun onEventReceived(event: LocalAuthEvent) {
        when (event) {
            is LocalAuthEvent.ShowErrorDialog -> showErrorDialog(event)
            LocalAuthEvent.OpenControllerDiscovery -> openControllerDiscovery()
            is LocalAuthEvent.OpenController -> openController(event)
            is LocalAuthEvent.ShowErrorMessage -> showErrorMessage(event)
            LocalAuthEvent.ShowTfaDialog -> showTfaDialog()
            is LocalAuthEvent.ShowMfaActivity -> mfaActivityLauncher.launch(event.extras)
            LocalAuthEvent.ShowDirectConnectMessage -> showDirectConnectMessage()
            LocalAuthEvent.CloseScreen -> authenticationViewModel.onBackPressed()
        }
    }

    private fun onMfaResult(mfaResult: MfaResult) {
        viewModel.onMfaResult(mfaResult)
    }

    private fun showErrorDialog(event: LocalAuthEvent.ShowErrorDialog) {
        // The message view can only be looked up after show(). Setting LinkMovementMethod on it
        // makes links in the message text clickable.
        AlertDialog.Builder(requireContext())
            .setTitle(event.titleResId)
            .setMessage(event.messageResId)
            .setNegativeButton(R.string.uum_close) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
            .findViewById<TextView>(android.R.id.message)
            ?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun openControllerDiscovery() {
        AppUtils.openNetworkAppLegacy(requireActivity())
    }

    private fun openController(event: LocalAuthEvent.OpenController) {

        // finishAffinity closes the task's activities with this affinity. The zero transitions
        // here and anim(0, 0) suppress animation when the "/ulp/main" route opens with the
        // controller info.
        activity?.finishAffinity()
        activity?.overridePendingTransition(0, 0)

        Router.build("/ulp/main")
            .with("EXTRA_CONTROLLER", event.controllerInfo)
            .anim(0, 0)
            .go(this)
    }

    private fun showErrorMessage(event: LocalAuthEvent.ShowErrorMessage) {
        appToast.showError(event.messageResId)
    }

    private fun showTfaDialog() {
        TfaTokenDialog()
            .run {
                // The tag given here is the one onMultiFactorAuthTokenEntered checks before
                // passing the token on.
                show(childFragmentManager, "tfaDialog")
                tfaDialog = this
            }
    }

    override fun onClick(dialog: DialogInterface, which: Int, tag: String?) {
    }

    private fun showDirectConnectMessage() {

    }
}
