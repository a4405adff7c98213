/*
 * Keeps each toolbar content composable as a stored lambda value, so a caller can pass one shared
 * instance instead of writing a new lambda at every use. Lambdas typed RowScope.() -> Unit need a
 * RowScope receiver and wrap the row-scoped contents, while the plain () -> Unit ones can be
 * invoked anywhere.
 */
package com.ui.core.ui.component.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Invoking this draws nothing, because the wrapped content is empty.
 */
internal val toolbarLambda732516065: @Composable RowScope.() -> Unit =
    @Composable { UiToolbarEmptyContent() }

internal val toolbarLambda2111841633: @Composable RowScope.() -> Unit =
    @Composable { UiToolbarArrowContent() }

internal val toolbarLambda1242948838: @Composable RowScope.() -> Unit =
    @Composable { UiToolbarFirstRowContent() }

/**
 * Needs no RowScope receiver, unlike the row-scoped lambdas above.
 */
internal val toolbarLambda1751064054: @Composable () -> Unit =
    @Composable { UiToolbarFirstContent() }

internal val toolbarLambda761238137: @Composable () -> Unit =
    @Composable { UiToolbarLongTitleContent() }

internal val toolbarLambda1544349696: @Composable RowScope.() -> Unit =
    @Composable { UiToolbarSecondRowContent() }

internal val toolbarLambda2072242695: @Composable RowScope.() -> Unit =
    @Composable { UiToolbarThirdRowContent() }

internal val toolbarLambda563345641: @Composable () -> Unit =
    @Composable { UiToolbarCancelContent() }

/**
 * Draws a visible progress indicator beside a disabled Save text button.
 */
internal val toolbarLambda1226098103: @Composable RowScope.() -> Unit =
    @Composable { UiToolbarSaveContent() }

internal val toolbarLambda1866248624: @Composable RowScope.() -> Unit =
    @Composable { UiToolbarSideContainerContent() }

internal val toolbarLambda1819233120: @Composable () -> Unit =
    @Composable { UiToolbarSecondContent() }

internal val toolbarLambda578620507: @Composable () -> Unit =
    @Composable { UiToolbarBatteryContent() }

/**
 * Shows the long-titled toolbar whose navigation slot holds the battery indicator.
 */
internal val toolbarLambda861090971: @Composable () -> Unit =
    @Composable { UiToolbarLongTitleCustomContent() }
