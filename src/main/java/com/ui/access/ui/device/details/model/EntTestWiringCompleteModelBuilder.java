/*
 * Chainable setter contract for the test wiring completion row model. withId sets the Epoxy id
 * from a key, resetClickListener stores a View.OnClickListener, and each returns the builder for
 * chaining.
 */
package com.ui.access.ui.device.details.model;

import android.view.View;

public interface EntTestWiringCompleteModelBuilder {
  EntTestWiringCompleteModelBuilder withId(
      CharSequence key);

  EntTestWiringCompleteModelBuilder resetClickListener(
      View.OnClickListener onClickListener);
}
