/*
 * Wraps the camera zone editor layout and exposes its list, its toolbar and an embedded detection
 * zone item as typed fields. Both inflate overloads end in bind. bind looks up each required child
 * by id and binds the embedded item through AccessDetectionZoneItemBinding.bind. If a child is
 * missing, it throws NullPointerException naming the first id it could not find.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R;
import com.privovio.base.ui.widget.UiToolbarView;

public final class AccessActivityCameraZoneEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Holds the binding of the included zone item rather than a raw View, so its four children are
   * reached through this field.
   */
  @NonNull
  public final AccessDetectionZoneItemBinding smartZoneView;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private AccessActivityCameraZoneEditorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull AccessDetectionZoneItemBinding smartZoneView,
      @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.smartZoneView = smartZoneView;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessActivityCameraZoneEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessActivityCameraZoneEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent,
    // while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.access_activity_camera_zone_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessActivityCameraZoneEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the failing id; if
    // rvList is found but smartZoneView is not, the message names smartZoneView.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.smartZoneView;
      View smartZoneView = ViewBindings.findChildViewById(rootView, id);
      if (smartZoneView == null) {
        break missingId;
      }
      // This nested bind runs before the toolbar check and throws its own NullPointerException if
      // a child of the zone item is missing.
      AccessDetectionZoneItemBinding binding_smartZoneView = AccessDetectionZoneItemBinding.bind(smartZoneView);

      id = R.id.uiToolbarView;
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException.
      return new AccessActivityCameraZoneEditorBinding((LinearLayout) rootView, rvList,
          binding_smartZoneView, uiToolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
