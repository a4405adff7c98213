/*
 * Retrofit interface that fetches device icons as DeviceIcons from a fixed JSON path.
 */
package com.privovio.basebusiness.api

import com.privovio.data.models.device.DeviceIcons
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

interface IconApi {

    @GET("/fingerprint/0/devicelist.json")
    fun getDeviceDevIcons(): Observable<DeviceIcons>

}
