package com.privovio.user.ui.chooseuser

import com.airbnb.epoxy.ModelCollector

/*
 * Builder functions for this package's Epoxy models, in the form Epoxy's Kotlin extensions take:
 * each adds a new model, set up by the block, to the controller or group it is called in.
 */

inline fun ModelCollector.chooseUserItemModel(modelInitializer: ChooseUserItemModelBuilder.() -> Unit) {
    add(ChooseUserItemModel_().apply {
        modelInitializer()
    })
}
