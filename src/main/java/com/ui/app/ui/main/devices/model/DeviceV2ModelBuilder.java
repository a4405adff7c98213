package com.ui.app.ui.main.devices.model;

import android.view.View;

import com.privovio.data.models.device.Device;

/**
 * A builder interface to ease constructing models from outside of the model class.
 *
 * <p>Each setter returns the builder, so that several values can be set by chaining calls.
 *
 * @see DeviceV2Model_
 */
public interface DeviceV2ModelBuilder {

  /**
   * Takes the id as a CharSequence rather than a number.
   */
  DeviceV2ModelBuilder id_3(CharSequence arg0);

  /**
   * Takes an object rather than a primitive, so a null device can be passed.
   */
  DeviceV2ModelBuilder device(Device device);

  DeviceV2ModelBuilder showDivider(boolean showDivider);

  DeviceV2ModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * A boxed Integer, so null can be passed as well as any number.
   */
  DeviceV2ModelBuilder layoutBg(Integer layoutBg);
}
