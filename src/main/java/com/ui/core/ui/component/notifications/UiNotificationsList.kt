/*
 * Renders notification cards either as a plain spaced column when there are fewer than maxVisible
 * entries, or as a collapsible stack otherwise. In the stacked form, a header item built from the
 * first notification toggles a remembered expanded flag. Two floats animated from that flag drive
 * per-item scaling and a custom layout. That layout offsets every child after the first by the
 * spacing minus the collapsed share of its own height. A collapse factor of 0 therefore piles the
 * cards behind one another, and a factor of 1 gives a spaced column.
 */
package com.ui.core.ui.component.notifications

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.icons.UiIcons

import kotlin.math.roundToInt

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

private val tint = CommonIcon.Tint("blue") { Color.Blue }

/**
 * Sample entries: the first uses the default notification type, while the other two pass one
 * explicitly.
 */
private val demoData: PersistentList<UiNotificationData> = persistentListOf(
    UiNotificationData(
        "update",
        UiIcons.Info_24_TwoToned.tinted(tint),
        CommonString.Str("Application Update available"),
        UiNotificationData.Action.Text(CommonString.Str("Update")),
    ),
    UiNotificationData(
        "travel",
        UiIcons.GlobeMap_24_TwoToned.tinted(tint),
        CommonString.Str("Trip around the World available"),
        UiNotificationData.Action.Text(CommonString.Str("Travel")),
        UiNotificationData.NotificationType.Regular(),
    ),
    UiNotificationData(
        "remoteConnection",
        UiIcons.Trash_24_TwoToned.tinted(tint),
        CommonString.Str("Several of your devices are offline. You can remove them in Devices section."),
        UiNotificationData.Action.Text(CommonString.Str("Go to Devices")),
        UiNotificationData.NotificationType.Expandable,
    ),
)

@Composable
fun UiNotificationsList(
    modifier: Modifier = Modifier,
    notifications: ImmutableList<UiNotificationData>,
    spacing: Dp = 4.dp,
    expanded: Boolean = false,
    maxVisible: Int = 3,
    onNotificationClick: (UiNotificationData) -> Unit,
    onNotificationCloseClick: (UiNotificationData) -> Unit,
    colorPalette: UiNotificationColorPalette = UiNotificationColorPalette.LightBackground,
) {
    // With the default maxVisible of 3, up to two notifications take this plain branch, and three
    // or more go to the stacked branch.
    if (notifications.size < maxVisible) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalAlignment = Alignment.Start,
        ) {
            notifications.forEach { data ->
                UiNotification(
                    data = data,
                    onActionClick = { onNotificationClick(data) },
                    onCloseClick = { onNotificationCloseClick(data) },
                    palette = colorPalette,
                )
            }
        }
    } else {
        // This is remembered without keys, so the expanded argument only seeds the flag on first
        // composition. Later changes to it are ignored, and only the header click flips the flag.
        val expandedState = remember { mutableStateOf(expanded) }

        // The transition's target is the state holder itself, and both animated values below read
        // its current value.
        val transition = updateTransition(targetState = expandedState, label = "expand transition")

        val itemScale by transition.animateFloat(transitionSpec = { tween() }, label = "item scale") {
            if (it.value) 0f else .1f
        }

        // This is 0 when collapsed and 1 when expanded, and it is passed straight to the layout as
        // its collapse factor.
        val collapseFactor by transition.animateFloat(transitionSpec = { tween() }, label = "collapse factor") {
            if (it.value) 1f else 0f
        }

        CollapsibleColumnLayout(
            modifier = modifier,
            collapseFactor = collapseFactor,
            spacing = spacing,
        ) {
            // This is always the first layout child, so it gets the highest zIndex and starts at y
            // 0.
            UiNotificationsListExpandCollapseItem(
                data = notifications.first(),
                expanded = expandedState.value,
                onClick = { expandedState.value = !expandedState.value },
                palette = colorPalette,
            )

            // collapsed list shows at most three stacked items
            val cachedList = remember(expandedState.value, notifications) {
                // Recomputed whenever the flag or the list changes; when expanded, the list is
                // used as given.
                if (!expandedState.value) notifications.take(3).toImmutableList() else notifications
            }

            // Scale is 1 - itemScale*(i+1). When collapsed, indexes 0, 1 and 2 get 0.9, 0.8 and
            // 0.7, so deeper cards look smaller. When expanded, every card stays at 1.
            cachedList.forEachIndexed { i, item ->
                UiNotification(
                    modifier = Modifier.scale(1 - itemScale * (i + 1)),
                    data = item,
                    collapse = !expandedState.value,
                    onActionClick = { onNotificationClick(item) },
                    onCloseClick = { onNotificationCloseClick(item) },
                    palette = colorPalette,
                )
            }
        }
    }
}

@Composable
private fun CollapsibleColumnLayout(
    modifier: Modifier,
    collapseFactor: Float,
    spacing: Dp,
    content: @Composable () -> Unit,
) {
    /**
     * @param collapseFactor ratio of height to apply on layout: 0 - empty height; 1 - full children height
     */
    val measurePolicy = remember(collapseFactor, spacing) {
        // The policy is rebuilt whenever collapseFactor changes, so each animation frame gets a
        // fresh one.
        MeasurePolicy { measurables, constraints ->
            val spacingPx = (spacing * collapseFactor).roundToPx()
            // Tracks the bottom edge of the last measured child, and its final value becomes the
            // layout height.
            var yPos = 0

            // Children get the parent constraints unchanged.
            val placeables = measurables.map { measurable ->
                measurable.measure(constraints).also { placeable ->
                    yPos = placeable.yPosition(yPos, spacingPx, collapseFactor) + placeable.height
                }
            }

            // The width is the full maximum width offered.
            layout(constraints.maxWidth, yPos) {
                var y = 0
                // Repeats the measuring pass's arithmetic to find each child's bottom, then places
                // the child at that bottom minus its height.
                placeables.forEachIndexed { i, placeable ->
                    y = placeable.yPosition(y, spacingPx, collapseFactor) + placeable.height

                    // zIndex falls as the index rises, so earlier children draw over later ones
                    // and the header covers the stacked cards.
                    placeable.place(
                        x = 0,
                        y = y - placeable.height,
                        zIndex = (placeables.size - i).toFloat(),
                    )
                }
            }
        }
    }
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

// Top of the item following [baseYPosition]; the first item stays at 0, later ones overlap by the collapsed part of their height.
private fun Placeable.yPosition(
    baseYPosition: Int,
    spacingPx: Int,
    collapseFactor: Float,
): Int {
    // Example: previous bottom 100, this height 80, spacing 8px at full factor. Factor 0 gives a
    // top of 100+0-80=20, so this card's bottom stays at 100. Factor 1 gives a top of 108. A zero
    // base counts as the first child, so a zero-height first child also puts the next one at 0.
    return if (baseYPosition == 0) 0 else
        baseYPosition + spacingPx - (height * (1 - collapseFactor)).roundToInt()
}
