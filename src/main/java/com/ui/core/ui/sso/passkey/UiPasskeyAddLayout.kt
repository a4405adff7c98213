/*
 * Shows a full-screen passkey setup screen and runs the platform credential-creation flow for it.
 * UiPasskeyAddLayout draws the content column under a progress overlay that fades in and out with
 * the view model's loading flag, then installs the event handler. The content reads state only for
 * the cancel label and passes both button clicks to the view model. The handler collects the view
 * model's events and, for each StartCreateFlow, calls CredentialManager.createCredential. It then
 * reports the result, a credential error or any other failure back to the view model, tagged with
 * the event's authenticator id.
 */
package com.ui.core.ui.sso.passkey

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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.CreateCredentialException
import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.component.button.UiButtonPlain
import com.ui.core.ui.component.button.UiButtonPrimary
import com.ui.core.ui.sso.R
import com.ui.core.ui.sso.mfa.common.UiWizardHeader
import com.ui.core.ui.sso.mfa.common.UiWizardSubheader
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.theme.color.UiColorPalette
import com.ui.core.ui.util.img.Image
import com.ui.core.ui.util.stringPlain
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun UiPasskeyAddLayout(
    vm: UiPasskeyAddVM,
) {
    // Box draws its children in order, so the progress overlay declared after the content sits on
    // top of it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        UiPasskeyAddContent(
            vm = vm
        )

        // The overlay subscribes to state on its own, separately from the content column, and
        // stays visible while isLoading is true.
        AnimatedVisibility(
            visible = vm.state().collectAsState().value.isLoading,
            enter = fadeIn(),
            exit = fadeOut()) {
            UiProgress()
        }
    }

    // HandleEvents draws nothing; it only starts the effect that collects events, so it sits
    // outside the Box.
    HandleEvents(vm = vm)
}

@Composable
private fun HandleEvents(
    vm: UiPasskeyAddVM
) {
    val context = LocalContext.current
    // remember keeps one CredentialManager across recompositions instead of building a new one
    // each time the handler recomposes.
    val credentialManager = remember {
        CredentialManager.create(context)
    }
    // Keyed on vm, the collection restarts only when a different view model instance is passed in.
    // launchIn(this) ties it to the effect's scope, so it is cancelled when the handler leaves
    // composition.
    LaunchedEffect(vm) {
        vm.events.onEach { event ->
            when (event) {
                is UiPasskeyAddVM.Event.StartCreateFlow -> {
                    try {
                        // createCredential suspends while the system credential UI is open.
                        // Because onEach waits for it, events are handled one at a time.
                        val result = credentialManager.createCredential(
                            context = context,
                            request = event.request,
                        )
                        vm.handleCreateCredentialResult(
                            id = event.authenticatorId,
                            response = result
                        )
                    } catch (e: CreateCredentialException) {
                        vm.handleCreateCredentialError(
                            id = event.authenticatorId,
                            error = e
                        )
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that leaving composition stops the coroutine
                        // instead of being reported as a generic error. This catch must come
                        // before catch Exception, which would otherwise swallow it.
                        throw e
                    } catch (e: Exception) {
                        vm.handleGenericError(
                            id = event.authenticatorId,
                            error = e
                        )
                    }
                }
            }
        }.launchIn(this)
    }
}

@Composable
private fun UiPasskeyAddContent(vm: UiPasskeyAddVM) {
    val state = vm.state().collectAsState().value
    Column(
        modifier = Modifier
            .background(UiTheme.colors.surface.background)
            .fillMaxSize()
            .systemBarsPadding()
            .padding(top = 4 * 9.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val hDefault = UiTheme.window.margin.h.default
        // The buttons use a wider 32dp (4 * 8.dp) horizontal margin than the headers and image.
        val hCustom = UiTheme.window.margin.h.custom(4 * 8.dp)
        UiWizardHeader(
            text = stringResource(id = R.string.ui_sso_add_passkey_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = hDefault,
                    top = UiTheme.window.margin.v.large,
                    end = hDefault
                )
        )

        UiWizardSubheader(
            text = stringResource(id = R.string.ui_sso_add_passkey_subtitle),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = hDefault,
                    top = 2 * 8.dp,
                    end = hDefault
                ), color = UiTheme.colors.text._3
        )

        // Illustration follows the current theme palette
        val image = when (UiTheme.colors) {
            UiColorPalette.Dark -> {
                R.drawable.img_mfa_passkey_dark
            }

            UiColorPalette.Light -> {
                R.drawable.img_mfa_passkey
            }
        }
        // weight(1f, true) lets the image fill the vertical space left between the headers and the
        // buttons, capped at 296dp (37 * 8). ContentScale.Fit scales it to fit without cropping.
        Image(
            src = CommonImage.Res(image),
            modifier = Modifier
                .requiredHeightIn(max = 37 * 8.dp)
                .weight(1f, true)
                .fillMaxWidth()
                .padding(horizontal = hDefault, vertical = 2 * 8.dp),
            contentScale = ContentScale.Fit
        )

        UiButtonPrimary(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = hCustom,
                    end = hCustom,
                    bottom = 8.dp
                ),
            onClick = vm::onSetupClicked,
            text = stringResource(id = R.string.ui_sso_add_passkey_set_up)
        )

        UiButtonPlain(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = hCustom,
                    end = hCustom,
                    bottom = UiTheme.window.margin.v.custom(2 * 8.dp)
                ),
            onClick = vm::onCancelClicked,
            text = state.cancelMessage.stringPlain()
        )
    }
}
