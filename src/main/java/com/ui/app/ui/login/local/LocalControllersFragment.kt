/*
 * Lists consoles found by scanning the local network during login, and offers a manual-connect
 * dialog plus a prompt to open the network app. It shares the activity-scoped LoginViewModel with
 * the other login screens. Scanning runs only while this fragment is visible, and invalidate maps
 * the controllers request state onto the list controller and the tip views. Choosing a console
 * stores it in the view model and starts LocalLoginFragment. Login errors arrive through
 * onLoginError, which can dismiss the direct login dialog and flag it to be shown again when this
 * fragment returns.
 */
package com.ui.app.ui.login.local

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.app.R
import com.ui.app.databinding.UlpFragmentLocalControllersBinding
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.login.LoginErrorListener
import com.ui.app.ui.login.LoginViewModel
import com.privovio.basebusiness.ui.bottomsheet.ChooseBottomDialogFragment
import com.privovio.basebusiness.unifi.LoginErrorState
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class LocalControllersFragment : MvRxFragmentWithBinding<UlpFragmentLocalControllersBinding>(),
    LoginErrorListener {

    @Inject
    lateinit var controller: LocalControllersController

    @Inject
    lateinit var appToast: AppToast

    private val viewModel: LoginViewModel by activityViewModel()

    /**
     * The dialog instance is kept so onSupportVisible can show the same one again, and the private
     * setter means only this fragment replaces it.
     */
    var directLoginDialogFragment: DirectLoginDialogFragment? = null
        private set
    /**
     * Set by onLoginError when a two-factor state dismisses the dialog. onSupportVisible reads and
     * clears it, so the dialog reopens at most once per such error.
     */
    var shouldReopenDialog = false

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentLocalControllersBinding {
        return UlpFragmentLocalControllersBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(binding: UlpFragmentLocalControllersBinding, savedInstanceState: Bundle?) {
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }
        binding.ivBack.setOnClickListener { pop() }
        binding.tvGoNetwork.setOnClickListener {
            showGoNetworkAppDialog()
        }

        binding.tvConnectManually.setOnClickListener {
            // The dialog is created lazily on the first tap, and later taps show the same instance
            // again.
            if (directLoginDialogFragment == null) {
                directLoginDialogFragment = DirectLoginDialogFragment.newInstant()
            }
            directLoginDialogFragment?.apply {
                // The style is set before every show, and the reopen path in onSupportVisible
                // repeats the same two calls.
                setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
                show(this@LocalControllersFragment.childFragmentManager, "DirectLoginDialogFragment")
            }
        }
        // The callback is assigned in onViewCreated, so list clicks are handled only once the view
        // exists. The lambda's controller parameter shadows the injected field of the same name.
        controller.callback = object : LocalControllersController.Callback {
            override fun onControllerClicked(controller: ControllerInfo) {
                viewModel.setSelectedController(controller)
                // The selection is stored first so that the next screen can read the chosen
                // console from the shared view model.
                start(LocalLoginFragment())
            }
            override fun onGoNetWorkAppClicked() {
                activity?.let { AppUtils.openNetworkAppLegacy(it) }
            }
        }
    }

    private fun showGoNetworkAppDialog() {
        val builder = ChooseBottomDialogFragment.Builder()
            .title(getString(R.string.ulp_controllers_add_console_tip))
            .sureText(getString(R.string.uum_confirm))
            .sureTextColor(ContextCompat.getColor(requireContext(), R.color.uiBlue6))
            .callBack(object : ChooseBottomDialogFragment.Callback {
                override fun onSureClicked() {
                    activity?.let { AppUtils.openNetworkAppLegacy(it) }
                }
            })
            .build()
        builder.show(childFragmentManager, "showGoNetworkAppDialog")
    }

    override fun invalidate(binding: UlpFragmentLocalControllersBinding) {
        withState(viewModel) { state ->
            when (state.controllersRequest) {
                is Loading -> {
                    binding.tipLayout.isVisible = true
                    binding.tvGoNetwork.isVisible = false
                    controller.showLoading()
                }

                is Success -> {
                    // For a Success with an empty list, the empty view appears only when
                    // localControllerEmpty is set. Otherwise the views keep whatever they showed
                    // before.
                    if (state.localControllers.isNotEmpty()) {
                        binding.tipLayout.isVisible = true
                        binding.tvGoNetwork.isVisible = true
                        controller.controllers = state.localControllers
                        controller.showContent(true)
                    } else if (state.localControllerEmpty) {
                        binding.tvGoNetwork.isVisible = false
                        binding.tipLayout.isVisible = false
                        controller.showEmpty()
                    }
                }

                is Fail -> {
                    binding.tipLayout.isVisible = false
                    binding.tvGoNetwork.isVisible = false
                    controller.showError(ErrorUtils.getErrorMessage((state.controllersRequest as Fail).error))
                }

                else -> {
                }
            }
        }
    }

    override fun onSupportVisible() {
        // Reopen the direct login dialog after it was dismissed for a 2FA step that failed
        withState(viewModel) { state ->
            if (state.directLoginRequest is Fail && shouldReopenDialog) {
                shouldReopenDialog = false
                directLoginDialogFragment?.apply {
                    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
                    show(this@LocalControllersFragment.childFragmentManager, "DirectLoginDialogFragment")
                }
            }
        }
        // Scanning starts each time this fragment becomes visible and stops in onSupportInvisible,
        // so it pauses while LocalLoginFragment is on top.
        viewModel.scanLocalControllers()
        super.onSupportVisible()
    }

    override fun onSupportInvisible() {
        viewModel.stopLocalControllers()
        super.onSupportInvisible()
    }

    override fun onLoginError(state: LoginErrorState) {
        // Errors are ignored while this fragment itself is not visible.
        if (!isVisible) return

        directLoginDialogFragment?.let { dialog ->
            if (dialog.isVisible) {
                // The toast appears only while the dialog is on screen. Otherwise this method
                // shows no message.
                appToast.showError(state.errorMessage)
            }
        }
        // Both two-factor states take the same path: the flag is set and the dialog is dismissed.
        // onSupportVisible shows the dialog again only if directLoginRequest is then a Fail.
        if (state == LoginErrorState.TWOFA_V2_REQUIRE) {
            shouldReopenDialog = true
            directLoginDialogFragment?.dismiss()
        }
        if (state == LoginErrorState.NEEDED_2FA) {
            shouldReopenDialog = true
            directLoginDialogFragment?.dismiss()
        }
    }
}
