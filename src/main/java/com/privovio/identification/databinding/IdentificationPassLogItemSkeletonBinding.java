/*
 * Binds a skeleton placeholder whose root is a ConstraintLayout to ten plain views: five named
 * after log text and five after log times, numbered from none up to 4. bind looks them up in a
 * fixed order, every tvLog first and then every tvLogTime. It returns a binding only when all ten
 * are present and otherwise throws a NullPointerException naming the first absent one.
 */
package com.privovio.identification.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.identification.R$id;

public final class IdentificationPassLogItemSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed View, not TextView, so bind accepts any view class under this id and callers get only
   * View methods without a cast; the same holds for all ten fields.
   */
  @NonNull
  public final View tvLog;

  @NonNull
  public final View tvLog1;

  @NonNull
  public final View tvLog2;

  @NonNull
  public final View tvLog3;

  @NonNull
  public final View tvLog4;

  @NonNull
  public final View tvLogTime;

  @NonNull
  public final View tvLogTime1;

  @NonNull
  public final View tvLogTime2;

  @NonNull
  public final View tvLogTime3;

  @NonNull
  public final View tvLogTime4;

  /**
   * Private: every instance comes from bind with all ten references non-null.
   */
  private IdentificationPassLogItemSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View tvLog, @NonNull View tvLog1, @NonNull View tvLog2, @NonNull View tvLog3,
      @NonNull View tvLog4, @NonNull View tvLogTime, @NonNull View tvLogTime1,
      @NonNull View tvLogTime2, @NonNull View tvLogTime3, @NonNull View tvLogTime4) {
    this.rootView = rootView;
    this.tvLog = tvLog;
    this.tvLog1 = tvLog1;
    this.tvLog2 = tvLog2;
    this.tvLog3 = tvLog3;
    this.tvLog4 = tvLog4;
    this.tvLogTime = tvLogTime;
    this.tvLogTime1 = tvLogTime1;
    this.tvLogTime2 = tvLogTime2;
    this.tvLogTime3 = tvLogTime3;
    this.tvLogTime4 = tvLogTime4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentificationPassLogItemSkeletonBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the first missing id and later ids
    // are never searched.
    int id;
    missingId: {
      id = R$id.tvLog;
      View tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R$id.tvLog1;
      View tvLog1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLog1 == null) {
        break missingId;
      }

      id = R$id.tvLog2;
      View tvLog2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLog2 == null) {
        break missingId;
      }

      id = R$id.tvLog3;
      View tvLog3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLog3 == null) {
        break missingId;
      }

      id = R$id.tvLog4;
      View tvLog4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLog4 == null) {
        break missingId;
      }

      id = R$id.tvLogTime;
      View tvLogTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTime == null) {
        break missingId;
      }

      id = R$id.tvLogTime1;
      View tvLogTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTime1 == null) {
        break missingId;
      }

      id = R$id.tvLogTime2;
      View tvLogTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTime2 == null) {
        break missingId;
      }

      id = R$id.tvLogTime3;
      View tvLogTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTime3 == null) {
        break missingId;
      }

      id = R$id.tvLogTime4;
      View tvLogTime4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTime4 == null) {
        break missingId;
      }

      return new IdentificationPassLogItemSkeletonBinding((ConstraintLayout) rootView, tvLog,
          tvLog1, tvLog2, tvLog3, tvLog4, tvLogTime, tvLogTime1, tvLogTime2, tvLogTime3,
          tvLogTime4);
    }
    // For example, if tvLog3 is absent, lookups stop after tvLog2, id is R$id.tvLog3, and none of
    // the tvLogTime views are searched; the message carries the full resource name of tvLog3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
