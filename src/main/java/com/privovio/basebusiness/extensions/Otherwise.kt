/*
 * A singleton BooleanExt, built with true and typed on Nothing.
 */
package com.privovio.basebusiness.extensions

object Otherwise: BooleanExt<Nothing>(true)
