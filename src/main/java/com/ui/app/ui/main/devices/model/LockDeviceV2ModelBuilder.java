package com.ui.app.ui.main.devices.model;

import android.view.View;

import com.privovio.data.models.hotel.AdoptedLockDevice;

/**
 * A builder interface to ease constructing models from outside of the model class.
 *
 * <p>Each setter returns the builder, so that several values can be set by chaining calls.
 *
 * @see LockDeviceV2Model_
 */
public interface LockDeviceV2ModelBuilder {

  /**
   * Takes the id as a CharSequence rather than a number.
   */
  LockDeviceV2ModelBuilder id_3(CharSequence arg0);

  /**
   * Takes an AdoptedLockDevice, where the pending variant takes a ScanResultLock.
   */
  LockDeviceV2ModelBuilder device(AdoptedLockDevice device);

  LockDeviceV2ModelBuilder showDivider(boolean showDivider);

  LockDeviceV2ModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * A boxed Integer, so null is accepted and kept apart from any number.
   */
  LockDeviceV2ModelBuilder layoutBg(Integer layoutBg);
}
