/*
 * Chainable setters for a TimeItemModel; each returns the builder so calls chain, and
 * TimeItemModel_ implements every one with a narrower return type.
 */
package com.privovio.basebusiness.ui.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for creating {@link TimeItemModel}.
 */
public interface TimeItemModelBuilder {
  TimeItemModelBuilder title(String title);

  TimeItemModelBuilder id_3(CharSequence key);

  TimeItemModelBuilder editEnable(boolean editEnable);

  TimeItemModelBuilder dateValue(String dateValue);

  TimeItemModelBuilder timeValue(String timeValue);

  TimeItemModelBuilder dateOnClicked(Function0<Unit> dateOnClicked);

  TimeItemModelBuilder timeOnClicked(Function0<Unit> timeOnClicked);

  TimeItemModelBuilder layoutBg(Integer layoutBg);

  TimeItemModelBuilder showDivider(Boolean showDivider);
}
