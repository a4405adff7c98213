/*
 * Declares the chainable setters for a simple tip row: an id key and tip text.
 */
package com.privovio.basebusiness.ui.model;

public interface SimpleTipModelBuilder {
  SimpleTipModelBuilder id_3(CharSequence key);

  SimpleTipModelBuilder tip(String tip);
}
