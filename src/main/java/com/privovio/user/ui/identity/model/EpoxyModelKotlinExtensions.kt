package com.privovio.user.ui.identity.model

import com.airbnb.epoxy.ModelCollector

/*
 * Builder functions for this package's Epoxy models, in the form Epoxy's Kotlin extensions take:
 * each adds a new model, set up by the block, to the controller or group it is called in.
 */

inline fun ModelCollector.inviteUserStandard(modelInitializer: InviteUserStandardModel_.() -> Unit) {
    add(InviteUserStandardModel_().apply {
        modelInitializer()
    })
}

inline fun ModelCollector.inviteUserStandardTip(modelInitializer: InviteUserStandardTipModel_.() -> Unit) {
    add(InviteUserStandardTipModel_().apply {
        modelInitializer()
    })
}
