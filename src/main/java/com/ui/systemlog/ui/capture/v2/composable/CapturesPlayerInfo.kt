/*
 * Lays out the capture player's info strip, with one composable for portrait and one for
 * landscape. Both draw the location and time only when the CaptureInfo is Data, and always draw
 * the access-method and direction buttons from the ButtonsState. The two differ only in padding,
 * gaps and how much width the text column may take.
 */
package com.ui.systemlog.ui.capture.v2.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ui.core.ui.theme.UiTheme
import com.ui.systemlog.ui.capture.v2.ButtonsState
import com.ui.systemlog.ui.capture.v2.CaptureInfo

/**
 * Portrait variant: 16dp padding on every side, and the text column gives up width so the buttons
 * keep their size.
 */
@Composable
fun CapturesPlayerInfoPortrait(
    buttonsState: ButtonsState,
    captureInfo: CaptureInfo,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Any other CaptureInfo case draws no text, so only the button group is placed in the row.
        if (captureInfo is CaptureInfo.Data) {
            // weight with fill = false measures this column after the buttons and caps it at the
            // width left over, without stretching it when the text is shorter.
            Column(
                modifier = Modifier.weight(weight = 1f, fill = false),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = captureInfo.location,
                    color = UiTheme.colors.text._1,
                    style = UiTheme.typography.bold.header18,
                )
                // Spacer padding applies on every side, so 4dp yields an 8dp gap between location
                // and time.
                Spacer(modifier = Modifier.padding(4.dp))
                Text(
                    text = captureInfo.time,
                    color = UiTheme.colors.text._3,
                    style = UiTheme.typography.regular.body14,
                )
            }

            // Adds a 16dp gap (8dp on each side) between text and buttons, and only when the text
            // is shown.
            Spacer(modifier = Modifier.padding(8.dp))
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            AccessMethodButton(
                button = buttonsState.accessMethodButtonState,
            )

            Spacer(modifier = Modifier.padding(8.dp))

            DirectionButton(
                button = buttonsState.directionButtonState,
            )
        }
    }
}

/**
 * Landscape variant: 12dp vertical padding, no weight on the text column and a wider gap between
 * the buttons.
 */
@Composable
fun CapturesPlayerInfoLandscape(
    buttonsState: ButtonsState,
    captureInfo: CaptureInfo,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        if (captureInfo is CaptureInfo.Data) {
            // With no weight, this column is measured before the button row, at the width its text
            // needs.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = captureInfo.location,
                    color = UiTheme.colors.text._1,
                    style = UiTheme.typography.bold.header18,
                )
                Spacer(modifier = Modifier.padding(4.dp))
                Text(
                    text = captureInfo.time,
                    color = UiTheme.colors.text._3,
                    style = UiTheme.typography.regular.body14,
                )
            }
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            AccessMethodButton(
                button = buttonsState.accessMethodButtonState,
            )

            // 12dp on each side gives a 24dp gap, against 16dp in the portrait layout.
            Spacer(modifier = Modifier.padding(12.dp))

            DirectionButton(
                button = buttonsState.directionButtonState,
            )
        }
    }
}
