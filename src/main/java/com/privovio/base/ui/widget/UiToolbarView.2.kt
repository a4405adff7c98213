package com.privovio.base.ui.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.component.toolbar.Draw
import com.ui.core.ui.component.toolbar.UiToolbar
import com.ui.core.ui.component.toolbar.UiToolbarBase
import com.ui.core.ui.component.toolbar.UiToolbarDefaults
import com.ui.core.ui.theme.UiTheme
import com.privovio.basebusiness.R
import com.privovio.basebusiness.compose.AccessToolbarTitleDropdown
import timber.log.Timber

/**
 * No open state is held here; it changes only when the caller passes a new dropdownShown.
 */
@Composable
fun UiToolbarViewDropdown(
    modifier: Modifier = Modifier,
    dropdownTitle: String,
    dropdownTitleIcon: CommonDrawable? = null,
    navigation: (@Composable (isDropdownShown: Boolean) -> UiToolbar.Navigation?)? = null,
    onNavigationClicked: () -> Unit = {},
    content: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = Color.Transparent,
    height: Dp = UiToolbarDefaults.appBarHeight,
    contentPadding: PaddingValues = PaddingValues(
        start = UiTheme.window.margin.h.default,
        top = 0.dp,
        end = UiTheme.window.margin.h.default,
        bottom = 0.dp
    ),
    elevation: Dp = 0.dp,
    dropdownShown: Boolean = false,
    onDropdownClick: () -> Unit = {}
) {
    // While the dropdown is shown, elevation is forced to 0.dp whatever value was passed, and the
    // title border switches to blue6.
    UiToolbarBase(
        modifier = modifier,
        title = {
            AccessToolbarTitleDropdown(
                modifier = Modifier.wrapContentWidth(),
                title = dropdownTitle,
                drawable = dropdownTitleIcon,
                selected = dropdownShown,
                borderStroke = BorderStroke(
                    width = 1.dp,
                    color = colorResource(
                        id = if (dropdownShown) R.color.blue6
                        else R.color.text_stroke_212327
                    )
                ),
                onClick = remember(dropdownShown, onDropdownClick) {
                    {
                        // The handler is remembered per dropdownShown and onDropdownClick, so a
                        // change of either builds a new lambda and the logged state stays current.
                        Timber.d("showDropdown: $dropdownShown")
                        onDropdownClick()
                    }
                }
            )
        },
        navigation = navigation?.let {
            {
                // A null navigation leaves the slot empty; otherwise the factory runs each
                // composition with the current dropdown state, and a null result draws nothing.
                val nav = navigation(dropdownShown)
                nav?.Draw(onNavigationClicked)
            }
        },
        content = content,
        backgroundColor = backgroundColor,
        height = height,
        contentPadding = contentPadding,
        elevation = if (dropdownShown) 0.dp else elevation
    )
}
