package com.ui.core.ui.component.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.component.button.UiButtonPrimary
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Icon
import com.ui.core.ui.util.img.Image

/**
 * The dialog's close button content: [icon] at 24dp in the neutral icon colour unless the icon
 * carries its own tint.
 */
@Composable
internal fun closeIconContent(icon: CommonIcon) {
    Icon(
        icon = icon,
        modifier = Modifier.size(24.dp),
        tint = if (icon.tint != null) null else UiTheme.colors.icon.neutral,
    )
}

/**
 * The dialogs' default button: a full primary button with rounded corners.
 */
@Composable
internal fun UiRoundedPrimaryButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
) {
    UiButtonPrimary(
        modifier = modifier,
        onClick = onClick,
        text = text,
    )
}

/**
 * The dialog's picture, drawn through the image loader and scaled by [contentScale].
 */
@Composable
internal fun UiImage(
    modifier: Modifier,
    image: CommonImage,
    contentScale: ContentScale = ContentScale.Fit,
) {
    Image(
        image = image,
        modifier = modifier,
        scale = contentScale,
    )
}
