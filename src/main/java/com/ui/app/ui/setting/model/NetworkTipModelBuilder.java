package com.ui.app.ui.setting.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate {@link NetworkTipModel_}.
 */
public interface NetworkTipModelBuilder {

  /**
   * Sets the row id. The implementation forwards it to modelId.
   */
  NetworkTipModelBuilder builderId(CharSequence id);

  NetworkTipModelBuilder listener(Function0<Unit> listener);
}
