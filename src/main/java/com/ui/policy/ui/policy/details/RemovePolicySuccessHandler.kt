/*
 * Each call posts a new PolicyUpdateEvent on the default EventBus, whatever the result holds.
 */
package com.ui.policy.ui.policy.details

import com.ui.policy.event.PolicyUpdateEvent
import com.privovio.data.models.JsonResult
import org.greenrobot.eventbus.EventBus

object RemovePolicySuccessHandler : (JsonResult<String>) -> Unit {

    override fun invoke(result: JsonResult<String>) {
        // The result's contents are never read.
        EventBus.getDefault().post(PolicyUpdateEvent())
    }
}
