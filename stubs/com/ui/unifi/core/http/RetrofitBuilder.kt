// Stand-in for the console SDK's com.ui.unifi.core.http.RetrofitBuilder (SDK not served): a Retrofit for one
// service with kotlinx JSON bodies and RxJava 3 calls.
package com.ui.unifi.core.http

import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.lang.reflect.Type

class RetrofitBuilder(
    private val baseUrl: String,
    private val json: Json = Json { ignoreUnknownKeys = true },
    private val okHttpClient: OkHttpClient = OkHttpClient(),
) {
    fun build(): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .addConverterFactory(JsonConverterFactory(json))
        .build()

    private class JsonConverterFactory(private val json: Json) : Converter.Factory() {
        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody> {
            val serializer = json.serializersModule.serializer(type)
            return Converter<Any, RequestBody> { json.encodeToString(serializer, it).toRequestBody(MEDIA_TYPE) }
        }

        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
            val serializer = json.serializersModule.serializer(type)
            return Converter<ResponseBody, Any?> { body -> body.use { json.decodeFromString(serializer, it.string()) } }
        }
    }

    private companion object {
        val MEDIA_TYPE = "application/json".toMediaType()
    }
}
