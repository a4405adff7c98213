/*
 * Binds a layout whose FrameLayout root, also exposed as contentLayout, contains a required
 * tvTitle text view. bind casts the root, looks up the title by ID, and throws naming that ID if
 * it is missing. On success, rootView and contentLayout both hold the root passed in.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class UumTitleDefaultBgItemV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView tvTitle;

  private UumTitleDefaultBgItemV2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UumTitleDefaultBgItemV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when tvTitle exists.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UumTitleDefaultBgItemV2Binding((FrameLayout) rootView, contentLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
