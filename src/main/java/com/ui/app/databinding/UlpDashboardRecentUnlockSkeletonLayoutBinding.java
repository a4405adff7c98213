/*
 * Gives typed access to the placeholder views of a loading skeleton for recent unlocks, whose root
 * is a ConstraintLayout. The skeleton has five avatar placeholders, five log lines, five row
 * containers, a heading placeholder and a see-all placeholder. bind looks up seventeen of these by
 * ID in a fixed order. locationLayout is not looked up: it is the root itself. If any lookup
 * fails, binding stops with a NullPointerException naming that ID; otherwise every field is set.
 */
package com.ui.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpDashboardRecentUnlockSkeletonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The avatars, log lines, recentUnlock and seeAll are all typed as plain View, so callers get
   * only the base View API, such as visibility, background and animation, unless they cast.
   */
  @NonNull
  public final View avatar1;

  @NonNull
  public final View avatar2;

  @NonNull
  public final View avatar3;

  @NonNull
  public final View avatar4;

  @NonNull
  public final View avatar5;

  /**
   * Refers to the same object as rootView, so changes made through locationLayout affect the whole
   * skeleton.
   */
  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final View log1;

  @NonNull
  public final View log2;

  @NonNull
  public final View log3;

  @NonNull
  public final View log4;

  @NonNull
  public final View log5;

  /**
   * The five row containers are typed as ConstraintLayout, and each lookup must return a view of
   * that type.
   */
  @NonNull
  public final ConstraintLayout logLayout1;

  @NonNull
  public final ConstraintLayout logLayout2;

  @NonNull
  public final ConstraintLayout logLayout3;

  @NonNull
  public final ConstraintLayout logLayout4;

  @NonNull
  public final ConstraintLayout logLayout5;

  @NonNull
  public final View recentUnlock;

  @NonNull
  public final View seeAll;

  private UlpDashboardRecentUnlockSkeletonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View avatar1, @NonNull View avatar2, @NonNull View avatar3, @NonNull View avatar4,
      @NonNull View avatar5, @NonNull ConstraintLayout locationLayout, @NonNull View log1,
      @NonNull View log2, @NonNull View log3, @NonNull View log4, @NonNull View log5,
      @NonNull ConstraintLayout logLayout1, @NonNull ConstraintLayout logLayout2,
      @NonNull ConstraintLayout logLayout3, @NonNull ConstraintLayout logLayout4,
      @NonNull ConstraintLayout logLayout5, @NonNull View recentUnlock, @NonNull View seeAll) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.avatar5 = avatar5;
    this.locationLayout = locationLayout;
    this.log1 = log1;
    this.log2 = log2;
    this.log3 = log3;
    this.log4 = log4;
    this.log5 = log5;
    this.logLayout1 = logLayout1;
    this.logLayout2 = logLayout2;
    this.logLayout3 = logLayout3;
    this.logLayout4 = logLayout4;
    this.logLayout5 = logLayout5;
    this.recentUnlock = recentUnlock;
    this.seeAll = seeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDashboardRecentUnlockSkeletonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the seventeen lookups, so after a break it names the first missing
    // view. For example, if avatar1 through avatar5 are found but log1 is absent, the exception
    // names log1.
    missingId: {
      id = R.id.avatar1;
      View avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      View avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      View avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatar4;
      View avatar4 = ViewBindings.findChildViewById(rootView, id);
      if (avatar4 == null) {
        break missingId;
      }

      id = R.id.avatar5;
      View avatar5 = ViewBindings.findChildViewById(rootView, id);
      if (avatar5 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, which means a root of the wrong type throws
      // ClassCastException here, before any log lookup runs.
      ConstraintLayout locationLayout = (ConstraintLayout) rootView;

      id = R.id.log1;
      View log1 = ViewBindings.findChildViewById(rootView, id);
      if (log1 == null) {
        break missingId;
      }

      id = R.id.log2;
      View log2 = ViewBindings.findChildViewById(rootView, id);
      if (log2 == null) {
        break missingId;
      }

      id = R.id.log3;
      View log3 = ViewBindings.findChildViewById(rootView, id);
      if (log3 == null) {
        break missingId;
      }

      id = R.id.log4;
      View log4 = ViewBindings.findChildViewById(rootView, id);
      if (log4 == null) {
        break missingId;
      }

      id = R.id.log5;
      View log5 = ViewBindings.findChildViewById(rootView, id);
      if (log5 == null) {
        break missingId;
      }

      id = R.id.logLayout1;
      ConstraintLayout logLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (logLayout1 == null) {
        break missingId;
      }

      id = R.id.logLayout2;
      ConstraintLayout logLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (logLayout2 == null) {
        break missingId;
      }

      id = R.id.logLayout3;
      ConstraintLayout logLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (logLayout3 == null) {
        break missingId;
      }

      id = R.id.logLayout4;
      ConstraintLayout logLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (logLayout4 == null) {
        break missingId;
      }

      id = R.id.logLayout5;
      ConstraintLayout logLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (logLayout5 == null) {
        break missingId;
      }

      id = R.id.recentUnlock;
      View recentUnlock = ViewBindings.findChildViewById(rootView, id);
      if (recentUnlock == null) {
        break missingId;
      }

      id = R.id.seeAll;
      View seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as locationLayout, so getRoot and
      // locationLayout return the same instance.
      return new UlpDashboardRecentUnlockSkeletonLayoutBinding((ConstraintLayout) rootView, avatar1,
          avatar2, avatar3, avatar4, avatar5, locationLayout, log1, log2, log3, log4, log5,
          logLayout1, logLayout2, logLayout3, logLayout4, logLayout5, recentUnlock, seeAll);
    }
    // The failed ID is turned into its resource name, so the message says which placeholder is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
