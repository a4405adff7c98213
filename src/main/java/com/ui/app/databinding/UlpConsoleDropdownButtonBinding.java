/*
 * Binds the one TextView of a dropdown button layout whose root is a FrameLayout. inflate builds
 * the layout from R.layout.ulp_console_dropdown_button, optionally adds it to the parent, and
 * passes the root to bind. bind throws if the title view is missing.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpConsoleDropdownButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  private UlpConsoleDropdownButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload takes a parent; passing true for attachToParent with a null parent
   * makes addView throw NullPointerException.
   */
  @NonNull
  public static UlpConsoleDropdownButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ulp_console_dropdown_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpConsoleDropdownButtonBinding bind(@NonNull View rootView) {
    // The ID comes from butterknife.R, not the app's R, so the lookup matches the view carrying
    // that library's title ID.
    TextView title = ViewBindings.findChildViewById(rootView, butterknife.R.id.title);
    if (title == null) {
      // With a single lookup there is no labeled block; the error is built and thrown in place.
      String missingId = rootView.getResources().getResourceName(butterknife.R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a FrameLayout.
    return new UlpConsoleDropdownButtonBinding((FrameLayout) rootView, title);
  }
}
