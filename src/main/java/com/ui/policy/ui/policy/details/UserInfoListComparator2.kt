/*
 * Sorts PolicyObject items by object_name using String ordering, putting null names first.
 */
package com.ui.policy.ui.policy.details

import com.privovio.data.models.policy.PolicyObject
import java.util.Comparator

class UserInfoListComparator2<T> : Comparator<T> {

    override fun compare(policyObject1: T, policyObject2: T): Int {
        // Elements that are not PolicyObject throw ClassCastException at these casts.
        val objectName1: String? = (policyObject1 as PolicyObject).object_name
        val objectName2: String? = (policyObject2 as PolicyObject).object_name
        return compareValues(objectName1, objectName2)
    }
}
