/*
 * Chained builder contract: each method sets one value (title, check, icon, tip, callbacks,
 * background, enable) and returns the builder, and idFromCharSequence keys the model by a
 * CharSequence.
 */
package com.privovio.basebusiness.ui.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface InfoSelectModelBuilder {
  InfoSelectModelBuilder idFromCharSequence(CharSequence charSequence);

  InfoSelectModelBuilder title(String title);

  InfoSelectModelBuilder check(boolean check);

  InfoSelectModelBuilder hideDivider(boolean hideDivider);

  InfoSelectModelBuilder iconRes(Integer iconRes);

  InfoSelectModelBuilder showTip(boolean showTip);

  /**
   * Function0<Unit> is a Kotlin no-argument callback, so a Java implementation must return
   * Unit.INSTANCE.
   */
  InfoSelectModelBuilder listener(Function0<Unit> listener);

  InfoSelectModelBuilder tipListener(Function0<Unit> tipListener);

  InfoSelectModelBuilder layoutBg(Integer layoutBg);

  InfoSelectModelBuilder enable(boolean enable);
}
