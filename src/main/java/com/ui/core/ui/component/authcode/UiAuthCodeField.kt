/*
 * Shows a code as a row of bordered boxes drawn over one hidden text field that takes the keyboard
 * input and autofill. Params splits the code text into consecutive slices, one per Field, and
 * AuthLetterField shows each slice read-only. Typed and autofilled text both go through
 * processCodeChange, which transforms the text, cuts it to codeLength, stores it in the shared
 * code state and then calls onValueChange. The boxes read only code.value, so that state decides
 * what they show.
 */
package com.ui.core.ui.component.authcode

import androidx.compose.ui.graphics.Color
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.theme.color.UiColorPalette
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf

object UiAuthCodeField {

    data class Colors(
        val text: Color,
        val error: Color,
        val fieldBorder: Color,
    )

    data class Field(
        val length: Int,
    )

    data class Params(
        val fields: List<Field>,
        val divider: String,
    ) {
        /**
         * Maximum accepted length: MFA gives 6 and RECOVERY gives 6 + 6 = 12.
         */
        val codeLength: Int
            get() = fields.sumOf { field -> field.length }
    }

    /**
     * MFA is six single-character boxes joined without a divider; RECOVERY is two six-character
     * boxes separated by "-".
     */
    internal enum class Type(val params: Params) {
        MFA(
            Params(
                listOf(
                    Field(1),
                    Field(1),
                    Field(1),
                    Field(1),
                    Field(1),
                    Field(1),
                ),
                "",
            ),
        ),
        RECOVERY(
            Params(
                listOf(
                    Field(6),
                    Field(6),
                ),
                "-",
            ),
        ),
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
public fun UiAuthCodeField(
	modifier: Modifier = Modifier,
	params: UiAuthCodeField.Params,
	code: MutableState<TextFieldValue> = remember { mutableStateOf(TextFieldValue("")) },
	errorMessage: String? = null,
	focusRequester: FocusRequester = remember { FocusRequester() },
	keyboardType: KeyboardType = KeyboardType.Text,
	autofillTypes: ImmutableSet<AutofillType> = persistentSetOf(),
	transformValue: (String) -> String = { it },
	onValueChange: (value: String) -> Unit = {},
	onDoneClicked: (value: String) -> Unit = {},
) {
	// Colors are rebuilt only when the palette instance changes; the border shade depends on
	// whether that palette is Light or Dark.
	val colors = UiTheme.colors.let {
		remember(it) {
			UiAuthCodeField.Colors(
				text = it.text._2,
				error = it.base.red._6,
				fieldBorder = when (it) {
					is UiColorPalette.Light -> it.base.neutral._5
					is UiColorPalette.Dark -> it.base.neutral._3
				},
			)
		}
	}
	ConstraintLayout(modifier = modifier) {
		val (inputRef, fieldsRef, errorRef) = createRefs()
		Row(
			modifier = Modifier.constrainAs(fieldsRef) {
				top.linkTo(parent.top)
				start.linkTo(parent.start)
				// The row is linked to the error text only when that text will be shown.
				if (!errorMessage.isNullOrBlank()) bottom.linkTo(errorRef.top)
			},
			verticalAlignment = Alignment.CenterVertically,
		) {
			val noDivider = params.divider.isBlank()
			// Each field takes the next field.length characters: for MFA, "1234" shows
			// "1","2","3","4","",""; for RECOVERY, "123456abcdef" shows "123456" and "abcdef".
			var remainingText = code.value.text
			params.fields.forEachIndexed { index, field ->
				if (!noDivider && index != 0) {
					Text(
						text = params.divider,
						modifier = Modifier
							.wrapContentWidth()
							.padding(horizontal = 8.dp)
							.focusProperties { canFocus = false },
						color = UiTheme.colors.text._1,
						fontSize = 18.sp,
						lineHeight = 24.sp,
					)
				}
				// Without a divider the fields overlap by one border width
				val offsetX = if (noDivider) (if (index == 0) 0 else -index).dp else 0.dp
				val fieldText = remainingText.take(field.length)
				remainingText = remainingText.drop(field.length)
				// The boxes can't take focus and are disabled, so focus goes to the hidden field.
				// Without a divider only the outer corners of the first and last boxes are
				// rounded; with a divider every box is fully rounded.
				AuthLetterField(
					modifier = Modifier
						.offset(x = offsetX)
						.focusProperties { canFocus = false },
					stringValue = fieldText,
					charsCount = field.length,
					isFirstField = !noDivider || index == 0,
					isLastField = !noDivider || index == params.fields.size - 1,
					letterSpacing = if (field.length > 1) 0.3.em else 0.sp,
					effectiveTextAlign = if (field.length > 1) TextAlign.Start else TextAlign.Center,
					hasError = errorMessage != null,
					colors = colors,
				)
			}
		}
		// Borders use errorMessage != null, so a blank non-null message turns them to the error
		// color while no text is shown here.
		if (!errorMessage.isNullOrBlank()) {
			Text(
				text = errorMessage,
				modifier = Modifier.constrainAs(errorRef) {
					top.linkTo(fieldsRef.bottom)
					start.linkTo(fieldsRef.start)
				},
				color = colors.error,
				style = UiTheme.typography.regular.body14,
			)
		}
		// Transparent selection colors, text and cursor keep the hidden field's own drawing
		// invisible.
		CompositionLocalProvider(
			LocalTextSelectionColors provides TextSelectionColors(Color.Transparent, Color.Transparent),
		) {
			// Invisible input laid over the letter fields that receives the typed code
			val autofillNode = remember(autofillTypes) {
				// Autofilled text replaces the whole value with the cursor at the end and gets the
				// same transform and length cut as typed input.
				AutofillNode(
					autofillTypes = autofillTypes.toList(),
					onFill = {
						processCodeChange(code, transformValue, params, onValueChange, newCodeValueWithCursorAtEnd(it))
					},
				)
			}
			val autofill = LocalAutofill.current
			val autofillTree = LocalAutofillTree.current
			// The node stays registered while this field is composed and is removed by id on
			// dispose or when the tree or node changes.
			DisposableEffect(autofillTree, autofillNode) {
				autofillTree += autofillNode
				onDispose { autofillTree.children.remove(autofillNode.id) }
			}
			// Stretched over the fields row, so a tap on any box focuses this field; its window
			// bounds tell autofill where the node is.
			BasicTextField(
				value = code.value,
				onValueChange = { processCodeChange(code, transformValue, params, onValueChange, it) },
				modifier = Modifier
					.constrainAs(inputRef) {
						top.linkTo(fieldsRef.top)
						bottom.linkTo(fieldsRef.bottom)
						start.linkTo(fieldsRef.start)
						end.linkTo(fieldsRef.end)
						width = Dimension.fillToConstraints
						height = Dimension.fillToConstraints
					}
					.focusRequester(focusRequester)
					.onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }
					.onFocusChanged {
						// Autofill is requested on gaining focus and cancelled on losing it; both
						// are skipped when no autofill is available.
						if (it.isFocused) {
							autofill?.requestAutofillForNode(autofillNode)
						} else {
							autofill?.cancelAutofillForNode(autofillNode)
						}
					},
				textStyle = TextStyle(color = Color.Transparent),
				keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done),
				keyboardActions = KeyboardActions(onDone = { onDoneClicked(code.value.text) }),
				singleLine = true,
				cursorBrush = SolidColor(Color.Transparent),
			)
		}
	}
}

