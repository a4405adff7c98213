/*
 * Two kinds of policy, USER and GROUP, kept by @Keep against code shrinking.
 */
package com.privovio.user.ui.detail.policy

import androidx.annotation.Keep

@Keep
enum class PolicyType {
    USER,
    GROUP
}
