/*
 * Builds the capture player's controls in Compose: round 40dp mute, fullscreen, close and export
 * buttons, play/pause/next/previous icon buttons, and 20dp access-method and direction indicators.
 * The landscape and portrait rows read ButtonsState and send clicks to the onMuteToggled and
 * onFullscreenToggled callbacks. Landscape gives their buttons the light background and portrait
 * the dark one. MuteButton and FullscreenButton add nothing, not even their spacer, when their
 * state hides them. So the rows shrink without leaving gaps.
 */
package com.ui.systemlog.ui.capture.v3.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.util.img.Icon
import com.ui.systemlog.R
import com.ui.systemlog.ui.capture.v3.AccessMethodButtonState
import com.ui.systemlog.ui.capture.v3.ButtonsState
import com.ui.systemlog.ui.capture.v3.DirectionButtonState
import com.ui.systemlog.ui.capture.v3.ExportButtonState
import com.ui.systemlog.ui.capture.v3.MuteButtonState

/**
 * Shared edge length of the circular mute, fullscreen, close and export buttons, so their
 * backgrounds match in size.
 */
private val ROUND_BUTTON_SIZE = 40.dp
/**
 * Used for both the outer box and the icon of the access-method and direction indicators, so the
 * icon fills its box exactly.
 */
private val ACCESS_METHOD_SIZE = 20.dp

/**
 * Lays the mute and fullscreen buttons over the player in landscape. Full width with 16dp padding
 * on three sides and 6dp at the bottom.
 */
@Composable
internal fun CapturesPlayerButtonsLandscape(
    buttonsState: ButtonsState,
    callbacks: Callbacks,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 6.dp
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // align(TopEnd) overrides the Box's TopStart content alignment, so the buttons sit in the
        // top-right corner.
        Row(
            modifier = Modifier
                .align(Alignment.TopEnd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With spaceAfter false each visible button is preceded by a 12dp spacer. The row
            // reads spacer, mute, spacer, fullscreen, and each hidden button also drops its
            // spacer.
            MuteButton(
                state = buttonsState.muteButtonState,
                onClick = callbacks::onMuteToggled,
                modifier = Modifier.lightButtonBackground(),
                spaceAfter = false
            )
            FullscreenButton(
                state = buttonsState,
                modifier = Modifier.lightButtonBackground(),
                onClick = callbacks::onFullscreenToggled,
                spaceAfter = false
            )
        }
    }
}

/**
 * Portrait variant: Arrangement.End pushes the buttons to the right edge inside 12dp top and end
 * padding, on the darker background.
 */
@Composable
internal fun CapturesPlayerButtonsPortrait(
    buttonsState: ButtonsState,
    callbacks: Callbacks,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp, end = 12.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MuteButton(
            state = buttonsState.muteButtonState,
            onClick = callbacks::onMuteToggled,
            modifier = Modifier.darkButtonBackground(),
            spaceAfter = false
        )
        FullscreenButton(
            state = buttonsState,
            modifier = Modifier.darkButtonBackground(),
            onClick = callbacks::onFullscreenToggled,
            spaceAfter = false
        )
    }
}

/**
 * The button is 16dp larger than its icon. For example, size 24dp gives a 40dp circle with 8dp
 * around the icon. While isPlaying the pause drawable is shown, otherwise playResource, which
 * defaults to the play icon.
 */
