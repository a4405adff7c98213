/*
 * Contract for uploading a TracesBody, with completion or an error reported through an Rx
 * Completable.
 */
package com.ui.unifi.core.base.net.traces

import com.ui.unifi.core.base.net.traces.model.TracesBody
import io.reactivex.rxjava3.core.Completable

interface TracesClient {

    fun reportTrace(tracesBody: TracesBody): Completable
}
