/*
 * Builds the full-screen capture player in Compose from state objects passed in by the caller, and
 * sends every user action back through a single Callbacks object. CapturesPlayerScreen layers a
 * loading spinner, an error screen, landscape playback controls, a drag readout, the fading
 * overlay, a close button and a toast in one Box, so later children draw over earlier ones. The
 * overlay splits into a top button area, a weighted thumbnail list that reports its size and
 * position back through the callbacks, and a bottom area with the seekbar, controls and info.
 * Orientation is read from LocalConfiguration at each branch, so rotating recomposes into the
 * other layout.
 */
package com.ui.systemlog.ui.capture.v3.composable

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.string
import com.ui.systemlog.R
import com.ui.systemlog.ui.capture.v3.ButtonsState
import com.ui.systemlog.ui.capture.v3.CaptureInfo
import com.ui.systemlog.ui.capture.v3.CaptureThumbInfo
import com.ui.systemlog.ui.capture.v3.OverlayState
import com.ui.systemlog.ui.capture.v3.PlayerControlsState
import com.ui.systemlog.ui.capture.v3.PlayerState
import com.ui.systemlog.ui.capture.v3.SeekbarState
import com.ui.systemlog.ui.capture.v3.ToastState
import com.privovio.basebusiness.compose.slider.ColorfulIconSlider
import com.privovio.basebusiness.compose.slider.MaterialSliderDefaults
import com.privovio.basebusiness.compose.slider.SliderBrushColor
import com.privovio.basebusiness.ui.compose.AccessTheme

import unnamed.toAnnotatedString

@Composable
fun CapturesPlayerScreen(
    playerState: PlayerState,
    seekbarState: SeekbarState,
    overlayState: OverlayState,
    buttonsState: ButtonsState,
    playerControlsState: PlayerControlsState,
    toastState: ToastState,
    captureInfo: CaptureInfo,
    captureThumbInfos: List<CaptureThumbInfo>,
    callbacks: Callbacks
) {
    // Every layer below is a child of one Box, so drawing order follows source order: the toast,
    // composed last, sits above the close button, overlay and scrim.
    AccessTheme(true) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            contentAlignment = Alignment.TopStart
        ) {
            // The spinner and both error screens share this modifier, so they are centred at the
            // same spot in the Box.
            val boxModifier = Modifier
                .align(Alignment.Center)
                .offset(y = 0.dp)
            // The spinner fades out rather than vanishing, so for the length of the fade it can
            // overlap an error screen that has just appeared.
            AnimatedVisibility(
                visible = playerState is PlayerState.Loading,
                modifier = boxModifier,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                CircularProgressIndicator()
            }
            // At most one error screen is shown, and a resource-not-found state is checked before
            // a request error.
            if (playerState is PlayerState.ErrorResourceNotFound) {
                ResourceNotFoundScreen(boxModifier, playerState.isCamera, playerState.isCameraNotInstall)
            } else if (playerState is PlayerState.ErrorRequest) {
                RequestFailedScreen(boxModifier, callbacks::onRetryClicked)
            }
            // In landscape the playback controls sit on the main Box and follow only
            // playerControlsState.isVisible. In portrait they live inside OverlayBottom, so they
            // show only while the overlay is visible.
            if (LocalConfiguration.current.isLandscape()) {
                PlayerControlsLandscape(playerControlsState = playerControlsState, callbacks = callbacks)
            }
            // This scrim is composed after the landscape controls and before the overlay, so it
            // dims the controls while the overlay, including the seekbar being dragged, stays
            // above it.
            SeekbarDragInfo(
                seekbarState = seekbarState
            )
            Overlay(
                seekbarState = seekbarState,
                overlayState = overlayState,
                buttonsState = buttonsState,
                playerControlsState = playerControlsState,
                captureInfo = captureInfo,
                captureThumbInfos = captureThumbInfos,
                callbacks = callbacks
            )
            CloseButton(
                onClick = callbacks::onCloseClicked
            )
            val toastModifier = Modifier
                .align(Alignment.BottomCenter)
            Toast(modifier = toastModifier, toastState = toastState)
        }
    }
}

