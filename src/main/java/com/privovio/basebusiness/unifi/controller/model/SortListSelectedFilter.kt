/*
 * When used as a sort key, the selected console's controller yields false and all others true, so
 * it orders first.
 */
package com.privovio.basebusiness.unifi.controller.model

import com.privovio.basebusiness.preference.AppPreference

class SortListSelectedFilter(private val appPreference: AppPreference) : (Controller) -> Comparable<*>? {
    override fun invoke(it: Controller): Comparable<*>? {
        return it.id != appPreference.getSelectedDeviceConsoleId()
    }
}
