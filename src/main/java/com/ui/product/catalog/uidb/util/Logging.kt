package com.ui.product.catalog.uidb.util

import com.ui.product.catalog.uidb.UiDBProductCatalog

// The message lambda runs only when a logger is set.
internal fun logVerbose(message: () -> String) {
    UiDBProductCatalog.logger?.logVerbose(message())
}
