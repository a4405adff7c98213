/*
 * Chainable setters for a title model's key, title text and layout background value.
 */
package com.privovio.basebusiness.ui.model;

public interface TitleCenterModelBuilder {

  TitleCenterModelBuilder builderId(CharSequence key);

  TitleCenterModelBuilder title(String title);

  TitleCenterModelBuilder layoutBg(Integer layoutBg);
}
