/*
 * Maps the face-add activity layout to typed view fields, one for each required child view. An
 * instance comes from inflate, which builds R.layout.user_face_add_activity and then binds it, or
 * from bind, applied to a view tree that already exists. bind looks up fifteen children by id in a
 * fixed order and hands them to the private constructor. The first id that finds no view ends the
 * lookups and is named in a NullPointerException. Every field is final, so a binding keeps
 * pointing at the same views for its whole life.
 */
package com.privovio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.user.R;

/**
 * Instances come only from bind, since the constructor is private and both inflate methods end by
 * calling bind.
 */
public final class UserFaceAddActivityBinding implements ViewBinding {
  /**
   * The layout's top view, which bind casts to ConstraintLayout; a root of any other type fails
   * there with ClassCastException, but only after all children were found.
   */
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

  @NonNull
  public final ConstraintLayout layoutTakePhoto;

  @NonNull
  public final ProgressBar pbUpload;

  @NonNull
  public final ConstraintLayout picContainer;

  @NonNull
  public final ImageView picView;

  @NonNull
  public final ImageView previewBg;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvCameraTips;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final ImageView tvTakePhoto;

  @NonNull
  public final TextView tvUploadStatus;

  /**
   * Takes the views in the same order bind finds them, and only bind can call it, so every
   * non-root argument comes from a lookup that succeeded.
   */
  private UserFaceAddActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivFlip, @NonNull ImageView ivPhotos, @NonNull LinearLayout layoutConfirm,
      @NonNull ConstraintLayout layoutTakePhoto, @NonNull ProgressBar pbUpload,
      @NonNull ConstraintLayout picContainer, @NonNull ImageView picView,
      @NonNull ImageView previewBg, @NonNull PreviewView previewView,
      @NonNull TextView tvCameraTips, @NonNull TextView tvImport, @NonNull TextView tvRetry,
      @NonNull ImageView tvTakePhoto, @NonNull TextView tvUploadStatus) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFlip = ivFlip;
    this.ivPhotos = ivPhotos;
    this.layoutConfirm = layoutConfirm;
    this.layoutTakePhoto = layoutTakePhoto;
    this.pbUpload = pbUpload;
    this.picContainer = picContainer;
    this.picView = picView;
    this.previewBg = previewBg;
    this.previewView = previewView;
    this.tvCameraTips = tvCameraTips;
    this.tvImport = tvImport;
    this.tvRetry = tvRetry;
    this.tvTakePhoto = tvTakePhoto;
    this.tvUploadStatus = tvUploadStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not built
   * against a parent here.
   */
  @NonNull
  public static UserFaceAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFaceAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout parameters for the root;
    // attaching is left false and done below, so the returned view is the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.user_face_add_activity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing view still throws even when the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static UserFaceAddActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block to the one shared throw below; the
    // block can only be left normally through its return, so the code after it runs only on a
    // miss.
    missingId: {
      // Worked case: if ivClose and ivFlip are found but ivPhotos is not, id still holds
      // R.id.ivPhotos at the break, so the message names ivPhotos and no later id is searched for.
      id = R.id.ivClose;
      // findChildViewById searches the root's children, not the root itself, and returns null when
      // nothing has the id; the generic result is cast to the declared type at this assignment, so
      // a view of another type throws ClassCastException instead of the missing-view exception.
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

      id = R.id.pbUpload;
      ProgressBar pbUpload = ViewBindings.findChildViewById(rootView, id);
      if (pbUpload == null) {
        break missingId;
      }

      id = R.id.picContainer;
      ConstraintLayout picContainer = ViewBindings.findChildViewById(rootView, id);
      if (picContainer == null) {
        break missingId;
      }

      id = R.id.picView;
      ImageView picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.previewBg;
      ImageView previewBg = ViewBindings.findChildViewById(rootView, id);
      if (previewBg == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tvCameraTips;
      TextView tvCameraTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTips == null) {
        break missingId;
      }

      id = R.id.tvImport;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvTakePhoto;
      ImageView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tvUploadStatus;
      TextView tvUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStatus == null) {
        break missingId;
      }

      // This is the only path that returns, and it is reached only when all fifteen lookups
      // succeeded.
      return new UserFaceAddActivityBinding((ConstraintLayout) rootView, ivClose, ivFlip,
          ivPhotos, layoutConfirm, layoutTakePhoto, pbUpload, picContainer, picView, previewBg,
          previewView, tvCameraTips, tvImport, tvRetry, tvTakePhoto, tvUploadStatus);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:id/entry, which reads better in the message than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
