/*
 * Lists the three statuses that ApplePassBundles.getStatus can return.
 */
package com.privovio.data.models.user

enum class ApplePassDeviceStatus {
    ACTIVE,
    SUSPENDED,
    DISABLED,
}
