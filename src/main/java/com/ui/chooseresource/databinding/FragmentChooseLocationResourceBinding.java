/*
 * Binds the views of the choose-location-resource layout to typed final fields. inflate creates
 * the layout and passes its root to bind. bind looks up eight required child views by id and
 * either builds the binding or throws, naming the first id it could not find. Because the fields
 * are final and set only in the constructor, a binding keeps the views that were found at bind
 * time.
 */
package com.ui.chooseresource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ui.chooseresource.R$id;
import com.ui.chooseresource.R$layout;

public final class FragmentChooseLocationResourceBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns, and bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private FragmentChooseLocationResourceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull LinearLayout llSearch,
      @NonNull EpoxyRecyclerView rvList, @NonNull LinearLayout searchLayout,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.rvList = rvList;
    this.searchLayout = searchLayout;
    this.titleLayout = titleLayout;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseLocationResourceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // the parent. Attaching is then done by hand, so bind still receives that root.
    View root = inflater.inflate(R$layout.fragment_choose_location_resource, parent, false);
    // When attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseLocationResourceBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break out of missingId it still
    // names the absent view.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if etSearch and
    // llSearch are found but rvList is not, id stays R$id.rvList and the exception names that
    // resource.
    missingId: {
      id = R$id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R$id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R$id.rvList;
      EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R$id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R$id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R$id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R$id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R$id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentChooseLocationResourceBinding((LinearLayout) rootView, etSearch, llSearch,
          rvList, searchLayout, titleLayout, tvLeft, tvRight, tvTitle);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
