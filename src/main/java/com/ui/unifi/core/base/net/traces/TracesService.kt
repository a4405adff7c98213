/*
 * Retrofit endpoint that sends a TracesBody as the JSON body of a PUT to /traces. Because the path
 * starts with a slash, it resolves from the base URL's host root.
 */
package com.ui.unifi.core.base.net.traces

import com.ui.unifi.core.base.net.traces.model.TracesBody
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.PUT

interface TracesService {

    @PUT("/traces")
    fun reportTrace(@Body traceBody: TracesBody): Completable
}
