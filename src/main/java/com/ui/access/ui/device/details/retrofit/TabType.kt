/*
 * Three tabs, each with a fixed Int value from 0 to 2.
 */
package com.ui.access.ui.device.details.retrofit

import androidx.annotation.Keep

@Keep
enum class TabType(val value: Int) {

    Location1(0),
    Location2(1),
    Emergency(2)

}
