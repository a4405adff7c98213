/*
 * Renders a settings notice row: a 24dp icon, a 12dp gap, text laid out according to the sealed
 * type data, then an optional trailing slot. One vertical padding, derived from the icon height
 * and the text font size, is applied to the text and also handed to the trailing slot so their
 * first lines line up with the icon. The clickable and expandable variants both go through
 * AnnotatedClickableText, which maps a tapped character offset to a tagged string annotation and
 * calls back with that annotation's item. The expandable variant keeps its own remembered expanded
 * flag, which a tap flips.
 */
package com.ui.core.ui.component.settings

import androidx.compose.ui.text.TextStyle

import com.ui.core.ui.common.CommonString
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.component.settings.UiSettingsNotification.UiSettingsNotificationTypeData
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Icon
import com.ui.core.ui.util.string
import kotlin.math.max

/**
 * Groups the content variants accepted by the composable of the same name.
 */
sealed class UiSettingsNotification {

    sealed class UiSettingsNotificationTypeData {

        /**
         * When title is null only the body text is shown; titleStyle falls back to the row's
         * textStyle, and its color is always replaced.
         */
        data class Default(
            val text: CommonString,
            val title: CommonString? = null,
            val titleStyle: TextStyle? = null
        ) : UiSettingsNotificationTypeData()

        /**
         * initialText is always shown; when collapsed it is followed by the clickableInitialText
         * link, and when expanded by the clickableExpandableText link and then expandableText.
         */
        data class Expandable(
            val initialText: CommonString,
            val expandableText: CommonString,
            val clickableInitialText: CommonString,
            val clickableExpandableText: CommonString
        ) : UiSettingsNotificationTypeData()

        /**
         * onClick fires only for taps inside ranges of the text annotated with tag, and receives
         * that annotation's item; text without such annotations never triggers it.
         */
        data class ClickableText(
            val text: CommonString,
            val tag: String,
            val onClick: (String) -> Unit
        ) : UiSettingsNotificationTypeData()
    }
}

/**
 * Settings notification: an icon followed by text content.
 *
 * @param modifier modifier
 * @param icon icon
 * @param typeData content type data
 * @param textStyle text style
 * @param additionalComposable additional composable at the end of the row
 */
@Composable
fun UiSettingsNotification(
    modifier: Modifier = Modifier,
    icon: CommonIcon = UiIcons.ExclamationMark_24_TwoToned.tinted(
        CommonIcon.Tint(
            id = "orange",
            tintColor = { UiTheme.colors.base.notice },
        )
    ),
    typeData: UiSettingsNotificationTypeData,
    textStyle: TextStyle = UiTheme.typography.regular.body14,
    additionalComposable: @Composable RowScope.(verticalPadding: Dp) -> Unit = {},
) {
    // Top alignment lets multi-line text grow downward from the icon's top edge instead of
    // re-centering the icon.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            icon = icon,
            modifier = Modifier.size(24.dp),
        )

        Spacer(modifier = Modifier.width(12.dp))

        // Vertically centers the first text line against the icon
        val verticalPadding = with(LocalDensity.current) {
            // Example at density 2 with a 14sp font: (48px - 28px) / 2 = 10px, which is 5dp;
            // integer division truncates, and a font taller than the icon is clamped to 0 padding.
            max((24.dp.roundToPx() - textStyle.fontSize.roundToPx()) / 2, 0).toDp()
        }

        // The ClickableText branch gets no weight, so unlike the other two it is not stretched
        // over the leftover width before the trailing slot.
        when (typeData) {
            is UiSettingsNotificationTypeData.ClickableText -> AnnotatedClickableText(
                modifier = Modifier.padding(vertical = verticalPadding),
                text = typeData.text.string(),
                style = textStyle,
                tag = typeData.tag,
                onClick = typeData.onClick,
            )

            is UiSettingsNotificationTypeData.Expandable -> {
                ExpandableText(
                    modifier = Modifier
                        .padding(vertical = verticalPadding)
                        .weight(weight = 1f),
                    expandable = typeData,
                )
            }

            is UiSettingsNotificationTypeData.Default -> {
                Column(
                    modifier = Modifier
                        .padding(vertical = verticalPadding)
                        .weight(weight = 1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title is drawn in text._1 with 2dp below it, overriding any color set in
                    // titleStyle.
                    typeData.title?.let {
                        Text(
                            modifier = Modifier
                                .padding(bottom = 2.dp),
                            text = it.string(),
                            style = (typeData.titleStyle ?: textStyle).copy(color = UiTheme.colors.text._1),
                        )
                    }

                    // The body is always drawn in text._3, whatever color textStyle carries.
                    Text(
                        text = typeData.text.string(),
                        style = textStyle.copy(color = UiTheme.colors.text._3),
                    )
                }
            }
        }

        // Gets the same padding as the text so trailing content can align with the first text
        // line.
        additionalComposable(verticalPadding)
    }
}

