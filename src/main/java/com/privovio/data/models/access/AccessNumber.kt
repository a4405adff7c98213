/*
 * Groups the per-category totals for access policies, devices, locations, NFC, users and visitors
 * into one record.
 */
package com.privovio.data.models.access

data class AccessNumber(
    val access_policy: AccessPolicyNumber,
    val device: DeviceNumber,
    val location: LocationNumber,
    val nfc: NfcNumber,
    val user: UserNumber,
    val visitor: VisitorNumber
)
