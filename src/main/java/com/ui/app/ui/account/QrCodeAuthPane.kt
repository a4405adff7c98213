/*
 * Builds the QR-code sign-in UI: a scanner sheet with a live camera preview under a drawn
 * viewfinder, and a confirmation screen that shows the scanned code. Both parts read one state
 * object collected from vm.qrAuthPaneState, and user actions go back as calls to VM methods. The
 * scanner-visible flag controls the camera: it binds to the lifecycle and gets a QrCodeAnalyzer
 * built with vm::onQrCodeDetected when the flag is true, and it unbinds when the flag is false.
 * The confirmation content changes its colours, button text, test tags and enabled state to match
 * the VM's CodeConfirmState.
 */
package com.ui.app.ui.account

import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import com.ui.app.ui.account.QrCodeAuthPane.VM
import com.ui.core.ui.component.button.UiButtonPlain
import com.ui.core.ui.component.button.UiButtonPrimary
import com.ui.core.ui.component.label.UiLabel
import com.ui.core.ui.component.label.UiLabelState
import com.ui.core.ui.component.shimmer.uiShimmer
import com.ui.core.ui.component.toolbar.UiToolbar
import com.ui.core.ui.component.util.VerticalSpacer
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.theme.UiTheme
import com.privovio.basebusiness.compose.UiModalBottomSheet
import kotlin.math.min

/**
 * Root composable that places the scanner sheet and the sign-in confirmation over each other; each
 * one decides from the shared state whether it shows.
 */
@Composable
fun QrCodeAuthPane(vm: VM) {
    val state = vm.qrAuthPaneState.collectAsState().value
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember keeps a single controller across recompositions, so the effect below and the
    // PreviewView factory both work with the same instance.
    val cameraController = remember { LifecycleCameraController(context) }

    // Keyed on the visibility flag, so the effect runs again only when the flag flips, not on
    // every state emission; a hidden scanner therefore leaves the camera unbound.
    LaunchedEffect(state.isQrScannerVisible) {
        if (state.isQrScannerVisible) {
            cameraController.bindToLifecycle(lifecycleOwner)
            // The analyzer runs on the main executor, so vm::onQrCodeDetected is invoked on the
            // main thread.
            cameraController.setImageAnalysisAnalyzer(
                ContextCompat.getMainExecutor(context),
                QrCodeAnalyzer(vm::onQrCodeDetected),
            )
        } else {
            cameraController.unbind()
        }
    }

    // The factory creates the PreviewView once and attaches the shared controller; FILL_START
    // scales the preview to fill the view, anchored at the top-start, and COMPATIBLE renders
    // through a TextureView. onRelease also unbinds when the view leaves composition, so the
    // camera is released even if the sheet goes away without the flag changing.
    UiModalBottomSheet(
        visible = state.isQrScannerVisible,
        onDismissRequest = vm::closeQrReaderSheet,
        content = {
            QrScanner(
                onClose = vm::closeQrReaderSheet,
                content = {
                    AndroidView(
                        factory = { ctx ->
                            val previewView = PreviewView(ctx)
                            previewView.scaleType = PreviewView.ScaleType.FILL_START
                            previewView.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                            previewView.controller = cameraController

                            previewView
                        },
                        modifier = Modifier.fillMaxSize(),
                        onRelease = {
                            cameraController.unbind()
                        },
                    )

                }
            )
        }
    )

    // Always composed; SignInConfirm decides between a dialog, a visible sheet or a hidden sheet.
    SignInConfirm(
        state = state,
        vm = vm,
        content = {
            SignInConfirmContent(
                scanInfo = state.signInCode,
                confirmState = state.codeConfirmState,
                onConfirm = vm::onConfirmCodeClicked,
                onClose = vm::closeSingInSheet,
            )
        },
    )
}

/**
 * Draws four rounded corner brackets just inside squareRect by drawing one path four times, each
 * time rotated by a quarter turn more. The path opens toward +x and +y, which fits the top-left
 * corner. A clockwise rotation of 90° turns it toward -x and +y for top-right, -90° toward +x and
 * -y for bottom-left, and 180° toward -x and -y for bottom-right.
 */
