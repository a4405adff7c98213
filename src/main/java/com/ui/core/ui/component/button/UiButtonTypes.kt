package com.ui.core.ui.component.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * What a UiButton is drawn with: its [Colors] and its [Dimens].
 */
class UiButton {

    /**
     * The button's colours, enabled and disabled; the icon takes the content colour unless
     * [iconTint] is given.
     */
    @Immutable
    class Colors(
        background: Color,
        content: Color,
        disabledBackground: Color,
        disabledContent: Color,
        val iconTint: Color = content,
    ) {
        val backgroundColor: Color = background
        val contentColor: Color = content
        val disabledBackgroundColor: Color = disabledBackground
        val disabledContentColor: Color = disabledContent
    }

    /**
     * The button's sizes: at least [height] high and [minWidth] wide, [space] between progress,
     * icon and text, [textPadding] around a text, [circlePadding] around a lone icon, and the
     * corners rounded by [borderWidth].
     */
    @Immutable
    class Dimens(
        height: Dp,
        minWidth: Dp,
        space: Dp,
        val iconSize: Dp,
        textPadding: PaddingValues,
        circlePadding: PaddingValues,
        borderWidth: Dp,
    ) {
        val heightMin: Dp = height
        val widthMin: Dp = minWidth
        val contentSpacing: Dp = space
        val contentPadding: PaddingValues = textPadding
        val contentPaddingIconOnly: PaddingValues = circlePadding
        val cornerRadius: Dp = borderWidth
    }
}

/**
 * Holds nothing but Type, so the enum reads UiButtonPlain.Type.
 */
class UiButtonPlain {
    enum class Type { Default, Alert }
}
