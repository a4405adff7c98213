/*
 * Declares the chainable setters for an ApplePassNoEnoughModel_: a key, a tip text and a
 * learn-more callback.
 */
package com.privovio.user.ui.detail.applePass.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ApplePassNoEnoughModelBuilder {
  ApplePassNoEnoughModelBuilder id_3(CharSequence key);

  ApplePassNoEnoughModelBuilder tip(String tip);

  ApplePassNoEnoughModelBuilder learnMoreListener(
      Function0<Unit> learnMoreListener);
}
