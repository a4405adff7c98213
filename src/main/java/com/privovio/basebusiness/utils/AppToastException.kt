/*
 * Carries a string resource id for AppToast.showError, and its message appends a random UUID.
 */
package com.privovio.basebusiness.utils

import androidx.annotation.StringRes
import java.util.UUID

open class AppToastException(
    @StringRes val msgRes: Int
) : Exception(
    "$msgRes${UUID.randomUUID()}"
)
