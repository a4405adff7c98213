/*
 * Binds the identication_dialog_nfc_registering_view layout, a CardView holding two images and
 * three text views. inflate creates the tree and delegates to bind, while bind alone can wrap a
 * view inflated elsewhere. bind resolves the five children in a fixed order and either returns a
 * binding with every field set or throws for the first absent id.
 */
package com.privovio.identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.identification.R;

public final class IdenticationDialogNfcRegisteringViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private IdenticationDialogNfcRegisteringViewBinding(@NonNull CardView rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView tvCancel,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Typed as CardView because bind casts the root to that class before building the binding.
    return rootView;
  }

  @NonNull
  public static IdenticationDialogNfcRegisteringViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the view, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdenticationDialogNfcRegisteringViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater, so the returned view is the layout root. When
    // attachToParent is true it is added to parent on the next line, which then requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.identication_dialog_nfc_registering_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdenticationDialogNfcRegisteringViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each step stores the id before its lookup, so breaking out leaves the absent view's id for
    // the error message. For example, with ivIcon and tvTitle both missing, the break after ivIcon
    // fires first and ivIcon is reported.
    missingId: {
      id = R.id.ivClose;
      // A view under this id that is not an ImageView throws ClassCastException on assignment
      // instead of being reported as missing.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after all children
      // were found.
      return new IdenticationDialogNfcRegisteringViewBinding((CardView) rootView, ivClose, ivIcon,
          tvCancel, tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
