package com.privovio.basebusiness.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The colours and sizes an [AccessButton] is drawn with.
 */
object AccessButton {

    @Immutable
    data class Colors(
        val backgroundColor: Color,
        val disabledBackgroundColor: Color,
        val contentColor: Color,
        val disabledContentColor: Color,
        val iconTint: Color
    )

    @Immutable
    data class Dimens(
        val contentPadding: PaddingValues,
        val contentPaddingIconOnly: PaddingValues,
        val contentSpacing: Dp,
        val cornerRadius: Dp,
        val widthMin: Dp,
        val heightMin: Dp,
        val iconSize: Dp
    )

    /**
     * A text button with no background: the text in the primary blue, grey when disabled.
     */
    val plainColors = Colors(
        backgroundColor = Color.Transparent,
        disabledBackgroundColor = Color.Transparent,
        contentColor = Color(0xFF006FFF),
        disabledContentColor = Color(0x66808893),
        iconTint = Color(0xFF006FFF)
    )

    val plainDimens = Dimens(
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 6.dp),
        contentPaddingIconOnly = PaddingValues(6.dp),
        contentSpacing = 4.dp,
        cornerRadius = 4.dp,
        widthMin = 0.dp,
        heightMin = 32.dp,
        iconSize = 20.dp
    )
}

/**
 * A text-only [AccessButton] without a background, such as a search field's Cancel.
 */
@Composable
fun AccessButtonPlain(
    onClick: () -> Unit,
    text: String,
    typography: TextStyle,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    AccessButton(
        modifier = modifier,
        text = text,
        enabled = enabled,
        colors = AccessButton.plainColors,
        dimens = AccessButton.plainDimens,
        textStyle = typography,
        onClick = onClick
    )
}
