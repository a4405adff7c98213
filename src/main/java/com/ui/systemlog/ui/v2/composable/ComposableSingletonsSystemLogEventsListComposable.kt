/*
 * Caches composable lambdas for the system log events list: two run inside a LazyItemScope as lazy
 * list items, one showing loading skeletons and one a progress indicator, and two private plain
 * lambdas also render skeletons.
 */
package com.ui.systemlog.ui.v2.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$SystemLogEventsListComposableKt` {
    internal val `lambda$1838320907`: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        1838320907,
        false,
        @Composable fun LazyItemScope.() {
            SystemLogSkeletons()
        }
    ) as @Composable LazyItemScope.() -> Unit

    internal val `lambda$_1073197374`: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        -1073197374,
        false,
        @Composable fun LazyItemScope.() {
            // fillParentMaxWidth sizes the indicator to the lazy list's width rather than the
            // item's own measured width, so it spans the list.
            SystemLogProgressIndicator(
                modifier = Modifier.fillParentMaxWidth()
            )
        }
    ) as @Composable LazyItemScope.() -> Unit

    private val `lambda$_48318605`: @Composable () -> Unit = composableLambdaInstance(
        -48318605,
        false,
        @Composable {
            SystemLogSkeletons()
        }
    ) as @Composable () -> Unit

    private val `lambda$_1742053367`: @Composable () -> Unit = composableLambdaInstance(
        -1742053367,
        false,
        @Composable {
            SystemLogSkeletons()
        }
    ) as @Composable () -> Unit

}
