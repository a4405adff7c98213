/*
 * Compare the running device's SDK level against inclusive lower and upper bounds.
 */
package com.privovio.basebusiness.ui.superbottomsheet

import android.os.Build

internal fun hasMinimumSdk(minimumSdk: Int) = Build.VERSION.SDK_INT >= minimumSdk

internal fun hasMaximumSdk(maximumSdk: Int) = Build.VERSION.SDK_INT <= maximumSdk
