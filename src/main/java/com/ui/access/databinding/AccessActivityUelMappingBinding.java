/*
 * Gives typed access to the two children of the UEL mapping activity layout: a UelMappingView and
 * a done text view, under a LinearLayout root. The inflate overloads build the view tree and pass
 * its root to bind. bind looks up both children by id and throws naming the first one absent, so a
 * returned binding never holds a null field.
 */
package com.ui.access.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.R$id;
import com.ui.access.R$layout;
import com.ui.access.ui.base.widget.UelMappingView;

public final class AccessActivityUelMappingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UelMappingView mappingView;

  @NonNull
  public final TextView tvDone;

  private AccessActivityUelMappingBinding(@NonNull LinearLayout rootView,
      @NonNull UelMappingView mappingView, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.mappingView = mappingView;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessActivityUelMappingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessActivityUelMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. Attaching to the
    // parent happens afterwards only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R$layout.access_activity_uel_mapping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessActivityUelMappingBinding bind(@NonNull View rootView) {
    int id;
    // mappingView is checked first, so when both children are missing the message names
    // mappingView.
    missingId: {
      id = R$id.mappingView;
      UelMappingView mappingView = ViewBindings.findChildViewById(rootView, id);
      if (mappingView == null) {
        break missingId;
      }

      id = R$id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new AccessActivityUelMappingBinding((LinearLayout) rootView, mappingView, tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