/**
 * Shows a full-screen dimmed readout of the drag position while the seekbar is being dragged. For
 * example, start text "01:23" and end text "05:00" render as "01:23 / " in the primary colour
 * followed by "05:00" in the dimmer colour.
 */
@Composable
fun SeekbarDragInfo(
    seekbarState: SeekbarState,
) {
    AnimatedVisibility(
        visible = seekbarState.isSeekbarDragging,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.black60)),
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

@Composable
private fun Overlay(
    seekbarState: SeekbarState,
    overlayState: OverlayState,
    buttonsState: ButtonsState,
    playerControlsState: PlayerControlsState,
    captureInfo: CaptureInfo,
    captureThumbInfos: List<CaptureThumbInfo>,
    callbacks: Callbacks
) {
    // The overlay is composed only while overlayState.isVisible is true and removed after its
    // fade-out finishes, so the thumbnail list stops reporting size and placement while it is
    // hidden.
    AnimatedVisibility(
        visible = overlayState.isVisible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // With SpaceBetween and a weighted middle child, the top buttons are pushed to the top,
        // the bottom area is pushed to the bottom, and the thumbnail box takes all the height left
        // between them.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            OverlayTop(
                buttonsState = buttonsState,
                captureInfo = captureInfo,
                callbacks = callbacks
            )
            // Both orientations report the thumbnail area's pixel size through onSizeChanged.
            // Landscape reports its root position and size together in one callback, while
            // portrait reports only the position through onPlaced.
            if (LocalConfiguration.current.isLandscape()) {
                // weight(1f, true) makes the box fill its whole share of the space, so the size it
                // reports is the area available to the list and not the list's own content size.
                val thumbListModifier = Modifier
                    .weight(1f, true)
                    .onSizeChanged(callbacks::onSizeChanged)
                    .onPlaced { layoutCoordinate ->
                        callbacks.onLandscapeThumbListPlaced(
                            offset = layoutCoordinate.positionInRoot(),
                            size = layoutCoordinate.size
                        )
                    }

                Box(
                    modifier = thumbListModifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    CapturesThumbListLandscape(
                        captureThumbInfos = captureThumbInfos,
                        onClick = callbacks::onCapturesClicked,
                        onScrollableChanged = callbacks::onLandscapeThumbListScrollableChanged
                    )
                }
            } else {
                val thumbListModifier = Modifier
                    .weight(1f, true)
                    .onSizeChanged(callbacks::onSizeChanged)
                    .onPlaced { layoutCoordinate ->
                        callbacks.onPlaced(layoutCoordinate.positionInRoot())
                    }
                Box(
                    modifier = thumbListModifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    CapturesThumbList(
                        captureThumbInfos = captureThumbInfos,
                        onClick = callbacks::onCapturesClicked
                    )
                }
                // In portrait only, a bottom strip for the thumbnail list is added under the
                // weighted box, using the same thumbnail data.
                CapturesThumbListBottom(captureThumbInfos)
            }
            OverlayBottom(
                seekbarState = seekbarState,
                buttonsState = buttonsState,
                playerControlsState = playerControlsState,
                captureInfo = captureInfo,
                callbacks = callbacks
            )
        }
    }
}

@Composable
private fun OverlayTop(
    buttonsState: ButtonsState,
    captureInfo: CaptureInfo,
    callbacks: Callbacks
) {
    // In landscape the buttons are wrapped in a Box aligned top-start. In portrait they are
    // composed directly in the overlay column.
    if (LocalConfiguration.current.isLandscape()) {
        val modifier = Modifier
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            CapturesPlayerButtonsLandscape(
                buttonsState = buttonsState,
                callbacks = callbacks
            )
        }
    } else {
        CapturesPlayerButtonsPortrait(
            buttonsState = buttonsState,
            callbacks = callbacks
        )
    }
}

@Composable
private fun OverlayBottom(
    seekbarState: SeekbarState,
    buttonsState: ButtonsState,
    playerControlsState: PlayerControlsState,
    captureInfo: CaptureInfo,
    callbacks: Callbacks
) {
    // The seekbar always comes first. In portrait the playback controls row follows it, then the
    // info row.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Seekbar(
            seekbarState = seekbarState,
            playerControlsState = playerControlsState,
            callbacks = callbacks
        )
        if (LocalConfiguration.current.isLandscape()) {
            CapturesPlayerInfoLandscape(
                buttonsState = buttonsState,
                captureInfo = captureInfo,
                onClick = callbacks::onExportClicked
            )
        } else {
            PlayerControlsPortrait(
                playerControlsState = playerControlsState,
                callbacks = callbacks
            )
            CapturesPlayerInfoPortrait(
                buttonsState = buttonsState,
                captureInfo = captureInfo,
                onClick = callbacks::onExportClicked
            )
        }
    }
}

