/*
 * Draws a dark-themed, full-screen player for captures from state objects the caller hoists in,
 * and sends user actions back through a Callbacks object. CapturesPlayerScreen stacks layers in
 * one Box, and later children draw above earlier ones: loading spinner, error message, landscape
 * control scrim, seek-drag readout, overlay, close button, toast. Device orientation picks the
 * layout. In portrait the overlay always shows, the play controls sit under the seekbar, and a
 * spacer region reports its size and position to the caller. In landscape the controls become a
 * full-screen scrim and the overlay follows overlayState.isVisible.
 */
package com.ui.systemlog.ui.capture.v2.composable

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ui.core.ui.component.slider.UiPlainSlider
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.string
import com.ui.systemlog.R
import com.ui.systemlog.ui.capture.v2.ButtonsState
import com.ui.systemlog.ui.capture.v2.CaptureInfo
import com.ui.systemlog.ui.capture.v2.OverlayState
import com.ui.systemlog.ui.capture.v2.PlayerControlsState
import com.ui.systemlog.ui.capture.v2.PlayerState
import com.ui.systemlog.ui.capture.v2.SeekbarState
import com.ui.systemlog.ui.capture.v2.ToastState
import com.privovio.basebusiness.ui.compose.AccessTheme

/**
 * Root composable; the only state kept here is remembered interaction sources and measured widths,
 * so every visible change comes from a new state argument.
 */
@SuppressLint("VisibleForTests")
@Composable
fun CapturesPlayerScreen(
    playerState: PlayerState,
    seekbarState: SeekbarState,
    overlayState: OverlayState,
    buttonsState: ButtonsState,
    playerControlsState: PlayerControlsState,
    toastState: ToastState,
    captureInfo: CaptureInfo,
    callbacks: Callbacks
) {
    // forceDarkTheme is set, so the player takes its colors from the dark variant whatever the
    // system setting is.
    AccessTheme(forceDarkTheme = true) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            contentAlignment = Alignment.TopStart
        ) {
            val isLandscape = LocalConfiguration.current.isLandscape()
            // Negative offset lifts the centre point: 20dp up in landscape, 50dp up in portrait.
            // The spinner and both error screens share progressBarModifier, so they appear at the
            // same spot.
            val progressBarOffset = -(if (isLandscape) 20.dp else 50.dp)
            val progressBarModifier = Modifier
                .align(Alignment.Center)
                .offset(y = progressBarOffset)
            val configuration = LocalConfiguration.current

            // Only PlayerState.Loading shows the spinner; the fade-out keeps it briefly on screen
            // after the state changes.
            AnimatedVisibility(
                visible = playerState is PlayerState.Loading,
                modifier = progressBarModifier,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                CircularProgressIndicator()
            }

            // Only the two error states draw anything here; every other PlayerState, including any
            // added later, falls into the empty else branch.
            when (playerState) {
                is PlayerState.ErrorResourceNotFound -> ResourceNotFoundScreen(
                    progressBarModifier,
                    isCamera = playerState.isCamera,
                )
                is PlayerState.ErrorRequest -> RequestFailedScreen(progressBarModifier) {
                    // Retry is not handled here; the tap goes straight back to the caller.
                    callbacks.onRetryClicked()
                }
                else -> { }
            }

            // Drawn before the overlay, so in landscape the seekbar and buttons sit above this
            // scrim in z-order.
            if (configuration.isLandscape()) {
                PlayerControlsLandscape(
                    playerControlsState = playerControlsState,
                    callbacks = callbacks
                )
            }

            // Placed above the landscape controls but under the overlay, so the drag readout
            // covers the video yet leaves the seekbar reachable.
            SeekbarDragInfo(seekbarState = seekbarState)
            Overlay(
                seekbarState = seekbarState,
                overlayState = overlayState,
                buttonsState = buttonsState,
                playerControlsState = playerControlsState,
                captureInfo = captureInfo,
                callbacks = callbacks,
            )
            // Added after the overlay and outside its AnimatedVisibility, so the close button
            // stays present even when the landscape overlay is hidden.
            CloseButton(onClick = callbacks::onCloseClicked)
            // Last child, so the toast draws over every other layer, anchored at the bottom
            // centre.
            Toast(
                modifier = Modifier.align(Alignment.BottomCenter),
                toastState = toastState,
            )
        }
    }
}

