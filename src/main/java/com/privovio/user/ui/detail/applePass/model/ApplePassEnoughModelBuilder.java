/*
 * Declares the chainable setters an Epoxy controller uses to fill an ApplePassEnoughModel_: a key,
 * a title, two display flags and a no-argument click callback.
 */
package com.privovio.user.ui.detail.applePass.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ApplePassEnoughModelBuilder {
  ApplePassEnoughModelBuilder id_3(CharSequence key);

  ApplePassEnoughModelBuilder title(String title);

  ApplePassEnoughModelBuilder supportGooglePass(boolean supportGooglePass);

  ApplePassEnoughModelBuilder showBottomTip(boolean showBottomTip);

  ApplePassEnoughModelBuilder assignClickListener(
      Function0<Unit> assignClickListener);
}
