/*
 * Inflates or wraps the thumbnail-manager screen. Both inflate overloads load one layout resource
 * and hand the new view to bind, which finds five required descendants by id and throws with the
 * id's name if any is absent. The resulting object holds only final references, so it reflects the
 * view tree at bind time and needs a new bind for a new tree.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;
import com.privovio.base.ui.widget.UiToolbarView;

public final class UlpDashboardThumbnailManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final CardView thumbnailCard;

  @NonNull
  public final TextView tvChangeThumbnail;

  @NonNull
  public final TextView tvRemoveThumbnail;

  @NonNull
  public final UiToolbarView uiToolbarView;

  private UlpDashboardThumbnailManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThumbnail, @NonNull CardView thumbnailCard,
      @NonNull TextView tvChangeThumbnail, @NonNull TextView tvRemoveThumbnail,
      @NonNull UiToolbarView uiToolbarView) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.thumbnailCard = thumbnailCard;
    this.tvChangeThumbnail = tvChangeThumbnail;
    this.tvRemoveThumbnail = tvRemoveThumbnail;
    this.uiToolbarView = uiToolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDashboardThumbnailManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UlpDashboardThumbnailManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent is still passed so the inflater builds
    // layout parameters that fit it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.ulp_dashboard_thumbnail_manager, parent, false);
    // addView appends the root as the parent's last child before bind runs, so a missing id throws
    // after the view is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpDashboardThumbnailManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups search the root's children and their subtrees, not the root itself, and return null
    // when the root is not a ViewGroup, so such a root fails on ivThumbnail first.
    missingId: {
      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnailCard;
      CardView thumbnailCard = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCard == null) {
        break missingId;
      }

      id = R.id.tvChangeThumbnail;
      TextView tvChangeThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeThumbnail == null) {
        break missingId;
      }

      id = R.id.tvRemoveThumbnail;
      TextView tvRemoveThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveThumbnail == null) {
        break missingId;
      }

      id = R.id.uiToolbarView;
      // The generic lookup's result is cast on assignment, so a different view class under this id
      // throws ClassCastException rather than taking the null branch.
      UiToolbarView uiToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (uiToolbarView == null) {
        break missingId;
      }

      return new UlpDashboardThumbnailManagerBinding((ConstraintLayout) rootView, ivThumbnail,
          thumbnailCard, tvChangeThumbnail, tvRemoveThumbnail, uiToolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
