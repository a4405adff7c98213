/*
 * Converts a UserAssetsInfo response into UserAssetsStatus whose first argument is true exactly
 * when data is present; a null data yields (false, null).
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.privovio.data.models.JsonResult
import com.privovio.data.models.access.UserAssetsInfo
import com.privovio.data.models.access.UserAssetsStatus
import io.reactivex.rxjava3.functions.Function

internal object UserAssetsStatusFunction : Function<JsonResult<UserAssetsInfo>, UserAssetsStatus> {

    override fun apply(it: JsonResult<UserAssetsInfo>): UserAssetsStatus =
        UserAssetsStatus(it.data != null, it.data)
}