/**
 * Shows a pill-shaped title and, under it, a tip text that acts as the retry control by calling
 * onRetryClick when tapped.
 */
@Composable
private fun RequestFailedScreen(
    modifier: Modifier,
    onRetryClick: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            modifier = Modifier
                .background(colorResource(id = R.color.grayAfterMidnight70), CircleShape)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            text = stringResource(id = R.string.uum_capture_resource_request_fail_title),
            color = UiTheme.colors.text._1,
            style = UiTheme.typography.bold.body14
        )

        Spacer(modifier = Modifier.size(12.dp))

        Text(
            modifier = Modifier
                .then(
                    if (LocalConfiguration.current.isLandscape())
                        Modifier.padding(horizontal = 150.dp)
                    else Modifier.padding(horizontal = 16.dp)
                )
                .then(Modifier.clickable(onClick = onRetryClick)),
            text = stringResource(id = R.string.uum_capture_resource_request_fail_tip),
            color = UiTheme.colors.base.blue._6,
            style = UiTheme.typography.regular.body14
        )
    }
}

@Composable
private fun ResourceNotFoundScreen(modifier: Modifier, isCamera: Boolean) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            modifier = Modifier
                .background(colorResource(id = R.color.grayAfterMidnight70), CircleShape)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            text = stringResource(id = R.string.uum_capture_resource_not_fond_title),
            color = UiTheme.colors.text._1,
            style = UiTheme.typography.bold.body14
        )

        Spacer(modifier = Modifier.size(12.dp))

        Text(
            modifier = Modifier
                .then(
                    if (LocalConfiguration.current.isLandscape())
                        Modifier.padding(horizontal = 150.dp)
                    else Modifier.padding(horizontal = 16.dp)
                ),
            text = stringResource(id = if (isCamera) R.string.uum_capture_resource_not_fond_camera_tip else R.string.uum_capture_resource_not_fond_tip),
            color = UiTheme.colors.text._3,
            style = UiTheme.typography.regular.body14
        )
    }
}

/**
 * Only ORIENTATION_LANDSCAPE counts; portrait and undefined orientations both return false and so
 * get the portrait layout.
 */
fun Configuration.isLandscape(): Boolean {
    return orientation == Configuration.ORIENTATION_LANDSCAPE
}

/**
 * Portrait control row: SpaceAround spreads the 20dp previous, 40dp play/pause and 20dp next
 * buttons across the full width. It passes the small play drawable, while the landscape row keeps
 * the button's default.
 */
@Composable
private fun PlayerControlsPortrait(
    playerControlsState: PlayerControlsState,
    callbacks: Callbacks
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PreviousButton(
            enabled = playerControlsState.prevButtonEnabled,
            size = 20.dp,
            onClick = callbacks::onPreviousClicked
        )

        PlayPauseButton(
            playResource = R.drawable.ic_detection_player_play_small,
            isPlaying = playerControlsState.isPlaying,
            size = 40.dp,
            isEnabled = playerControlsState.playPauseEnabled,
            onClick = callbacks::onPlayPauseClicked
        )

        NextButton(
            enabled = playerControlsState.nextButtonEnabled,
            size = 20.dp,
            onClick = callbacks::onNextClicked
        )
    }
}

@Composable
private fun Overlay(
    seekbarState: SeekbarState,
    overlayState: OverlayState,
    buttonsState: ButtonsState,
    playerControlsState: PlayerControlsState,
    captureInfo: CaptureInfo,
    callbacks: Callbacks,
) {
    // In portrait the expression is always true, so overlayState.isVisible only hides or shows the
    // overlay in landscape.
    AnimatedVisibility(
        visible = !LocalConfiguration.current.isLandscape() || overlayState.isVisible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            OverlayTop(buttonsState = buttonsState, callbacks = callbacks)

            // Portrait only: this empty Box takes, by weight, all the height left between the top
            // buttons and the bottom bar.
            if (!LocalConfiguration.current.isLandscape())
                Box(
                    modifier = Modifier
                        .weight(weight = 1f, fill = true)
                        .onSizeChanged { callbacks.onSizeChanged(it) }
                        .onPlaced { callbacks.onPlaced(it.positionInRoot()) }
                )

            OverlayBottom(
                seekbarState,
                buttonsState,
                playerControlsState,
                captureInfo,
                callbacks
            )
        }
    }
}