private fun DrawScope.drawCornerLines(
    squareRect: RoundRect,
    cornerRadius: Float,
    color: Color,
) {
    // Draws the path moved to (dx, dy) and rotated around that point
    fun DrawScope.drawTransformedPath(
        color: Color,
        stroke: Stroke,
        path: Path,
        dx: Float,
        dy: Float,
        pivotRotation: Float,
    ) {
        // Saving and restoring the canvas undoes the rotate and translate, so each corner starts
        // from an untransformed canvas; without the restore, later corners would stack on the
        // earlier transforms.
        val savedSize = drawContext.size
        drawContext.canvas.save()

        try {
            drawContext.transform.apply {
                // The rotation pivots on (dx, dy) and the translation then moves the path origin
                // to that same point, so the bracket's corner stays at (dx, dy) whatever the
                // angle.
                rotate(pivotRotation, Offset(dx, dy))
                translate(dx, dy)
            }

            drawPath(
                path = path,
                color = color,
                style = stroke,
            )
        } finally {
            drawContext.canvas.restore()
            drawContext.size = savedSize
        }
    }

    val lineLength = 30.dp.toPx()
    val strokeWidth = 4.dp.toPx()
    // The stroke is centred on the path, so insetting each corner by half its width keeps the
    // stroke's outer edge on the square's edge.
    val strokeWidthHalf = strokeWidth / 2
    val stroke = Stroke(width = strokeWidth)

    // Corner bracket (line, arc, line), drawn at each corner of the square
    val path = Path().apply {
        // Worked example with cornerRadius 8dp: the arc rect spans 0..16dp, the arc runs from 180°
        // at (0, 8dp) to 270° at (8dp, 0), and because forceMoveTo is false a straight line joins
        // (0, 30dp) to the arc's start. Each leg therefore reaches 30dp from the corner.
        moveTo(0f, lineLength)
        arcTo(
            rect = Rect(left = 0f, top = 0f, right = cornerRadius * 2, bottom = cornerRadius * 2),
            startAngleDegrees = 180f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )
        lineTo(lineLength, 0f)
    }

    // Top left
    drawTransformedPath(
        color = color,
        stroke = stroke,
        path = path,
        dx = squareRect.left + strokeWidthHalf,
        dy = squareRect.top + strokeWidthHalf,
        pivotRotation = 0f,
    )

    // Top right
    drawTransformedPath(
        color = color,
        stroke = stroke,
        path = path,
        dx = squareRect.right - strokeWidthHalf,
        dy = squareRect.top + strokeWidthHalf,
        pivotRotation = 90f,
    )

    // Bottom left
    drawTransformedPath(
        color = color,
        stroke = stroke,
        path = path,
        dx = squareRect.left + strokeWidthHalf,
        dy = squareRect.bottom - strokeWidthHalf,
        pivotRotation = -90f,
    )

    // Bottom right
    drawTransformedPath(
        color = color,
        stroke = stroke,
        path = path,
        dx = squareRect.right - strokeWidthHalf,
        dy = squareRect.bottom - strokeWidthHalf,
        pivotRotation = 180f,
    )
}

/**
 * Stacks its layers in z-order: the caller's camera content, a light dim, the canvas viewfinder
 * and then the toolbar on top, which stays tappable.
 */
