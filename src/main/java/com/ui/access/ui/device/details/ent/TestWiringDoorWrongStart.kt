/*
 * No-op subscribe callback for the wrong-door request.
 */
package com.ui.access.ui.device.details.ent

import io.reactivex.disposables.Disposable
import kotlin.jvm.functions.Function1

internal object TestWiringDoorWrongStart : Function1<Disposable, Unit> {
    override fun invoke(disposable: Disposable) {
        // Nothing to do on subscribe
    }
}
