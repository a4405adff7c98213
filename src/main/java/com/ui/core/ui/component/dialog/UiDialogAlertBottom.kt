/*
 * Builds the body of a bottom-sheet style alert dialog with Jetpack Compose. The layout, from top
 * to bottom, is a toolbar header with an optional title and close button, then caller content,
 * then an optional clickable message, then up to two stacked action buttons. UiDialogAlertContent
 * passes every one of its parameters unchanged to UiDialogContent and supplies only an optional
 * image as the content. Buttons are drawn through builder lambdas, which default to a rounded
 * primary button. No state is kept between compositions, so each recomposition decides the layout
 * from the arguments alone.
 */
package com.ui.core.ui.component.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.toolbar.UiToolbarBase
import com.ui.core.ui.component.toolbar.UiToolbarDefaults
import com.ui.core.ui.component.toolbar.UiToolbarTitle
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.string

/**
 * Each nullable argument (title, closeIcon, message, positiveText, negativeText) removes its
 * element when null. The 40dp and 20dp spacers around the button area are always emitted, so a
 * dialog with no buttons still ends in 60dp of blank space below the content or message.
 */
@Composable
fun UiDialogContent(
    modifier: Modifier = Modifier,
    title: String?,
    titleOverflow: TextOverflow = TextOverflow.Ellipsis,
    titleMaxLines: Int = Int.MAX_VALUE,
    background: Color = UiToolbarDefaults.defaultBackground,
    message: CommonString? = null,
    onMessageClick: (offset: Int) -> Unit = {},
    closeIcon: CommonIcon? = UiIcons.ClosePrimary_24_Filled,
    onCloseClick: () -> Unit = {},
    positiveText: String? = null,
    positiveButton: @Composable (modifier: Modifier, text: String, onClick: () -> Unit) -> Unit = defaultDialogBtnBuilder,
    onPositiveClick: () -> Unit = {},
    negativeText: String? = null,
    negativeButton: @Composable (modifier: Modifier, text: String, onClick: () -> Unit) -> Unit = defaultDialogBtnBuilder,
    onNegativeClick: () -> Unit = {},
    titleAutomationId: String? = "dialogTitle",
    closeAutomationId: String? = "dialogClose",
    content: @Composable ColumnScope.() -> Unit
) {
    // The 8dp top padding sits above the toolbar and is added after fillMaxWidth, so it never
    // reduces the width.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The toolbar uses the bottom-sheet height with 8dp vertical padding, so a long title that
        // wraps under titleMaxLines must still fit inside that height.
        UiToolbarBase(
            modifier = Modifier.fillMaxWidth(),
            background = background,
            height = UiToolbarDefaults.appBarBottomSheetHeight,
            contentPadding = UiToolbarDefaults.contentPadding(vertical = 8.dp),
            title = {
                if (title != null) {
                    // The automation id is attached only when it is non-null. For null, then()
                    // receives a bare Modifier and adds nothing, so the title is laid out exactly
                    // as without an id.
                    UiToolbarTitle(
                        modifier = Modifier
                            .fillMaxWidth()
                            .then(titleAutomationId?.let { Modifier.testAutomationId(it) } ?: Modifier),
                        text = title,
                        textOverflow = titleOverflow,
                        textMaxLines = titleMaxLines
                    )
                }
            },
            actions = {
                if (closeIcon != null) {
                    // The automation id follows the same null rule as the title's. The button is
                    // only built when closeIcon is non-null, so passing null also makes
                    // onCloseClick unreachable.
                    IconButton(
                        modifier = closeAutomationId?.let { Modifier.testAutomationId(it) } ?: Modifier,
                        onClick = onCloseClick
                    ) {
                        closeIconContent(closeIcon)
                    }
                }
            }
        )
        // Caller content sits directly under the toolbar and above the message. Because it runs in
        // this Column's scope, it inherits the horizontal centering.
        content()
        if (message != null) {
            Spacer(Modifier.height(8.dp))
            // The click callback receives the character offset of the tap within the resolved
            // message text. The offset is forwarded unchanged, so the caller must map it to its
            // own spans; for example, tapping the 5th character gives offset 4.
            ClickableText(
                text = string(message),
                modifier = Modifier.padding(horizontal = UiTheme.window.margin.h.default),
                style = UiTheme.typography.regular.header16.copy(color = UiTheme.colors.text._3),
                onClick = { offset -> onMessageClick(offset) }
            )
        }
        // This gap is emitted even when both button texts are null.
        Spacer(Modifier.height(40.dp))
        if (positiveText != null) {
            positiveButton(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = UiTheme.window.margin.h.default),
                positiveText,
                onPositiveClick
            )
        }
        if (negativeText != null) {
            // The 8dp gap is added only when both buttons are shown. A lone negative button
            // therefore follows the 40dp spacer directly, just as a lone positive button would.
            if (positiveText != null) {
                Spacer(Modifier.height(8.dp))
            }
            negativeButton(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = UiTheme.window.margin.h.default),
                negativeText,
                onNegativeClick
            )
        }
        Spacer(Modifier.height(20.dp))
    }
}

