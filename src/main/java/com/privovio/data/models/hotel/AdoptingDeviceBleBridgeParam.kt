/*
 * Carries a nullable map from string keys to AdoptingDeviceBleBridge entries.
 */
package com.privovio.data.models.hotel

data class AdoptingDeviceBleBridgeParam(
    val list: Map<String, AdoptingDeviceBleBridge>?
)
