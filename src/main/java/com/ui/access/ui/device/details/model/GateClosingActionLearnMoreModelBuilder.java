package com.ui.access.ui.device.details.model;

import android.text.SpannableString;

/**
 * A builder interface to generate {@link GateClosingActionLearnMoreModel_} instances.
 *
 */
public interface GateClosingActionLearnMoreModelBuilder {

  /**
   * Sets a CharSequence id and returns the builder so calls can chain.
   */
  GateClosingActionLearnMoreModelBuilder id_3(CharSequence id);

  GateClosingActionLearnMoreModelBuilder spannableString(SpannableString spannableString);
}
