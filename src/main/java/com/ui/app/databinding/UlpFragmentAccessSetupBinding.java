/*
 * Binds a ConstraintLayout screen holding an ImageView and three TextViews, and can also inflate
 * the layout itself. inflate builds the view tree from R.layout.ulp_fragment_access_setup,
 * optionally adds it to parent, then passes the tree to bind. bind finds the four children in
 * order and throws a NullPointerException naming the first missing id. The result's getRoot is the
 * inflated root.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpFragmentAccessSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvManageConsole;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private UlpFragmentAccessSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull TextView tvManageConsole, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvManageConsole = tvManageConsole;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpFragmentAccessSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root itself rather than
    // parent, which bind needs; parent, when non-null, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.ulp_fragment_access_setup, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpFragmentAccessSetupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvManageConsole;
      TextView tvManageConsole = ViewBindings.findChildViewById(rootView, id);
      if (tvManageConsole == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // inflated layout's root is not a ConstraintLayout.
      return new UlpFragmentAccessSetupBinding((ConstraintLayout) rootView, ivLogo,
          tvManageConsole, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
