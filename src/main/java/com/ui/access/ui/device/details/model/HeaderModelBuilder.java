/*
 * Chainable setter contract for the device details header row. It takes the key through the method
 * id_3, a Device, an access device name string, and a no-argument Kotlin callback typed
 * Function0<Unit> for clicks. Each setter returns the builder for chaining.
 */
package com.ui.access.ui.device.details.model;

import com.privovio.data.models.device.Device;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface HeaderModelBuilder {
  HeaderModelBuilder id_3(
      CharSequence key);

  HeaderModelBuilder device(Device device);

  HeaderModelBuilder accessDeviceName(String accessDeviceName);

  HeaderModelBuilder clickListener(Function0<Unit> clickListener);
}
