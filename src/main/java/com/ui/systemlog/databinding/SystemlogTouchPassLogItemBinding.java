/*
 * Holds the views of a row rooted at a LinearLayout: a divider and count, time and title texts.
 * bind resolves divider, tvCount, tvTime and tvTitle in that order, matching the constructor's
 * parameter order. The first absent child produces a NullPointerException carrying its resource
 * name.
 */
package com.ui.systemlog.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.systemlog.R;

public final class SystemlogTouchPassLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private SystemlogTouchPassLogItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView tvCount, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemlogTouchPassLogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // divider is looked up first, so when it and a text are both missing, the message names the
      // divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned views; the cast requires a LinearLayout
      // root, and a ConstraintLayout or any other root throws ClassCastException instead.
      return new SystemlogTouchPassLogItemBinding((LinearLayout) rootView, divider, tvCount, tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
