/*
 * Wraps the doorbell trigger layout: a ConstraintLayout root with an Epoxy list and a toolbar.
 * Both inflate overloads end in bind. bind requires both children and throws NullPointerException
 * naming the first missing id.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ui.access.R;
import com.privovio.base.ui.widget.UiToolbarView;

public final class AccessActivityDoorbellTriggerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EpoxyRecyclerView, so the view under R.id.rvList must be that class for the
   * assignment in bind to hold.
   */
  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private AccessActivityDoorbellTriggerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView rvList, @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessActivityDoorbellTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessActivityDoorbellTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only; the explicit addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.access_activity_doorbell_trigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessActivityDoorbellTriggerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // rvList is checked before uiToolbarView. On the first null, control jumps past the return
    // with id holding that view's id.
    missingId: {
      id = R.id.rvList;
      EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new AccessActivityDoorbellTriggerBinding((ConstraintLayout) rootView, rvList,
          uiToolbarView);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
