/*
 * Composable color getter yielding Compose's "no color set" sentinel instead of any real color.
 */
package com.privovio.basebusiness.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun deviceHelperToolbarDrawable1(): Color = Color.Unspecified
