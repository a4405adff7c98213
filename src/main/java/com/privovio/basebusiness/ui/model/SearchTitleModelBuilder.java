/*
 * Declares the chainable setters for a search title row: an id key and title text.
 */
package com.privovio.basebusiness.ui.model;

public interface SearchTitleModelBuilder {
  SearchTitleModelBuilder id_3(CharSequence key);

  SearchTitleModelBuilder title(String title);
}
