/*
 * Renders QrScanner with a no-op scan callback and the shared gradient background.
 */
package com.ui.app.ui.account

import androidx.compose.runtime.Composable

@Composable
fun qrScannerPreview() {
    QrScanner(
        onCodeScanned = { },
        qrScannerBackground = qrScannerBackground,
    )
}
