/*
 * Single-method callback that reports a newly selected display timeout option.
 */
package com.ui.access.ui.device.details.compose

import com.ui.access.ui.device.details.da.DisplayTimeoutType

interface Callbacks{
    fun changeListener(timeoutType: DisplayTimeoutType)
}
