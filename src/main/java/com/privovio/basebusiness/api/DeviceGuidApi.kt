/*
 * Retrofit suspend endpoints that read device GUID JSON: one fetches the public list, the other a
 * single GUID, both decoded into DeviceGuidsModel.
 */
package com.privovio.basebusiness.api

import com.privovio.data.models.device.DeviceGuidsModel
import retrofit2.http.GET
import retrofit2.http.Path

interface DeviceGuidApi {
    @GET("/fingerprint/ui/public.json")
    suspend fun fetchDeviceGuids(): DeviceGuidsModel

    /**
     * Retrofit URL-encodes guid into the path, and the leading slash resolves from the host root.
     */
    @GET("/fingerprint/ui/guids/{guid}.json")
    suspend fun fetchDeviceInfoByGuid(
        @Path("guid") guid: String
    ): DeviceGuidsModel
}
