/*
 * Composable lambdas that draw sample settings screens: text fields in several states, info,
 * warning and expandable notifications, a "Close" action, a gap, a close icon and a card divider.
 * Several are chained, so an item lambda is passed to UiSettingsCard as its items, and that card
 * lambda is passed to UiSettings as content. Because each lambda is a val in an object, every
 * reference to it yields the same instance. Only the editable "Name" field keeps state, and it
 * lives in that lambda's own composition.
 */
package com.ui.core.ui.component.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ui.core.ui.alpha.LocalContentAlpha
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.layout.UiColumnWithDividersScope
import com.ui.core.ui.component.util.roundedClickable
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Icon

/**
 * Shared composable lambdas used by the settings components.
 */
internal object ComposableSingletons {
    /**
     * The AnimatedVisibilityScope receiver lets this be passed where animated-visibility content
     * is expected; it adds a 16 dp horizontal gap.
     */
    val lambda43967565: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(
            modifier = Modifier.width(16.dp),
        )
    }

    /**
     * The tint is read from UiTheme inside the composition, so the icon follows the current theme.
     */
    val lambdaMinus180939655: @Composable () -> Unit = {
        Icon(
            icon = UiIcons.closePrimary_24_Outlined,
            tint = UiTheme.colors.base.neutral._8,
        )
    }

    // Start of groups from Editable Text Field

    val lambda1307216695: @Composable UiColumnWithDividersScope.() -> Unit = {
        UiSettingsTextField(
            hint = "Email",
            value = null,
            onValueChanged = {},
            isEnabled = true,
            textAlign = TextAlign.Start,
        )
    }

    /**
     * The ColumnScope receiver matches the content slot of UiSettings, so this card can be handed
     * straight to it.
     */
    val lambda428453823: @Composable ColumnScope.() -> Unit = {
        UiSettingsCard(
            items = lambda1307216695,
        )
    }

    /**
     * The outer link of the chain UiSettings, then UiSettingsCard, then the email field; the bare
     * Modifier adds no layout changes.
     */
    private val lambda1857908552: @Composable () -> Unit = {
        UiSettings(
            modifier = Modifier,
            content = lambda428453823,
        )
    }

    /**
     * remember keeps the text across recompositions, starting at "My Text"; each edit writes the
     * state, which recomposes the field with the new value, and the clear button is shown.
     */
    private val lambda598338442: @Composable () -> Unit = {
        val textState = remember { mutableStateOf("My Text") }
        UiSettingsTextField(
            hint = "Name",
            value = textState.value,
            onValueChanged = {
                textState.value = it
            },
            isEnabled = true,
            textAlign = TextAlign.Start,
            showClearButton = true,
        )
    }

    /**
     * The change callback ignores input, so the field keeps showing "enabled" whatever is typed.
     */
    private val lambda939694776: @Composable () -> Unit = {
        UiSettingsTextField(
            label = "Name",
            value = "enabled",
            onValueChanged = {},
            isEnabled = true,
        )
    }

    /**
     * Sets the error state without any error text.
     */
    private val lambda2079840541: @Composable () -> Unit = {
        UiSettingsTextField(
            label = "Name",
            value = "enabled",
            onValueChanged = {},
            isError = true,
            isEnabled = true,
        )
    }

    /**
     * The repeated error text is long enough to need more than one line on narrow screens.
     */
    private val lambdaMinus815482092: @Composable () -> Unit = {
        UiSettingsTextField(
            label = "Name",
            value = "enabled",
            onValueChanged = {},
            errorText = "Error text! Error text! Error text! Error text!",
            isEnabled = true,
        )
    }

    /**
     * Same as the previous field plus a trailing-icon click handler that does nothing.
     */
    private val lambdaMinus497919109: @Composable () -> Unit = {
        UiSettingsTextField(
            label = "Name",
            value = "enabled",
            onValueChanged = {},
            onTrailingIconClicked = {},
            errorText = "Error text! Error text! Error text! Error text!",
            isEnabled = true,
        )
    }

    /**
     * With isEnabled false the field shows "disabled" and the change callback is a no-op.
     */
    private val lambda143157588: @Composable () -> Unit = {
        UiSettingsTextField(
            label = "Name",
            value = "disabled",
            onValueChanged = {},
            isEnabled = false,
        )
    }

    /**
     * The blurRadius parameter is not read. Padding comes before roundedClickable, so the click
     * area includes it, and the text's alpha follows LocalContentAlpha.
     */
    val lambda1307125906: @Composable RowScope.(blurRadius: Dp) -> Unit = {
        Text(
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 4.dp)
                .roundedClickable(onClick = {}),
            text = "Close",
            color = UiTheme.colors.base.blue._6.copy(alpha = LocalContentAlpha.current),
            style = UiTheme.typography.regular.body14,
        )
    }

    /**
     * Same signature as the "Close" action but renders nothing.
     */
    val lambda867025889: @Composable RowScope.(blurRadius: Dp) -> Unit = { }

    /**
     * The icon tint is supplied as a lambda returning the theme's primary color, not as a fixed
     * color value.
     */
    val lambdaMinus1262024126: @Composable UiColumnWithDividersScope.() -> Unit = {
        UiSettingsNotification(
            type = UiSettingsNotificationTypeData.Default(
                text = CommonString.Str("Info ..."),
            ),
            icon = UiIcons.info_24_TwoToned.tinted(CommonIcon.Tint("blue") { UiTheme.colors.base.primary }),
        )
    }

    val lambda233649338: @Composable ColumnScope.() -> Unit = {
        UiSettingsCard(
            items = lambdaMinus1262024126,
        )
    }

    private val lambda418308113: @Composable () -> Unit = {
        UiSettings(
            modifier = Modifier,
            content = lambda233649338,
        )
    }

    /**
     * expandableText starts with a line break and adds three example lines; the show and hide
     * strings are passed separately.
     */
    val lambdaMinus581801814: @Composable UiColumnWithDividersScope.() -> Unit = {
        UiSettingsNotification(
            type = UiSettingsNotificationTypeData.Expandable(
                text = CommonString.Str("Initial text of notification with expandable example text."),
                expandableText = CommonString.Str(
                    "\n" +
                        "Example text:\n" +
                        " - Example text 1\n" +
                        " - Example text 2 \n" +
                        " - Example text 3"
                ),
                expandText = CommonString.Str("Show Example"),
                collapseText = CommonString.Str("Hide Example"),
            )
        )
    }

    val lambda913871650: @Composable ColumnScope.() -> Unit = {
        UiSettingsCard(
            items = lambdaMinus581801814,
        )
    }

    private val lambda1098530425: @Composable () -> Unit = {
        UiSettings(
            modifier = Modifier,
            content = lambda913871650,
        )
    }

    /**
     * Stacks two warning notifications in a Column.
     */
    private val lambdaMinus597593418: @Composable () -> Unit = {
        Column {
            UiSettingsNotification(
                type = UiSettingsNotificationTypeData.Default(
                    text =
                    CommonString.Str("Warning Warning Warning Warning Warning Warning Warning Warning Warning Warning "),
                ),
            )
            // 16 dp vertical gap between the two notifications.
            Spacer(modifier = Modifier.height(16.dp))
            // Adds a bold title styled with bold body14 and uses the "Close" lambda as its actions
            // row.
            UiSettingsNotification(
                type = UiSettingsNotificationTypeData.Default(
                    text =
                    CommonString.Str("Warning Warning Warning Warning Warning Warning Warning Warning Warning Warning "),
                    boldText = CommonString.Str("Optional title"),
                    boldTextStyle = UiTheme.typography.bold.body14,
                ),
                actions = lambda1307125906,
            )
        }
    }

    /**
     * Draws only the settings card divider.
     */
    val lambdaMinus903176250: @Composable () -> Unit = {
        UiSettingsCardDivider()
    }
}
