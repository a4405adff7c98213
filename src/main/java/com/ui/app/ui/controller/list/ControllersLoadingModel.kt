/*
 * Epoxy model for a loading placeholder row. Its bind adds nothing beyond the base model, and its
 * holder binds no views.
 */
package com.ui.app.ui.controller.list

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.privovio.library.epoxy.KotlinEpoxyHolder

abstract class ControllersLoadingModel : EpoxyModelWithHolder<ControllersLoadingModel.Holder>() {
    override fun bind(holder: Holder) {
        super.bind(holder)
    }

    class Holder : KotlinEpoxyHolder() {

    }
}
