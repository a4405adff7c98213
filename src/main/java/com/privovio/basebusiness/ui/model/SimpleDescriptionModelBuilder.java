/*
 * Declares the chainable setters for a simple description row: an id key and description text.
 */
package com.privovio.basebusiness.ui.model;

public interface SimpleDescriptionModelBuilder {
  SimpleDescriptionModelBuilder id_3(CharSequence key);

  SimpleDescriptionModelBuilder description(String description);
}
