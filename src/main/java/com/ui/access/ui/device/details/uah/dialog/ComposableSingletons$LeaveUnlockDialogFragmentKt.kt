/*
 * Holds one shared composable lambda, built once through composableLambdaInstance, that draws the
 * 24 dp close icon for the leave-unlock dialog.
 */
package com.ui.access.ui.device.details.uah.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ui.access.R

object `ComposableSingletons$LeaveUnlockDialogFragmentKt` {
    // Close icon of the leave-unlock dialog
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$-1752831908`: @Composable () -> Unit =
        composableLambdaInstance(-1752831908, false, @Composable {
            // The null contentDescription makes accessibility services treat the icon as
            // decorative, and the 24 dp size overrides the drawable's own size.
            Icon(
                painter = painterResource(R.drawable.icon_close_full_v2),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }) as @Composable () -> Unit
}
