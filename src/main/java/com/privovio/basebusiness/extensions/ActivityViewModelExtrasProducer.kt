/*
 * Supplies CreationExtras at call time: a caller-given producer wins, otherwise the activity's
 * default extras are returned.
 */
package com.privovio.basebusiness.extensions

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?, private val thisViewModels: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: thisViewModels.defaultViewModelCreationExtras
    }
}
