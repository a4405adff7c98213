/*
 * Expand keys, each holding a dotted string whose prefix marks it as location-level or
 * device-level.
 */
package com.privovio.data.models.dashboard

enum class LocationApiExpands(val value: String) {
  /**
   * Only value holds the dotted form; the constant name differs, so callers need value rather than
   * name.
   */
  LOCATION_STATE("location.state"),
  LOCATION_GUARD("location.guard"),
  LOCATION_THUMBNAIL("location.thumbnail"),
  LOCATION_UNLOCK_SCHEDULE("location.unlock_schedule"),
  DEVICE_ACCESS_METHOD("device.access_method"),
  DEVICE_WIRE_STATE("device.wire_state"),
  DEVICE_LOCK_STATE("device.lock_state"),
  DEVICE_CAP("device.cap"),
  DEVICE_PORT_SETTING("device.port_setting"),
  DEVICE_EDITABLE_SETTINGS("device.editable_settings"),
  LOCATION_LAST_ACTIVITY("location.last_activity"),
  DEVICE_THUMBNAIL("device.thumbnail")
}
