/*
 * Subscribe callback for confirming a door as correctly wired. It increments the confirmed count
 * taken from the state captured at creation. It then applies the confirmation reducer.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.device.DeviceExtensionsExtras
import io.reactivex.disposables.Disposable
import kotlin.jvm.functions.Function1

internal class TestWiringDoorCorrectStart(
    private val initialState: EntDetailsViewState,
    private val viewModel: EntDetailsViewModel,
    private val deviceExtensionsExtras: DeviceExtensionsExtras,
) : Function1<Disposable, Unit> {
    override fun invoke(disposable: Disposable) {

        // The count comes from initialState, not the live state, so it is one more than the value
        // at construction time.
        val confirmedDoorCount = initialState.confirmedDoorCount + 1

        viewModel.setState(
            TestWiringDoorCorrectState(
                deviceExtensionsExtras,
                confirmedDoorCount,
                initialState
            )
        )
    }

}
