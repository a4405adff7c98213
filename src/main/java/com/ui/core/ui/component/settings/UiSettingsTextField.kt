/*
 * Draws a settings row whose end widget is a single-line or multi-line text input, with an
 * optional fixed-size label box, a password reveal toggle and an animated clear button, and puts
 * the error text in the bottom widget. The caller owns the text: every edit, autofill and clear
 * goes out through onValueChange, and the field only shows the value passed back in. Blank values
 * are treated as absent, so the hint is drawn as the field's own text whenever the field is
 * unfocused. The row lambda given to UiSettingsBase moves focus into the field through the shared
 * focusRequester.
 */
package com.ui.core.ui.component.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.ui.core.ui.alpha.LocalContentAlpha
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.R
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetError
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetInfo
import com.ui.core.ui.component.textfield.cursorColor
import com.ui.core.ui.component.util.autofill
import com.ui.core.ui.component.util.upDownKeysFocus
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Icon

import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.ImmutableSet

/**
 * Because value is hoisted, the field updates on screen only when the caller recomposes with the
 * new string from onValueChange. The default focusRequester is remembered here so that the field
 * and the row lambda use the same instance.
 */
@Composable
fun UiSettingsTextField(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    value: String?,
    onValueChange: (String) -> Unit,
    onClearText: (() -> Unit)? = null,
    required: Boolean? = null,
    onInfoClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    error: String? = null,
    textAlign: TextAlign = TextAlign.End,
    hint: String? = null,
    label: String? = null,
    labelColor: Color = UiTheme.colors.text._1,
    singleLine: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = 1,
    autofillTypes: ImmutableSet<AutofillType> = persistentSetOf(),
    isPasswordField: Boolean = false,
    enableClearTextAction: Boolean = false,
    cursorBrush: Brush = SolidColor(
        cursorColor(
            colors = TextFieldDefaults.colors(),
            isError = false,
        )
    ),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    // Saved across recreation and set only on first composition, so a password field starts masked
    // and a later change to isPasswordField does not reset it.
    var inputVisible by rememberSaveable {
        mutableStateOf(!isPasswordField)
    }

    // Rewritten on every composition of the end widget from the current value, so it is never
    // stale for long. The clear button's visibility animations read it.
    val showClearTextButton = remember { mutableStateOf(false) }
    // Set from hint only once, because remember has no key. A new hint argument shows up only
    // after the field next loses focus, when the focus handler copies it in.
    val hintState = remember { mutableStateOf(hint) }

    val focusManager = LocalFocusManager.current

    // Stays null without onInfoClick, so the title row then has no info widget.
    val infoWidget = onInfoClick?.let {
        UiSettingsWidgetInfo(it)
    }

    UiSettingsBase(
        modifier = modifier,
        title = title,
        subtitle = description,
        endWidget = {
            val realValue = value?.ifBlank {
                null
            }
            showClearTextButton.value = enableClearTextAction && realValue != null
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With a label, the input sits in a fixed 64×32 dp rounded box. Without one, it
                // takes the leftover width of the row.
                Row(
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
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Shows the real value if there is one, otherwise the hint while unfocused,
                    // otherwise "". The hint is real field text, not a placeholder overlay.
                    BasicTextField(
                        value = realValue ?: hintState.value ?: "",
                        onValueChange = {
                            onValueChange(it)
                        },
                        modifier = Modifier
                            .weight(1f)
                            .autofill(
                                autofillTypes = autofillTypes,
                                onFill = onValueChange,
                            )
                            .focusRequester(focusRequester)
                            .onFocusEvent {
                                // Gaining focus drops the hint so the user starts typing into an
                                // empty field. Losing focus puts the current hint argument back.
                                hintState.value = if (it.hasFocus) {
                                    null
                                } else {
                                    hint
                                }
                            }
                            .upDownKeysFocus(focusManager),
                        enabled = enabled,
                        textStyle = UiTheme.typography
                            .regular
                            .header16
                            .copy(
                                color = if (realValue != null && enabled) {
                                    UiTheme.colors.text._1
                                } else {
                                    UiTheme.colors.text._4
                                },
                                textAlign = textAlign,
                            ),
                        keyboardOptions = keyboardOptions,
                        keyboardActions = keyboardActions,
                        singleLine = singleLine,
                        maxLines = maxLines,
                        minLines = minLines,
                        visualTransformation = if (inputVisible || (realValue == null && hintState.value != null)) {
                            VisualTransformation.None
                        } else {
                            PasswordVisualTransformation()
                        },
                        cursorBrush = cursorBrush,
                    )
                }
                // The toggle only flips the saved inputVisible flag, which the transformation
                // above reads.
                if (isPasswordField) {
                    Spacer(modifier = Modifier.width(16.dp))
                    IconButton(
                        onClick = {
                            inputVisible = !inputVisible
                        },
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.CenterVertically),
                    ) {
                        Icon(
                            icon = if (inputVisible) {
                                // The icon shows the action a tap will take: while the text is
                                // visible it offers hiding, and while masked it offers revealing.
                                UiIcons.EyeOff_24_Outlined.withContentDescription(
                                    contentDescription = CommonString.Res(
                                        R.string.ui_core_cnt_desc_password_hide,
                                    ),
                                )
                            } else {
                                UiIcons.EyeOn_24_Outlined.withContentDescription(
                                    contentDescription = CommonString.Res(
                                        R.string.ui_core_cnt_desc_password_reveal,
                                    ),
                                )
                            },
                            tint = UiTheme.colors.base.neutral._8,
                        )
                    }
                }
                // When disabled, the label keeps its hue and takes its alpha from
                // LocalContentAlpha.
                if (label != null) {
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(
                        text = label,
                        color = if (enabled) {
                            labelColor
                        } else {
                            labelColor.copy(
                                alpha = LocalContentAlpha.current
                            )
                        },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = UiTheme.typography
                            .regular
                            .header16,
                    )
                }
                // Default enter and exit transitions let the gap appear and disappear with the
                // button, so no stray 8 dp space is left when it is hidden.
                AnimatedVisibility(
                    visible = showClearTextButton.value,
                ) {
                    Spacer(modifier = Modifier.width(8.dp))
                }
                AnimatedVisibility(
                    visible = showClearTextButton.value,
                    modifier = Modifier
                        .graphicsLayer {
                            // Clips the fading content to a circle, so the button's bounds are
                            // round while it animates.
                            shape = CircleShape
                            clip = true
                        },
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // Only calls onValueChange with "" and does not call onClearText. The button
                    // hides itself once the caller passes back a blank value.
                    IconButton(
                        onClick = {
                            onValueChange("")
                        },
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.CenterVertically),
                    ) {
                        Icon(
                            icon = UiIcons.CloseWithCircle_24_Filled,
                        )
                    }
                }
            }
        },
        titleEndWidget = infoWidget,
        bottomWidget = {
            UiSettingsWidgetError(
                error = error,
                modifier = Modifier.padding(
                    bottom = 8.dp,
                ),
            )
        },
        enabled = enabled,
        required = required,
        layoutType = remember { UiSettingsBase.LayoutType.StretchWidgetWrapTitle() },
    ) {
        // Runs onClearText first, if given, and then moves focus into the field. Focus works only
        // because the same focusRequester is attached to the BasicTextField above.
        onClearText?.invoke()
        focusRequester.requestFocus()
    }
}
