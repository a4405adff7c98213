/*
 * Routes warnings to the catalog's shared logger, and drops them silently while it is null.
 */
package com.ui.product.catalog.uidb.storage.util

import com.ui.common.logger.Logger
import com.ui.product.catalog.uidb.UiDBProductCatalog

private val logger: Logger?
    get() = UiDBProductCatalog.logger

internal fun logWarn(message: () -> String, error: Throwable? = null) {
  // The message lambda is evaluated only when a logger is present.
  logger?.logWarn(message(), error)
}
