package com.ui.core.ui.sso

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.ui.core.ui.component.authcode.UiAuthCodeField
import com.ui.core.ui.sso.arch.routing.vm
import com.ui.core.ui.sso.arch.vm.withVmFactoryProvider
import com.ui.core.ui.sso.login.UiLoginLayout
import com.ui.core.ui.sso.login.UiLoginVM
import com.ui.core.ui.sso.login.UiLoginVMImpl
import com.ui.core.ui.sso.mfa.MFARoutingDestination
import com.ui.core.ui.sso.mfa.UiMFAAuthenticatorModalLambda
import com.ui.core.ui.sso.mfa.UiMFAController
import com.ui.core.ui.sso.mfa.UiMFALostAccountAccessLambda
import com.ui.core.ui.sso.mfa.handleLostAccessSheetEvent
import com.ui.core.ui.sso.mfa.hideLostAccessSheet
import com.ui.core.ui.sso.mfa.launchMfaEvents
import com.ui.core.ui.sso.mfa.lostAccessSheets
import com.ui.core.ui.sso.mfa.accesslost.LostAccountAccessVM
import com.ui.core.ui.sso.mfa.accesslost.LostAccountAccessVMImpl
import com.ui.core.ui.sso.mfa.auth.push.PushAuthLayout
import com.ui.core.ui.sso.mfa.auth.push.PushAuthVMImpl
import com.ui.core.ui.sso.mfa.methods.UiMFAMethodPickerLayout
import com.ui.core.ui.sso.mfa.methods.UiMFAMethodPickerVM
import com.ui.core.ui.sso.mfa.methods.UiMFAMethodPickerVMImpl
import com.ui.core.ui.sso.mfa.UiMFARecoveryAuthCodeLambda
import com.ui.core.ui.sso.mfa.UiMFASmsAuthCodeLambda
import com.ui.core.ui.sso.mfa.UiMFAVerifyAuthCodeLambda
import com.ui.core.ui.sso.mfa.auth.code.MFAAuthenticatorVM
import com.ui.core.ui.sso.mfa.auth.code.MFAEmailVM
import com.ui.core.ui.sso.mfa.auth.code.MFARecoveryVM
import com.ui.core.ui.sso.mfa.auth.code.MFASmsVM
import com.ui.core.ui.sso.mfa.auth.code.MFAVerifyVM
import com.ui.core.ui.sso.mfa.auth.code.UiMFAAuthCodeLayout
import com.ui.core.ui.sso.utils.clipboard.AndroidClipboard
import com.ui.core.ui.sso.utils.vibrate.AndroidVibrator
import com.ui.core.ui.theme.UiTheme
import com.ui.unifi.core.base.Environment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The cloud account sign-in: the e-mail and password form, then the second step the account asks
 * for. The [Host] (the activity or the parent fragment) gets the finished sign-in and the clicks
 * on the extra buttons. Made by [UiSSO.loginFragment].
 */
class UiSSOAccountFragment : Fragment() {

    /** What the hosting screen answers for the sign-in. */
    interface Host {
        fun onLoginExtraButtonClick()
        fun onRegisterExtraButtonClick()
        fun provideTracesListener(): TracesListener?
        fun onUserLoggedIn(authResponse: UiSSO.AuthResponse)
    }

    private val host: Host
        get() = (parentFragment as? Host) ?: requireActivity() as Host

