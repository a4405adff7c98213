/*
 * Chainable setter contract for the wrong-wiring row: an Epoxy id, a door name and an
 * EntTestWiringWrongModel.Callback, with each setter returning the builder.
 */
package com.ui.access.ui.device.details.model;

public interface EntTestWiringWrongModelBuilder {
  EntTestWiringWrongModelBuilder withId(
      CharSequence key);

  EntTestWiringWrongModelBuilder doorName(String doorName);

  EntTestWiringWrongModelBuilder callback(EntTestWiringWrongModel.Callback callback);
}
