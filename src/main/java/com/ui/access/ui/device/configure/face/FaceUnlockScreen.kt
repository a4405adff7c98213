/*
 * Shows a face-unlock sensitivity screen: a toolbar with a back action above a card that holds a
 * stepped slider and two end labels. The screen keeps no state of its own. It draws the slider
 * from the level and levelList in FaceUnlockLevelState and passes back presses and slider moves on
 * to Callbacks. A moved slider shows its new position only after the caller supplies a state with
 * the updated level.
 */
package com.ui.access.ui.device.configure.face

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ui.access.R
import com.ui.core.ui.component.toolbar.UiToolbar
import com.ui.core.ui.theme.UiTheme
import com.privovio.basebusiness.compose.slider.ColorfulSlider
import com.privovio.basebusiness.compose.slider.MaterialSliderDefaults
import com.privovio.basebusiness.compose.slider.SliderBrushColor
import com.privovio.basebusiness.ui.compose.AccessTheme
import kotlin.math.roundToInt

@Composable
fun FaceUnlockScreen(
    faceUnlockLevelState: FaceUnlockLevelState,
    callbacks: Callbacks,
) {
    AccessTheme {
        // The paddingValues the Scaffold gives its content are applied to the Box below, which
        // keeps the card from being drawn under the toolbar.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.immersion_tool_bg)),
            topBar = {
                UiToolbar(
                    modifier = Modifier.statusBarsPadding(),
                    title = stringResource(R.string.face_unlock_sensitivity_title),
                    navigation = UiToolbar.Navigation.Back,
                    onNavigationClick = {
                    callbacks.onBackClicked()
                })
            }) { paddingValues ->
            val level = faceUnlockLevelState.level
            // Slider positions run from 0 to levelList.lastIndex, one per entry. levelList
            // therefore needs at least two entries to give a range of non-zero width and a steps
            // count that is not negative.
            val levelList = faceUnlockLevelState.levelList
            // Starting the range at 0 ties the leftmost slider stop to the first entry of
            // levelList.
            val initValue = 0
            // A reported position is rounded before it indexes levelList, so 2.6 becomes index 3
            // and the callback receives levelList[3] rather than the raw position.
            val lastValue = levelList.lastIndex.toFloat()
            // Steps counts only the stops between the two ends, hence size minus 2. With five
            // levels, lastValue is 4 and steps is 3, so the slider snaps to 0, 1, 2, 3 and 4.
            val steps = levelList.size - 2
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The height is fixed at 75 dp before fillMaxSize, so the fill widens the card to
                // the Box but cannot change that height.
                Column(
                    modifier = Modifier
                        .height(75.dp)
                        .fillMaxSize()
                        .background(
                            color = colorResource(id = R.color.content_page_item_bg),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Slider position is the index into levelList; the level at that index is reported
                    ColorfulSlider(value = level.toFloat(),
                        valueRange = initValue.toFloat()..lastValue,
                        steps = steps,
                        onValueChanged = {
                            val value = levelList[it.roundToInt()]
                            callbacks.onLevelChanged(value)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(32.dp),
                        colors = MaterialSliderDefaults.materialColors(
                            thumbColor = SliderBrushColor(colorResource(id = R.color.thumb_color)),
                            activeTrackColor = SliderBrushColor(colorResource(id = R.color.neutral2)),
                            activeTickColor = SliderBrushColor(colorResource(id = R.color.blue6)),
                            inactiveTrackColor = SliderBrushColor(colorResource(id = R.color.neutral3))
                        ),
                        trackHeight = 2.dp,
                        thumbRadius = 9.dp,
                        showTip = true,
                        largerStroke = 3.dp,
                        tintColor = colorResource(id = R.color.blue7),
                        centerColor = colorResource(id = R.color.neutral4)
                    )
                    // SpaceBetween places the "most sensitive" label under the slider's left end,
                    // index 0, and the "most secure" label under its right end, the last index.
                    Row(
                        modifier = Modifier
                            .height(20.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each label sits in its own Column, so the left one is aligned to Start
                        // and the right one to End within the Row.
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // One line with an ellipsis keeps a long label inside the 20 dp row
                            // instead of wrapping and being clipped.
                            Text(
                                text = stringResource(R.string.face_unlock_most_sensitive),
                                color = colorResource(R.color.uum2_text_73),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = UiTheme.typography.regular.body14
                            )
                        }
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.End
                        ) {
                            Text(
                                text = stringResource(R.string.face_unlock_most_secure),
                                color = colorResource(R.color.uum2_text_73),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = UiTheme.typography.regular.body14
                            )
                        }
                    }
                }
            }
        }
    }
}
