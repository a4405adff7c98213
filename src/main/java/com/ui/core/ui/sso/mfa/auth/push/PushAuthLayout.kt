/*
 * Draws the push-approval step of multi-factor sign-in as a Compose screen driven entirely by a
 * PushAuthVM. PushAuthLayout builds a scaffold with a back toolbar, crossfades between the waiting
 * screen (Push) and the rejected screen (Denied) according to the view model's layoutType flow,
 * and lays a scrim with a spinner over both while progressVisible is true. Each screen reads more
 * flows from the same view model for button labels, enablement and whether the another-method
 * button appears. Every click launches a view-model handler on a scope remembered by the
 * composable that draws the button, so the handler can suspend and is cancelled when that
 * composable leaves composition.
 */
package com.ui.core.ui.sso.mfa.auth.push

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.button.UiButtonPlain
import com.ui.core.ui.component.button.UiButtonPrimary
import com.ui.core.ui.component.toolbar.UiToolbar
import com.ui.core.ui.component.toolbar.UiToolbarDefaults
import com.ui.core.ui.sso.R
import com.ui.core.ui.sso.mfa.common.UiWizardHeader
import com.ui.core.ui.sso.mfa.common.UiWizardSubheader
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.theme.color.UiColorPalette
import com.ui.core.ui.util.string
import com.ui.core.ui.util.stringPlain
import com.ui.core.ui.util.img.Image

/**
 * Root screen; isModal, true by default, chooses the shorter bottom-sheet toolbar height, and
 * false gives the standard app bar height.
 */
@Composable
internal fun PushAuthLayout(
    vm: PushAuthVM,
    isModal: Boolean = true
) {
    // The back arrow's handler runs inside scope.launch, never directly in the click callback.
    val scope = rememberCoroutineScope()
    Scaffold(
        topBar = {
            UiToolbar(
                navigation = UiToolbar.Navigation.Back,
                onNavigationClick = { scope.launch { vm.onToolbarNavigationClicked() } },
                height = if (isModal) UiToolbarDefaults.appBarBottomSheetHeight
                else UiToolbarDefaults.appBarHeight
            )
        },
        containerColor = UiTheme.colors.surface.background,
        content = { scaffoldPadding ->

            Crossfade(
                modifier = Modifier.padding(scaffoldPadding),
                targetState = vm.layoutType.collectAsState().value,
                label = "denied_crossfade"
            ) { scene ->
                when (scene) {
                    // layoutType is collected as state, so each new emission recomposes, and
                    // Crossfade fades the old scene out while fading in the one that matches the
                    // enum value.
                    PushAuthVM.LayoutType.AUTH -> Push(vm = vm)
                    PushAuthVM.LayoutType.DENIED -> Denied(vm = vm)
                }
            }

            AnimatedVisibility(
                visible = vm.progressVisible.collectAsState().value,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Composed after the Crossfade in the same content slot, so it draws on top; the
                // scrim background is applied before the padding and covers the full area, while
                // the spinner centres inside the padded area.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(UiTheme.colors.scrim)
                        .padding(scaffoldPadding),
                    contentAlignment = Alignment.Center
                ) {
                    // Indeterminate spinner with no progress value, shown for as long as
                    // progressVisible stays true.
                    CircularProgressIndicator()
                }
            }
        }
    )
}

/**
 * Scene for a rejected push request, which offers a resend and, when the view model allows it,
 * another sign-in method.
 */
