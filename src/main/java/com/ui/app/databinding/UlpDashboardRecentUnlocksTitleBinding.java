/*
 * Wraps a recent-unlocks header whose root is a FrameLayout, looking up its two text views by id
 * in bind and exposing them with the root.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpDashboardRecentUnlocksTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvTitle;

  private UlpDashboardRecentUnlocksTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvSeeAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDashboardRecentUnlocksTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // tvSeeAll is checked before tvTitle, so when both are absent only tvSeeAll is named in the
    // exception.
    missingId: {
      id = R.id.tvSeeAll;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here even after both lookups
      // succeed.
      return new UlpDashboardRecentUnlocksTitleBinding((FrameLayout) rootView, tvSeeAll, tvTitle);
    }
    // getResourceName turns the failing integer id back into its package-qualified resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
