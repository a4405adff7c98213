/*
 * Draws a rounded button whose row can hold a progress spinner, an icon and a text label, in that
 * order. Colors, padding and spinner spacing are picked once per change of their `remember` keys:
 * the enabled flag, the colors, the dimens, and whether icon and text are present. Clicks go
 * through the `Surface` by default. When a custom indication is given, they go through a
 * `clickable` on the inner row instead, so only that indication is drawn.
 */
package com.privovio.basebusiness.compose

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
 * The `progress` flag only shows the spinner: clicks stay active while it spins, since `enabled`
 * is passed on unchanged.
 */
@Composable
fun AccessButton(
    modifier: Modifier = Modifier,
    icon: CommonIcon? = null,
    text: String?,
    enabled: Boolean = true,
    progress: Boolean = false,
    colors: AccessButton.Colors,
    dimens: AccessButton.Dimens,
    textStyle: TextStyle,
    border: BorderStroke? = null,
    customClickIndication: Indication? = null,
    contentArrangement: Arrangement.Horizontal = Arrangement.Center,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit
) {
    val backgroundColor = remember(enabled, colors) {
        if (enabled) colors.backgroundColor else colors.disabledBackgroundColor
    }
    val contentColor = remember(enabled, colors) {
        if (enabled) colors.contentColor else colors.disabledContentColor
    }
    val iconTint = remember(enabled, colors) {
        // The disabled state has no icon color of its own, so a disabled icon takes the disabled
        // content color.
        if (enabled) colors.iconTint else colors.disabledContentColor
    }
    // The keys are the nullity of icon and text, not their values. Changing the label text does
    // not recompute this, but adding or removing it does. Icon set with text null gives the
    // icon-only padding; every other case, including both null, gives the normal padding.
    val contentPadding = remember(icon != null, text != null, dimens) {
        if (icon != null && text == null) {
            dimens.contentPaddingIconOnly
        } else {
            dimens.contentPadding
        }
    }
    // This becomes the spinner's end padding. With no icon and no text nothing follows the
    // spinner, so it gets 0.dp and stays centered alone.
    val progressSpacing = remember(icon != null, text != null, dimens) {
        if (icon == null && text == null) {
            0.dp
        } else {
            dimens.contentSpacing
        }
    }
    Surface(
        onClick = onClick,
        modifier = modifier,
        // With a custom indication the inner row handles clicks instead of the surface
        enabled = if (customClickIndication == null) enabled else false,
        shape = RoundedCornerShape(dimens.cornerRadius),
        color = backgroundColor,
        contentColor = contentColor,
        border = border,
        interactionSource = interactionSource
    ) {
        // Descendants that read `LocalContentAlpha` get the alpha of the chosen content color. For
        // example, a disabled color with alpha 0.38 makes them use 0.38.
        CompositionLocalProvider(
            value = LocalContentAlpha provides contentColor.alpha
        ) {
            // The `Text` below passes its own `textStyle`, so this body style only reaches content
            // that reads `LocalTextStyle` without giving an explicit style.
            ProvideTextStyle(
                value = MaterialTheme.typography.bodyMedium
            ) {
                // `defaultMinSize` comes before `padding`, so the minimum width and height include
                // the padding.
                Row(
                    modifier = Modifier
                        .defaultMinSize(
                            minWidth = dimens.widthMin,
                            minHeight = dimens.heightMin
                        )
                        .padding(contentPadding)
                        .run {
                            if (customClickIndication != null) {
                                // This click handler remembers its own interaction source,
                                // separate from the one passed to the `Surface`.
                                clickable(
                                    enabled = enabled,
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = customClickIndication,
                                    onClick = onClick
                                )
                            } else {
                                this
                            }
                        },
                    horizontalArrangement = contentArrangement,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // While `progress` turns false, the spinner stays composed until `shrinkOut`
                    // finishes. Its size animation moves the icon and text along with it.
                    AnimatedVisibility(
                        visible = progress,
                        enter = expandIn(),
                        exit = shrinkOut()
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(end = progressSpacing)
                                .size(15.dp),
                            color = contentColor,
                            strokeWidth = 2.dp
                        )
                    }
                    if (icon != null) {
                        Icon(icon,
                            Modifier.size(dimens.iconSize),
                            iconTint
                        )
                    }
                    // The gap is added only when both icon and text are shown. An icon alone or a
                    // text alone sits flush.
                    if (icon != null && text != null) {
                        Spacer(
                            modifier = Modifier.width(dimens.contentSpacing)
                        )
                    }
                    if (text != null) {
                        Text(
                            text = text,
                            style = textStyle
                        )
                    }
                }
            }
        }
    }
}
