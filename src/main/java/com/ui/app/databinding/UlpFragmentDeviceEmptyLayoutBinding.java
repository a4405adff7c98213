/*
 * Binds the empty-device placeholder, whose root ConstraintLayout doubles as the emptyView field,
 * plus an image and two text views. inflate creates the tree and passes its root to bind. bind
 * casts the root, then looks up the three children and throws naming the first missing one.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpFragmentDeviceEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageFilterView ivEmpty;

  @NonNull
  public final TextView tvSetup;

  @NonNull
  public final TextView tvStore;

  private UlpFragmentDeviceEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyView, @NonNull ImageFilterView ivEmpty,
      @NonNull TextView tvSetup, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivEmpty = ivEmpty;
    this.tvSetup = tvSetup;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpFragmentDeviceEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ulp_fragment_device_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpFragmentDeviceEmptyLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The root itself serves as emptyView, so no lookup is needed; a root of another type throws
      // ClassCastException here before any child is checked.
      ConstraintLayout emptyView = (ConstraintLayout) rootView;

      id = R.id.ivEmpty;
      ImageFilterView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tvSetup;
      TextView tvSetup = ViewBindings.findChildViewById(rootView, id);
      if (tvSetup == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // emptyView is passed twice, filling both rootView and emptyView with the root.
      return new UlpFragmentDeviceEmptyLayoutBinding(emptyView, emptyView, ivEmpty, tvSetup,
          tvStore);
    }
    // Only reachable through a break, so id always holds the child id assigned just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
