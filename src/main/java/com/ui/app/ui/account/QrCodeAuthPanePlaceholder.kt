package com.ui.app.ui.account

import androidx.compose.runtime.Composable

/**
 * Empty composable content.
 */
internal val qrCodeAuthPanePlaceholder: @Composable () -> Unit = {}
