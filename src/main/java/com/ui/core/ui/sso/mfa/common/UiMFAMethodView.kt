/*
 * Renders one `UiMFAMethod` as a rounded, outlined row that reports that same method to `onClick`
 * when tapped. A 40dp leading graphic comes first, and `drawAsIconWithBorder` picks its form:
 * either a tinted 24dp icon inside a bordered box, or the full image clipped to the small theme
 * shape. A text column follows with the title and, only when it is not blank, the subtitle.
 */
package com.ui.core.ui.sso.mfa.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Icon
import com.ui.core.ui.util.img.painter
import com.ui.core.ui.util.string

/**
 * UI widget that draws one MFA method.
 *
 * @param modifier `Modifier`.
 * @param enabled `true` if button is enabled, `false` if the button is disabled `Boolean`.
 * @param onClick `(UiMFAMethod) -> Unit` lambda to set events on click action.
 * @param method MFA method for current user `UiMFAMethod`.
 */
@Composable
fun UiMFAMethodView(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (method: UiMFAMethod) -> Unit = {},
    method: UiMFAMethod
) {
    // One shape is shared by the clip and the border so the outline and the ripple follow the same
    // 12dp corners.
    val shape = RoundedCornerShape(12.dp)
    // Modifier order matters: clipping before `clickable` keeps the ripple inside the rounded
    // corners, and padding after `clickable` makes the whole padded area respond to taps.
    Row(
        modifier = modifier
            .clip(shape = shape)
            .border(BorderStroke(1.dp, UiTheme.colors.base.neutral._6), shape = shape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = enabled,
                onClick = remember(method, onClick) { { onClick.invoke(method) } }
            )
            .padding(
                horizontal = UiTheme.window.margin.h.default,
                vertical = 16.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `true` draws a tinted glyph in a framed box, and `false` draws the image's own colours
        // at full 40dp size.
        if (method.drawAsIconWithBorder) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .border(1.dp, UiTheme.colors.divider, MaterialTheme.shapes.small),
                contentAlignment = Alignment.Center
            ) {
                // The null content description leaves the graphic out of accessibility output, so
                // the title text carries the meaning.
                Icon(
                    icon = method.image,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = UiTheme.colors.icon.primary
                )
            }
        } else {
            // No tint is applied here, so the painter's own colours show, clipped to the small
            // theme shape.
            Image(
                painter = method.image.painter(),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(MaterialTheme.shapes.small)
            )
        }
        // `fillMaxWidth` takes the width left after the 40dp graphic, and the start padding keeps
        // the text clear of it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = UiTheme.window.margin.h.default),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = method.title.string(),
                style = UiTheme.typography.bold.header16
            )
            // A blank subtitle such as "" or "  " is not drawn, so the title sits alone and the
            // row still centres it vertically.
            if (method.subtitle.string().isNotBlank()) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = method.subtitle.string(),
                    style = UiTheme.typography.regular.label12,
                    color = UiTheme.colors.text._3
                )
            }
        }
    }
}
