/*
 * Chainable setters for a title model's key, title text, two optional integer resource values and
 * a click listener for the description.
 */
package com.privovio.basebusiness.ui.model;

import android.view.View;

public interface TitleDefaultBgModelBuilder {

  TitleDefaultBgModelBuilder builderId(CharSequence key);

  TitleDefaultBgModelBuilder title(String title);

  TitleDefaultBgModelBuilder titleDescRes(Integer titleDescRes);

  TitleDefaultBgModelBuilder titleStateRes(Integer titleStateRes);

  TitleDefaultBgModelBuilder titleDescListener(
      View.OnClickListener titleDescListener);
}