@Composable
private fun AuthLetterField(
	modifier: Modifier,
	stringValue: String,
	charsCount: Int,
	isFirstField: Boolean,
	isLastField: Boolean,
	letterSpacing: TextUnit,
	effectiveTextAlign: TextAlign,
	hasError: Boolean,
	colors: UiAuthCodeField.Colors,
) {
	val errorTransitionState = updateTransition(hasError, label = "errorTransition")
	val animatedBorderColor by errorTransitionState.animateColor(
		transitionSpec = { errorTransitionSpec(errorTransitionState.segment) },
		label = "errorColor",
		targetValueByState = { if (it) colors.error else colors.fieldBorder },
	)
	val textStyle = TextStyle(
		color = colors.text,
		fontSize = 24.sp,
		fontWeight = FontWeight.Bold,
		letterSpacing = letterSpacing,
		textAlign = effectiveTextAlign,
		lineHeight = 56.sp,
	)
	// Measured width of charsCount digits plus 10dp padding per side, but at least 56dp, so a
	// narrow single-character box is widened to 56dp while a six-character box grows with its
	// text.
	val textWidth = measureTokenTextWidth(charsCount, textStyle)
	val updModifier = modifier
		.width((textWidth + 10.dp * 2).coerceAtLeast(56.dp))
		.border(1.dp, animatedBorderColor, remember(isFirstField, isLastField) {
			RoundedCornerShape(
				topStart = if (isFirstField) 8.dp else 0.dp,
				topEnd = if (isLastField) 8.dp else 0.dp,
				bottomEnd = if (isLastField) 8.dp else 0.dp,
				bottomStart = if (isFirstField) 8.dp else 0.dp,
			)
		})
		.padding(horizontal = 10.dp, vertical = 10.dp)
	// Disabled, with an empty change handler: it only displays stringValue.
	BasicTextField(
		value = stringValue,
		onValueChange = { },
		modifier = updModifier,
		enabled = false,
		textStyle = textStyle,
		singleLine = true,
	)
}

/**
 * Measures charsCount zeros, so a box is sized for its full capacity and does not resize while
 * typing. The pixel width is remembered per count, style and measurer, then converted with the
 * current density.
 */
@Composable
private fun measureTokenTextWidth(charsCount: Int, style: TextStyle): Dp {
	val textMeasurer = rememberTextMeasurer()
	val widthPx = remember(charsCount, style, textMeasurer) {
		val text = "0".repeat(charsCount)
		textMeasurer.measure(text, style).size.width
	}
	return with(LocalDensity.current) { widthPx.toDp() }
}

private fun newCodeValueWithCursorAtEnd(newCode: String): TextFieldValue {
	return TextFieldValue(newCode, TextRange(newCode.length, newCode.length))
}

/**
 * Equality of TextFieldValue covers selection and composition too, so a cursor move alone still
 * stores the value and calls onValueChange with unchanged text.
 */
private fun processCodeChange(
	valueState: MutableState<TextFieldValue>,
	transformValue: (code: String) -> String,
	params: UiAuthCodeField.Params,
	onValueChange: (code: String) -> Unit,
	value: TextFieldValue,
) {
	if (value != valueState.value) {
		// The transform runs before the cut: for RECOVERY, pasting 15 characters keeps the first
		// 12 of the transformed text.
		val transformedValue = transformValue(value.text).take(params.codeLength)
		// copy keeps the incoming selection and composition with the new text.
		valueState.value = value.copy(text = transformedValue)
		onValueChange(transformedValue)
	}
}
