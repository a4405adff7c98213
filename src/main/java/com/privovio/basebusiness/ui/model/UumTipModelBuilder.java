/*
 * Builder contract for a tip model. Each method sets one property and returns the builder, so
 * calls can be chained in a single expression when the model is built for an Epoxy controller.
 */
package com.privovio.basebusiness.ui.model;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface UumTipModelBuilder {

  /**
   * Sets the model's unique identifier from a CharSequence.
   */
  UumTipModelBuilder id(@NonNull CharSequence key);

  UumTipModelBuilder shouldMargin(boolean shouldMargin);

  UumTipModelBuilder tipRes(@Nullable Drawable tipRes);

  UumTipModelBuilder tipResSize(@Nullable Float tipResSize);

  UumTipModelBuilder tip(@Nullable String tip);

  /**
   * Takes styled text as a property separate from the plain tip String.
   */
  UumTipModelBuilder spannableTip(@Nullable SpannableStringBuilder spannableTip);

  UumTipModelBuilder tipClick(@Nullable String tipClick);

  UumTipModelBuilder dismissListener(@Nullable Function0<Unit> listener);

  UumTipModelBuilder closeListener(@Nullable Function0<Unit> closeListener);

  UumTipModelBuilder tipClickedListener(@Nullable Function0<Unit> tipClickedListener);

  UumTipModelBuilder actionListener(@Nullable Function0<Unit> actionListener);

  /**
   * dismissRes and actionRes take string resource ids as plain ints rather than nullable values.
   */
  UumTipModelBuilder dismissRes(@StringRes int dismissRes);

  UumTipModelBuilder actionRes(@StringRes int actionRes);

  UumTipModelBuilder showClose(boolean showClose);

  UumTipModelBuilder tipColor(@ColorInt int tipColor);

  UumTipModelBuilder title(@Nullable String title);
}
