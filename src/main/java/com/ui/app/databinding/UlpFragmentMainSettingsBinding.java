package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * this class is a ViewBinding implement class for xml layout: com.ui.access.app.R.layout.ulp_fragment_main_settings.xml.
 */
public final class UlpFragmentMainSettingsBinding implements ViewBinding {
  /**
   * The only required child; bind fails without it.
   */
  public final EpoxyRecyclerView rvList;

  private final LinearLayout rootView;

  private UlpFragmentMainSettingsBinding(LinearLayout rootView, EpoxyRecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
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
  public static UlpFragmentMainSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the layout's root. The parent, when attaching, adds it
    // afterwards.
    View root = inflater.inflate(com.ui.access.app.R.layout.ulp_fragment_main_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} with the data binding class.
   */
  @NonNull
  public static UlpFragmentMainSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that the error below can name it.
    missingId: {
      id = com.ui.access.app.R.id.rvList;
      EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new UlpFragmentMainSettingsBinding((LinearLayout) rootView, rvList);
    }
    // Reached only when rvList is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
