/*
 * Wraps the door guard layout, whose CoordinatorLayout root holds a LinearLayout content area, a
 * FrameLayout content holder and a toolbar. Both inflate overloads end in bind. bind requires all
 * three children and throws NullPointerException with the first missing id's resource name.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R;
import com.privovio.base.ui.widget.UiToolbarView;

public final class AccessActivityDoorGuardLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by id as a child of the root; it is distinct from contentLayout, which is typed as a
   * FrameLayout.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private AccessActivityDoorGuardLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout content, @NonNull FrameLayout contentLayout,
      @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.content = content;
    this.contentLayout = contentLayout;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessActivityDoorGuardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessActivityDoorGuardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the attachToParent flag alone decides, through addView,
    // whether the root joins parent.
    View root = inflater.inflate(R.layout.access_activity_door_guard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessActivityDoorGuardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is content, contentLayout, uiToolbarView. A break skips construction and
    // leaves id set to the view that was null, so the error points at the earliest gap.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a layout with a different root type throws
      // ClassCastException even though every child was found.
      return new AccessActivityDoorGuardLayoutBinding((CoordinatorLayout) rootView, content,
          contentLayout, uiToolbarView);
    }
    // The id is converted to its resource name so the failure message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
