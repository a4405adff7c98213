/*
 * Declares the chained setters for a HeaderConnectedModel_ row, each returning the builder: an id
 * key, the device, the access device name and the protect click listener.
 */
package com.ui.access.ui.device.details.model;

import com.privovio.data.models.device.UniFiDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate {@link HeaderConnectedModel_} instances.
 *
 */
public interface HeaderConnectedModelBuilder {

  HeaderConnectedModelBuilder id_3(CharSequence id);

  HeaderConnectedModelBuilder device(UniFiDevice device);

  HeaderConnectedModelBuilder accessDeviceName(String accessDeviceName);

  HeaderConnectedModelBuilder protectClickListener(Function0<Unit> protectClickListener);
}
