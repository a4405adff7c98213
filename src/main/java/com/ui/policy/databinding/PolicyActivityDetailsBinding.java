/*
 * Gives typed access to the policy_activity_details layout, whose LinearLayout root must contain a
 * FrameLayout container and a UiToolbarView; inflate creates the tree and bind resolves both views
 * in that order, throwing NullPointerException with the resource name of the first one absent.
 */
package com.ui.policy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.policy.R$id;
import com.ui.policy.R$layout;
import com.privovio.base.ui.widget.UiToolbarView;

public final class PolicyActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private PolicyActivityDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.container = container;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: there is no parent to supply layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the new root rather than the parent, while the
    // parent still shapes the layout params.
    View root = inflater.inflate(R$layout.policy_activity_details, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent; the view is added before bind runs, so a bind failure
      // leaves it already inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyActivityDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R$id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R$id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      return new PolicyActivityDetailsBinding((LinearLayout) rootView, container, uiToolbarView);
    }
    // getResourceName gives the package-qualified name of the id and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
