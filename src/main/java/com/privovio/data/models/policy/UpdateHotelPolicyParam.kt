/*
 * Holds an optional, reassignable list of lock policy resources, null by default.
 */
package com.privovio.data.models.policy

class UpdateHotelPolicyParam(
    var lock_resources: List<LockPolicyResource>? = null,
)
