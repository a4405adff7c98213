package com.ui.systemlog.ui.v2.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$SystemLogRowComposableKt$2` {
    /**
     * Static singleton lambda for caching composable functions that take no arguments. This cache
     * always holds the same instance of the lambda and never changes the value. This is intended
     * to avoid extra allocations from lambdas that cannot be remembered because they are in a
     * different scope than the composition. Compose can assume this value never changes.
     */
    internal val `lambda$_529150123`: @Composable () -> Unit = composableLambdaInstance(
        -529150123,
        false,
        @Composable {
            // A fixed seconds-old label keeps this preview the same whatever the clock reads; the
            // empty onClick means tapping the row does nothing.
            SystemLogRow(data = getRowPreviewData(), getLatestDate = { "59 seconds ago" }, onClick = {})
        }
    ) as @Composable () -> Unit
}
