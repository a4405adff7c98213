/*
 * Chainable setter contract for the wiring test progress row: an Epoxy id plus confirmedCount and
 * totalCount integers, with each setter returning the builder.
 */
package com.ui.access.ui.device.details.model;

public interface EntTestWiringProgressModelBuilder {
  EntTestWiringProgressModelBuilder withId(
      CharSequence key);

  EntTestWiringProgressModelBuilder confirmedCount(int confirmedCount);

  EntTestWiringProgressModelBuilder totalCount(int totalCount);
}
