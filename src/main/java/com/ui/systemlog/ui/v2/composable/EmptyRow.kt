package com.ui.systemlog.ui.v2.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Icon

/**
 * A tab's empty state: its icon, title and subtitle, centred in the space the list gives it.
 */
@Composable
fun EmptyRow(
    modifier: Modifier,
    icon: CommonIcon?,
    primaryText: String?,
    secondaryText: String?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        icon?.let { Icon(it, Modifier.size(80.dp)) }
        primaryText?.let {
            Text(it, color = UiTheme.colors.text._1, textAlign = TextAlign.Center, style = UiTheme.typography.bold.header16)
        }
        secondaryText?.let {
            Text(it, color = UiTheme.colors.text._3, textAlign = TextAlign.Center, style = UiTheme.typography.regular.body14)
        }
    }
}
