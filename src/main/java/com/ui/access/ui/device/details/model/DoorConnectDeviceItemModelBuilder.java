/*
 * Declares the chainable setters for a DoorConnectDeviceItemModel row (key id, callback, device
 * and door name), each returning the builder.
 */
package com.ui.access.ui.device.details.model;

import com.privovio.data.models.device.UniFiDevice;

public interface DoorConnectDeviceItemModelBuilder {
  DoorConnectDeviceItemModelBuilder id_3(CharSequence key);

  DoorConnectDeviceItemModelBuilder callback(DoorConnectDeviceItemModel.Callback callback);

  DoorConnectDeviceItemModelBuilder device(UniFiDevice device);

  DoorConnectDeviceItemModelBuilder doorName(String doorName);
}
