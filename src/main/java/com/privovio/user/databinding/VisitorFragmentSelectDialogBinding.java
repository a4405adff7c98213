/*
 * Binds a selection dialog layout whose root is a CoordinatorLayout, exposing an action bar
 * RelativeLayout, cancel, done and title TextViews, and an EpoxyRecyclerView list. Only the
 * three-argument inflate is offered; it inflates R.layout.visitor_fragment_select_dialog, attaches
 * it if asked, and passes the root to bind. bind checks five child ids in field order and throws a
 * NullPointerException naming the first missing one, so each field of a returned instance is
 * non-null.
 */
package com.privovio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.privovio.user.R;

public final class VisitorFragmentSelectDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout layoutActionBar;

  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  private VisitorFragmentSelectDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout layoutActionBar, @NonNull EpoxyRecyclerView rvList,
      @NonNull TextView tvCancel, @NonNull TextView tvDone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorFragmentSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; a null parent
    // works only while attachToParent is false, since addView would then throw.
    View root = inflater.inflate(R.layout.visitor_fragment_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorFragmentSelectDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Example: if tvDone and tvTitle are both absent, layoutActionBar, rvList and tvCancel are
    // found, id becomes R.id.tvDone, and the error names tvDone.
    missingId: {
      id = R.id.layoutActionBar;
      RelativeLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root and runs only once all five children are found.
      return new VisitorFragmentSelectDialogBinding((CoordinatorLayout) rootView, layoutActionBar,
          rvList, tvCancel, tvDone, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
