/*
 * Chainable setter contract for the wiring test result row: an Epoxy id, a door name and an
 * EntTestWiringResultModel.Callback, with each setter returning the builder.
 */
package com.ui.access.ui.device.details.model;

public interface EntTestWiringResultModelBuilder {
  EntTestWiringResultModelBuilder withId(
      CharSequence key);

  EntTestWiringResultModelBuilder doorName(String doorName);

  EntTestWiringResultModelBuilder callback(EntTestWiringResultModel.Callback callback);
}
