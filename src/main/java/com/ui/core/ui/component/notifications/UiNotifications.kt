/*
 * Renders notification cards in Jetpack Compose: a single-row regular card, an expandable card
 * that shows the full message and an action once opened, and a list header item that switches
 * between a stacked preview and a collapse chip. UiNotification picks the regular or expandable
 * form from data.type. Each of the three card composables resolves its colours through
 * rememberNotificationColors, either from a custom palette or from the current theme palette. Each
 * also animates between normal and focused colours as focus changes. The regular card and the
 * collapsed list item share UiNotificationBase, which lays out the icon, the message and a
 * trailing action slot inside UiNotificationRow.
 */
package com.ui.core.ui.component.notifications

import android.annotation.SuppressLint
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ui.core.ui.component.R
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.theme.color.UiColorPalette
import com.ui.core.ui.util.string
import com.ui.core.ui.util.img.Icon
import com.ui.core.ui.util.img.Image

/**
 * Expandable card that keeps its own open state. The collapse flag forces it shut, and
 * initiallyExpanded only seeds the state.
 */
@Composable
fun UiExpandableNotification(
    modifier: Modifier = Modifier,
    data: UiNotificationData,
    onActionClick: () -> Unit,
    onCloseClick: () -> Unit,
    initiallyExpanded: Boolean = false,
    collapse: Boolean = false,
    palette: UiNotificationColorPalette = UiNotificationColorPalette.LightBackground,
) {
    val colors = rememberNotificationColors(palette)
    // focused is flipped by onFocusChanged below and drives both colour animations, so focus swaps
    // the background and text to the palette's focused pair.
    var focused by remember { mutableStateOf(false) }
    val backgroundColor by animateColorAsState(
        targetValue = if (focused) {
            colors.focusedBackground
        } else {
            colors.background
        },
        label = "NotificationBackgroundColorAnimation",
    )
    val textColor by animateColorAsState(
        targetValue = if (focused) {
            colors.focusedText
        } else {
            colors.text
        },
        label = "NotificationTextColorAnimation",
    )

    // remember has no key, so changing initiallyExpanded after the first composition has no
    // effect.
    var expanded by remember { mutableStateOf(initiallyExpanded) }

    // This runs during composition, so while collapse stays true every recomposition resets
    // expanded, including right after a tap tries to open the card.
    if (collapse) {
        expanded = false
    }

    // clip comes before background so the fill gets the 8dp rounded corners. animateContentSize
    // smooths the height change when the message switches between one line and all lines.
    val shapeModifier = modifier
        .clip(shape = RoundedCornerShape(8.dp))
        .background(color = backgroundColor)
        .animateContentSize()
        .onFocusChanged { focusState -> focused = focusState.isFocused }

    // While collapsed, the whole card is one click target that opens it. Once expanded, the click
    // handler is dropped and focusGroup lets focus move among the inner close and action buttons
    // instead.
    val interactiveModifier = if (expanded.not()) {
        shapeModifier.clickable {
            expanded = true
        }
    } else {
        shapeModifier.focusGroup()
    }

    Column(
        modifier = interactiveModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 40.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The icon and the message share this modifier so they move together. When the text
            // may wrap, they are pinned to the top with an 8dp offset; when it is one line, they
            // are centred in the 40dp row.
            val alignedModifier = if (expanded) {
                Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.Top)
            } else {
                Modifier.align(Alignment.CenterVertically)
            }

            Image(
                data.icon,
                modifier = alignedModifier
                    .padding(horizontal = 8.dp)
                    .size(20.dp),
            )

            // Collapsed text is cut to one line with an ellipsis, while expanded text shows every
            // line.
            Text(
                text = data.message.string(),
                modifier = alignedModifier.weight(1f),
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (expanded) Int.MAX_VALUE else 1,
                style = UiTheme.typography.regular.body14,
            )

            // Both branches take 40dp, so the row height does not jump during the fade. The close
            // button is sized 40dp, and the arrow is 20dp plus 10dp padding on each side.
            Crossfade(
                targetState = expanded,
                label = "UiExpandableNotificationCrossfade",
            ) { isExpanded ->
                if (isExpanded) {
                    Button(
                        onClick = {
                            if (expanded.not()) {
                                expanded = true
                            } else {
                                onCloseClick()
                            }
                        },
                        modifier = Modifier.size(40.dp),
                        shape = CircleShape,
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = Color.Transparent,
                        ),
                        elevation = null,
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        Icon(
                            UiIcons.ClosePrimary_24_Filled,
                            modifier = Modifier.size(20.dp),
                            tint = UiTheme.colors.base.neutral._6,
                        )
                    }
                } else {
                    Icon(
                        UiIcons.ArrowDownPrimary_24_Filled,
                        modifier = Modifier
                            .padding(10.dp)
                            .size(20.dp),
                        tint = UiTheme.colors.base.neutral._6,
                    )
                }
            }
        }

        // The action row appears only while the card is open. An icon action is a 40dp round
        // button with 8dp below it, and a text action is a pill-shaped text button; both sit at
        // the end edge, and a null action adds nothing.
        if (expanded) {
            when (val action = data.action) {
                is UiNotificationData.Action.Icon -> {
                    Button(
                        onClick = onActionClick,
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 0.dp,
                                end = 16.dp,
                                bottom = 8.dp,
                            )
                            .size(40.dp)
                            .align(Alignment.End),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                        ),
                        elevation = null,
                        contentPadding = PaddingValues(0.dp),
                    ) {
                        Image(action.icon, modifier = Modifier.size(20.dp))
                    }
                }

                is UiNotificationData.Action.Text -> {
                    TextButton(
                        onClick = onActionClick,
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 0.dp,
                                end = 16.dp,
                                bottom = 0.dp,
                            )
                            .align(Alignment.End),
                        shape = RoundedCornerShape(50.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent,
                        ),
                        contentPadding = PaddingValues(
                            start = 12.dp,
                            top = 4.dp,
                            end = 12.dp,
                            bottom = 4.dp,
                        ),
                    ) {
                        Text(
                            text = action.title.string(),
                            color = UiTheme.colors.base.blue._6,
                            maxLines = 1,
                            style = UiTheme.typography.regular.body14,
                        )
                    }
                }

                null -> Unit
            }
        }
    }
}

