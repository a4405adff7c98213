/*
 * Connects a `LinearLayout` whose single required child is a `ComposeView`, which lets Compose
 * content sit inside a view-based screen. Both `inflate` overloads end in `bind`, which checks
 * that the `ComposeView` is present and throws a `NullPointerException` naming its id if not.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class UumComposeContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private UumComposeContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UumComposeContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // result comes back detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UumComposeContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached because attach true would make `inflate` return the parent instead of this
    // root. `parent` must be non-null whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.uum_compose_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UumComposeContentLayoutBinding bind(@NonNull View rootView) {
    ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.composeView);
    if (composeView == null) {
      int id = R.id.composeView;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout root is a `LinearLayout`.
    return new UumComposeContentLayoutBinding((LinearLayout) rootView, composeView);
  }
}
