/*
 * Binds a layout with a ConstraintLayout root and a single required text view, tvTitle, which bind
 * finds by ID. If that view is absent, bind throws a NullPointerException naming the ID; otherwise
 * getRoot returns the same root view.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class UumTitleCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private UumTitleCenterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UumTitleCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException only when tvTitle exists.
      return new UumTitleCenterBinding((ConstraintLayout) rootView, tvTitle);
    }
    // Only the break above leads here, so id is always R.id.tvTitle at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
