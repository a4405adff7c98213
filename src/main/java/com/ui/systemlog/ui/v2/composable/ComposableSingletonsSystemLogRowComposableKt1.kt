package com.ui.systemlog.ui.v2.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$SystemLogRowComposableKt$1` {
    /**
     * Static singleton lambda for caching composable functions that take no arguments. This cache
     * always holds the same instance of the lambda and never changes the value. This is intended
     * to avoid extra allocations from lambdas that cannot be remembered because they are in a
     * different scope than the composition. Compose can assume this value never changes.
     */
    internal val `lambda$_395829077`: @Composable () -> Unit = composableLambdaInstance(
        -395829077,
        false,
        @Composable {
            // A fixed date string keeps this preview the same whatever the current time; the empty
            // onClick means tapping the row does nothing.
            SystemLogRow(data = getRowPreviewData(), getLatestDate = { "Yesterday" }, onClick = {})
        }
    ) as @Composable () -> Unit
}