@Composable
private fun QrScanner(
    onClose: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    val blueAccentColor = UiTheme.colors.base.blue._6
    // The text measurer, the style and the string are obtained during composition because the
    // Canvas draw lambda cannot call composables such as stringResource.
    val measurer = rememberTextMeasurer()
    val textStyle = UiTheme.typography.bold.header16.copy(
        color = Color.White,
        textAlign = TextAlign.Center,
    )
    val textToDisplay = stringResource(com.ui.access.app.R.string.auth_code_scanner_tip_line)

    Box(
        modifier = Modifier.fillMaxSize()
    ) {

        content()

        // Light dim over the whole camera preview
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = Color.Black.copy(alpha = 0.1f),
                )
        )

        Canvas(modifier = Modifier.fillMaxSize()) {
            val mediumRadius = 10.dp.toPx()

            // square should be 70% width or 320dp, whichever smaller
            val squareWidth = min(
                size.width * 0.7f,
                320.dp.toPx(),
            )
            val squareRadius = CornerRadius(mediumRadius)
            val squareHalfWidth = squareWidth / 2

            val centerWidth = size.width / 2
            val centerHeight = size.height / 2
            // Centres the square on both axes; for a 400×800dp canvas with a 280dp square, the
            // result is left 60, right 340, top 260, bottom 540.
            val left = centerWidth - squareHalfWidth
            val right = centerWidth + squareHalfWidth
            val top = centerHeight - squareHalfWidth
            val bottom = centerHeight + squareHalfWidth

            val squareRect = RoundRect(
                left = left,
                top = top,
                right = right,
                bottom = bottom,
                cornerRadius = squareRadius,
            )

            // Whole canvas minus the square, so the camera preview stays visible inside the square
            val path = Path().apply {
                // With EvenOdd filling, the area covered by both the full rect and the rounded
                // square counts twice and drops out, so the path covers only the region outside
                // the square.
                fillType = PathFillType.EvenOdd
                addRect(rect = Rect(Offset.Zero, size = size))
                addRoundRect(squareRect)
            }

            // The clip confines the 0.5-alpha black to the region outside the square, so the
            // square shows the preview under only the 0.1 dim from the Box below.
            clipPath(path = path, clipOp = ClipOp.Intersect) {
                drawRect(
                    color = Color.Black.copy(alpha = 0.5f),
                    topLeft = Offset.Zero,
                    size = Size(size.width, size.height),
                )
            }

            // The radius is 10dp minus 2dp, which is half the 4dp stroke; the 8dp path plus the
            // 2dp inset puts the stroke's outer edge on the square's 10dp rounding.
            drawCornerLines(
                squareRect = squareRect,
                cornerRadius = mediumRadius - 2.dp.toPx(),
                color = blueAccentColor,
            )

            // Text below the square
            val textOffset = squareRect.bottom + 28.dp.toPx()

            // Constraining the width to squareWidth, starting at the square's left, makes the
            // centred text align under the square; the canvas height only limits how far the text
            // can wrap.
            drawText(
                textMeasurer = measurer,
                text = textToDisplay,
                topLeft = Offset(left, textOffset),
                style = textStyle,
                size = Size(squareWidth, size.height),
            )
        }

        // Transparent with white tint so it sits over the camera image; systemBarsPadding keeps it
        // clear of the status bar.
        UiToolbar(
            modifier = Modifier
                .fillMaxWidth()
                .systemBarsPadding(),
            title = stringResource(com.ui.access.app.R.string.auth_code_scanner_title),
            navigation = UiToolbar.Navigation.Close,
            onNavigationClick = onClose,
            navigationIconTint = Color.White,
            titleTint = Color.White,
            contentBackground = Color.Transparent,
        )
    }
}

/**
 * When handlingDeepLink is true, the content is shown in a full-screen dialog whatever the value
 * of isSignInConfirmVisible. Back press calls closeSingInSheet there, but outside taps do not
 * dismiss it. usePlatformDefaultWidth = false lets the Surface fill the width.
 */
@Composable
private fun SignInConfirm(
    state: VM.State,
    vm: VM,
    content: @Composable () -> Unit = {},
) {
    if (state.handlingDeepLink) {
        Dialog(
            onDismissRequest = vm::closeSingInSheet,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
            )
        ) {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = UiTheme.colors.surface.background,
                content = { content() },
            )
        }
    } else {
        // onDismissRequest is empty, so the sheet's own dismiss gestures do nothing here; it
        // closes only through the toolbar close or Cancel button calling closeSingInSheet.
        UiModalBottomSheet(
            visible = state.isSignInConfirmVisible,
            containerColor = UiTheme.colors.surface.background,
            onDismissRequest = {},
            content = { content() },
        )
    }
}

/**
 * Draws the confirmation screen from confirmState: Idle and InProgress share blue colours and
 * Failed switches to orange. InProgress also adds a shimmer and disables the primary button. In
 * Failed the button reads "scan again" but still calls onConfirm, so the VM decides what that
 * click does in each state.
 */
