/*
 * Binds a LinearLayout-rooted screen that combines a close icon, a toolbar layout and a title with
 * two included sub-layouts, each wrapped in its own binding class. For the two includes, bind
 * finds the include root as a plain View and passes it to the nested binding's bind, so a missing
 * view inside an include is reported from that nested call. The resulting object exposes the
 * nested bindings rather than their root views, which lets callers reach fields such as
 * enableLayout.progressBar directly.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * this class is a ViewBinding implement class for xml layout: com.ui.access.app.R.layout.ulp_fragment_identity_standard.xml.
 */
public final class UlpFragmentIdentityStandardBinding implements ViewBinding {
  /**
   * Nested binding for the included layout; its own getRoot returns the included view itself.
   */
  public final UlpIdentityStandardEnablingBinding enableLayout;

  public final ImageView ivClose;

  public final ConstraintLayout toolbarLayout;

  public final TextView tvTitle;

  public final UlpIdentityStandardWelcomeBinding welcomeLayout;

  private final LinearLayout rootView;

  private UlpFragmentIdentityStandardBinding(LinearLayout rootView,
                                             UlpIdentityStandardEnablingBinding enableLayout, ImageView ivClose,
                                             ConstraintLayout toolbarLayout, TextView tvTitle,
                                             UlpIdentityStandardWelcomeBinding welcomeLayout) {
    this.rootView = rootView;
    this.enableLayout = enableLayout;
    this.ivClose = ivClose;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
    this.welcomeLayout = welcomeLayout;
  }

  @Override
  
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static UlpFragmentIdentityStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.ui.access.app.R.layout.ulp_fragment_identity_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} with the data binding class.
   */
  @NonNull
  public static UlpFragmentIdentityStandardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the presence of the include root is checked here. Its children are checked by
      // UlpIdentityStandardEnablingBinding.bind, which casts that root to ConstraintLayout and
      // throws its own NullPointerException naming the inner missing ID, such as tvTime, before
      // the ivClose lookup below runs.
      id = com.ui.access.app.R.id.enableLayout;
      View enableLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableLayout == null) {
        break missingId;
      }
      UlpIdentityStandardEnablingBinding binding_enableLayout = UlpIdentityStandardEnablingBinding.bind(enableLayout);

      id = com.ui.access.app.R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Same two-stage pattern as enableLayout: the include root must exist under this ID, and
      // then UlpIdentityStandardWelcomeBinding.bind receives it.
      id = com.ui.access.app.R.id.welcomeLayout;
      View welcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLayout == null) {
        break missingId;
      }
      UlpIdentityStandardWelcomeBinding binding_welcomeLayout = UlpIdentityStandardWelcomeBinding.bind(welcomeLayout);

      return new UlpFragmentIdentityStandardBinding((LinearLayout) rootView, binding_enableLayout,
          ivClose, toolbarLayout, tvTitle, binding_welcomeLayout);
    }
    // Reached only through a break, so id is the outer ID that failed. Failures inside the nested
    // bind calls throw from there and never reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
