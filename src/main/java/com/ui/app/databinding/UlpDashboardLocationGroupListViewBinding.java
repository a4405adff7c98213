/*
 * Gives typed, null-checked access to the ten child views of a list panel whose root is a
 * CardView. The panel includes a RecyclerView and a ConstraintLayout Group. Both inflate overloads
 * inflate R.layout.ulp_dashboard_location_group_list_view and pass the root to bind, and callers
 * with an inflated view may call bind directly. bind finds the IDs in a fixed order and throws
 * naming the first missing one. It constructs the object only when all ten lookups succeed.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;

public final class UlpDashboardLocationGroupListViewBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout createLayout;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final LinearLayout llFixedItems;

  @NonNull
  public final View manageDivider;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views it references;
   * bind finds it under its ID like any other view.
   */
  @NonNull
  public final Group manageGroup;

  @NonNull
  public final ConstraintLayout manageLayout;

  /**
   * Only the RecyclerView instance is bound here; adapters and layout managers are attached
   * elsewhere by callers.
   */
  @NonNull
  public final RecyclerView rvLocationGroupList;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvManage;

  /**
   * Private, so every instance comes from bind with all ten views found.
   */
  private UlpDashboardLocationGroupListViewBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout createLayout, @NonNull ImageView ivCreate,
      @NonNull ImageView ivManage, @NonNull LinearLayout llFixedItems,
      @NonNull View manageDivider, @NonNull Group manageGroup,
      @NonNull ConstraintLayout manageLayout, @NonNull RecyclerView rvLocationGroupList,
      @NonNull TextView tvCreate, @NonNull TextView tvManage) {
    this.rootView = rootView;
    this.createLayout = createLayout;
    this.ivCreate = ivCreate;
    this.ivManage = ivManage;
    this.llFixedItems = llFixedItems;
    this.manageDivider = manageDivider;
    this.manageGroup = manageGroup;
    this.manageLayout = manageLayout;
    this.rvLocationGroupList = rvLocationGroupList;
    this.tvCreate = tvCreate;
    this.tvManage = tvManage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDashboardLocationGroupListViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving an unattached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UlpDashboardLocationGroupListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; a given parent supplies only layout params, so
    // that root stays the CardView.
    View root = inflater.inflate(R.layout.ulp_dashboard_location_group_list_view, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing ID throws while the root may already be in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static UlpDashboardLocationGroupListViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break it holds the ID that was not found.
    int id;
    // Labeled block used as the single exit for failed lookups, skipping construction.
    missingId: {
      id = R.id.createLayout;
      ConstraintLayout createLayout = ViewBindings.findChildViewById(rootView, id);
      if (createLayout == null) {
        break missingId;
      }

      id = R.id.ivCreate;
      ImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.ivManage;
      ImageView ivManage = ViewBindings.findChildViewById(rootView, id);
      if (ivManage == null) {
        break missingId;
      }

      id = R.id.llFixedItems;
      LinearLayout llFixedItems = ViewBindings.findChildViewById(rootView, id);
      if (llFixedItems == null) {
        break missingId;
      }

      id = R.id.manageDivider;
      View manageDivider = ViewBindings.findChildViewById(rootView, id);
      if (manageDivider == null) {
        break missingId;
      }

      id = R.id.manageGroup;
      // findChildViewById searches below the root only, and the assignment casts to Group, so a
      // view of another class under this ID throws ClassCastException.
      Group manageGroup = ViewBindings.findChildViewById(rootView, id);
      if (manageGroup == null) {
        break missingId;
      }

      id = R.id.manageLayout;
      ConstraintLayout manageLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageLayout == null) {
        break missingId;
      }

      id = R.id.rvLocationGroupList;
      RecyclerView rvLocationGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvLocationGroupList == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvManage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      // Requires the root to be a CardView; another root class throws ClassCastException here.
      return new UlpDashboardLocationGroupListViewBinding((CardView) rootView, createLayout,
          ivCreate, ivManage, llFixedItems, manageDivider, manageGroup, manageLayout,
          rvLocationGroupList, tvCreate, tvManage);
    }
    // Reached only after a break; getResourceName gives the failing ID's package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
