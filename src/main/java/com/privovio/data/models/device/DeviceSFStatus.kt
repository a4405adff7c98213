/*
 * Maps status strings to enum entries; forStatusValue falls back to PENDING for null or any
 * unmatched string, such as "paused".
 */
package com.privovio.data.models.device

enum class DeviceSFStatus(val value: String?) {
    PENDING("pending"),
    RUNNING("running"),
    COMPLETED("completed"),
    FAILED("failed");

    companion object {
        fun forStatusValue(value: String?): DeviceSFStatus{
            return entries.firstOrNull { it.value == value } ?: PENDING
        }
    }
}
