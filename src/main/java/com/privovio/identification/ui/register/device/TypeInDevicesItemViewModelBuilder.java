/*
 * Declares thirteen chainable setters for a device list item model, each returning the builder so
 * that calls can be strung together.
 */
package com.privovio.identification.ui.register.device;

import com.privovio.data.models.device.Device;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TypeInDevicesItemViewModelBuilder {

  /**
   * This is a boxed Integer, so null is accepted here, unlike the primitive locationVisibility.
   */
  TypeInDevicesItemViewModelBuilder bgLayout(Integer bgLayout);

  TypeInDevicesItemViewModelBuilder uniId(String uniId);

  TypeInDevicesItemViewModelBuilder type(String type);

  TypeInDevicesItemViewModelBuilder device(String device);

  TypeInDevicesItemViewModelBuilder location(String location);

  TypeInDevicesItemViewModelBuilder idText(CharSequence idText);

  /**
   * Both listeners take Function1<? super Device, Unit>, so a callback written for any supertype
   * of Device fits.
   */
  TypeInDevicesItemViewModelBuilder listener(Function1<? super Device, Unit> listener);

  TypeInDevicesItemViewModelBuilder locationListener(Function1<? super Device, Unit> locationListener);

  TypeInDevicesItemViewModelBuilder deviceInfo(Device deviceInfo);

  TypeInDevicesItemViewModelBuilder stopAnim(boolean stopAnim);

  TypeInDevicesItemViewModelBuilder isRecent(boolean isRecent);

  TypeInDevicesItemViewModelBuilder divideVisibility(boolean divideVisibility);

  TypeInDevicesItemViewModelBuilder locationVisibility(int locationVisibility);
  }
