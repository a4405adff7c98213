/*
 * Retrofit interface that takes the full URL on each call and decodes the response into
 * ConsoleSystemInfo.
 */
package com.privovio.basebusiness.unifi.http.systeminfo

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface ConsoleSystemInfoService {
    @GET
    fun systemInfo(@Url url: String): Single<ConsoleSystemInfo>
}
