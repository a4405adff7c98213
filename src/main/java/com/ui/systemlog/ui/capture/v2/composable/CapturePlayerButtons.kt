/*
 * Compose building blocks for a capture player's on-screen controls. Two row layouts, one for
 * landscape and one for portrait, read ButtonsState to decide whether the mute and fullscreen
 * buttons appear, and send their clicks to Callbacks. The remaining composables are standalone
 * buttons that callers place themselves: play/pause, next/previous, close, direction and access
 * method. The round buttons share ROUND_BUTTON_SIZE and a circular tinted background from
 * buttonBackground, and every button carries a testAutomationId tag. The spaceBefore flag decides
 * whether a button's 12dp spacer goes before it or after it, so a hidden button leaves no gap.
 */
package com.ui.systemlog.ui.capture.v2.composable

import androidx.annotation.ColorRes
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Fullscreen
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

import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.util.img.Icon
import com.ui.systemlog.R
import com.ui.systemlog.ui.capture.v2.AccessMethodButtonState
import com.ui.systemlog.ui.capture.v2.ButtonsState
import com.ui.systemlog.ui.capture.v2.DirectionButtonState
import com.ui.systemlog.ui.capture.v2.MuteButtonState

/**
 * Shared diameter for the mute, fullscreen, direction, access-method and close buttons.
 */
private val ROUND_BUTTON_SIZE = 40.dp

@Composable
internal fun CapturesPlayerButtonsLandscape(
    buttonsState: ButtonsState,
    callbacks: Callbacks
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The inner Row wraps its content, and the outer Row's End arrangement pushes that whole
        // group against the right edge.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Landscape shows fullscreen first, then mute. With spaceBefore = true each visible
            // button is followed by its spacer, so a 12dp gap trails the last visible button.
            FullscreenButton(buttonsState, Modifier.lightButtonBackground(), callbacks::onFullscreenToggled, spaceBefore = true)
            MuteButton(buttonsState.muteButtonState, callbacks::onMuteToggled, Modifier.lightButtonBackground(), spaceBefore = true)
        }
    }
}

@Composable
internal fun CapturesPlayerButtonsPortrait(
    buttonsState: ButtonsState,
    callbacks: Callbacks
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp, end = 12.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Portrait reverses the order and uses spaceBefore = false, so a 12dp spacer comes before
        // each visible button and none follows fullscreen.
        MuteButton(buttonsState.muteButtonState, callbacks::onMuteToggled, Modifier.darkButtonBackground(), spaceBefore = false)
        FullscreenButton(buttonsState, Modifier.darkButtonBackground(), callbacks::onFullscreenToggled, spaceBefore = false)
    }
}

@Composable
private fun MuteButton(state: MuteButtonState, onClick: () -> Unit, modifier: Modifier, spaceBefore: Boolean) {
    // Any state other than Visible renders nothing, not even the spacer.
    if (state is MuteButtonState.Visible) {
        if (!spaceBefore) {
            ButtonsSpace()
        }
        // A disabled button is dimmed to 30% opacity on top of IconButton's own disabled handling.
        val alpha = if (state.isEnabled) 1f else 0.3f
        IconButton(
            onClick = onClick,
            modifier = modifier
                .size(ROUND_BUTTON_SIZE)
                .alpha(alpha)
                .testAutomationId("detectionsPlayerMute", !state.isMuted),
            enabled = state.isEnabled
        ) {
            Icon(
                painter = painterResource(
                    id = if (state.isMuted) R.drawable.ic_player_unmute_no_bg
                    else R.drawable.ic_player_mute_no_bg
                ),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
        if (spaceBefore) {
            ButtonsSpace()
        }
    }
}

@Composable
internal fun ButtonsSpace() {
    Spacer(modifier = Modifier.width(12.dp))
}

@Composable
private fun FullscreenButton(buttonsState: ButtonsState, modifier: Modifier, onClick: () -> Unit, spaceBefore: Boolean) {
    // Visibility comes from showFullscreenButton, and the spacer placement follows the same
    // spaceBefore rule as MuteButton.
    if (buttonsState.showFullscreenButton) {
        if (!spaceBefore) {
            ButtonsSpace()
        }
        IconButton(
            modifier = modifier
                .size(ROUND_BUTTON_SIZE)
                .testAutomationId("detectionsPlayerOrientation"),
            onClick = onClick
        ) {
            Icon(
                imageVector = Icons.Default.Fullscreen,
                contentDescription = null,
                modifier = Modifier,
                tint = Color.White
            )
        }
        if (spaceBefore) {
            ButtonsSpace()
        }
    }
}

/**
 * The button is sized to size + 16dp with zero content padding, leaving an 8dp margin around the
 * icon on each side; for example, size 48dp gives a 64dp circle. The container is transparent
 * whether enabled or disabled, so only the icon is visible. Callers can replace the play drawable,
 * but the pause drawable is fixed.
 */
@Composable
internal fun PlayPauseButton(
    @DrawableRes playResource: Int = R.drawable.ic_detection_player_play,
    isPlaying: Boolean,
    size: Dp,
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = Modifier.size(size + 16.dp).testAutomationId("detectionsPlayerPlayPause"),
        enabled = isEnabled,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = R.color.transparent),
            disabledContainerColor = colorResource(id = R.color.transparent)
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // While playing, the pause drawable replaces playResource. When disabled, the icon is
        // drawn at 30% opacity.
        val icon = if (isPlaying) R.drawable.ic_detection_player_pause else playResource
        val alpha = if (isEnabled) 1f else 0.3f
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.alpha(alpha).size(size),
            tint = Color.Unspecified
        )
    }

}

