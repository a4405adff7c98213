/*
 * Unwraps the AccessPrefetchInfo payload from a JsonResult, as an RxJava mapping function.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.privovio.data.models.JsonResult
import com.privovio.data.models.access.AccessPrefetchInfo
import io.reactivex.rxjava3.functions.Function

internal object AccessPrefetchInfoMapper : Function<JsonResult<AccessPrefetchInfo>, AccessPrefetchInfo> {
    /**
     * A null data field throws NullPointerException here, which fails the stream.
     */
    override fun apply(result: JsonResult<AccessPrefetchInfo>): AccessPrefetchInfo = result.data!!
}
