/*
 * Wraps a custom-schedule callback so that every interface call is forwarded to it through Kotlin
 * delegation.
 */
package com.ui.policy.ui.schedule.leave

import com.ui.policy.ui.policy.model.PolicySelectScheduleModel

class CustomScheduleCallbackDelegate(callback: PolicySelectScheduleModel.CustomScheduleCallback) :
    PolicySelectScheduleModel.CustomScheduleCallback by callback
