/*
 * Chainable setters for a title model's key and title text.
 */
package com.privovio.basebusiness.ui.model;

public interface TitleModelBuilder {

  TitleModelBuilder builderId(CharSequence key);

  TitleModelBuilder title(String title);
}