/**
 * The 16dp outer and 8dp inner padding here, mirrored in SeekbarEndText, leave the slider 8dp from
 * each time label and each label 16dp from the screen edge.
 */
@Composable
private fun SeekbarStartText(
    time: String
) {
    SeekbarText(
        time = time,
        modifier = Modifier
            .padding(start = 16.dp, end = 8.dp)
            .testAutomationId("detectionsPlayerStartTime")
    )
}

@Composable
private fun SeekbarEndText(time: String) {
    SeekbarText(
        time = time,
        modifier = Modifier
            .padding(start = 8.dp, end = 16.dp)
            .testAutomationId("detectionsPlayerEndTime")
    )
}

/**
 * Gives the start and end labels the same fixed width, so the slider does not shift sideways as
 * the time text changes.
 */
@Composable
private fun SeekbarText(
    time: String,
    modifier: Modifier
) {
    val measurer = rememberTextMeasurer()
    val style = UiTheme.typography.regular.label12
    val density = LocalDensity.current
    // Fixed width wide enough for an "mm:ss" time label
    val width = remember {
        with(density) {
            measurer.measure(text = "00:00", style = style).size.width.toDp()
        }
    }
    Text(
        text = time,
        modifier = modifier
            .width(width),
        color = UiTheme.colors.text._3,
        maxLines = 1,
        style = style
    )
}

@Composable
private fun Seekbar(
    seekbarState: SeekbarState,
    playerControlsState: PlayerControlsState,
    callbacks: Callbacks
) {
    // The slider and its interaction source exist only while the seekbar is visible. Hiding it
    // drops the remembered source, and a new one is created when it shows again.
    if (seekbarState.isVisible) {
        val source = remember { MutableInteractionSource() }
        source.collectIsDraggedAsState().value
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SeekbarStartText(time = seekbarState.seekbarStartText)
            val sliderModifier = Modifier
                .weight(1f)
                .testAutomationId("detectionsPlayerSeekbar")
            // Only the track colours are overridden: white20 for the inactive part and blue6 for
            // the active part. The thumb is drawn separately below.
            val colors = MaterialSliderDefaults.materialColors(
                inactiveTrackColor = SliderBrushColor(colorResource(R.color.white20)),
                activeTrackColor = SliderBrushColor(colorResource(R.color.blue6)),
            )
            ColorfulIconSlider(
                modifier = sliderModifier,
                value = seekbarState.currentPercentage,
                onValueChange = { value, offset -> callbacks.onSeekbarValueChanged(value) },
                onValueChangeFinished = { callbacks.onSeekbarValueSet() },
                interactionSource = source,
                colors = colors,
                strokeWidth = 2.dp,
                coerceThumbInTrack = true,
            ) {
                // Custom thumb: a 12dp blue6 circle, which matches the active track colour.
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .background(colorResource(R.color.blue6), CircleShape)
                )
            }
            SeekbarEndText(time = seekbarState.seekbarEndText)
        }
    }
}

@Composable
private fun PlayerControlsLandscape(playerControlsState: PlayerControlsState, callbacks: Callbacks) {
    // Landscape controls fill the whole Box behind a black60 scrim. The buttons are centred and
    // separated by 64dp gaps, and are larger (28dp and 56dp) than the 20dp and 40dp portrait ones.
    AnimatedVisibility(
        visible = playerControlsState.isVisible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.black60))
                .testAutomationId("detectionsPlayerControls"),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PreviousButton(
                enabled = playerControlsState.prevButtonEnabled,
                size = 28.dp,
                onClick = callbacks::onPreviousClicked
            )
            Spacer(modifier = Modifier.width(64.dp))
            PlayPauseButton(
                size = 56.dp,
                isPlaying = playerControlsState.isPlaying,
                isEnabled = playerControlsState.playPauseEnabled,
                onClick = callbacks::onPlayPauseClicked
            )
            Spacer(modifier = Modifier.width(64.dp))
            NextButton(
                enabled = playerControlsState.nextButtonEnabled,
                size = 28.dp,
                onClick = callbacks::onNextClicked
            )
        }
    }
}