    private val session: SSOActivitySession by lazy {
        val pkce = requireArguments().getString(ARG_PKCE_METHOD)?.let { UiSSO.PKCEParams(it) }
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                SSOActivitySession(requireContext(), pkce) as T
        })[SSOActivitySession::class.java]
    }

    private val sessionVM: SSOAccountVM by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                SSOAccountVM(host.provideTracesListener()) as T
        })[SSOAccountVM::class.java]
    }

    private val mfaController: UiMFAController by lazy { ViewModelProvider(this)[UiMFAController::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { UiTheme { this@UiSSOAccountFragment.Content() } }
        }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Content() {
        val args = requireArguments()
        val vibrator = AndroidVibrator(requireContext())
        val clipboard = AndroidClipboard(requireContext())
        val navController = rememberNavController()
        // The first second-step screen after the form: the methods sheet opens over it.
        val primaryMfa = rememberSaveable { mutableStateOf(MFARoutingDestination.Methods.route) }
        val methodsSheet = rememberSaveable { mutableStateOf(false) }
        val lostAccessSheet = rememberSaveable { mutableStateOf(false) }
        withVmFactoryProvider(
            owner = this,
            build = { owner, defaultArgs -> ScreensFactory(vibrator, clipboard, owner, defaultArgs) },
        ) {
            NavHost(navController = navController, startDestination = ROUTE_LOGIN) {
                composable(ROUTE_LOGIN) {
                    UiLoginLayout(
                        vm = vm(UiLoginVM::class.java, lifecycle = LocalLifecycleOwner.current.lifecycle),
                        showToolbar = args.getBoolean(ARG_FORCE_AUTH),
                        extraLabel = args.getString(ARG_EXTRA_BUTTON_TEXT),
                        onExtraClick = { host.onLoginExtraButtonClick() },
                        isModal = true,
                    )
                }
                composable(MFARoutingDestination.Email.route) { entry ->
                    UiMFAAuthCodeLayout(vm = entry.vm(MFAEmailVM::class.java), codeType = UiAuthCodeField.Type.MFA)
                }
                composable(MFARoutingDestination.Sms.route) { entry -> UiMFASmsAuthCodeLambda(this, entry) }
                composable(MFARoutingDestination.AuthenticatorApp.route) { entry ->
                    UiMFAAuthCodeLayout(vm = entry.vm(MFAAuthenticatorVM::class.java), codeType = UiAuthCodeField.Type.MFA)
                }
                composable(MFARoutingDestination.Recovery.route) { entry -> UiMFARecoveryAuthCodeLambda(this, entry) }
                composable(MFARoutingDestination.Verify.route) { entry -> UiMFAVerifyAuthCodeLambda(this, entry) }
                composable(MFARoutingDestination.Push.route) { entry ->
                    PushAuthLayout(vm = entry.vm(PushAuthVMImpl::class.java), isModal = false)
                }
            }
            LaunchedEffect(navController) {
                session.events.onEach { onEvent(it, navController, primaryMfa) }.launchIn(this)
            }
            LaunchedEffect(mfaController, primaryMfa.value) {
                val primary = listOf(
                    MFARoutingDestination.Email, MFARoutingDestination.Sms, MFARoutingDestination.AuthenticatorApp,
                    MFARoutingDestination.Recovery, MFARoutingDestination.Verify, MFARoutingDestination.Push,
                ).firstOrNull { it.route == primaryMfa.value } ?: MFARoutingDestination.Methods
                launchMfaEvents(
                    mfaController = mfaController,
                    navController = navController,
                    primaryMfaScreen = primary,
                    showBottomSheet = { methodsSheet.value = true },
                    hideBottomSheet = { methodsSheet.value = false },
                    onStartTrustedDeviceFlow = { host.onUserLoggedIn(it) },
                )
                mfaController.events.lostAccessSheets().onEach {
                    handleLostAccessSheetEvent(it, { lostAccessSheet.value = true }, { lostAccessSheet.value = false })
                }.launchIn(this)
            }
            val scope = rememberCoroutineScope()
            if (methodsSheet.value) {
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                ModalBottomSheet(
                    onDismissRequest = { methodsSheet.value = false },
                    sheetState = sheetState,
                    containerColor = UiTheme.colors.surface.background,
                ) {
                    UiMFAMethodPickerLayout(
                        vm(UiMFAMethodPickerVM::class.java, session.mfaParams?.mfaCookie, LocalLifecycleOwner.current.lifecycle)
                    )
                }
            }
            if (lostAccessSheet.value) {
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                ModalBottomSheet(
                    onDismissRequest = {
                        scope.launch { sheetState.hideLostAccessSheet() }.invokeOnCompletion { lostAccessSheet.value = false }
                    },
                    sheetState = sheetState,
                    containerColor = UiTheme.colors.surface.background,
                ) {
                    UiMFALostAccountAccessLambda(navController)
                }
            }
            LaunchedEffect(sessionVM) { sessionVM.tracesListener }
        }
    }

    private fun onEvent(event: SSOActivitySession.Event, navController: NavHostController, primaryMfa: MutableState<String>) {
        when (event) {
            is SSOActivitySession.Event.ShowMfa -> {
                if (navController.currentDestination?.route == ROUTE_LOGIN) primaryMfa.value = event.destination.route
                navController.navigate(event.destination.route)
            }
            SSOActivitySession.Event.Back ->
                if (!navController.popBackStack()) requireActivity().onBackPressedDispatcher.onBackPressed()
            is SSOActivitySession.Event.SignedIn -> host.onUserLoggedIn(event.authResponse)
            // Reset and registration are the cloud account site's pages.
            SSOActivitySession.Event.ForgotPassword -> openSite("reset-password")
            SSOActivitySession.Event.CreateAccount -> openSite("register")
        }
    }

    private fun openSite(page: String) {
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Environment.PRODUCTION.ssoUrl + page))) }
    }

    /** Makes the sign-in screens' view models, all sharing this fragment's session and controller. */
    private inner class ScreensFactory(
        private val vibrator: AndroidVibrator,
        private val clipboard: AndroidClipboard,
        owner: androidx.savedstate.SavedStateRegistryOwner,
        defaultArgs: Bundle,
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            val viewModel: ViewModel = when {
                modelClass.isAssignableFrom(UiLoginVM::class.java) -> UiLoginVMImpl(session)
                modelClass.isAssignableFrom(MFAEmailVM::class.java) -> MFAEmailVM(handle, session, mfaController, vibrator, clipboard)
                modelClass.isAssignableFrom(MFASmsVM::class.java) -> MFASmsVM(handle, session, mfaController, vibrator, clipboard)
                modelClass.isAssignableFrom(MFAAuthenticatorVM::class.java) ->
                    MFAAuthenticatorVM(handle, session, mfaController, vibrator, clipboard)
                modelClass.isAssignableFrom(MFAVerifyVM::class.java) -> MFAVerifyVM(handle, session, mfaController, vibrator, clipboard)
                modelClass.isAssignableFrom(MFARecoveryVM::class.java) -> MFARecoveryVM(handle, session, mfaController, vibrator, clipboard)
                modelClass.isAssignableFrom(PushAuthVMImpl::class.java) -> PushAuthVMImpl(handle, session, mfaController, vibrator)
                modelClass.isAssignableFrom(UiMFAMethodPickerVM::class.java) -> UiMFAMethodPickerVMImpl(session, mfaController)
                modelClass.isAssignableFrom(LostAccountAccessVM::class.java) ->
                    LostAccountAccessVMImpl(mfaController, onCreateAccountClicked = { session.emit(SSOActivitySession.Event.CreateAccount) })
                else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
    }

    internal companion object {
        const val ARG_FORCE_AUTH = "forceAuth"
        const val ARG_PKCE_METHOD = "pkceMethod"
        const val ARG_EXTRA_BUTTON_TEXT = "extraButtonText"
        private const val ROUTE_LOGIN = "login"

        fun newInstance(forceAuth: Boolean, pkceParams: UiSSO.PKCEParams?, extraButtonText: String?) =
            UiSSOAccountFragment().apply {
                arguments = bundleOf(
                    ARG_FORCE_AUTH to forceAuth,
                    ARG_PKCE_METHOD to pkceParams?.method,
                    ARG_EXTRA_BUTTON_TEXT to extraButtonText,
                )
            }
    }
}
