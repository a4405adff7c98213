/*
 * Draws a button as a rounded, clickable Surface that holds a Row with an optional loading
 * spinner, an icon and text. Colors for the enabled or disabled state, and the padding and spacing
 * for the given mix of content, are picked first and remembered. Clicks are handled either by the
 * Surface or, when a custom indication is passed, by a clickable on the inner Row, so at most one
 * of them reacts. The content alpha and a default body text style are provided to the content,
 * while the label itself uses the passed textStyle.
 */
package com.ui.core.ui.component.button

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.ui.core.ui.alpha.LocalContentAlpha
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.util.img.Icon

/**
 * UiButton is material design button.
 */
@Composable
fun UiButton(
    modifier: Modifier = Modifier,
    icon: CommonIcon? = null,
    text: String? = null,
    enabled: Boolean = true,
    //Shows the loading progress of an operation.
    loading: Boolean = false,
    colors: UiButton.Colors,
    dimens: UiButton.Dimens,
    textStyle: TextStyle,
    border: BorderStroke? = null,
    //Allows changing the 'look' of Button by applying additional indication to the Clickable.
    indication: Indication? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit
) {
    // Each remembered color is recomputed only when enabled or the colors object changes.
    val background = remember(enabled, colors) {
        if (enabled) colors.backgroundColor else colors.disabledBackgroundColor
    }
    val contentColor = remember(enabled, colors) {
        if (enabled) colors.contentColor else colors.disabledContentColor
    }
    // A disabled icon uses disabledContentColor, not a disabled variant of iconTint.
    val iconTint = remember(enabled, colors) {
        if (enabled) colors.iconTint else colors.disabledContentColor
    }
    // The keys are only whether icon and text are present, so changing the text from one string to
    // another keeps the cached value. An icon with no text gets contentPaddingIconOnly; every
    // other mix, including no content at all, gets contentPadding.
    val padding = remember(icon != null, text != null, dimens) {
        if (icon != null && text == null) dimens.contentPaddingIconOnly else dimens.contentPadding
    }
    // With neither icon nor text, the spinner sits alone with no trailing gap (0.dp); otherwise
    // contentSpacing separates it from what follows.
    val space = remember(icon != null, text != null, dimens) {
        if (icon == null && text == null) 0.dp
        else dimens.contentSpacing
    }

    // With a custom indication the Row handles clicks, so the Surface itself stays disabled.
    val surfaceEnabled = indication == null && enabled

    Surface(
        modifier = modifier,
        color = background,
        contentColor = contentColor,
        shape = RoundedCornerShape(dimens.cornerRadius),
        border = border,
        interactionSource = interactionSource,
        enabled = surfaceEnabled,
        onClick = onClick,
    ) {
        // The alpha of contentColor is passed on, so a contentColor with alpha 0.38 gives
        // descendants reading LocalContentAlpha the value 0.38.
        CompositionLocalProvider(
            LocalContentAlpha provides contentColor.alpha,
        ) {
            // bodyMedium is only the fallback for nested text; the label below sets textStyle
            // explicitly.
            ProvideTextStyle(value = MaterialTheme.typography.bodyMedium) {
                Row(
                    Modifier
                        .defaultMinSize(dimens.widthMin, dimens.heightMin)
                        .padding(padding)
                        .run {
                            // The clickable is chained after padding, so its press area and
                            // indication cover the inner content, not the padding. It uses its own
                            // remembered interaction source, so the interactionSource parameter
                            // sees none of these presses.
                            if (indication != null) {
                                clickable(
                                    indication = indication,
                                    interactionSource = remember { MutableInteractionSource() },
                                    enabled = enabled,
                                    onClick = onClick,
                                )
                            } else this
                        },
                    horizontalArrangement = horizontalArrangement,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The spinner expands in and shrinks out as loading changes. Icon and text
                    // stay visible beside it, and loading does not block clicks.
                    AnimatedVisibility(
                        visible = loading,
                        enter = expandIn(),
                        exit = shrinkOut()
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(end = space)
                                .size(15.dp),
                            color = contentColor,
                            strokeWidth = 2.dp
                        )
                    }
                    // The icon is sized by dimens.iconSize and tinted with iconTint, apart from
                    // contentColor.
                    icon?.run {
                        Icon(
                            this,
                            modifier = Modifier
                                .size(dimens.iconSize),
                            tint = iconTint
                        )
                    }
                    // The gap is added only between icon and text, using the same contentSpacing
                    // as the spinner's gap.
                    if (icon != null && text != null) {
                        Spacer(Modifier.width(dimens.contentSpacing))
                    }
                    text?.run {
                        Text(
                            text = this,
                            style = textStyle
                        )
                    }
                }
            }
        }
    }
}
