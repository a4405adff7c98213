/*
 * Carries a hotel lock policy request: name, configs, resources, subjects and a schedule id.
 */
package com.privovio.data.models.policy

data class AddHotelPolicyParam(
    var lock_policy_name: String? = null,

    var lock_configs: List<AddHotelPolicyConfig>? = null,

    var lock_resources: List<PolicyResourceParam>? = null,

    var lock_subjects: List<PolicySubjectParam>? = null,


    var schedule_id: String? = null,
)
