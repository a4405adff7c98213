/*
 * Binds the three text views of a ConstraintLayout-rooted item to final fields through the static
 * bind method, which looks them up below the given root in order and builds the instance only if
 * all are present.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpMainPlayerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private UlpMainPlayerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLearnMore, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvLearnMore = tvLearnMore;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpMainPlayerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view; because id is set before each search, the exception
    // names that view, e.g. a missing tvTip is reported while tvTitle is never checked.
    missingId: {
      id = R.id.tvLearnMore;
      TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens after the lookups, so a root of another type fails here with
      // ClassCastException rather than with the missing-view error.
      return new UlpMainPlayerItemBinding((ConstraintLayout) rootView, tvLearnMore, tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
