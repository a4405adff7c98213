/*
 * Holds one shared instance of each composable lambda for the system log toolbar, so none is
 * rebuilt on recomposition. One entry shows the toolbar inside DeviceThemePreview, and another
 * lays out a title row with an icon.
 */
package com.ui.systemlog.ui.v2.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ui.core.ui.theme.UiTheme
import com.ui.systemlog.R

internal object `ComposableSingletons$SysLogToolbarKt` {
    // Preview wrapper around the toolbar content below
    internal val `lambda$_55851551`: @Composable () -> Unit = composableLambdaInstance(
        -55851551,
        false,
        @Composable {
            // The later-declared field is read only when this body runs during composition, after
            // the object has finished initializing, so the declaration order does not leave it
            // null here.
            DeviceThemePreview(Modifier, `lambda$_2015125837`)
        }
    ) as @Composable () -> Unit

    internal val `lambda$708910780`: @Composable () -> Unit = composableLambdaInstance(
        708910780,
        false,
        @Composable {
            // SpaceBetween pushes the title to the start and the icon to the end, while the 36dp
            // spacer keeps a minimum gap when the title is long; a null contentDescription marks
            // the icon as decorative for accessibility services.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
                content = {
                    Text(
                        text = stringResource(R.string.system_log_display_option),
                        style = UiTheme.typography.regular.header16
                    )
                    Spacer(Modifier.width(36.dp))
                    Icon(
                        painter = painterResource(R.drawable.ic_list_bulleted_24_filled),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                }
            )
        }
    ) as @Composable () -> Unit

    internal val `lambda$_2015125837`: @Composable () -> Unit = composableLambdaInstance(
        -2015125837,
        false,
        @Composable {
            // Both callbacks are empty, so back and display-option taps have no effect in this
            // rendering.
            Toolbar(
                onBackStackClick = {},
                onDisplayOptionClick = {})
        }
    ) as @Composable () -> Unit

}
