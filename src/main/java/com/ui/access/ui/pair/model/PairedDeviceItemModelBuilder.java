/*
 * Declares the chainable setters for a paired-device list row: each takes one value for the row
 * and returns the builder, so calls can be strung together before the model is added.
 */
package com.ui.access.ui.pair.model;

import android.view.View;

import com.privovio.data.models.device.Device;

public interface PairedDeviceItemModelBuilder {
  PairedDeviceItemModelBuilder id_3(CharSequence id);

  PairedDeviceItemModelBuilder checked(boolean checked);

  PairedDeviceItemModelBuilder confirmedByTestWiring(boolean confirmedByTestWiring);

  PairedDeviceItemModelBuilder layoutBg(Integer layoutBg);

  PairedDeviceItemModelBuilder device(Device device);

  PairedDeviceItemModelBuilder portName(String portName);

  PairedDeviceItemModelBuilder showDivider(boolean showDivider);

  PairedDeviceItemModelBuilder locateClickListener(View.OnClickListener locateClickListener);

  PairedDeviceItemModelBuilder checkedChangeListener(
      PairedDeviceItemModel.OnCheckedChangeListener checkedChangeListener);
}
