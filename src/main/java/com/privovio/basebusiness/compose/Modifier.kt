/*
 * Appends a fill-max-width modifier whose fraction is read from a fraction resource through the
 * composition's current context.
 */
package com.privovio.basebusiness.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.privovio.basebusiness.R

@Composable
fun Modifier.fillMaxAdaptiveWidth(): Modifier {
    val context = LocalContext.current
    // Base and parent base of 1 return the raw fraction, so a 80% resource yields 0.8.
    return this.then(
        Modifier.fillMaxWidth(
            fraction = context.resources
                .getFraction(R.fraction.content_max_width_percent_fraction, 1, 1),
        ),
    )
}
