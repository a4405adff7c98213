/*
 * A UI effect that carries a mutable ArrayList of Policy objects.
 */
package com.privovio.user.ui.detail.policy

import com.privovio.data.models.policy.Policy

data class SelectPolicyResult(val policies: ArrayList<Policy>) : UIEffect()
