/*
 * A settings row whose end widget is a single-line text field bound to a caller-supplied
 * TextFieldState, with an optional boxed label, a fading hint and a clear button. The state drives
 * the rest: blank text shows the hint, non-blank text with clearable set shows the clear button,
 * and both autofill and the clear action edit that same state. Clicking the row moves focus into
 * the field through the shared FocusRequester, which the field's own modifiers also use. An error
 * line renders below the row, and an info icon sits beside the title only when a click handler is
 * given.
 */
package com.ui.core.ui.component.settings

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ui.core.ui.alpha.LocalContentAlpha
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetClearTextAction
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetError
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetInfo
import com.ui.core.ui.component.textfield.cursorColor
import com.ui.core.ui.component.util.autofill
import com.ui.core.ui.component.util.rerequestTextFieldFocus
import com.ui.core.ui.component.util.upDownKeysFocus
import com.ui.core.ui.theme.UiTheme
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf

/**
 * The defaults for state and focusRequester are remembered inside this composable, so a caller who
 * needs to read the text or move focus from outside must pass its own instances.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun UiSettingsTextField2(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    state: TextFieldState = rememberTextFieldState(),
    transformation: InputTransformation? = null,
    onInfoClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    error: String? = null,
    textAlign: TextAlign = TextAlign.End,
    hint: String? = null,
    label: String? = null,
    labelColor: Color = UiTheme.colors.text._1,
    autofillTypes: ImmutableSet<AutofillType> = persistentSetOf(),
    clearable: Boolean = false,
    cursorBrush: Brush = SolidColor(cursorColor(TextFieldDefaults.colors(), false)),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActionHandler: KeyboardActionHandler? = null,
    focusRequester: FocusRequester = remember(::FocusRequester),
) {
    // Holds whether the clear button is visible; it is rewritten from the current text on every
    // recomposition, so it never lags behind the state.
    val showClearTextButton = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    // Blank text becomes null, so only clearable fields with visible characters show the button: "
    // " gives false, "abc" gives true when clearable is set, and a non-clearable field always
    // gives false.
    showClearTextButton.value = state.text.ifBlank { null }.let { clearable && it != null }

    // A disabled field draws its value in the dimmer text._4 colour, and the default TextAlign.End
    // pushes the value against the row's end edge.
    val valueTextStyle = UiTheme.typography.regular.header16.copy(
        color = if (enabled) UiTheme.colors.text._1 else UiTheme.colors.text._4,
        textAlign = textAlign,
    )

    // Stays null without a click handler, so the title gets no info icon.
    val infoIcon = onInfoClick?.let { UiSettingsWidgetInfo(onClick = it) }
    val layoutType = remember { UiSettingsBase.LayoutType.StretchWidgetWrapTitle() }
    // Keyed on state, so passing a different TextFieldState yields a clear action bound to that
    // new state.
    val clearAction = remember(state) { state::clearText }

    // Focus is cleared first and then requested on this field, so a row click moves focus here
    // from wherever it was; the lambda is rebuilt only when the focus manager or requester
    // changes.
    val onClick = remember(focusManager, focusRequester) {
        {
            focusManager.clearFocus()
            focusRequester.requestFocus()
        }
    }

    // The error widget is passed as the bottom slot, and the row's onClick is the focus lambda
    // above, so tapping anywhere on the row edits the field.
    UiSettingsBase(
        modifier = modifier,
        title = title,
        subtitle = description,
        endWidget = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With a label, the value sits in a fixed 64×32 rounded neutral box; without one,
                // the box takes all the width left in the row.
                Box(
                    modifier = if (label != null) {
                        Modifier
                            .width(64.dp)
                            .height(32.dp)
                            .background(
                                color = UiTheme.colors.base.neutral._3,
                                shape = RoundedCornerShape(6.dp),
                            )
                            .padding(horizontal = 4.dp)
                    } else {
                        Modifier.weight(1f)
                    },
                    contentAlignment = Alignment.Center,
                ) {
                    // The field and the hint share the centred Box, so the hint is drawn over the
                    // empty field rather than beside it.
                    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                        // Autofilled text replaces whatever is already in the field.
                        val onAutofill = remember(state) {
                            { autofill: String ->
                                state.edit { replace(0, length, autofill) }
                            }
                        }

                        // Limited to a single line, and the same focusRequester used by the row
                        // click is attached here so that requests land on this field.
                        BasicTextField(
                            state = state,
                            modifier = Modifier
                                .weight(1f)
                                .autofill(autofillTypes, onAutofill)
                                .rerequestTextFieldFocus(focusManager, focusRequester)
                                .focusRequester(focusRequester)
                                .upDownKeysFocus(focusManager),
                            textStyle = valueTextStyle,
                            inputTransformation = transformation,
                            enabled = enabled,
                            cursorBrush = cursorBrush,
                            keyboardOptions = keyboardOptions,
                            onKeyboardAction = keyboardActionHandler,
                            lineLimits = TextFieldLineLimits.SingleLine,
                        )
                    }
                    // Shown only while a non-blank hint exists and the text is blank: with hint
                    // "Name" and empty text it fades in, and typing "a" fades it out.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = (!hint.isNullOrBlank() && state.text.isBlank()),
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = hint ?: "",
                                modifier = Modifier.weight(1f),
                                color = UiTheme.colors.text._4,
                                textAlign = textAlign,
                                maxLines = 1,
                                style = UiTheme.typography.regular.header16,
                            )
                        }
                    }
                }
                // The label follows the box with a 16 dp gap; when disabled its colour takes the
                // alpha from LocalContentAlpha instead of staying fully opaque.
                if (label != null) {
                    Text(
                        text = label,
                        modifier = Modifier.padding(start = 16.dp),
                        color = if (enabled) labelColor else labelColor.copy(alpha = LocalContentAlpha.current),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = UiTheme.typography.regular.header16,
                    )
                }

                // Placed last in the row, so the clear button appears after the field and any
                // label whenever the flag computed above is true.
                UiSettingsWidgetClearTextAction(
                    visible = showClearTextButton.value,
                    onClearText = clearAction,
                )
            }
        },
        titleEndWidget = infoIcon,
        bottomWidget = { UiSettingsWidgetError(error = error, modifier = Modifier.padding(bottom = 8.dp)) },
        enabled = enabled,
        layoutType = layoutType,
        onClick = onClick,
    )
}