/**
 * Takes the same parameters as UiDialogContent, except that the content slot is replaced by image
 * and imageBuilder. The default builder draws with ContentScale.FillBounds, so an image whose
 * aspect ratio differs from the space it gets is stretched rather than cropped.
 */
@Composable
fun UiDialogAlertContent(
    modifier: Modifier = Modifier,
    title: String?,
    titleOverflow: TextOverflow = TextOverflow.Ellipsis,
    titleMaxLines: Int = Int.MAX_VALUE,
    background: Color = UiToolbarDefaults.defaultBackground,
    image: CommonImage? = null,
    imageBuilder: @Composable (modifier: Modifier, image: CommonImage) -> Unit = { modifier, img ->
        UiImage(
            modifier,
            image = img,
            contentScale = ContentScale.FillBounds
        )
    },
    message: CommonString? = null,
    onMessageClick: (offset: Int) -> Unit = {},
    closeIcon: CommonIcon? = UiIcons.ClosePrimary_24_Filled,
    onCloseClick: () -> Unit = {},
    positiveText: String? = null,
    positiveButton: @Composable (modifier: Modifier, text: String, onClick: () -> Unit) -> Unit = defaultDialogBtnBuilder,
    onPositiveClick: () -> Unit = {},
    negativeText: String? = null,
    negativeButton: @Composable (modifier: Modifier, text: String, onClick: () -> Unit) -> Unit = defaultDialogBtnBuilder,
    onNegativeClick: () -> Unit = {},
    titleAutomationId: String? = "dialogTitle",
    closeAutomationId: String? = "dialogClose",
) {
    UiDialogContent(
        modifier = modifier,
        title = title,
        titleOverflow = titleOverflow,
        titleMaxLines = titleMaxLines,
        background = background,
        message = message,
        onMessageClick = onMessageClick,
        closeIcon = closeIcon,
        onCloseClick = onCloseClick,
        positiveText = positiveText,
        positiveButton = positiveButton,
        onPositiveClick = onPositiveClick,
        negativeText = negativeText,
        negativeButton = negativeButton,
        onNegativeClick = onNegativeClick,
        titleAutomationId = titleAutomationId ,
        closeAutomationId = closeAutomationId,
    ) {
        // With a null image the content lambda emits nothing, so the message, or the 40dp gap,
        // follows the toolbar directly.
        if (image != null) {
            Spacer(Modifier.height(8.dp))
            imageBuilder(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = UiTheme.window.margin.h.large),
                image
            )
        }
    }
}

/**
 * Both button slots default to this builder, so the positive and negative buttons look identical
 * unless the caller overrides one of them.
 */
private val defaultDialogBtnBuilder: @Composable (modifier: Modifier, text: String, onClick: () -> Unit) -> Unit =
    { modifier, text, onClick ->
        UiRoundedPrimaryButton(modifier = modifier, text, onClick = onClick)
    }


/**
 * Its body is the same as defaultDialogBtnBuilder's: a rounded primary button given the modifier,
 * text and click handler.
 */
private val primaryBtnBuilderAlert: @Composable (modifier: Modifier, text: String, onClick: () -> Unit) -> Unit =
    { modifier, text, onClick ->
        UiRoundedPrimaryButton(modifier = modifier, text, onClick = onClick)
    }