@Composable
private fun OverlayTop(
    buttonsState: ButtonsState,
    callbacks: Callbacks
) {
    // Button row layout follows orientation; both variants get the same state and callbacks.
    if (!LocalConfiguration.current.isLandscape()) {
        CapturesPlayerButtonsPortrait(buttonsState, callbacks)
    } else {
        CapturesPlayerButtonsLandscape(buttonsState, callbacks)
    }
}

@Composable
private fun OverlayBottom(
    seekbarState: SeekbarState,
    buttonsState: ButtonsState,
    playerControlsState: PlayerControlsState,
    captureInfo: CaptureInfo,
    callbacks: Callbacks,
) {
    // The seekbar always comes first. Portrait then adds the play controls and the info block,
    // while landscape shows only info here because its controls live in the separate scrim.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Seekbar(seekbarState = seekbarState, callbacks = callbacks)
        if (LocalConfiguration.current.isLandscape()) {
            CapturesPlayerInfoLandscape(
                buttonsState = buttonsState,
                captureInfo = captureInfo,
            )
        } else {
            PlayerControlsPortrait(playerControlsState, callbacks)
            CapturesPlayerInfoPortrait(
                buttonsState = buttonsState,
                captureInfo = captureInfo,
            )
        }
    }
}

@Composable
private fun Seekbar(
    seekbarState: SeekbarState,
    callbacks: Callbacks
) {
    // When isVisible is false the whole row, and its remembered interaction source, leaves
    // composition. A new source is created the next time it appears.
    if (seekbarState.isVisible) {
        // One remembered source is shared by the slider and the drag-state reader, so the thumb
        // knows when the user is dragging this slider.
        val seekbarInteractionSource = remember { MutableInteractionSource() }
        val isSeekbarDragging = seekbarInteractionSource.collectIsDraggedAsState().value

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SeekbarStartText(text = seekbarState.seekbarStartText)
            // Position comes from currentPercentage. Value changes and the final set are forwarded
            // to separate callbacks, and empty lambdas fill the track and indicator slots.
            UiPlainSlider(
                modifier = Modifier
                    .weight(1f)
                    .testAutomationId("detectionsPlayerSeekbar"),
                value = seekbarState.currentPercentage,
                onValueChange = callbacks::onSeekbarValueChanged,
                onValueChangeFinished = callbacks::onSeekbarValueSet,
                thumb = { SeekbarThumb(isDragging = isSeekbarDragging) },
                track = { },
                indicator = { },
                interactionSource = seekbarInteractionSource,
            )
            SeekbarEndText(text = seekbarState.seekbarEndText)
        }
    }
}

/**
 * The outer Box is fixed at 20dp, so the slider layout stays stable while the drawn dot animates.
 * The ripple and hover use their own interaction source, not the slider's.
 */
@Composable
@SuppressLint("VisibleForTests")
private fun SeekbarThumb(isDragging: Boolean) {
    val indicationInteractionSource = remember { MutableInteractionSource() }

    // Animates the dot from 8dp at rest to 20dp while dragging, and back again when the drag ends.
    val thumbSize: Dp by animateDpAsState(
        targetValue = if (isDragging) 20.dp else 8.dp,
        label = "thumbSize"
    )
    Box(
        modifier = Modifier
            .size(20.dp)
            .testAutomationId("detectionsPlayerSeekbarThumb"),
        contentAlignment = Alignment.Center
    ) {
        val thumbColor = UiTheme.colors.base.neutral._12
        Canvas(
            modifier = Modifier
                .size(thumbSize)
                .indication(
                    interactionSource = indicationInteractionSource,
                    indication = ripple(bounded = false, radius = Dp.Unspecified)
                )
                .hoverable(interactionSource = indicationInteractionSource),
            onDraw = {
                drawCircle(thumbColor)
            })
    }
}

/**
 * Start time label: 16dp outer and 8dp inner padding, mirrored by the end label.
 */
