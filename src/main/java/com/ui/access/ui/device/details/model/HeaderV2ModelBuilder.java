/*
 * Declares the chained setters for a HeaderV2Model_ row, each returning the builder: an id key,
 * the device, the access device name and a click listener.
 */
package com.ui.access.ui.device.details.model;

import com.privovio.data.models.device.Device;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate {@link HeaderV2Model_} instances.
 *
 */
public interface HeaderV2ModelBuilder {

  HeaderV2ModelBuilder id_3(CharSequence id);

  HeaderV2ModelBuilder device(Device device);

  HeaderV2ModelBuilder accessDeviceName(String accessDeviceName);

  HeaderV2ModelBuilder clickListener(Function0<Unit> clickListener);
}
