/*
 * Draws an account row with an avatar at the start, a column of optional name and email text, and
 * an optional trailing icon, all placed by one ConstraintLayout with a minimum height of 72dp. The
 * text column takes whatever width remains between the avatar and either the icon or the parent's
 * end.
 */
package com.ui.core.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Icon

@Composable
fun UiAccountStrip(
    modifier: Modifier = Modifier,
    avatar: CommonImage,
    avatarPlaceholder: CommonDrawable.Local,
    name: String?,
    email: String?,
    trailingIcon: CommonIcon?,
) {
    ConstraintLayout(
        modifier = modifier
            .defaultMinSize(minHeight = 72.dp),
    ) {
        // All three references are always created, but the icon reference is only constrained when
        // a trailing icon is drawn.
        val (userImage, column, trailingIconRef) = createRefs()

        // Linking both top and bottom to the parent centres the 40dp avatar vertically in the row.
        UiAccountAvatar(
            Modifier.constrainAs(userImage) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            avatar,
            avatarPlaceholder,
            40.dp
        )

        Column(
            modifier = Modifier
                .constrainAs(column) {
                    start.linkTo(userImage.end, margin = 4.dp)
                    // The text column ends at the trailing icon when one is shown, otherwise at the parent's end
                    if (trailingIcon != null) end.linkTo(trailingIconRef.start)
                    else end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // fillToConstraints gives the column exactly the span between its start and
                    // end anchors, so long text is clipped with an ellipsis instead of pushing the
                    // icon away.
                    width = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each text is left out when null; if both are null the column stays empty but still
            // holds its width.
            name?.let {
                Text(
                    text = name,
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = UiTheme.typography.bold.header16,
                )
            }
            email?.let {
                Text(
                    text = email,
                    modifier = Modifier.fillMaxWidth(),
                    color = UiTheme.colors.text._3,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = UiTheme.typography.regular.label12,
                )
            }
        }

        // This check must match the one in the column's end constraint, or the column would link
        // to an icon that is not placed. The 24dp icon sits 16dp after the column and 4dp from the
        // parent's end.
        if (trailingIcon != null) {
            Icon(
                trailingIcon,
                Modifier
                    .size(24.dp)
                    .constrainAs(trailingIconRef) {
                        start.linkTo(column.end, margin = 16.dp)
                        end.linkTo(parent.end, margin = 4.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            )
        }
    }
}
