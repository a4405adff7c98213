/*
 * Renders one horizontal list row with these optional parts, left to right: a checkbox, an icon,
 * an avatar, and a column holding a name and a subtitle. Each part is left out when its argument
 * is null. The row can only be tapped when a check-change callback is supplied. Tapping anywhere
 * on the row sends the opposite of the current `checked` value to the same callback the checkbox
 * uses.
 */
package com.privovio.basebusiness.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.component.checkbox.UiCheckbox
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Icon
import com.privovio.basebusiness.imageloader.ImageLoaderManager

@Composable
fun UiUserInfo(
    modifier: Modifier = Modifier,
    avatarUrl: String? = null,
    name: String? = null,
    subtitle: String? = null,
    icon: CommonIcon? = null,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    // `clickable` comes before `padding`, so the tap area and ripple include the 16dp horizontal
    // inset. `defaultMinSize` sets a 54dp floor but lets taller content grow the row.
    Row(
        modifier = modifier
            .clickable(enabled = onCheckedChange != null) {
                // The row has no state of its own, so the caller must pass the new value back in
                // as `checked`. Otherwise every tap sends the same value, for example `true` again
                // and again while `checked` stays false.
                onCheckedChange?.invoke(!checked)
            }
            .padding(horizontal = 16.dp)
            .defaultMinSize(minHeight = 54.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (onCheckedChange != null) {
            // Turning off minimum interactive size enforcement stops Material components inside
            // the checkbox from growing to the minimum touch target. Taps are still handled,
            // because the whole row is clickable.
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                UiCheckbox(checked = checked, onCheckedChange = onCheckedChange, modifier = Modifier.padding(end = 12.dp))
            }
        }
        if (icon != null) {
            Icon(icon, modifier = Modifier.padding(end = 8.dp))
        }
        avatarUrl?.let {
            // The avatar is only requested when a URL is present, at size 28. A null name is sent
            // to the loader as an empty string.
            ImageLoaderManager.getInstance().loadAvatarForListItem(it, 28)
                .name(name ?: "")
                .intoFromCompose(modifier = Modifier.padding(end = 8.dp))
        }
        // `weight(1f)` gives the text column the width left over after the leading items. Long
        // text is then cut with an ellipsis instead of pushing other items aside.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            name?.let {
                Text(
                    text = it,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = UiTheme.typography.regular.body14
                )
            }
            subtitle?.let {
                Text(
                    text = it,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = UiTheme.typography.regular.label12,
                    color = UiTheme.colors.text._3
                )
            }
        }
    }
}
