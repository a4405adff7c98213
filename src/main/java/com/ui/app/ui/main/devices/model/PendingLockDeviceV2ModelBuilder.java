package com.ui.app.ui.main.devices.model;

import android.view.View;

import com.privovio.data.models.hotel.ScanResultLock;

/**
 * A builder interface to ease constructing models from outside of the model class.
 *
 * <p>Each setter returns the builder, so that several values can be set by chaining calls.
 *
 * @see PendingLockDeviceV2Model_
 */
public interface PendingLockDeviceV2ModelBuilder {

  /**
   * Takes the id as a CharSequence rather than a number.
   */
  PendingLockDeviceV2ModelBuilder id_3(CharSequence arg0);

  /**
   * Takes a ScanResultLock, where the adopted variant takes an AdoptedLockDevice.
   */
  PendingLockDeviceV2ModelBuilder device(ScanResultLock device);

  PendingLockDeviceV2ModelBuilder showDivider(boolean showDivider);

  PendingLockDeviceV2ModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * A boxed Integer, so null can be passed and is compared apart from 0.
   */
  PendingLockDeviceV2ModelBuilder layoutBg(Integer layoutBg);
}