/**
 * The click handler is empty, so this button only displays the entry or exit icon.
 */
@Composable
internal fun DirectionButton(button: DirectionButtonState) {
    IconButton(
        modifier = Modifier
            .size(ROUND_BUTTON_SIZE)
            .lightButtonBackground()
            .testAutomationId("detectionsPlayerDirection"),
        onClick = { }
    ) {
        val resourceId = when (button) {
            is DirectionButtonState.EntryButton -> R.drawable.ic_capture_entry
            is DirectionButtonState.ExitButton -> R.drawable.ic_capture_exit
            else -> throw IllegalArgumentException("Unknown direction button type")
        }
        Icon(painter = painterResource(id = resourceId), contentDescription = null, tint = Color.White)
    }
}

@Composable
internal fun AccessMethodButton(button: AccessMethodButtonState) {
    // When isVisible is false, nothing is drawn. A null icon leaves only the empty circular
    // background.
    if (button.isVisible) {
        IconButton(
            modifier = Modifier
                .size(ROUND_BUTTON_SIZE)
                .lightButtonBackground()
                .testAutomationId("detectionsPlayerAccessMethod"),
            onClick = { }
        ) {
            button.icon?.let {
                Icon(icon = it, contentDescription = null, tint = Color.White)
            }
        }
    }
}

/**
 * Instead of changing alpha, a disabled button switches to a separate disabled drawable. It uses
 * the same size + 16dp sizing as PlayPauseButton.
 */
@Composable
internal fun NextButton(enabled: Boolean, size: Dp, onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(size + 16.dp).testAutomationId("detectionsPlayerNextDetection"),
        enabled = enabled
    ) {
        val icon = if (enabled) R.drawable.ic_next else R.drawable.ic_next_disabled
        Icon(painter = painterResource(id = icon), modifier = Modifier.size(size), tint = Color.Unspecified, contentDescription = null)
    }
}


/**
 * Mirrors NextButton, with its own drawables and test tag.
 */
@Composable
internal fun PreviousButton(enabled: Boolean, size: Dp, onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(size + 16.dp).testAutomationId("detectionsPlayerPreviousDetection"),
        enabled = enabled
    ) {
        val icon = if (enabled) R.drawable.ic_previous else R.drawable.ic_previous_disabled
        Icon(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.size(size), tint = Color.Unspecified)
    }
}

@Composable
internal fun CloseButton(onClick: () -> Unit) {
    // The 12dp padding and TopStart alignment place the close button in the top-left corner of
    // whatever container holds it.
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        IconButton(
            modifier = Modifier
                .darkButtonBackground()
                .size(ROUND_BUTTON_SIZE)
                .testAutomationId("detectionsPlayerClose"),
            onClick = onClick
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null, tint = Color.White)
        }
    }
}

/**
 * Dark circle used behind the portrait buttons and the close button.
 */
private fun Modifier.darkButtonBackground() = this.buttonBackground(R.color.black45)

/**
 * Lighter circle used behind the landscape buttons, the direction button and the access-method
 * button.
 */
private fun Modifier.lightButtonBackground() = this.buttonBackground(R.color.grayAfterMidnight70)

/**
 * colorResource is composable, so composed defers the resource lookup until the modifier is
 * applied inside composition, where resources can be read.
 */
private fun Modifier.buttonBackground(@ColorRes colorRes: Int): Modifier = composed {
    background(colorResource(id = colorRes), shape = CircleShape)
}