@Composable
private fun SeekbarStartText(text: String) {
    SeekbarText(
        text = text,
        modifier = Modifier
            .padding(start = 16.dp, end = 8.dp)
            .testAutomationId("detectionsPlayerStartTime"),
    )
}

@Composable
private fun SeekbarEndText(text: String) {
    SeekbarText(
        text = text,
        modifier = Modifier
            .padding(start = 8.dp, end = 16.dp)
            .testAutomationId("detectionsPlayerEndTime"),
    )
}

/**
 * Gives both time labels a fixed width so the slider between them does not shift as digits change.
 * The width comes from measuring "00:00" in label12.
 */
@Composable
private fun SeekbarText(text: String, modifier: Modifier) {
    val textMeasurer = rememberTextMeasurer()
    val textStyle = UiTheme.typography.regular.label12
    val density = LocalDensity.current
    // remember has no keys, so the width is measured once per composition instance. A later
    // density or style change does not re-measure it.
    val width = remember {
        with(density) { textMeasurer.measure("00:00", textStyle).size.width.toDp() }
    }

    // maxLines = 1 keeps text longer than the "00:00" template, such as an hour-long time, on one
    // line inside the fixed width.
    Text(
        text = text,
        modifier = modifier.width(width),
        color = UiTheme.colors.text._3,
        maxLines = 1,
        style = textStyle
    )
}

/**
 * Landscape controls: a full-screen tinted Row that fades with playerControlsState.isVisible. It
 * centres 28dp previous and next buttons around a 56dp play/pause, with 64dp gaps between them.
 */
@Composable
private fun PlayerControlsLandscape(
    playerControlsState: PlayerControlsState,
    callbacks: Callbacks
) {
    AnimatedVisibility(
        visible = playerControlsState.isVisible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.black60))
                .testAutomationId("detectionsPlayerControls"),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PreviousButton(
                enabled = playerControlsState.prevButtonEnabled,
                size = 28.dp,
                onClick = callbacks::onPreviousClicked
            )

            Spacer(modifier = Modifier.width(width = 64.dp))

            // No play drawable is passed here, so the button's default icon is used, unlike the
            // portrait row.
            PlayPauseButton(
                isPlaying = playerControlsState.isPlaying,
                size = 56.dp,
                isEnabled = playerControlsState.playPauseEnabled,
                onClick = callbacks::onPlayPauseClicked
            )

            Spacer(modifier = Modifier.width(width = 64.dp))

            NextButton(
                enabled = playerControlsState.nextButtonEnabled,
                size = 28.dp,
                onClick = callbacks::onNextClicked
            )
        }
    }
}

/**
 * While the seekbar is being dragged, shows a large centred readout over a tinted full-screen
 * backdrop. For example, start text "01:05" and end text "03:00" produce "01:05 / " in the main
 * text color followed by "03:00" in a dimmer color.
 */
@Composable
fun SeekbarDragInfo(seekbarState: SeekbarState) {
    AnimatedVisibility(visible = seekbarState.isSeekbarDragging, enter = fadeIn(), exit = fadeOut()) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.black60)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = String.format("%s / ", seekbarState.seekbarStartText),
                color = UiTheme.colors.text._1,
                style = UiTheme.typography.regular.header20
            )
            Text(
                text = seekbarState.seekbarEndText,
                color = UiTheme.colors.text._3,
                style = UiTheme.typography.regular.header20
            )
        }
    }
}

/**
 * The same modifier goes both to AnimatedVisibility and to the Row inside it. The message is a
 * resource id that string() resolves to the text shown.
 */
@Composable
private fun Toast(
    modifier: Modifier = Modifier,
    toastState: ToastState
) {
    AnimatedVisibility(
        visible = toastState.isVisible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    start = UiTheme.window.margin.v.custom(24.dp),
                    end = UiTheme.window.margin.v.custom(24.dp),
                    bottom = UiTheme.window.margin.v.custom(24.dp)
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = string(id = toastState.message),
                modifier = Modifier
                    .background(colorResource(id = R.color.black85), CircleShape)
                    .padding(UiTheme.window.margin.v.large),
                color = UiTheme.colors.text._2,
                style = UiTheme.typography.regular.label12
            )
        }
    }
}
