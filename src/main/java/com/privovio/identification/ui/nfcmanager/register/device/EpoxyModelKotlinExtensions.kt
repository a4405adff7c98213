package com.privovio.identification.ui.nfcmanager.register.device

import com.airbnb.epoxy.EpoxyController

/**
 * Adds a TypeInDevicesItemView model set up by modelInitializer to the controller.
 */
inline fun EpoxyController.typeInDevicesItemView(modelInitializer: TypeInDevicesItemViewModel_.() -> Unit) {
    add(TypeInDevicesItemViewModel_().apply { modelInitializer() })
}
