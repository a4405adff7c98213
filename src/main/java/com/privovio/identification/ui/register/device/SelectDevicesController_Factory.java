/*
 * Builds SelectDevicesController with no arguments and sets no fields. The context field is
 * assigned separately by SelectDevicesController_MembersInjector.
 */
package com.privovio.identification.ui.register.device;

import dagger.internal.Factory;

public final class SelectDevicesController_Factory implements Factory<SelectDevicesController> {
  @Override
  public SelectDevicesController get() {
    return newInstance();
  }

  public static SelectDevicesController newInstance() {
    return new SelectDevicesController();
  }
}