/**
 * Stateless header for a notification list: the caller owns expanded and is expected to toggle it
 * in onClick. Collapsed, it shows the notification with two thin strips below it, like cards
 * stacked behind; expanded, it shows a collapse chip at the end edge.
 */
@Composable
fun UiNotificationsListExpandCollapseItem(
    modifier: Modifier = Modifier,
    data: UiNotificationData,
    expanded: Boolean,
    onClick: () -> Unit,
    palette: UiNotificationColorPalette = UiNotificationColorPalette.LightBackground,
) {
    val colors = rememberNotificationColors(palette)
    var focused by remember { mutableStateOf(false) }
    val backgroundColor by animateColorAsState(
        targetValue = if (focused) {
            colors.focusedBackground
        } else {
            colors.background
        },
        label = "UiNotificationsListExpandBackgroundColorAnimation",
    )
    val textColor by animateColorAsState(
        targetValue = if (focused) {
            colors.focusedText
        } else {
            colors.text
        },
        label = "UiNotificationsListExpandTextColorAnimation",
    )

    Column(
        modifier = modifier
            .onFocusChanged { focusState -> focused = focusState.isFocused },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Crossfade(
            targetState = expanded,
            label = "UiNotificationsListExpandCollapseItemCrossfade",
        ) { expanded ->
            if (expanded) {
                // The Box fills the width with CenterEnd alignment, so the chip hugs the end edge
                // instead of spanning the row.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    Row(
                        modifier = Modifier
                            .defaultMinSize(minHeight = 40.dp)
                            .clip(shape = RoundedCornerShape(8.dp))
                            .background(color = backgroundColor)
                            .clickable(onClick = onClick)
                            .padding(
                                start = 12.dp,
                                top = 10.dp,
                                end = 12.dp,
                                bottom = 10.dp,
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            UiIcons.ArrowUpPrimary_24_Filled,
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(20.dp),
                            tint = UiTheme.colors.base.neutral._6,
                        )

                        Text(
                            text = stringResource(R.string.ui_core_notifications_collapse),
                            color = textColor,
                        )
                    }
                }
            } else {
                // The modifier makes the whole row reach onClick even when data.action is null. The
                // action slot is left empty here.
                UiNotificationBase(
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(8.dp))
                        .clickable(onClick = onClick),
                    data = data,
                    background = backgroundColor,
                    textColor = textColor,
                    onClick = onClick,
                ) {}
            }
        }

        // There are two strips, inset 8dp and 16dp on each side. Each is 4dp tall while collapsed
        // and 0dp while expanded, and the second is narrower, so together they look like two cards
        // tucked under the first.
        UiNotificationsListShadow(
            8.dp,
            colors.hiddenItem1Background,
            expanded.not(),
        )

        UiNotificationsListShadow(
            16.dp,
            colors.hiddenItem2Background,
            expanded.not(),
        )
    }
}

