/*
 * Draws a toolbar title chip: a rounded, bordered row holding an optional 20dp image, a one-line
 * title and a 24dp up or down arrow. The isExpand flag drives both the default border colour and
 * which arrow is shown, so callers flip one value to change the chip's look. Tapping is wired up
 * only when onClick is supplied.
 */
package com.privovio.basebusiness.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Icon
import com.ui.core.ui.util.img.asIconTint
import com.privovio.basebusiness.ui.compose.AccessGlideImageLoader

/**
 * The stroke default reads isExpand, so passing an explicit stroke drops the blue-when-expanded,
 * neutral-when-collapsed border switch.
 */
@Composable
fun AccessToolbarTitleDropdown(
    modifier: Modifier = Modifier,
    text: String,
    drawable: CommonDrawable? = null,
    isExpand: Boolean,
    stroke: BorderStroke = BorderStroke(
        1.dp, if (isExpand) UiTheme.colors.base.blue._6 else UiTheme.colors.base.neutral._3
    ),
    onClick: (() -> Unit)? = null
) {
    // Clip comes before clickable so the ripple stays inside the 8dp rounded corners, and padding
    // comes last so the border wraps the inset content.
    Row(
        modifier
            .clip(RoundedCornerShape(8.dp))
            .let {
                // With a null onClick the modifier passes through unchanged, so the row gets no
                // click handling and no ripple.
                onClick?.let { click ->
                    it.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(color = UiTheme.colors.base.blue._6),
                        enabled = true,
                        onClick = click
                    )
                } ?: it
            }
            .defaultMinSize(minHeight = 32.dp)
            .border(
                stroke,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(
                horizontal = 8.dp,
                vertical = 6.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When drawable is null no image slot is laid out, and the title starts at the row's left
        // padding.
        if (drawable != null) {
            AccessGlideImageLoader().Image(
                drawable,
                Modifier.size(20.dp),
                null,
                null,
                "",
                Alignment.Center,
                ContentScale.Crop,
                1f,
                null
            )
        }
        // weight(1f, false) lets the title shrink to leave room for the arrow without forcing it
        // to fill the row; long titles are cut to one line with an ellipsis.
        Text(
            modifier = Modifier
                .weight(1f, false)
                .padding(horizontal = 4.dp),
            text = text,
            color = UiTheme.colors.text._1,
            style = UiTheme.typography.bold.header16,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Expanded shows the up arrow and collapsed shows the down arrow.
        val icon: CommonIcon = when (isExpand) {
            true -> UiIcons.ArrowUpTertiary_24_Filled
            false -> UiIcons.ArrowDownTertiary_24_Filled
        }
        // The arrow tint is neutral 8 in both states, so only the border colour and the arrow
        // direction signal expansion.
        Icon(
            icon.tinted(UiTheme.colors.base.neutral._8.asIconTint("neutral8")),
            Modifier.size(24.dp)
        )
    }
}
