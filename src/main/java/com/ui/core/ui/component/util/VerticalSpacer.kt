/*
 * Composable that draws nothing and takes up the given height, used for fixed vertical gaps.
 */
package com.ui.core.ui.component.util

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun VerticalSpacer(
    height: Dp,
) = Spacer(modifier = Modifier.height(height))
