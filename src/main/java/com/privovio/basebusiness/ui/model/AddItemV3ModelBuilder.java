package com.privovio.basebusiness.ui.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to set attributes based on fields on the model
 */
public interface AddItemV3ModelBuilder {

  AddItemV3ModelBuilder id_3(CharSequence key);

  AddItemV3ModelBuilder addTip(String addTip);

  AddItemV3ModelBuilder margin(int margin);

  AddItemV3ModelBuilder layoutBg(Integer layoutBg);

  /**
   * The model compares this listener with equals, so a newly created listener object can make the
   * model differ.
   */
  AddItemV3ModelBuilder clickListener(Function0<Unit> clickListener);
}
