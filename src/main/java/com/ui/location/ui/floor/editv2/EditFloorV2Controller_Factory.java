/*
 * Supplies EditFloorV2Controller instances: every get call builds a new controller through the
 * no-argument constructor, with nothing cached.
 */
package com.ui.location.ui.floor.editv2;

import dagger.internal.Factory;

public final class EditFloorV2Controller_Factory implements Factory<EditFloorV2Controller> {
  @Override
  public EditFloorV2Controller get() {
    return newInstance();
  }

  public static EditFloorV2Controller newInstance() {
    return new EditFloorV2Controller();
  }
}
