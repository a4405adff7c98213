/*
 * Chainable setter contract for the door row in the wiring test list. It covers the Epoxy id, a
 * door name, a canTest flag and an EntTestWiringDoorModel.Callback, and each setter returns the
 * builder.
 */
package com.ui.access.ui.device.details.model;

public interface EntTestWiringDoorModelBuilder {
  EntTestWiringDoorModelBuilder withId(
      CharSequence key);

  EntTestWiringDoorModelBuilder doorName(String doorName);

  EntTestWiringDoorModelBuilder canTest(boolean canTest);

  EntTestWiringDoorModelBuilder callback(EntTestWiringDoorModel.Callback callback);
}
