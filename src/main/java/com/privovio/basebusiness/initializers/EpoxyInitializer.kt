/*
 * Turns on Epoxy's duplicate-model filtering as the default for all controllers at startup.
 */
package com.privovio.basebusiness.initializers

import android.app.Application
import com.airbnb.epoxy.EpoxyController
import com.privovio.basebusiness.base.AppInitializer

class EpoxyInitializer : AppInitializer {
    override fun init(applicaton: Application) {
        EpoxyController.setGlobalDuplicateFilteringDefault(true)
    }
}
