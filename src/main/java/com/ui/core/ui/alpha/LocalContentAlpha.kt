/*
 * Composition-local content alpha that defaults to fully opaque 1f when nothing provides one.
 */
package com.ui.core.ui.alpha

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalContentAlpha: ProvidableCompositionLocal<Float> = compositionLocalOf { 1f }
