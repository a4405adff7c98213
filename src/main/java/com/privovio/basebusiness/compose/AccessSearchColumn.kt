/*
 * Provides a search bar whose text is owned by the caller. The public composable creates a focus
 * requester and, when asked, focuses the field and shows the soft keyboard once it enters
 * composition. The private field keeps its own TextFieldValue so the cursor and selection survive
 * recomposition, copies in any new caller text, and reports each edit back as a plain string.
 * Three paths empty the text and report an empty string to the caller: the back handler, the clear
 * icon and the cancel button. The end padding and the cancel button appear or animate whenever the
 * field is focused or holds text.
 */
package com.privovio.basebusiness.compose

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.component.util.roundedClickable
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.painter
import com.privovio.basebusiness.R as UumR
import com.ui.core.ui.component.R as UiCoreR
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AccessSearchColumn(
    modifier: Modifier = Modifier,
    startPadding: Dp? = null,
    vertical: Arrangement.Vertical = Arrangement.Top,
    horizontal: Alignment.Horizontal = Alignment.Start,
    autoShowKeyboard: Boolean = true,
    searchText: String,
    hint: String = stringResource(UumR.string.uum_search),
    icon: CommonIcon? = UiIcons.Search_24_Outlined,
    iconTint: Color = UiTheme.colors.base.neutral._8,
    onSearchTextChanged: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit = {},
    onSearch: (String) -> Unit = {},
) {
    Column(modifier = modifier, verticalArrangement = vertical, horizontalAlignment = horizontal) {
        val focusRequester = remember { FocusRequester() }
        val softKeyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        // Keyed on a constant, so this runs once when the column enters composition.
        // autoShowKeyboard is read only at that moment, and later changes to it have no effect.
        // The effect requests focus, then waits 100 ms before asking for the keyboard.
        LaunchedEffect(true) {
            if (!autoShowKeyboard) return@LaunchedEffect
            focusRequester.requestFocus()
            delay(100)
            softKeyboardController?.show()
        }

        SearchInputField(
            hint = hint,
            text = searchText,
            icon = icon,
            iconTint = iconTint,
            startPadding = startPadding,
            onValueChange = onSearchTextChanged,
            focusRequester = focusRequester,
            onFocusChanged = onFocusChanged,
            onSearch = onSearch)
    }
}

@Composable
private fun SearchInputField(
    hint: String, text: String, icon: CommonIcon?, iconTint: Color, startPadding: Dp? = null,
    onValueChange: (String) -> Unit,
    focusRequester: FocusRequester,
    onFocusChanged: (Boolean) -> Unit,
    onSearch: (String) -> Unit,
) {
    val focus = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    // The remembered value takes the caller's text only on first composition. Later outside
    // changes reach it through the effect below, while typed edits come in through onValueChange.
    val searchText = remember { mutableStateOf(TextFieldValue(text)) }

    // Replaces the local value only when the caller's text actually differs, and then puts the
    // cursor at the end. For example, if the caller sets "cat" while the field holds "ca", the
    // value becomes "cat" with selection 3..3. When the caller echoes back exactly what the user
    // typed, the texts match and the user's selection is left alone.
    LaunchedEffect(text) {
        if (searchText.value.text != text) {
            searchText.value =
                TextFieldValue(text, selection = TextRange(text.length, text.length))
        }
    }

    // Enabled only while the field has focus, so an unfocused search bar lets back presses reach
    // other handlers. A back press empties the text, reports the empty string to the caller and
    // drops focus.
    BackHandler(focus.value) {
        searchText.value = TextFieldValue("")
        onValueChange(searchText.value.text)
        focusManager.clearFocus()
    }

    val softKeyboardController = LocalSoftwareKeyboardController.current
    // Shadows the nullable parameter, with 16 dp as the default.
    val startPadding = startPadding ?: 16.dp
    // While the field is focused or non-empty, the end padding shrinks to 8 dp, the same state in
    // which the cancel button is shown. Otherwise it matches the start padding, and the change
    // between the two is animated.
    val endPadding = animateDpAsState(if (focus.value || searchText.value.text.isNotEmpty()) 8.dp else startPadding, label = "endMargin")

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = startPadding, end = endPadding.value),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each edit updates the local value before forwarding only its text, so selection and
        // composition stay internal. The IME search action clears focus and passes the current
        // text to onSearch.
        BasicTextField(
            value = searchText.value,
            onValueChange = {
                searchText.value = it
                onValueChange(it.text)
            },
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .height(40.dp)
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // This focus flag drives the back handler, the end padding and the cancel
                    // button's visibility, and each change is forwarded to the caller.
                    focus.value = it.isFocused
                    onFocusChanged(focus.value)
                },
            textStyle = UiTheme.typography.regular.header16.copy(color = UiTheme.colors.text._1),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onSearch = {
                    focusManager.clearFocus()
                    onSearch(searchText.value.text)
                },
            ),
            singleLine = true,
            cursorBrush = SolidColor(UiTheme.colors.base.blue._6),
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(UiTheme.colors.base.neutral._3, RoundedCornerShape(12.dp))
                        .padding(horizontal = 11.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (icon != null) Icon(
                        painter = icon.painter(),
                        contentDescription = null,
                        tint = iconTint,
                    )

                    Spacer(modifier = Modifier.width(6.dp))

                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The hint is drawn only while the text is empty. It sits in the same box
                        // as the inner text field, so the cursor appears over it.
                        if (searchText.value.text.isEmpty()) {
                            Text(
                                text = hint,
                                color = UiTheme.colors.text._3,
                                style = UiTheme.typography.regular.header16,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                        innerTextField()
                    }

                    // The clear icon fades in only while there is text to clear.
                    AnimatedVisibility(
                        visible = searchText.value.text.isNotEmpty(),
                        enter = fadeIn(),
                        exit = fadeOut()) {
                        Icon(
                            painter = UiIcons.CloseWithCircle_24_Filled.painter(),
                            contentDescription = null,
                            modifier = Modifier.roundedClickable {
                                // Unlike cancel, clearing keeps the user in the field. The clear
                                // icon empties the text, reports the empty string, requests focus
                                // again and shows the keyboard after a 100 ms delay. The delay
                                // runs in a scope tied to this composition.
                                searchText.value = TextFieldValue("")
                                onValueChange(searchText.value.text)
                                focusRequester.requestFocus()
                                coroutineScope.launch {
                                    delay(100)
                                    softKeyboardController?.show()
                                }
                            },
                            tint = UiTheme.colors.base.neutral._8,
                        )
                    }
                }
            }
        )
        // Uses the same condition as the 8 dp end padding, so the button appears in the space the
        // padding change makes.
        AnimatedVisibility(
            visible = focus.value || searchText.value.text.isNotEmpty(),
        ) {
            // Cancel does the same as the back handler: it empties the text, reports the empty
            // string and clears focus, which also hides the button once the text is empty.
            AccessButtonPlain(
                onClick = {
                    searchText.value = TextFieldValue("")
                    onValueChange(searchText.value.text)
                    focusManager.clearFocus()
                },
                text = stringResource(id = UiCoreR.string.ui_core_search_cancel),
                typography = UiTheme.typography.regular.header16,
            )
        }
    }
}
