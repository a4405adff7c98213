/*
 * Renders a display-timeout settings panel whose state lives entirely with the caller: the current
 * DisplayTimeoutType comes in as `type`, and every user action is reported through
 * callbacks.changeListener with a new type rather than stored here. A toggle selects the automatic
 * mode. When the toggle is off, the panel also shows a three-position slider with three text
 * labels under it and an informational tip. The UI only changes after the caller passes the
 * updated type back in.
 */
package com.ui.access.ui.device.details.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ui.access.R
import com.ui.access.ui.device.details.da.DisplayTimeoutType
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.divider.UiDividerHorizontal
import com.ui.core.ui.component.settings.UiSettingsNotification
import com.ui.core.ui.component.settings.UiSettingsToggle
import com.ui.core.ui.theme.UiTheme
import com.privovio.basebusiness.compose.slider.ColorfulSlider
import com.privovio.basebusiness.compose.slider.MaterialSliderDefaults
import com.privovio.basebusiness.compose.slider.SliderBrushColor
import com.privovio.basebusiness.ui.compose.AccessTheme
import kotlin.math.roundToInt

/**
 * The defaults give a read-only toggle in automatic mode, so a caller that passes only callbacks
 * sees the toggle checked and cannot change it; `editable` feeds only the toggle's enabled flag.
 */
@Composable
fun AutoDisplayTimeoutScreen(
    editable: Boolean = false,
    type: DisplayTimeoutType = DisplayTimeoutType.AutoDisplayTimeout,
    callbacks: Callbacks
) {
    // AccessTheme wraps the whole panel so that the theme it provides is in place for the library
    // components inside it.
    AccessTheme {
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = colorResource(id = R.color.content_page_item_bg)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The checked state is derived from `type` on each recomposition, not kept as
                // local state. Flipping the toggle therefore has no visible effect until the
                // caller supplies the new type.
                UiSettingsToggle(
                    checked = type is DisplayTimeoutType.AutoDisplayTimeout,
                    title = stringResource(R.string.uum_display_off_title),
                    enabled = editable,
                    onCheckedChange = remember(callbacks) {
                        {
                            // Turning the toggle on reports AutoDisplayTimeout. Turning it off
                            // always reports DisplayTimeout30S, regardless of which slider
                            // position was chosen earlier, so leaving automatic mode lands on that
                            // fixed value.
                            callbacks.changeListener(
                                if (it) DisplayTimeoutType.AutoDisplayTimeout else DisplayTimeoutType.DisplayTimeout30S
                            )
                        }
                    })

                // The slider, its labels and the tip appear only for non-automatic types.
                // Reporting AutoDisplayTimeout therefore collapses them on the next recomposition,
                // leaving just the toggle and the divider.
                if (type !is DisplayTimeoutType.AutoDisplayTimeout) {
                    Column(
                        modifier = Modifier
                            .height(75.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The slider position comes from type.sliderIndex and is converted to
                        // Float. With valueRange 0f..2f and steps = 1, the track has one stop
                        // between the ends, giving three positions: 0, 1 and 2. The onValueChange
                        // lambda is kept in remember(callbacks), so it is rebuilt only when a
                        // different callbacks instance is passed.
                        ColorfulSlider(
                            value = type.sliderIndex.toFloat(),
                            onValueChange = remember(callbacks) {
                                {
                                    // The float value is rounded to the nearest index before
                                    // lookup. A value such as 1.6f becomes 2 and 0.4f becomes 0,
                                    // so fetchDisplayTimeoutType only ever receives an integer.
                                    // The result goes straight to changeListener, which can fire
                                    // repeatedly while the thumb is dragged.
                                    callbacks.changeListener(
                                        DisplayTimeoutType.fetchDisplayTimeoutType(
                                            it.roundToInt()
                                        )
                                    )
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(32.dp),
                            valueRange = 0f..2f,
                            steps = 1,
                            thumbRadius = 9.dp,
                            thickness = 2.dp,
                            activeRangeRounded = true,
                            activeRangeThickness = 3.dp,
                            activeRangeTrackColor = colorResource(id = R.color.blue7),
                            activeRangeBackgroundColor = colorResource(id = R.color.neutral4),
                            colors = MaterialSliderDefaults.materialColors(
                                thumbColor = SliderBrushColor(colorResource(id = R.color.thumb_color)),
                                disabledThumbColor = SliderBrushColor(colorResource(id = R.color.neutral2)),
                                inactiveTrackColor = SliderBrushColor(colorResource(id = R.color.neutral3)),
                                activeTrackColor = SliderBrushColor(colorResource(id = R.color.blue6))
                            )
                        )

                        // SpaceBetween, combined with start, centre and end alignment in the three
                        // columns, places the labels under the left end, middle and right end of
                        // the track. Their order matches slider indices 0, 1 and 2.
                        Row(
                            modifier = Modifier
                                .height(20.dp)
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    text = stringResource(id = R.string.uum_15_s),
                                    color = colorResource(id = R.color.uum2_text_73),
                                    style = UiTheme.typography.regular.body14,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                            }
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = stringResource(id = R.string.uum_30_s),
                                    color = colorResource(id = R.color.uum2_text_73),
                                    style = UiTheme.typography.regular.body14,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                            }
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.End
                            ) {
                                Text(
                                    text = stringResource(id = R.string.uum_60_s),
                                    color = colorResource(id = R.color.uum2_text_73),
                                    style = UiTheme.typography.regular.body14,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                            }
                        }
                    }

                    // A rounded, tinted box holds the tip text from uum_display_off_tip. It sits
                    // inside the same non-automatic branch, so it shows and hides together with
                    // the slider.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .background(
                                color = colorResource(R.color.neutral1), shape = RoundedCornerShape(12.dp)
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        UiSettingsNotification(
                            typeData = UiSettingsNotification.UiSettingsNotificationTypeData.Default(
                                text = CommonString.Res(R.string.uum_display_off_tip)
                            ),
                            textStyle = UiTheme.typography.regular.body14
                        )
                    }
                }
                // The divider sits outside the conditional branch, so it is drawn under the toggle
                // in automatic mode and under the tip otherwise.
                UiDividerHorizontal(
                    modifier = Modifier.fillMaxWidth(),
                    paddingStart = 16.dp
                )
            }
        }
    }
}
