/*
 * Declares the chainable setters for a paired protect-device row; each returns the builder so
 * calls chain, and the device is a ProtectDeviceInfo rather than a Device.
 */
package com.ui.access.ui.pair.model;

import com.privovio.data.models.device.ProtectDeviceInfo;

public interface PairedProtectDeviceItemModelBuilder {
  PairedProtectDeviceItemModelBuilder id_3(CharSequence id);

  PairedProtectDeviceItemModelBuilder checked(boolean checked);

  PairedProtectDeviceItemModelBuilder layoutBg(Integer layoutBg);

  PairedProtectDeviceItemModelBuilder device(ProtectDeviceInfo device);

  PairedProtectDeviceItemModelBuilder showDivider(boolean showDivider);

  PairedProtectDeviceItemModelBuilder checkedChangeListener(
      PairedProtectDeviceItemModel.OnCheckedChangeListener checkedChangeListener);
}