/**
 * Draws one strip; tall picks a height of 4dp or 0dp.
 */
@Composable
private fun UiNotificationsListShadow(
    offset: Dp,
    color: Color,
    tall: Boolean,
) {
    // animateContentSize precedes height so the switch between 4dp and 0dp animates. Padding
    // precedes fillMaxWidth and background, so the fill is narrower than the parent by twice the
    // offset, for example 32dp for an offset of 16dp. Only the bottom corners are rounded.
    Spacer(
        Modifier
            .animateContentSize()
            .height(if (tall) 4.dp else 0.dp)
            .padding(horizontal = offset)
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp))
            .background(color),
    )
}

@Suppress("LongMethod")
@Composable
private fun rememberNotificationColors(
    palette: UiNotificationColorPalette,
): NotificationColors {
    val colors = UiTheme.colors
    // Recomputed when the theme colour palette or the palette argument changes.
    return remember(colors, palette) {
        when (palette) {
            is UiNotificationColorPalette.Custom -> NotificationColors(
                text = palette.text,
                focusedText = palette.focusedText,
                background = palette.background,
                focusedBackground = palette.focusedBackground,
                hiddenItem1Background = palette.hiddenItem1Background,
                hiddenItem2Background = palette.hiddenItem2Background,
            )

            UiNotificationColorPalette.DarkBackground -> colors.notificationColorPalette(
                isLightBackground = false,
            )

            UiNotificationColorPalette.LightBackground -> colors.notificationColorPalette(
                isLightBackground = true,
            )
        }
    }
}

/**
 * Maps the theme palette to card colours. In both themes the focused background is the theme's
 * text._2 and the focused text comes from the opposite theme's text scale, so focus inverts the
 * card. The card fill is neutral._0 when the flag matches the theme (a light background in the
 * light theme, a dark one in the dark theme) and neutral._1 otherwise. The hidden strips take
 * neutral._2 and neutral._3 in an order set per theme.
 */
private fun UiColorPalette.notificationColorPalette(
    isLightBackground: Boolean,
): NotificationColors = when (this) {
    is UiColorPalette.Light -> NotificationColors(
        text = text._1,
        focusedText = UiColorPalette.Dark.text._1,
        background = if (isLightBackground) {
            base.neutral._0
        } else {
            base.neutral._1
        },
        focusedBackground = text._2,
        hiddenItem1Background = base.neutral._2,
        hiddenItem2Background = base.neutral._3,
    )

    is UiColorPalette.Dark -> NotificationColors(
        text = text._2,
        focusedText = UiColorPalette.Light.text._2,
        background = if (isLightBackground) {
            base.neutral._1
        } else {
            base.neutral._0
        },
        focusedBackground = text._2,
        hiddenItem1Background = base.neutral._3,
        hiddenItem2Background = base.neutral._2,
    )
}

/**
 * Dispatches on data.type. A regular notification takes its line limit from the type and ignores
 * collapse and onCloseClick, while an expandable one always starts closed.
 */
