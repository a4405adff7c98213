/*
 * Binds a container layout whose root ConstraintLayout holds two FrameLayouts. One of them is
 * named as a fragment container. Callers pass the inflated root to bind. bind finds the two frames
 * in order and throws on the first missing one. It then stores the root twice, as rootView and as
 * the public root field.
 */
package com.ui.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpDashboardConsoleListContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout consoleListBackground;

  @NonNull
  public final FrameLayout consoleListFragmentContainer;

  /**
   * Refers to the same view as rootView; both root and getRoot() give the root layout.
   */
  @NonNull
  public final ConstraintLayout root;

  private UlpDashboardConsoleListContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout consoleListBackground,
      @NonNull FrameLayout consoleListFragmentContainer, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.consoleListBackground = consoleListBackground;
    this.consoleListFragmentContainer = consoleListFragmentContainer;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDashboardConsoleListContainerBinding bind(@NonNull View rootView) {
    int id;
    // A null result from either lookup breaks to the throw, and id tells which one failed.
    missingId: {
      id = R.id.consoleListBackground;
      FrameLayout consoleListBackground = ViewBindings.findChildViewById(rootView, id);
      if (consoleListBackground == null) {
        break missingId;
      }

      id = R.id.consoleListFragmentContainer;
      FrameLayout consoleListFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (consoleListFragmentContainer == null) {
        break missingId;
      }

      // Cast only after both lookups pass, so a root of the wrong class surfaces only when both
      // children exist.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Casts the same rootView again for the private root; both arguments are one object.
      return new UlpDashboardConsoleListContainerBinding((ConstraintLayout) rootView,
          consoleListBackground, consoleListFragmentContainer, root);
    }
    // Builds the message from the resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
