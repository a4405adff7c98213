/*
 * Subscribe callback that sets the door being tested as soon as the wiring test stream starts. It
 * does this through TestWiringDoorExtensionsState.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.device.DeviceExtensionsExtras
import io.reactivex.disposables.Disposable
import kotlin.jvm.functions.Function1

internal class TestWiringDoorStart(
    private val viewModel: EntDetailsViewModel,
    private val testDeviceExtensionsExtras: DeviceExtensionsExtras
) : Function1<Disposable, Unit> {
    override fun invoke(disposable: Disposable) {
        viewModel.setState(TestWiringDoorExtensionsState(testDeviceExtensionsExtras))
    }

}
