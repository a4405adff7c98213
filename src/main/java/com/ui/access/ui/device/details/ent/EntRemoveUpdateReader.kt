/*
 * Turns a selected reader id into updateDoorReaders with a fixed location parameter; the call is
 * identical to EntPairUpdateReader's, so any difference between the two comes from param.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.UpdateLocationDeviceParam
import io.reactivex.ObservableSource
import kotlin.jvm.functions.Function1

internal class EntRemoveUpdateReader(
    private val model: EntDetailsViewModel,
    private val param: UpdateLocationDeviceParam
) : Function1<String, ObservableSource<out JsonResult<Any>>> {

    override fun invoke(selectedReaderId: String): ObservableSource<out JsonResult<Any>> =
        model.accessRepository.updateDoorReaders(selectedReaderId, param)

}
