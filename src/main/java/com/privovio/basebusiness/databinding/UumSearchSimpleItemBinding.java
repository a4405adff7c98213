/*
 * Inflates and binds a search bar whose root is a LinearLayout, holding an EditText, a clear
 * ImageView and two containers. inflate builds the view tree and hands its root to bind. bind
 * looks up the four children by id in order and either returns the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R$id;
import com.privovio.basebusiness.R$layout;

public final class UumSearchSimpleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ConstraintLayout searchLayout;

  private UumSearchSimpleItemBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull LinearLayout llSearch,
      @NonNull ConstraintLayout searchLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llSearch = llSearch;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Always returns a binding for the newly inflated root, whatever attachToParent is. parent must
   * not be null because addView is called on it directly.
   */
  @NonNull
  public static UumSearchSimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root, and false keeps inflate returning the
    // layout's own root. With true it would return parent, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R$layout.uum_search_simple_item, parent, false);
    // Attaching by hand after inflation keeps the params computed from parent and keeps root as
    // the value passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order etSearch, ivClear, llSearch, searchLayout, and the first null one stops
   * the search.
   */
  @NonNull
  public static UumSearchSimpleItemBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out and its id is reported.
    int id;
    missingId: {
      id = R$id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R$id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R$id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R$id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all four lookups, so a root of another type fails
      // only once every child is found.
      return new UumSearchSimpleItemBinding((LinearLayout) rootView, etSearch, ivClear, llSearch,
          searchLayout);
    }
    // id holds the failed lookup's value; for example, if only searchLayout is absent,
    // searchLayout's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
