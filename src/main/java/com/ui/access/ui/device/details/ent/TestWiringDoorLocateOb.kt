/*
 * Maps a reader id to the repository's locateDevice request, for use as an Rx flatMap function.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.JsonResult
import io.reactivex.ObservableSource
import kotlin.jvm.functions.Function1

internal class TestWiringDoorLocateOb(
    private val viewModel: EntDetailsViewModel,
) : Function1<String, ObservableSource<out JsonResult<String>>> {
    override fun invoke(readerId: String): ObservableSource<out JsonResult<String>> =
        viewModel.accessRepository.locateDevice(readerId)
}
