/*
 * Renders the capture player's info bar in a portrait layout and a landscape layout, built from a
 * CaptureInfo plus the ButtonsState that drives its three buttons. Each layout is a full-width
 * SpaceBetween row with the capture details at the start and the export button at the end. Details
 * appear only when captureInfo is CaptureInfo.Data. Otherwise the row holds just the export
 * button, which SpaceBetween places at the start because a single child gets no gap. Portrait
 * stacks the time under the location row, while landscape puts it on that row after a dot inside a
 * fixed-height bar.
 */
package com.ui.systemlog.ui.capture.v3.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ui.core.ui.theme.UiTheme
import com.ui.systemlog.ui.capture.v3.ButtonsState
import com.ui.systemlog.ui.capture.v3.CaptureInfo

/**
 * Translucent white shared by location, time and separator text: alpha 0xA6 out of 0xFF, about 65%
 * opacity.
 */
val infoTintColor = Color(0xA6FFFFFF)

@Composable
fun CapturesPlayerInfoPortrait(
    buttonsState: ButtonsState,
    captureInfo: CaptureInfo,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The is-check smart-casts captureInfo so name, location and time can be read, and the
        // trailing 8dp spacer also sits in this branch.
        if (captureInfo is CaptureInfo.Data) {
            Column(
                modifier = Modifier.weight(1f, fill = false),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = captureInfo.name,
                    color = UiTheme.colors.text._1,
                    style = UiTheme.typography.bold.header18
                )
                // padding(2.dp) on an empty Spacer adds 2dp on every side, giving a 4dp gap
                // between the text lines.
                Spacer(modifier = Modifier.padding(2.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = captureInfo.location,
                        color = infoTintColor,
                        style = UiTheme.typography.regular.body14
                    )
                    // Start-only padding yields a 4dp horizontal gap and no vertical size.
                    Spacer(modifier = Modifier.padding(start = 4.dp))
                    AccessMethodButton(buttonsState.accessMethodButtonState)
                    Spacer(modifier = Modifier.padding(start = 2.dp))
                    DirectionButtonSmall(buttonsState.directionButtonState)
                }
                Spacer(modifier = Modifier.padding(2.dp))
                Text(
                    text = captureInfo.time,
                    color = infoTintColor,
                    style = UiTheme.typography.regular.body14
                )
            }
            // padding(8.dp) becomes 16dp of width, the minimum gap between the details and the
            // export button.
            Spacer(modifier = Modifier.padding(8.dp))
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // onClick reaches only the export button; the access-method and direction buttons get
            // just their states.
            ExportButton(buttonsState.exportButtonState, onClick)
        }
    }
}

@Composable
fun CapturesPlayerInfoLandscape(
    buttonsState: ButtonsState,
    captureInfo: CaptureInfo,
    onClick: () -> Unit
) {
    // Fixed 46dp height with no top padding keeps the landscape bar short; the name line and the
    // location row share that height.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .height(46.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (captureInfo is CaptureInfo.Data) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Capture name
                Text(
                    text = captureInfo.name,
                    color = UiTheme.colors.text._1,
                    style = UiTheme.typography.bold.header18
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Location
                    Text(
                        text = captureInfo.location,
                        color = infoTintColor,
                        style = UiTheme.typography.regular.body14
                    )
                    Spacer(modifier = Modifier.padding(start = 4.dp))
                    // Access method button
                    AccessMethodButton(buttonsState.accessMethodButtonState)
                    Spacer(modifier = Modifier.padding(start = 2.dp))
                    // Small direction button
                    DirectionButtonSmall(buttonsState.directionButtonState)
                    // width(9.dp) sets exactly 9dp on each side of the dot, unlike the padding
                    // spacers, whose size doubles when padding is on both sides.
                    Spacer(modifier = Modifier.width(9.dp))
                    // Middle dot separator
                    Text(
                        text = "\u00B7",
                        color = infoTintColor,
                        style = UiTheme.typography.regular.body14
                    )
                    Spacer(modifier = Modifier.width(9.dp))
                    // Time
                    Text(
                        text = captureInfo.time,
                        color = infoTintColor,
                        style = UiTheme.typography.regular.body14
                    )
                }
            }
        }

        // Export Button
        Row(
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start
        ) {
            // Same export button and callback as portrait, so a click behaves alike in both
            // orientations.
            ExportButton(buttonsState.exportButtonState, onClick)
        }
    }
}
