package com.privovio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.databinding.UumSearchMainViewItemBinding;
import com.privovio.user.R;

/**
 * A view binding class for the layout file {@code cu_fragment_choose_user_main.xml}.
 */
public final class CuFragmentChooseUserMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view binding of the included layout file {@code uum_search_main_view_item.xml}.
   */
  @NonNull
  public final UumSearchMainViewItemBinding layoutView;

  private CuFragmentChooseUserMainBinding(@NonNull LinearLayout rootView,
      @NonNull UumSearchMainViewItemBinding layoutView) {
    this.rootView = rootView;
    this.layoutView = layoutView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it to a new {@link CuFragmentChooseUserMainBinding}.
   *
   * @param inflater the LayoutInflater to use to inflate the view layout.
   * @param parent root view into which the inflated values should be added.
   * @param attachToParent if true, attach inflated layout to {@code parent}.
   * @return the binding for the inflated layout.
   */
  @NonNull
  public static CuFragmentChooseUserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind() gets the layout root itself, not the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cu_fragment_choose_user_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the children of an already inflated layout to a new instance.
   *
   * @param rootView the root view of the inflated layout.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static CuFragmentChooseUserMainBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw below with id still set to the missing view.
    missingId: {
      id = R.id.layoutView;
      View layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }
      UumSearchMainViewItemBinding binding_layoutView = UumSearchMainViewItemBinding.bind(layoutView);

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CuFragmentChooseUserMainBinding((LinearLayout) rootView, binding_layoutView);
    }
    // Resolves the id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
