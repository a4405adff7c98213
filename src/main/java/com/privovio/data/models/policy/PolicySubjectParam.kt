/*
 * Carries a mutable, nullable subject type and id pair.
 */
package com.privovio.data.models.policy

data class PolicySubjectParam(
    var subject_type: String? = null,
    var subject_id: String? = null) {


}
