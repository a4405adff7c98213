/*
 * Sealed root for reader kinds; @Keep keeps code shrinking from removing or renaming it.
 */
package com.ui.access.ui.device.details.retrofit

import androidx.annotation.Keep

@Keep
sealed class ReaderType
