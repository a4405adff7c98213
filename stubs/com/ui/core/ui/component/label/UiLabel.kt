// Stand-in for the UI kit library's com.ui.core.ui.component.label (library not served): a label that tells the
// user something in a line of text on a rounded box, with an icon and colours after its kind (here: a warning).
package com.ui.core.ui.component.label

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Icon

/** What a [UiLabel] shows: its [text] and its [kind]. */
data class UiLabelState(val text: String, val kind: Kind) {
    enum class Kind { WARNING }

    companion object {
        fun warning(text: String) = UiLabelState(text, Kind.WARNING)
    }
}

@Composable
fun UiLabel(
    state: UiLabelState,
    modifier: Modifier = Modifier,
    testTag: String? = null,
) {
    val color = when (state.kind) {
        UiLabelState.Kind.WARNING -> UiTheme.colors.base.notice
    }
    Row(
        modifier = modifier
            .let { if (testTag != null) it.testAutomationId(testTag) else it }
            .fillMaxWidth()
            .background(color.copy(alpha = 0.12f), RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon = UiIcons.ExclamationMark_24_TwoToned, modifier = Modifier.size(20.dp), tint = color)
        Spacer(Modifier.width(8.dp))
        Text(text = state.text, color = UiTheme.colors.text._1, style = UiTheme.typography.regular.body14)
    }
}