/**
 * Expandable text (animates its own size on expand/collapse).
 */
@Composable
private fun ExpandableText(
    modifier: Modifier = Modifier,
    expandable: UiSettingsNotificationTypeData.Expandable,
    baseStyle: TextStyle = UiTheme.typography.regular.body14,
) {
    // Link color for the clickable part, converted to a span so it only colors that range.
    val style = baseStyle.copy(color = UiTheme.colors.base.blue._6).toSpanStyle()
    // Starts collapsed; the flag is remembered at this call site only, so it resets if the
    // composable leaves composition.
    val state = remember { mutableStateOf(false) }

    val tag = "clickable-text"
    val text = buildAnnotatedString {
        // The annotation is opened before initialText and popped after the link, so tapping the
        // lead text, the space or the link all toggle the state, while expandableText added after
        // the pop is not clickable.
        pushStringAnnotation(tag = tag, annotation = "")
        append(expandable.initialText.string())
        append(" ")
        if (state.value) {
            // When expanded, the link text precedes the revealed text, e.g. "Intro Less details…".
            append(expandable.clickableExpandableText.string().createClickableText(style))
            pop()
            append(expandable.expandableText.string())
        } else {
            append(expandable.clickableInitialText.string().createClickableText(style))
            pop()
        }
    }

    // animateContentSize animates the height change when the text grows or shrinks; the click
    // ignores the annotation item, which is always empty here.
    AnnotatedClickableText(
        modifier = modifier.animateContentSize(),
        text = text,
        style = baseStyle,
        tag = tag,
        onClick = { state.value = !state.value },
    )
}

/**
 * Create the styled clickable part of an annotated string.
 *
 * @param style text style
 */
private fun AnnotatedString.createClickableText(style: SpanStyle): AnnotatedString {
    // Wraps the whole receiver in the span style; spans already inside the receiver stay nested
    // within it.
    return buildAnnotatedString {
        withStyle(style) {
            append(this@createClickableText)
        }
    }
}

/**
 * Annotated clickable text.
 *
 * @param modifier modifier
 * @param style text style
 * @param text text
 * @param tag tag
 * @param onClick on text click
 */
@Composable
private fun AnnotatedClickableText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    style: TextStyle = UiTheme.typography.regular.body14,
    tag: String,
    onClick: (String) -> Unit,
) {
    // The base color is forced to text._3; span styles in the text, such as the link color, still
    // override it for their ranges.
    val composableStyle = style.copy(color = UiTheme.colors.text._3)
    // Keyed on text, tag and onClick so the handler is rebuilt whenever any of them changes and
    // never calls a stale callback.
    val onTextClick: (Int) -> Unit = remember(text, tag, onClick) {
        {
            // A zero-length query at the tapped offset returns annotations covering it; only the
            // first is used, and taps outside every tagged range do nothing.
            text.getStringAnnotations(tag = tag, start = it, end = it)
                .firstOrNull()
                ?.let { annotation -> onClick(annotation.item) }
        }
    }

    ClickableText(
        modifier = modifier,
        text = text,
        style = composableStyle,
        onClick = onTextClick,
    )
}