@Composable
internal fun PlayPauseButton(
    @DrawableRes playResource: Int = R.drawable.ic_detection_player_play,
    isPlaying: Boolean,
    size: Dp,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    // Zero content padding keeps the icon centred in the circle. Transparent containers in both
    // enabled and disabled states and null elevation leave only the icon visible.
    Button(
        modifier = Modifier
            .size(16.dp + size)
            .testAutomationId("detectionsPlayerPlayPause"),
        onClick = onClick,
        enabled = isEnabled,
        contentPadding = PaddingValues(0.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.transparent),
            disabledContainerColor = colorResource(R.color.transparent)
        ),
        shape = CircleShape,
        elevation = null
    ) {
        Icon(
            modifier = Modifier
                .alpha(if (isEnabled) 1f else 0.3f)
                .size(size),
            painter = painterResource(
                if (isPlaying)
                    R.drawable.ic_detection_player_pause
                else playResource
            ),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}


/**
 * When disabled the button ignores clicks and shows a separate disabled drawable at full opacity.
 * The tap area is 16dp larger than the icon.
 */
@Composable
internal fun NextButton(
    enabled: Boolean,
    size: Dp,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(16.dp + size)
            .testAutomationId("detectionsPlayerNextDetection"),
        enabled = enabled
    ) {
        Icon(
            modifier = Modifier
                .size(size),
            painter = painterResource(
                if (enabled) R.drawable.ic_next
                else R.drawable.ic_next_disabled
            ),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}

/**
 * Mirrors NextButton with the previous-direction drawables and its own automation id.
 */
@Composable
internal fun PreviousButton(
    enabled: Boolean,
    size: Dp,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(16.dp + size)
            .testAutomationId("detectionsPlayerPreviousDetection"),
        enabled = enabled
    ) {
        Icon(
            modifier = Modifier
                .size(size)
            ,
            painter = painterResource(
                if (enabled) R.drawable.ic_previous
                else R.drawable.ic_previous_disabled
            ),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}

/**
 * Renders nothing when the state is not visible. When visible with a null icon, it still reserves
 * an empty 20dp box.
 */
@Composable
internal fun AccessMethodButton(button: AccessMethodButtonState) {
    if (button.isVisible) {
        Box(
            modifier = Modifier
                .size(ACCESS_METHOD_SIZE)
                .testAutomationId("detectionsPlayerAccessMethod"),
            contentAlignment = Alignment.TopStart,
        ) {
            button.icon?.let { icon ->
                Icon(icon, Modifier.size(ACCESS_METHOD_SIZE), infoTintColor, null)
            }
        }
    }
}
/**
 * Always rendered. The drawable is chosen by subtype, EntryButton or ExitButton. Any other
 * DirectionButtonState throws IllegalArgumentException during composition.
 */
@Composable
internal fun DirectionButtonSmall(button: DirectionButtonState) {
    Box(
        modifier = Modifier
            .size(ACCESS_METHOD_SIZE)
            .testAutomationId("detectionsPlayerDirection"),
        contentAlignment = Alignment.TopStart,
    ) {
        Icon(
            modifier = Modifier
                .size(ACCESS_METHOD_SIZE),
            painter = painterResource(
                when (button) {
                    is DirectionButtonState.EntryButton -> R.drawable.ic_capture_entry_20dp
                    is DirectionButtonState.ExitButton -> R.drawable.ic_capture_exit_20dp
                    else -> throw IllegalArgumentException("Unknown direction button type")
                }
            ),
            contentDescription = null,
            tint = infoTintColor,
        )
    }
}

/**
 * Shown only for MuteButtonState.Visible. spaceAfter decides whether the 12dp spacer comes before
 * or after the button.
 */
@Composable
private fun MuteButton(
    state: MuteButtonState,
    onClick: () -> Unit,
    modifier: Modifier,
    spaceAfter: Boolean
) {
    if (state is MuteButtonState.Visible) {
        if (!spaceAfter) ButtonsSpace()
        // The caller's background modifier comes before size, so it is drawn over the full 40dp
        // circle. The 0.3 alpha dims background and icon together when disabled.
        IconButton(
            modifier = modifier
                .size(ROUND_BUTTON_SIZE)
                .alpha(if (state.isEnabled) 1f else 0.3f)
                .testAutomationId("detectionsPlayerMute", !state.isMuted),
            onClick = onClick,
            enabled = state.isEnabled,
            content = {
                Icon(
                    painter = painterResource(
                        if (state.isMuted) R.drawable.ic_player_unmute_no_bg
                        else R.drawable.ic_player_mute_no_bg
                    ),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        )
        if (spaceAfter) ButtonsSpace()
    }
}

/**
 * Used by the landscape row and ExportButton.
 */
private fun Modifier.lightButtonBackground() =
    buttonBackground(R.color.grayAfterMidnight70)


/**
 * Used by the portrait row and CloseButton.
 */
private fun Modifier.darkButtonBackground() =
    buttonBackground(R.color.black45)


// Circular background in the given color resource
private fun Modifier.buttonBackground(colorRes: Int) = composed {
    // composed lets this plain Modifier extension call colorResource, which is @Composable and
    // must be read inside composition.
    background(colorResource(colorRes), CircleShape)
}

/**
 * Always visible and enabled. The 16dp padding Box offsets the dark circular button from the
 * corner it is placed in.
 */
@Composable
internal fun CloseButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier.padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .darkButtonBackground()
                .size(ROUND_BUTTON_SIZE)
                .testAutomationId("detectionsPlayerClose"),
            content = { CommonIcon.Player.Close(tint = Color.Unspecified) },
        )
    }
}

/**
 * Takes the whole ButtonsState but reads only showFullscreenButton. When that is false the button
 * and its spacer are both skipped.
 */
@Composable
private fun FullscreenButton(
    state: ButtonsState,
    modifier: Modifier,
    onClick: () -> Unit,
    spaceAfter: Boolean
) {
    if (state.showFullscreenButton) {
        if (!spaceAfter) {
            ButtonsSpace()
        }
        IconButton(
            onClick = onClick,
            modifier = modifier
                .size(ROUND_BUTTON_SIZE)
                .testAutomationId("detectionsPlayerOrientation"),
            content = {
                CommonIcon.Player.PlayerFullscreen(tint = Color.Unspecified)
            },
        )
        if (spaceAfter) {
            ButtonsSpace()
        }
    }
}

/**
 * Rendered only when button.isVisible. It is then always enabled, on the light background, with
 * the export drawable in its own colours.
 */
@Composable
internal fun ExportButton(
    button: ExportButtonState,
    onClick: () -> Unit
) {
    if (button.isVisible) {
        IconButton(
            modifier = Modifier
                .lightButtonBackground()
                .size(ROUND_BUTTON_SIZE)
                .testAutomationId("detectionsPlayerDirection"),
            onClick = onClick,
            enabled = true,
            content = {
                Icon(
                    painterResource(R.drawable.ic_capture_export_button),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            }
        )
    }
}

/**
 * Fixed 12dp horizontal gap placed around the mute and fullscreen buttons, on the side chosen by
 * their spaceAfter flag.
 */
@Composable
internal fun ButtonsSpace() {
    Spacer(Modifier.width(12.dp))
}
