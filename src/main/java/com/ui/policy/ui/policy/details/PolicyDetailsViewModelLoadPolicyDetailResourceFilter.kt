/*
 * Predicate that passes only ids not already in resourcesIds, dropping repeats by a linear scan of
 * the list.
 */
package com.ui.policy.ui.policy.details

class PolicyDetailsViewModelLoadPolicyDetailResourceFilter(private val resourcesIds: List<String>) :
    (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return it !in resourcesIds
    }
}
