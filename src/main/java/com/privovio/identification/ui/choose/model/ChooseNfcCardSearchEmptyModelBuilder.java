/*
 * Declares chainable setters for an empty-search model's id text and a no-argument listener that
 * returns Unit.
 */
package com.privovio.identification.ui.choose.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ChooseNfcCardSearchEmptyModelBuilder {

  ChooseNfcCardSearchEmptyModelBuilder idText(CharSequence idText);

  ChooseNfcCardSearchEmptyModelBuilder listener(Function0<Unit> listener);
  }
