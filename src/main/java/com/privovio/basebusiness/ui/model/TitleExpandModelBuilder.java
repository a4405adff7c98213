/*
 * Chainable setters for a title model's key, a title as text or as an integer resource, an expand
 * flag, an icon resource and a no-argument Kotlin callback returning Unit.
 */
package com.privovio.basebusiness.ui.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TitleExpandModelBuilder {

  TitleExpandModelBuilder builderId(CharSequence key);

  TitleExpandModelBuilder titleRes(Integer titleRes);

  TitleExpandModelBuilder title(String title);

  TitleExpandModelBuilder expand(boolean expand);

  TitleExpandModelBuilder iconRes(Integer iconRes);

  TitleExpandModelBuilder listener(
      Function0<Unit> listener);
}
