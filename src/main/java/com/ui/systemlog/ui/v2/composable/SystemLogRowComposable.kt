/*
 * Renders one system-log entry as a rounded card that highlights on focus. The card holds the
 * styled message, an optional trailing icon and the formatted time below them. SystemLogRow puts
 * its content inside SystemLogRowContainer and hands the message to SystemLogFormattedText. That
 * function builds an AnnotatedString from the text parts and sends taps on clickable ranges to the
 * caller as the part's SystemLogAction. SystemLogRowSkeleton reuses the same container with a
 * shimmer as a loading placeholder, and getRowPreviewData builds sample row data.
 */
package com.ui.systemlog.ui.v2.composable

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.component.shimmer.uiShimmer
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Icon
import com.ui.systemlog.R
import com.privovio.data.models.systemlog.SystemLogAction
import timber.log.Timber

@Composable
fun SystemLogRow(
    data: SystemLogRowData,
    timeFormatter: (Long) -> String,
    onActionClicked: (SystemLogAction) -> Unit
) {
    SystemLogRowContainer(data = data.textPartData, onAction = onActionClicked) {
        Row(verticalAlignment = Alignment.Top) {
            // The weight lets the message take the width the optional icon leaves, so the icon
            // stays at the end of the row.
            SystemLogFormattedText(
                modifier = Modifier.weight(1f),
                s = data.textPartData.message,
                data = data.textPartData,
                function = onActionClicked
            )
            // The icon appears only when additionIconPart is present and its icon is non-null.
            val iconResId = data.additionIconPart?.icon
            if (iconResId != null) {
                // A Clickable icon sends its own output action when tapped; any other icon is only
                // made focusable. The lambda is remembered against the callback and the data, so
                // it is rebuilt only when either changes. The cast repeats the check the when
                // branch has already made.
                Icon(CommonIcon.Res(iconResId),
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .then(
                            when (data.additionIconPart) {
                                is AdditionIconPart.Clickable -> Modifier.clickable(
                                    onClick = remember(onActionClicked, data) {
                                        { onActionClicked((data.additionIconPart as AdditionIconPart.Clickable).output) }
                                    }
                                )
                                else -> Modifier.focusable()
                            }
                        ),
                    tint = Color.Unspecified
                )
            }
        }
        // This gap separates the message row from the timestamp line.
        Spacer(Modifier.height(4.dp))
        // The caller decides how the raw time value becomes text.
        Text(
            text = timeFormatter(data.time),
            color = UiTheme.colors.text._4,
            style = UiTheme.typography.regular.label12
        )
    }
}

@Composable
private fun SystemLogRowContainer(
    modifier: Modifier = Modifier,
    data: TextPartData? = null,
    onAction: ((SystemLogAction) -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // onFocusChanged sets this flag, and the background colour animates toward the neutral shade
    // while it is true.
    var focused by remember { mutableStateOf(false) }
    val backgroundColor by animateColorAsState(
        targetValue = if (focused) UiTheme.colors.base.neutral._3 else UiTheme.colors.surface.content,
        label = "backgroundColorAnimation"
    )
    val clickable = remember(data) {
        data?.textParts?.firstOrNull() as? TextPart.Clickable?
    }
    // The background is applied before the padding, so the rounded 12dp fill also covers the
    // padded area around the content.
    Column(
        modifier = modifier
            .onFocusChanged { focused = it.isFocused }
            .background(backgroundColor, RoundedCornerShape(12.dp))
            .padding(16.dp)
            .fillMaxWidth(),
        content = content
    )
}

@Composable
fun SystemLogRowSkeleton() {
    SystemLogRowContainer(modifier = Modifier.uiShimmer()) {
        // Three line breaks give the placeholder several lines of height without any real content.
        Text("\n\n\n")
    }
}

@Composable
private fun SystemLogFormattedText(
    modifier: Modifier = Modifier,
    s: String,
    data: TextPartData,
    function: (SystemLogAction) -> Unit
) {
    val builder = AnnotatedString.Builder()
    builder.append(s)
    data.textParts.forEach { textPart ->
        val start = s.indexOf(textPart.text, textPart.index)
        val end = start + textPart.text.length
        when (textPart) {
            is TextPart.Clickable -> {
                builder.addStyle(SpanStyle(color = UiTheme.colors.base.blue._6), start, end)
                // The part's text is used as the annotation tag to find it again on click
                builder.addStringAnnotation(textPart.text, "Clickable", start, end)
            }

            is TextPart.Bold -> {
                builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
            }

            is TextPart.Plain -> {
                // A Plain part gets an empty style, so it keeps the default look.
                builder.addStyle(SpanStyle(), start, end)
            }

            else -> Timber.e("Unsupported text part: $textPart")
        }
    }
    val style: AnnotatedString = builder.toAnnotatedString()
    // If no part is clickable, a plain Text is enough. Otherwise ClickableText is needed to map a
    // tap offset back to a part.
    val clickabaleParts = data.textParts.filterIsInstance<TextPart.Clickable>()
    if (clickabaleParts.isEmpty()) {
        Text(
            text = style,
            modifier = modifier,
            color = UiTheme.colors.text._2,
            style = UiTheme.typography.regular.body14
        )
    } else {
        // ClickableText takes its colour through the style, so the colour is folded into the body
        // style here.
        val currentStyle = UiTheme.typography.regular.body14.copy(color = UiTheme.colors.text._2)
        // On a tap, each annotation at the offset is matched to a clickable part by its text.
        // Because of this, parts with identical text all resolve to the first matching part in the
        // list.
        ClickableText(
            text = style,
            modifier = modifier,
            style = currentStyle,
            onClick = remember(style, clickabaleParts, function) {
                { offset ->
                    style.getStringAnnotations(offset, offset).forEach { stringAnnotation ->
                        clickabaleParts.firstOrNull { it.text == stringAnnotation.tag }?.output?.let(function)
                    }
                }
            }
        )
    }
}

@Composable
fun getRowPreviewData(): SystemLogRowData {
    // Positional arguments fill in the actor and the id, and those are the substrings the parts
    // below style.
    val message = String.format("%1\$s has adopted xxxxxxxxxxxxxxxxxxxxxxxxxxxx %2\$s!", "Mr. User", "UA-1234")
    val bold = TextPart.Bold("Mr. User", 1)
    val action = SystemLogAction.NoAction
    val parts = listOf(bold, TextPart.Clickable("UA-1234", 2, action))
    val data = TextPartData(message, parts)
    val ic_systemlog_action_capture = R.drawable.ic_systemlog_action_capture
    return SystemLogRowData(
        textPartData = data,
        time = 1681980378,
        additionIconPart = AdditionIconPart.Clickable(
            ic_systemlog_action_capture,
            action
        )
    )
}
