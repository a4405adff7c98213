/*
 * Lays out a content card from top to bottom: an optional header row with a title, an icon button
 * and a clickable subtitle, then an optional description, a full-width surface holding the
 * caller's content, and another optional description. Each Description is passed to Compose(),
 * which picks one of three private renderers by its variant. The 8.dp vertical gaps change with
 * which optional parts are present, so that parts never get doubled spacing.
 */
package com.ui.core.ui.component.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.component.settings.maxWidthFraction
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetError
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Icon
import com.ui.core.ui.util.img.Image

@Composable
public fun UiContentCard(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    icon: CommonDrawable? = null,
    onTitleIconClicked: (() -> Unit)? = null,
    onSubtitleClicked: (() -> Unit)? = null,
    bottomDescription: UiContentCard.Description? = null,
    topDescription: UiContentCard.Description? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header is drawn if any of the three values is present. A null title becomes an empty
        // Text, so the icon and subtitle still sit where they normally would.
        if (title != null || icon != null || subtitle != null) {
            Row(
                modifier = Modifier.padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // This inner row takes weight 1f, so the subtitle only gets the width left over.
                // The title's weight(1f, false) does not fill, so it shrinks to its text and the
                // icon sits right after the title rather than at the far end.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = title ?: "",
                        modifier = Modifier.weight(1f, false),
                        color = UiTheme.colors.text._2,
                        style = UiTheme.typography.bold.body14,
                    )
                    if (icon != null) {
                        Spacer(Modifier.width(8.dp))
                        // Let the icon button shrink to its content size
                        CompositionLocalProvider(
                            LocalMinimumInteractiveComponentSize provides Dp.Unspecified
                        ) {
                            // With no callback the button is disabled instead of hidden, so the
                            // icon still shows but cannot be pressed.
                            IconButton(
                                onClick = { onTitleIconClicked?.invoke() },
                                enabled = onTitleIconClicked != null,
                            ) {
                                // Both drawable kinds are drawn at 24.dp inside the button.
                                when (icon) {
                                    is CommonIcon -> {
                                        Icon(icon, Modifier.size(24.dp))
                                    }

                                    is CommonImage -> {
                                        Image(icon, Modifier.size(24.dp))
                                    }
                                }
                            }
                        }
                    }
                }

                if (subtitle != null) {
                    Spacer(Modifier.width(8.dp))
                    // The subtitle is capped at half the row width and cut to one ellipsized line.
                    // It is clickable even when onSubtitleClicked is null, and a tap then does
                    // nothing.
                    Text(
                        text = subtitle,
                        modifier = Modifier
                            .maxWidthFraction(0.5f)
                            .wrapContentWidth()
                            .clickable { onSubtitleClicked?.invoke() },
                        color = UiTheme.colors.base.blue._6,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = UiTheme.typography.bold.body14,
                    )
                }
            }
            // The gap under the header is added here only when there is no top description.
            // Otherwise the spacer after the description does the job. For example, a title plus a
            // topDescription gives: header, description, 8.dp, card.
            if (topDescription == null) Spacer(Modifier.height(8.dp))
        }

        // Optional description above the card
        if (topDescription != null) {
            topDescription.Compose()
            Spacer(Modifier.height(8.dp))
        }

        // The card fills the width with the theme card shape. The caller's content runs in a
        // ColumnScope, so its children stack vertically.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = UiTheme.shapes.card,
            color = UiTheme.colors.surface.content,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                content = content,
            )
        }

        // The bottom description gets an 8.dp gap on each side, which also leaves space below the
        // whole component.
        if (bottomDescription != null) {
            Spacer(Modifier.height(8.dp))
            bottomDescription.Compose()
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Picks the renderer for each Description variant and passes it only that variant's fields.
 */
@Composable
private fun UiContentCard.Description.Compose() {
    when (this) {
        is UiContentCard.Description.Text -> Description(text)

        is UiContentCard.Description.TextUrlClickable -> DescriptionUrlClickable(text, onUrlClicked)

        is UiContentCard.Description.ErrorText -> DescriptionErrorText(text)
    }
}

/**
 * Uses the same 8.dp horizontal inset as the header, so description text lines up with the title.
 */
@Composable
private fun Description(description: String) {
    Text(
        text = description,
        modifier = Modifier.padding(horizontal = 8.dp),
        color = UiTheme.colors.text._3,
        style = UiTheme.typography.regular.label12,
    )
}

/**
 * Draws the error variant with the settings error widget, inside the shared 8.dp inset.
 */
@Composable
private fun DescriptionErrorText(text: String) {
    Box(modifier = Modifier.padding(horizontal = 8.dp)) {
        UiSettingsWidgetError(text)
    }
}

/**
 * The lambda is remembered with text and onUrlClicked as keys, so it is rebuilt only when either
 * one changes. Querying start == end == offset finds annotations that cover that character. For
 * example, with a URL annotation over 4..8, a click at offset 5 reports its url, and a click at
 * offset 1 does nothing.
 */
@Composable
private fun DescriptionUrlClickable(text: AnnotatedString, onUrlClicked: (String) -> Unit) {
    // Opens the first URL annotation found at the clicked offset
    val onClick = remember(text, onUrlClicked) {
        { offset: Int ->
            text.getUrlAnnotations(start = offset, end = offset).firstOrNull()?.let { annotation ->
                onUrlClicked(annotation.item.url)
            }
            // The safe call's result is Unit?, so this explicit Unit gives the lambda the (Int) ->
            // Unit type that ClickableText expects.
            Unit
        }
    }
    // ClickableText has no color parameter, so the tertiary text color is set by copying it into
    // the style.
    ClickableText(
        text = text,
        modifier = Modifier.padding(horizontal = 8.dp),
        style = UiTheme.typography.regular.label12.copy(color = UiTheme.colors.text._3),
        onClick = onClick,
    )
}
