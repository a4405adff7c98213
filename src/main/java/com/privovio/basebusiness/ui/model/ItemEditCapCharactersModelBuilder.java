package com.privovio.basebusiness.ui.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Chainable setters for ItemEditCapCharactersModel. Each one returns the builder.
 */
public interface ItemEditCapCharactersModelBuilder {

  ItemEditCapCharactersModelBuilder id(CharSequence key);

  /**
   * max count
   */
  ItemEditCapCharactersModelBuilder maxCount(int maxCount);

  /**
   * whether show divider.
   */
  ItemEditCapCharactersModelBuilder showDivider(boolean showDivider);

  /**
   * edit view value
   */
  ItemEditCapCharactersModelBuilder value(String value);

  /**
   * item key
   */
  ItemEditCapCharactersModelBuilder key(String key);

  /**
   * value change listener
   */
  ItemEditCapCharactersModelBuilder listener(Function1<? super String, Unit> listener);
}
