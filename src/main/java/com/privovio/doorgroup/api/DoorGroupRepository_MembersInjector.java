package com.privovio.doorgroup.api;

import com.privovio.basebusiness.preference.AppPreference;
import com.privovio.basebusiness.preference.LocationPreference;

/**
 * Sets the two @Inject preference fields of a DoorGroupRepository after its constructor ran.
 */
public final class DoorGroupRepository_MembersInjector {
  private DoorGroupRepository_MembersInjector() {
  }

  public static void injectAppPreference(DoorGroupRepository instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }

  public static void injectLocationPreference(DoorGroupRepository instance,
      LocationPreference locationPreference) {
    instance.locationPreference = locationPreference;
  }
}
