package com.privovio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.privovio.user.R;

/**
 * A view binding class for the layout file {@code fragment_selected_people.xml}.
 */
public final class FragmentSelectedPeopleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final TextView tvCount;

  private FragmentSelectedPeopleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivClose, @NonNull EpoxyRecyclerView rvList, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it to a new {@link FragmentSelectedPeopleBinding}.
   *
   * @param inflater the LayoutInflater to use to inflate the view layout.
   * @param parent root view into which the inflated values should be added.
   * @param attachToParent if true, attach inflated layout to {@code parent}.
   * @return the binding for the inflated layout.
   */
  @NonNull
  public static FragmentSelectedPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind() receives the layout root; the root is only added to parent
    // afterwards, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_selected_people, parent, false);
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
  public static FragmentSelectedPeopleBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the view that was absent.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvList;
      // rvList must be an EpoxyRecyclerView (or subclass) in the layout, since the result is
      // assigned with that type; otherwise ClassCastException.
      EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the layout root is a CoordinatorLayout.
      return new FragmentSelectedPeopleBinding((CoordinatorLayout) rootView, ivClose, rvList,
          tvCount);
    }
    // Reports the resource name, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