@Composable
private fun PlayerControlsPortrait(
    playerControlsState: PlayerControlsState,
    callbacks: Callbacks
) {
    // SpaceAround spreads the three buttons evenly across the full width, with half-size gaps at
    // the edges, instead of using fixed spacers as in landscape.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PreviousButton(
            enabled = playerControlsState.prevButtonEnabled,
            size = 20.dp,
            onClick = callbacks::onPreviousClicked
        )
        PlayPauseButton(
            size = 40.dp,
            playResource = R.drawable.ic_detection_player_play_small,
            isPlaying = playerControlsState.isPlaying,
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

/**
 * The same modifier is passed both to AnimatedVisibility and to the inner Row. The text sits in a
 * pill with 24dp side and bottom margins and no top margin.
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
                    bottom = UiTheme.window.margin.v.custom(24.dp),
                    end = UiTheme.window.margin.v.custom(24.dp),
                    top = 0.dp
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier
                    .background(colorResource(R.color.black85), CircleShape)
                    .padding(UiTheme.window.margin.v.large),
                text = string(toastState.message),
                color = UiTheme.colors.text._2,
                style = UiTheme.typography.regular.label12
            )
        }
    }
}

@Composable
private fun ResourceNotFoundScreen(
    modifier: Modifier,
    isCamera: Boolean,
    isCameraNotInstall: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .background(colorResource(R.color.grayAfterMidnight70), CircleShape)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            text = stringResource(R.string.uum_capture_resource_not_fond_title),
            color = UiTheme.colors.text._1,
            style = UiTheme.typography.bold.body14
        )
        Spacer(modifier = Modifier.size(12.dp))
        // The order of these checks decides the tip when both flags are true: isCameraNotInstall
        // wins over isCamera. For example, isCamera = true with isCameraNotInstall = true shows
        // the not-install tip, and only isCamera = true shows the camera tip.
        val tipTextRes = when {
            isCameraNotInstall -> R.string.uum_capture_resource_not_install_camera_tip
            isCamera -> R.string.uum_capture_resource_not_fond_camera_tip
            else -> R.string.uum_capture_resource_not_fond_tip
        }
        val context = LocalContext.current
        Text(
            modifier = Modifier
                .padding(
                    horizontal = if (LocalConfiguration.current.isLandscape()) 150.dp else 16.dp,
                    vertical = 0.dp
                ),
            text = context.getText(tipTextRes).toAnnotatedString(),
            color = UiTheme.colors.text._3,
            textAlign = TextAlign.Center,
            style = UiTheme.typography.regular.body14
        )
    }
}

@Composable
private fun RequestFailedScreen(
    modifier: Modifier,
    onRetryClicked: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .background(colorResource(R.color.grayAfterMidnight70), CircleShape)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            text = stringResource(R.string.uum_capture_resource_request_fail_title),
            color = UiTheme.colors.text._1,
            style = UiTheme.typography.bold.body14
        )
        Spacer(modifier = Modifier.size(12.dp))
        // The padding comes before clickable in the chain, so only the text area starts a retry.
        // The 150dp landscape or 16dp portrait side padding is not tappable.
        Text(
            modifier = Modifier
                .padding(
                    horizontal = if (LocalConfiguration.current.isLandscape()) 150.dp else 16.dp,
                    vertical = 0.dp
                )
                .clickable(onClick = onRetryClicked),
            text = stringResource(R.string.uum_capture_resource_request_fail_tip),
            color = UiTheme.colors.base.blue._6,
            textAlign = TextAlign.Center,
            style = UiTheme.typography.regular.body14
        )
    }
}

/**
 * Only ORIENTATION_LANDSCAPE counts as landscape. Square or undefined orientations return false,
 * so every caller takes the portrait layout for them.
 */
fun Configuration.isLandscape(): Boolean =
    this.orientation == Configuration.ORIENTATION_LANDSCAPE
