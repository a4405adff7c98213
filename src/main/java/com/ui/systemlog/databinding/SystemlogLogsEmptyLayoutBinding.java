/*
 * Holds the image and text of an empty-state block rooted at a LinearLayout. bind looks up
 * ivEmpty, then tvEmpty, and throws for the first one missing. The chart card's binding calls this
 * bind on its included emptyLayout view, so a failure here surfaces while that card is being
 * bound.
 */
package com.ui.systemlog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.systemlog.R;

public final class SystemlogLogsEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  private SystemlogLogsEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemlogLogsEmptyLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the code after the block can report which
    // lookup failed.
    int id;
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Both children were found, so the holder is complete; the cast requires the block's root to
      // be a LinearLayout.
      return new SystemlogLogsEmptyLayoutBinding((LinearLayout) rootView, ivEmpty, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
