/*
 * Lets subclasses supply a Retrofit instance and creates service implementations from it.
 */
package com.privovio.basebusiness.retrofit

import retrofit2.Retrofit

abstract class BaseRetrofitClient {
    protected abstract fun retrofit(): Retrofit

    /**
     * Calls retrofit() again on every create, so in HttpRetrofitClient each service gets its own
     * Retrofit and OkHttpClient.
     */
    fun <T> create(classz: Class<T>): T {
        return retrofit().create(classz)
    }
}
