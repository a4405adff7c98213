/*
 * Shows a modal bottom sheet containing a title, an optional header slot, a scrollable message
 * whose URLs can be tapped, an optional confirm button and a close button. Visibility comes only
 * from `State.isVisible`. `onDismissClicked` serves three roles: the sheet's dismiss request, the
 * close button, and the confirm action when no confirm callback is given. The message shown is
 * `annotatedMessage` if it is set; otherwise it is the `Text` message, resolved to a string and
 * converted.
 */
package com.privovio.basebusiness.compose

import androidx.compose.ui.text.AnnotatedString

import com.privovio.basebusiness.extensions.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ui.core.ui.component.button.UiButtonPlain
import com.ui.core.ui.component.button.UiButtonPrimary
import com.ui.core.ui.theme.UiTheme
import com.privovio.basebusiness.R
import com.privovio.basebusiness.extensions.openUrl
import unnamed.toAnnotatedString

class ComposeInfoSheet {
    /**
     * `annotatedMessage` takes priority over `message`. The defaults give an empty title and an
     * empty message.
     */
    data class State(
        val isVisible: Boolean = false,
        val title: Text = Text.StringText(""),
        val annotatedMessage: AnnotatedString? = null,
        val message: Text? = Text.StringText("")
    )
}

@Composable
fun ComposeInfoSheet(
    state: ComposeInfoSheet.State,
    header: (@Composable ColumnScope.() -> Unit)? = null,
    confirmRes: Int? = null,
    onConfirmClicked: (() -> Unit)? = null,
    onDismissClicked: () -> Unit,
) {
    UiModalBottomSheet(
        visible = state.isVisible,
        onDismissRequest = onDismissClicked,
    ) {
        // The context is read inside the sheet content. It is used both to resolve `Text` values
        // and to open tapped URLs.
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding()
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = state.title.getStringNotNull(context),
                color = colorResource(id = R.color.uum2_text_primary),
                style = UiTheme.typography.bold.header18,
            )
            // The header runs in the column's scope, between the title and the 24dp spacer, so it
            // can use column alignment modifiers.
            header?.invoke(this)
            Spacer(modifier = Modifier.height(24.dp))

            // Falls back in order: `annotatedMessage`, then `message` resolved through
            // `getStringNotNull` and converted, then an empty string. When both are null, nothing
            // is shown and taps do nothing.
            val annotatedMessage = state.annotatedMessage ?: state.message
                ?.getStringNotNull(context)
                ?.toAnnotatedString() ?: AnnotatedString("")

            // Opens the first URL annotation at the tapped offset, if any
            val onUrlClick: (Int) -> Unit = remember(annotatedMessage) {
                { offset: Int ->
                    annotatedMessage.getUrlAnnotations(offset, offset)
                        .firstOrNull()?.let { range ->
                            context.openUrl(range.item.url)
                        }
                }
            }
            // `ClickableText` passes the tapped character offset to `onUrlClick`. `align(Start)`
            // overrides the column's centre alignment, so only the message is left-aligned.
            ClickableText(
                modifier = Modifier.align(Alignment.Start),
                text = annotatedMessage,
                style = UiTheme.typography.regular.header16.copy(
                    textAlign = TextAlign.Start,
                    color = UiTheme.colors.text._3,
                ),
                onClick = onUrlClick,
            )
            Spacer(modifier = Modifier.height(16.dp))

            // The confirm button appears only when a string resource is given. Without
            // `onConfirmClicked` it just dismisses, like the close button.
            if (confirmRes != null) {
                UiButtonPrimary(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onConfirmClicked ?: onDismissClicked,
                    text = stringResource(id = confirmRes),
                )
            }

            // The close button is always shown, so the sheet can be dismissed even when there is
            // no confirm button.
            UiButtonPlain(
                onClick = onDismissClicked,
                text = stringResource(R.string.uum_close),
            )
        }
    }
}
