/*
 * Wraps a LinearLayout whose single child, viewBg, is found once by bind so callers can use it
 * without searching again. bind returns a filled holder, or throws a NullPointerException naming
 * viewBg's resource if that child is absent.
 */
package com.ui.systemlog.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.systemlog.R;

public final class SystemlogItemModelBgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewBg;

  private SystemlogItemModelBgLayoutBinding(@NonNull LinearLayout rootView, @NonNull View viewBg) {
    this.rootView = rootView;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemlogItemModelBgLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewBg;
      // findChildViewById searches only below rootView, so rootView itself cannot satisfy this id.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new SystemlogItemModelBgLayoutBinding((LinearLayout) rootView, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