@Composable
private fun SignInConfirmContent(
    scanInfo: String,
    confirmState: VM.CodeConfirmState,
    onConfirm: () -> Unit,
    onClose: () -> Unit,
) {
    // animateColorAsState fades between the blue and orange tints when the state changes instead
    // of switching at once.
    val confirmationCodeBackgroundColor by animateColorAsState(
        targetValue = when (confirmState) {
            VM.CodeConfirmState.Idle,
            VM.CodeConfirmState.InProgress,
                -> UiTheme.colors.base.blue._1

            VM.CodeConfirmState.Failed -> UiTheme.colors.base.orange._1
        },
        label = "confirmationCodeBackgroundColor",
    )
    val confirmationLetterColor by animateColorAsState(
        targetValue = when (confirmState) {
            VM.CodeConfirmState.Idle,
            VM.CodeConfirmState.InProgress,
                -> UiTheme.colors.base.blue._6

            VM.CodeConfirmState.Failed -> UiTheme.colors.base.orange._6
        },
        label = "confirmationLetterColor",
    )

    // SpaceBetween pins the toolbar to the top and the button group to the bottom, with the code
    // block between them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        UiToolbar(
            modifier = Modifier
                .fillMaxWidth()
                .systemBarsPadding(),
            title = stringResource(com.ui.access.app.R.string.auth_code_sign_in_title),
            navigation = UiToolbar.Navigation.Close,
            onNavigationClick = onClose,
            contentBackground = Color.Transparent,
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(UiTheme.window.margin.h.default),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Image(
                modifier = Modifier.size(64.dp),
                painter = painterResource(id = com.ui.access.app.R.drawable.ic_access_logo),
                contentDescription = null,
            )

            Text(
                text = stringResource(com.ui.access.app.R.string.auth_code_sign_in_heading),
                color = UiTheme.colors.text._1,
                style = UiTheme.typography.bold.header20,
            )

            Text(
                text = stringResource(com.ui.access.app.R.string.auth_code_sign_in_subtitle),
                color = UiTheme.colors.text._3,
                style = UiTheme.typography.regular.body14,
                textAlign = TextAlign.Center,
            )

            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .background(
                        color = confirmationCodeBackgroundColor,
                        shape = RoundedCornerShape(8.dp),
                    )
                    .padding(
                        horizontal = 10.dp,
                        vertical = 8.dp,
                    )
                    .testAutomationId("confirmationCode")
                    .run {
                        // In states other than InProgress the chain is returned unchanged through
                        // this, so the shimmer is applied only while confirmation is in progress.
                        when (confirmState) {
                            VM.CodeConfirmState.InProgress -> uiShimmer()
                            VM.CodeConfirmState.Failed,
                            VM.CodeConfirmState.Idle,
                                -> this
                        }
                    },
                text = scanInfo,
                style = UiTheme.typography.bold.header20.copy(
                    fontSize = 24.sp,
                    letterSpacing = 4.sp,
                ),
                textAlign = TextAlign.Center,
                color = confirmationLetterColor,
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    PaddingValues(
                        horizontal = UiTheme.window.margin.h.default,
                        vertical = 24.dp,
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The warning label is shown only in Failed and animates in and out as the state
            // enters or leaves it.
            AnimatedVisibility(
                visible = confirmState == VM.CodeConfirmState.Failed,
            ) {
                val warningLabelState = UiLabelState.warning(
                    text = stringResource(com.ui.access.app.R.string.auth_code_scanner_failed_tip),
                )

                UiLabel(
                    state = warningLabelState,
                    testTag = "authCodeFailedLabel",
                )
            }

            VerticalSpacer(UiTheme.window.margin.v.large)

            // Tests can tell the two roles of the same button apart by this tag.
            val confirmButtonTestTag = when (confirmState) {
                VM.CodeConfirmState.Failed -> "scanAgainButton"
                VM.CodeConfirmState.Idle,
                VM.CodeConfirmState.InProgress,
                    -> "confirmCodeButton"
            }

            UiButtonPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .testAutomationId(confirmButtonTestTag),
                onClick = onConfirm,
                enabled = when (confirmState) {
                    VM.CodeConfirmState.Idle,
                    VM.CodeConfirmState.Failed,
                        -> true

                    VM.CodeConfirmState.InProgress -> false
                },
                text = when (confirmState) {
                    VM.CodeConfirmState.Failed ->
                        stringResource(com.ui.access.app.R.string.auth_code_scanner_scan_again)

                    VM.CodeConfirmState.Idle,
                    VM.CodeConfirmState.InProgress,
                        -> stringResource(com.ui.access.app.R.string.uum_confirm)
                },
            )

            // Cancel calls onClose, the same callback as the toolbar's close icon.
            UiButtonPlain(
                modifier = Modifier.fillMaxWidth(),
                onClick = onClose,
                text = stringResource(com.ui.access.app.R.string.cancel),
            )
        }
    }
}
