/*
 * Two stored composable lambdas: one sets content alpha to full, one draws a secondary-colored tab
 * indicator.
 */
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * The provided block is empty, so this lambda draws nothing.
 */
val lambda_1: @Composable () -> Unit = { CompositionLocalProvider(LocalContentAlpha provides 1.0f) { } }

internal val lambda_2: @Composable () -> Unit = {
    TabRowDefaults.Indicator(color = MaterialTheme.colors.secondary)
}
