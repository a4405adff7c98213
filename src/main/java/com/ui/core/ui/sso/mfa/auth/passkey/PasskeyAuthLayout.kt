/*
 * Renders the passkey sign-in screen and runs the platform credential prompt for it.
 * PasskeyAuthLayout wraps the content in a scaffold that has a back toolbar and a fading progress
 * overlay driven by vm.progressVisible. HandleEvents collects vm.events while the screen is
 * composed. On each StartAuthFlow it asks CredentialManager for a credential and reports the
 * outcome through vm.onSignedIn, vm.onErrorSignIn or vm.onGenericError. PasskeyContent draws the
 * title, a subtitle or error line from vm.state(), a theme-matched image and the resend and
 * another-method buttons, whose clicks launch view-model calls in a composition-bound scope.
 */
package com.ui.core.ui.sso.mfa.auth.passkey

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.button.UiButtonPlain
import com.ui.core.ui.component.toolbar.UiToolbar
import com.ui.core.ui.component.toolbar.UiToolbarDefaults
import com.ui.core.ui.sso.R
import com.ui.core.ui.sso.mfa.common.UiWizardHeader
import com.ui.core.ui.sso.mfa.common.UiWizardSubheader
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.theme.color.UiColorPalette
import com.ui.core.ui.util.img.Image
import com.ui.core.ui.util.string
import com.ui.core.ui.util.stringPlain
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Composable
fun PasskeyAuthLayout(
    vm: PasskeyAuthVM,
    isModal: Boolean = true
) {
    // Event collection is set up here, apart from the scaffold, so it keeps running for as long as
    // this layout stays in composition.
    HandleEvents(vm)
    val scope = rememberCoroutineScope()
    // The toolbar uses the bottom-sheet height when isModal is true (the default) and the regular
    // app-bar height otherwise. Its back click runs vm.onToolbarNavigationClicked in the
    // remembered scope.
    Scaffold(
        topBar = {
            UiToolbar(
                navigation = UiToolbar.Navigation.Back,
                onNavigationClick = { scope.launch { vm.onToolbarNavigationClicked() } },
                height = if (isModal) UiToolbarDefaults.appBarBottomSheetHeight else UiToolbarDefaults.appBarHeight
            )
        }
    ) { scaffoldPaddings ->
        Box(modifier = Modifier.padding(paddingValues = scaffoldPaddings)) {
            PasskeyContent(
                vm = vm
            )
        }
        // The overlay is declared after the content in the same scaffold body, so it draws on top
        // and its scrim covers the content while progressVisible is true.
        AnimatedVisibility(
            visible = vm.progressVisible.collectAsState().value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The padding comes after the background, so the scrim fills the whole area while the
            // indicator is centred within the padded region.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(UiTheme.colors.scrim)
                    .padding(paddingValues = scaffoldPaddings),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

@Composable
private fun HandleEvents(vm: PasskeyAuthVM) {
    val context = LocalContext.current
    // The manager is remembered so that recompositions reuse one instance built from the context
    // current at first composition.
    val manager = remember { CredentialManager.create(context = context) }
    // The effect is keyed on vm, so a new view model restarts collection. launchIn(this) ties the
    // flow to the effect's scope, which is cancelled when the screen leaves composition.
    LaunchedEffect(vm) {
        vm.events
            .onEach { e ->
                when (e) {
                    is PasskeyAuthVM.Event.StartAuthFlow -> {
                        try {
                            // getCredential suspends while the system prompt is shown. Because
                            // onEach handles events one after another, a later StartAuthFlow waits
                            // until this call finishes.
                            val res: GetCredentialResponse = manager.getCredential(context, e.request)
                            vm.onSignedIn(res)
                        } catch (ex: GetCredentialException) {
                            vm.onErrorSignIn(ex)
                        } catch (ex: CancellationException) {
                            throw ex
                        } catch (ex: Exception) {
                            vm.onGenericError(ex)
                        }
                    }
                }
            }.launchIn(this)
    }
}

@Composable
private fun PasskeyContent(vm: PasskeyAuthVM) {
    val scope = rememberCoroutineScope()
    val defaultH = UiTheme.window.margin.h.default
    val customH = UiTheme.window.margin.h.custom(32.dp)
    val state = vm.state().collectAsState().value
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        UiWizardHeader(
            text = CommonString.Res(id = R.string.ui_sso_mfa_passkey_title).string().toString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = defaultH,
                    top = UiTheme.window.margin.v.large,
                    end = defaultH
                )
        )
        // An error takes precedence: when state.error is non-null it replaces the subtitle text
        // and is drawn in red. Otherwise the subtitle is drawn in text._3.
        UiWizardSubheader(
            text = (state.error ?: state.subtitle).stringPlain(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = defaultH,
                    top = 16.dp,
                    end = defaultH
                ),
            color = if (state.error != null) UiTheme.colors.base.red._6
                else UiTheme.colors.text._3
        )
        // The drawable is picked to match the active palette, so the illustration follows dark or
        // light theme.
        val img = when (UiTheme.colors) {
            UiColorPalette.Dark -> R.drawable.img_mfa_passkey_dark
            UiColorPalette.Light -> R.drawable.img_mfa_passkey
        }
        // weight(1f, true) makes the image take the remaining vertical space, capped at 296dp,
        // which pushes the buttons toward the bottom of the column.
        Image(
            img = CommonImage.Res(id = img),
            modifier = Modifier
                .requiredHeightIn(max = 296.dp)
                .weight(1f, true)
                .fillMaxWidth()
                .padding(horizontal = defaultH, vertical = 16.dp),
            contentScale = ContentScale.Fit
        )
        val btnAuthOthMethodVisible = vm.btnAuthMethodsAvailable.collectAsState().value
        UiButtonPlain(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = customH, end = customH, bottom = 8.dp),
            text = stringResource(R.string.ui_sso_mfa_passkey_resend),
            onClick = { scope.launch { vm.onResendClicked() } }
        )
        // The resend button is always shown, while the another-method button is only composed when
        // btnAuthMethodsAvailable is true.
        if (btnAuthOthMethodVisible) {
            UiButtonPlain(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = customH,
                        end = customH,
                        bottom = UiTheme.window.margin.v.custom(32.dp)
                    ),
                text = stringResource(R.string.ui_sso_mfa_auth_btn_another_method),
                onClick = { scope.launch { vm.onAnotherMethodClicked() } }
            )
        }
    }
}