@Composable
private fun Denied(
    vm: PushAuthVM,
) {
    val scope = rememberCoroutineScope()

    // Text and image use the theme's default horizontal margin, and the buttons use the margin the
    // theme derives from 32.dp, so the buttons sit narrower than the text.
    val hMargin = UiTheme.window.margin.h
    val defaultMargin = hMargin.default
    val customMargin = hMargin.custom(32.dp)

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        UiWizardHeader(
            text = CommonString.Res(R.string.ui_sso_mfa_push_denied_title).string().toString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = defaultMargin)
        )

        UiWizardSubheader(
            text = CommonString.Res(R.string.ui_sso_mfa_push_denied_subtitle).string().toString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = defaultMargin,
                    end = defaultMargin,
                    top = 16.dp
                )
        )

        // Picks the artwork by comparing the current palette with the Dark and Light palette
        // objects, so the image follows the app theme rather than anything this screen decides.
        val resId = when (UiTheme.colors) {
            UiColorPalette.Dark -> R.drawable.img_mfa_push_denied_dark
            UiColorPalette.Light -> R.drawable.img_mfa_push_denied
        }

        // weight(1f) gives the image whatever height the text and buttons leave, which keeps the
        // buttons at the bottom. requiredHeightIn caps the drawn box at 296dp, its 16dp vertical
        // padding included. With 500dp left over, the column still reserves the 500dp slot, but
        // the image box inside it stays at 296dp and Fit keeps the picture's aspect ratio.
        Image(
            image = CommonImage.Res(resId),
            modifier = Modifier
                .requiredHeightIn(max = 296.dp)
                .weight(1f)
                .fillMaxWidth()
                .padding(
                    horizontal = defaultMargin,
                    vertical = 16.dp
                ),
            scale = ContentScale.Fit
        )

        // Collected here, so a change in the flag recomposes this scene and adds or drops the last
        // button.
        val btnAnotherMethodAvailable = vm.btnAuthMethodsAvailable.collectAsState().value

        // Primary action on this scene, always enabled, unlike the resend button on the waiting
        // scene, whose label and enabled state come from flows.
        UiButtonPrimary(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = customMargin,
                    end = customMargin,
                    bottom = 8.dp
                ),
            text = stringResource(id = com.ui.core.ui.sso.R.string.ui_sso_mfa_push_btn_resend),
            onClick = { scope.launch { vm.onResendClicked() } },
        )

        // Only this optional button carries the 32.dp-based vertical bottom margin, so when it is
        // hidden the column ends with the resend button's 8dp bottom padding.
        if (btnAnotherMethodAvailable) {
            UiButtonPlain(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = customMargin,
                        end = customMargin,
                        bottom = UiTheme.window.margin.v.custom(32.dp)
                    ),
                text = stringResource(id = com.ui.core.ui.sso.R.string.ui_sso_mfa_auth_btn_another_method),
                onClick = { scope.launch { vm.onAnotherMethodClicked() } },
            )
        }
    }
}

/**
 * Scene shown while waiting for the push to be approved, with resend, manual code entry and an
 * optional another-method button.
 */
@Composable
private fun Push(
    vm: PushAuthVM,
) {
    val scope = rememberCoroutineScope()

    val hMargin = UiTheme.window.margin.h
    val defaultMargin = hMargin.default
    val customMargin = hMargin.custom(32.dp)

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        UiWizardHeader(
            text = CommonString.Res(R.string.ui_sso_mfa_push_title).string().toString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = defaultMargin)
        )

        UiWizardSubheader(
            text = CommonString.Res(R.string.ui_sso_mfa_push_subtitle).string().toString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = defaultMargin,
                    end = defaultMargin,
                    top = 16.dp
                )
        )

        // Same palette-based choice as the rejected scene, using the verify artwork.
        val resId = when (UiTheme.colors) {
            UiColorPalette.Dark -> R.drawable.img_mfa_push_verify_dark
            UiColorPalette.Light -> R.drawable.img_mfa_push_verify
        }

        Image(
            image = CommonImage.Res(resId),
            modifier = Modifier
                .requiredHeightIn(max = 296.dp)
                .weight(1f)
                .fillMaxWidth()
                .padding(
                    horizontal = defaultMargin,
                    vertical = 16.dp
                ),
            scale = ContentScale.Fit
        )

        val btnAnotherMethodAvailable = vm.btnAuthMethodsAvailable.collectAsState().value

        // Both the label and enabled come from view-model flows, so the view model can change the
        // text or disable resending between attempts without this layout keeping any state of its
        // own.
        UiButtonPlain(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = customMargin,
                    end = customMargin,
                    bottom = 8.dp
                ),
            text = vm.btnCodeResendLabel.collectAsState().value.stringPlain(),
            enabled = vm.btnCodeResendEnabled.collectAsState().value,
            onClick = { scope.launch { vm.onResendClicked() } },
        )

        // Always shown on the waiting scene; it hands control to onEnterCodeManuallyClicked.
        UiButtonPlain(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = customMargin,
                    end = customMargin,
                    bottom = 8.dp
                ),
            text = stringResource(id = com.ui.core.ui.sso.R.string.ui_sso_mfa_push_btn_enter_manually),
            onClick = { scope.launch { vm.onEnterCodeManuallyClicked() } },
        )

        // Same optional another-method button as on the rejected scene, driven by the same
        // btnAuthMethodsAvailable flag and margins.
        if (btnAnotherMethodAvailable) {
            UiButtonPlain(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = customMargin,
                        end = customMargin,
                        bottom = UiTheme.window.margin.v.custom(32.dp)
                    ),
                text = stringResource(id = com.ui.core.ui.sso.R.string.ui_sso_mfa_auth_btn_another_method),
                onClick = { scope.launch { vm.onAnotherMethodClicked() } },
            )
        }
    }
}
