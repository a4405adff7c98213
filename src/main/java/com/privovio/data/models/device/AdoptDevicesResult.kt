/*
 * Holds counts of devices adopted successfully and of those that failed.
 */
package com.privovio.data.models.device

data class AdoptDevicesResult(val success: Int, val failed: Int);
