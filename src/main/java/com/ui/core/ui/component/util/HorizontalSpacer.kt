/*
 * Composable that draws nothing and takes up the given width, used for fixed horizontal gaps.
 */
package com.ui.core.ui.component.util

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun HorizontalSpacer(
    width: Dp,
) = Spacer(modifier = Modifier.width(width))