@Composable
fun UiNotification(
    modifier: Modifier = Modifier,
    data: UiNotificationData,
    collapse: Boolean = false,
    onActionClick: () -> Unit,
    onCloseClick: () -> Unit,
    palette: UiNotificationColorPalette = UiNotificationColorPalette.LightBackground,
) {
    when (val notificationType = data.type) {
        is UiNotificationData.NotificationType.Regular -> {
            UiRegularNotification(
                modifier = modifier,
                data = data,
                onActionClick = onActionClick,
                maxLines = notificationType.maxLines,
                palette = palette,
            )
        }

        UiNotificationData.NotificationType.Expandable -> {
            UiExpandableNotification(
                modifier = modifier,
                data = data,
                onActionClick = onActionClick,
                onCloseClick = onCloseClick,
                initiallyExpanded = false,
                collapse = collapse,
                palette = palette,
            )
        }
    }
}

/**
 * Single-row card whose whole surface fires onActionClick, but only when data.action is set. The
 * action is drawn inline at the end, as an icon or a blue text label.
 */
@Composable
fun UiRegularNotification(
    modifier: Modifier = Modifier,
    data: UiNotificationData,
    onActionClick: () -> Unit,
    maxLines: Int = 1,
    palette: UiNotificationColorPalette = UiNotificationColorPalette.LightBackground,
) {
    val colors = rememberNotificationColors(palette)
    var focused by remember { mutableStateOf(false) }

    val backgroundColor by animateColorAsState(
        targetValue = if (focused) colors.focusedBackground else colors.background,
        label = "RegularNotificationBackgroundClorAnimation",
    )
    val textColor by animateColorAsState(
        targetValue = if (focused) colors.focusedText else colors.text,
        label = "RegularNotificationTextClorAnimation",
    )

    UiNotificationBase(
        modifier = modifier.onFocusChanged { focusState -> focused = focusState.isFocused },
        data = data,
        background = backgroundColor,
        textColor = textColor,
        onClick = onActionClick,
        maxLines = maxLines,
    ) {
        // A null action leaves the slot empty, and UiNotificationBase then disables the click as
        // well.
        when (val action = data.action) {
            is UiNotificationData.Action.Icon -> {
                Image(action.icon, modifier = Modifier.size(20.dp))
            }

            is UiNotificationData.Action.Text -> {
                Text(
                    text = action.title.string(),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = UiTheme.colors.base.blue._6,
                    maxLines = 1,
                    style = UiTheme.typography.regular.body14,
                )
            }

            null -> Unit
        }
    }
}

@Composable
private fun UiNotificationBase(
    modifier: Modifier = Modifier,
    data: UiNotificationData,
    background: Color,
    textColor: Color,
    onClick: () -> Unit,
    maxLines: Int = 1,
    @SuppressLint("ComposableLambdaParameterNaming")
    actionContent: @Composable RowScope.() -> Unit,
) {
    // Without an action, the row's own clickable is disabled.
    val enabled = data.action != null
    UiNotificationRow(
        modifier = modifier,
        background = background,
        enabled = enabled,
        onClick = onClick,
    ) {
        Image(data.icon, modifier = Modifier.padding(end = 8.dp).size(20.dp))
        // The message takes weight 1f, so it absorbs the spare width and ellipsizes past maxLines,
        // which keeps the trailing action at the end edge.
        Text(
            text = data.message.string(),
            modifier = Modifier.weight(1f),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = UiTheme.typography.regular.body14,
        )

        actionContent()
    }
}

@Composable
private fun UiNotificationRow(
    modifier: Modifier,
    background: Color,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // clickable follows clip, so the ripple stays within the rounded corners. 10dp of padding
    // above and below plus the 20dp icon adds up to the 40dp minimum height.
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = 40.dp)
            .clip(shape = RoundedCornerShape(8.dp))
            .background(background)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.padding(
                start = 8.dp,
                top = 10.dp,
                end = 8.dp,
                bottom = 10.dp,
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }
}
