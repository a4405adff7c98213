/*
 * Chainable setters for a title model's key, a title as any CharSequence or as an integer
 * resource, a bold title string, a tip resource, top and bottom padding and a nullable title
 * color.
 */
package com.privovio.basebusiness.ui.model;

public interface TitleNoPaddingModelBuilder {

  TitleNoPaddingModelBuilder builderId(CharSequence key);

  TitleNoPaddingModelBuilder title(CharSequence title);

  TitleNoPaddingModelBuilder titleRes(Integer titleRes);

  TitleNoPaddingModelBuilder boldTitle(String boldTitle);

  TitleNoPaddingModelBuilder tipRes(Integer tipRes);

  TitleNoPaddingModelBuilder paddingTop(int paddingTop);

  TitleNoPaddingModelBuilder paddingBottom(int paddingBottom);

  TitleNoPaddingModelBuilder titleColor(Integer titleColor);
}
