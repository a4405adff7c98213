/*
 * Provides typed access to the thumbnail-selector screen, whose views include a camera preview, a
 * crop view and photo controls. The two inflate overloads load the layout and call bind. bind
 * resolves twelve descendants by id in declaration order. It either returns one holder with all of
 * them plus the ConstraintLayout root, or throws naming the first id it could not find.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.access.app.R;
import com.ui.app.ui.main.dashboard.thumbnail.ucrop.view.UCropView;

public final class UlpDashboardThumbnailSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlip;

  @NonNull
  public final ImageView ivPhotos;

  @NonNull
  public final LinearLayout layoutConfirm;

  /**
   * layoutTakePhoto and previewContainer are ConstraintLayouts below the root, distinct from
   * rootView because the lookups never match the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutTakePhoto;

  @NonNull
  public final ConstraintLayout previewContainer;

  /**
   * PreviewView is the CameraX view that displays a camera preview; binding only stores the
   * reference and starts no camera.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvRetake;

  /**
   * Typed as ImageView, the same type bind reads this id as, so only ImageView methods are
   * reachable through this field.
   */
  @NonNull
  public final ImageView tvTakePhoto;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsePhoto;

  @NonNull
  public final UCropView ucropView;

  private UlpDashboardThumbnailSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivFlip, @NonNull ImageView ivPhotos,
      @NonNull LinearLayout layoutConfirm, @NonNull ConstraintLayout layoutTakePhoto,
      @NonNull ConstraintLayout previewContainer, @NonNull PreviewView previewView,
      @NonNull TextView tvRetake, @NonNull ImageView tvTakePhoto, @NonNull TextView tvTitle,
      @NonNull TextView tvUsePhoto, @NonNull UCropView ucropView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFlip = ivFlip;
    this.ivPhotos = ivPhotos;
    this.layoutConfirm = layoutConfirm;
    this.layoutTakePhoto = layoutTakePhoto;
    this.previewContainer = previewContainer;
    this.previewView = previewView;
    this.tvRetake = tvRetake;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTitle = tvTitle;
    this.tvUsePhoto = tvUsePhoto;
    this.ucropView = ucropView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpDashboardThumbnailSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UlpDashboardThumbnailSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment is left to the explicit addView
    // below so that it follows the caller's flag.
    View root = inflater.inflate(R.layout.ulp_dashboard_thumbnail_selector, parent, false);
    // Passing attachToParent as true also requires a non-null parent, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpDashboardThumbnailSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Twelve lookups run in field order; a break leaves id naming the view that failed, and
    // reaching the return means all twelve were found.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFlip;
      ImageView ivFlip = ViewBindings.findChildViewById(rootView, id);
      if (ivFlip == null) {
        break missingId;
      }

      id = R.id.ivPhotos;
      ImageView ivPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotos == null) {
        break missingId;
      }

      id = R.id.layoutConfirm;
      LinearLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layoutTakePhoto;
      ConstraintLayout layoutTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakePhoto == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      ConstraintLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tvRetake;
      TextView tvRetake = ViewBindings.findChildViewById(rootView, id);
      if (tvRetake == null) {
        break missingId;
      }

      // Read as an ImageView; if the view under this id is a different class, the cast on
      // assignment throws ClassCastException instead of breaking out.
      id = R.id.tvTakePhoto;
      ImageView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsePhoto;
      TextView tvUsePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvUsePhoto == null) {
        break missingId;
      }

      id = R.id.ucropView;
      UCropView ucropView = ViewBindings.findChildViewById(rootView, id);
      if (ucropView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even after every child was found.
      return new UlpDashboardThumbnailSelectorBinding((ConstraintLayout) rootView, ivClose, ivFlip,
          ivPhotos, layoutConfirm, layoutTakePhoto, previewContainer, previewView, tvRetake,
          tvTakePhoto, tvTitle, tvUsePhoto, ucropView);
    }
    // Example: with ivClose, ivFlip and ivPhotos present but layoutConfirm absent, id holds
    // R.id.layoutConfirm, its resource name ends the message, and the eight later views go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
