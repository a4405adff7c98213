/*
 * Wraps an AccessPrefetchInfo in UCoreControllerClient.AccessInfo, setting only prefetchInfo so
 * every other constructor parameter keeps its default.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.privovio.data.models.access.AccessPrefetchInfo
import io.reactivex.rxjava3.functions.Function

internal object AccessPrefetchInfoFunction :
    Function<AccessPrefetchInfo, UCoreControllerClient.AccessInfo> {

    override fun apply(it: AccessPrefetchInfo): UCoreControllerClient.AccessInfo =
        UCoreControllerClient.AccessInfo(prefetchInfo = it)
}
