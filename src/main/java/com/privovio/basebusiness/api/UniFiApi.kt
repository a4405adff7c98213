/*
 * Retrofit interface for loading contracts and posting agreement to them.
 */
package com.privovio.basebusiness.api

import com.privovio.data.models.unifi.ContractsResponse
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UniFiApi {

    @GET("/load/json")
    fun getContracts(
        @Query("sid") sid: String = "YOUR_CONTRACTS_SID",
        @Query("gkey") gkey: String = "YOUR_CONTRACTS_GKEY"
    ): Observable<ContractsResponse>

    /**
     * The agreement fields go from the map as URL query parameters, and the raw ResponseBody is
     * returned undecoded.
     */
    @POST("/send")
    fun agreeToContracts(@QueryMap params: Map<String, String>): Observable<ResponseBody>

}
