/*
 * Builds the "Continue as" screen on a view model that extends the picker contract with app
 * branding, a subtitle and two button titles, each read as Compose state. A saved boolean decides
 * whether a modal sheet hosting the account picker is in the composition. The secondary button
 * sets that flag, and both sheet dismissal and the picker's close callback clear it. Primary
 * clicks run the VM's suspend action in a scope tied to this composition.
 */
package com.ui.core.ui.account

import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.common.CommonString
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import com.ui.core.ui.account.UiAccountScreen.AppName
import com.ui.core.ui.account.UiAccountScreen.VM
import com.ui.core.ui.component.button.UiButtonPlain
import com.ui.core.ui.component.button.UiButtonPrimary
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.string
import com.ui.core.ui.util.stringPlain
import com.ui.core.ui.util.img.Image

object UiAccountScreen {
	/**
	 * The app name shows either as text or as a logo image; being sealed, the when below covers
	 * both cases without an else branch.
	 */
	sealed class AppName {
		data class Text(
			val text: CommonString,
		) : AppName()

		data class Logo(
			val logo: CommonImage,
		) : AppName()
	}

	/**
	 * Extending the picker contract lets one VM instance drive both this screen and the picker
	 * shown inside its sheet.
	 */
	interface VM : UiAccountPickerScreen.VM {
		val appName: StateFlow<AppName>
		/**
		 * When this holds null, no icon is drawn above the app name.
		 */
		val appIcon: StateFlow<CommonImage?>
		val subtitle: StateFlow<CommonString>
		val primaryButtonTitle: StateFlow<CommonString>
		val secondaryButtonTitle: StateFlow<CommonString>

		suspend fun onPrimaryButtonClicked()
	}
}

/**
 * Represents the "Continue as" screen with the current account. The primary button
 * calls the VM's primary action. The secondary button opens the bottom sheet with
 * the account picking screen.
 * @param vm can be any vm that implements the interface.
 * @param modifier modifier for the root layout.
 * @param scrimColor color of the bottom sheet scrim.
 */
@Composable
fun UiAccountScreen(
    vm: VM,
    modifier: Modifier = Modifier,
    scrimColor: Color = UiTheme.colors.scrim,
) {

    // Whether the account picker sheet is currently shown or not:
    var isShown by rememberSaveable { mutableStateOf(false) }

    // Scope for running the primary button action:
    val coroutine = rememberCoroutineScope()

    // The sheet exists only while the flag is set. Since the flag is kept with rememberSaveable,
    // an open sheet comes back after the activity is recreated, for example on rotation.
    if (isShown) {
        // skipPartiallyExpanded makes the sheet open fully instead of stopping at half height.
        // Only the top corners are rounded, and dragHandle = null removes the default handle.
        ModalBottomSheet(
            onDismissRequest = { isShown = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
            containerColor = UiTheme.colors.surface.background,
            scrimColor = scrimColor,
            dragHandle = null,
        ) {
            // The picker gets the same VM and a callback that hides the sheet by clearing the
            // flag.
            UiAccountPickerScreen(
                vm = vm,
                closeSheet = { isShown = false }
            )
        }
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {

        // The weighted box takes all height left over by the button column, which pushes the
        // buttons to the bottom. A vertical bias of -0.2 sets the branding a little above the
        // box's centre, where 0 would centre it and -1 would pin it to the top.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = BiasAlignment(0f, -.2f)
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon is capped at 96 dp each way with no minimum, so smaller images keep
                // their own size. With null, nothing is drawn and only the following spacer
                // remains.
                vm.appIcon.collectAsState().value?.let { appIcon ->
                Image(
                    image = appIcon,
                    modifier = Modifier.sizeIn(
                        minWidth = 0.dp,
                        minHeight = 0.dp,
                        maxWidth = 96.dp,
                        maxHeight = 96.dp,
                    ),
                )
                }
                Spacer(Modifier.height(28.dp))
                // The gap before the subtitle depends on the case: 32 dp below a logo, 8 dp below
                // text.
                when (val appName = vm.appName.collectAsState().value) {
                    is AppName.Logo -> {
                        Image(appName.logo)
                        Spacer(Modifier.height(32.dp))
                    }
                    is AppName.Text -> {

                        Text(
                            text = string(appName.text),
                            color = UiTheme.colors.text._2,
                            style = UiTheme.typography.regular.header28,
                        )
                        Spacer(Modifier.height(8.dp))
                    }
                }

                // The subtitle is shown in every case, under whichever name form was drawn.
                Text(
                    text = string(vm.subtitle.collectAsState().value),
                    color = UiTheme.colors.text._3,
                    style = UiTheme.typography.regular.header16,
                )
            }

        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Each tap launches its own coroutine, which is cancelled if this composable leaves
            // the composition.
            UiButtonPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = UiTheme.window.margin.h.default)
                    .testAutomationId("ui_account_picker_continue_as"),
                onClick = {

                    coroutine.launch {

                        /*
                        On primary button click, we simply call VM's function.
                        */
                        vm.onPrimaryButtonClicked()
                    }
                },
                text = vm.primaryButtonTitle.collectAsState().value.stringPlain(),
            )
            Spacer(Modifier.height(4.dp))
            // This only flips the flag; the picker sheet appears on the next recomposition.
            UiButtonPlain(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = UiTheme.window.margin.h.default)
                    .testAutomationId("ui_account_picker_select_another"),
                onClick = { isShown = true },
                text = vm.secondaryButtonTitle.collectAsState().value.stringPlain(),
            )

            // The bottom gap below the buttons comes from the theme's vertical margin helper,
            // given 24 dp.
            Spacer(Modifier.height(UiTheme.window.margin.v.custom(24.dp)))
        }

    }
}
