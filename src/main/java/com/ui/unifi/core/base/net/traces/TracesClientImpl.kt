/*
 * Builds a Retrofit TracesService against the environment's traces URL and forwards every report
 * call to it unchanged. The service is created once, when the client is constructed. Its JSON
 * setup decides how trace bodies are written.
 */
package com.ui.unifi.core.base.net.traces

import com.ui.unifi.core.base.Environment
import com.ui.unifi.core.base.net.traces.model.SupportPinTraceBody
import com.ui.unifi.core.base.net.traces.model.TraceBody
import com.ui.unifi.core.base.net.traces.model.TracesBody
import com.ui.unifi.core.http.RetrofitBuilder
import io.reactivex.rxjava3.core.Completable
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

class TracesClientImpl(environment: Environment) : TracesClient {

    private val service = RetrofitBuilder(
        baseUrl = environment.tracesUrl,
        json = Json {
            // Needed so that defaulted fields such as namespace, type and timestamp are still
            // written to the request.
            encodeDefaults = true
            ignoreUnknownKeys = true
            // Each polymorphic TraceBody gets a "name" field that names its subclass.
            classDiscriminator = "name"
            serializersModule = SerializersModule {
                // SupportPinTraceBody is the only registered subclass. Any other TraceBody subtype
                // cannot be serialized polymorphically.
                polymorphic(TraceBody::class) {
                    subclass(SupportPinTraceBody::class, SupportPinTraceBody.serializer())
                }
            }
        }
    ).build().create(TracesService::class.java)

    override fun reportTrace(tracesBody: TracesBody): Completable = service.reportTrace(tracesBody)
}
