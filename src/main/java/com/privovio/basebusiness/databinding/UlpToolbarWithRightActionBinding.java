/*
 * Binds a layout whose root is an appcompat Toolbar holding two TextViews. Only bind is provided,
 * so the caller must already have the view tree. The toolbar field and getRoot return the same
 * root object.
 */
package com.privovio.basebusiness.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class UlpToolbarWithRightActionBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTitle;

  private UlpToolbarWithRightActionBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull TextView tvAction, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpToolbarWithRightActionBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a Toolbar fails with ClassCastException before either
    // TextView is looked up.
    Toolbar toolbar = (Toolbar) rootView;

    int id;
    // On the first missing TextView, id still holds that view's id. A Toolbar lacking tvAction is
    // therefore reported as tvAction even if tvTitle is missing too.
    missingId: {
      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UlpToolbarWithRightActionBinding((Toolbar) rootView, toolbar, tvAction, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
