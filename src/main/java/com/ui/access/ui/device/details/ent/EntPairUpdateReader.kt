/*
 * Turns a selected reader id into the repository's updateDoorReaders call with the location
 * parameter fixed at construction, shaped as an RxJava flatMap mapper.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.UpdateLocationDeviceParam
import io.reactivex.ObservableSource
import kotlin.jvm.functions.Function1

internal class EntPairUpdateReader(
    private val model: EntDetailsViewModel,
    private val param: UpdateLocationDeviceParam
) : Function1<String, ObservableSource<out JsonResult<Any>>> {

    override fun invoke(selectedReaderId: String): ObservableSource<out JsonResult<Any>> =
        model.accessRepository.updateDoorReaders(selectedReaderId, param)

}
