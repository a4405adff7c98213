/*
 * Declares chained setters for a reset model's id and its Device.
 */
package com.ui.access.ui.device.details.model;

import com.privovio.data.models.device.Device;

public interface DeviceResetModelBuilder {

  DeviceResetModelBuilder id_3(CharSequence id);

  DeviceResetModelBuilder device(Device device);
}
