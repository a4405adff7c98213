/*
 * Binds a layout rooted in a RelativeLayout with five required children: back and close image
 * views, a FrameLayout container, a title text view and a top ConstraintLayout. inflate builds the
 * view from the layout resource, optionally attaches it to the parent and passes the root to bind.
 * bind finds the five children in order and either returns a binding with every field set or
 * throws a NullPointerException naming the first one absent. getRoot returns the root typed as a
 * RelativeLayout.
 */
package com.privovio.basebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privovio.basebusiness.R;

public final class UlpSheetMfaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mfaSheetBack;

  @NonNull
  public final ImageView mfaSheetClose;

  @NonNull
  public final FrameLayout mfaSheetContainer;

  @NonNull
  public final TextView mfaSheetTitle;

  /**
   * Looked up by id like the other children even though it is itself a ConstraintLayout. The other
   * views are searched for from the root, so they are found wherever they sit below it, inside
   * this layout or not.
   */
  @NonNull
  public final ConstraintLayout mfaSheetTop;

  private UlpSheetMfaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mfaSheetBack,
      @NonNull ImageView mfaSheetClose, @NonNull FrameLayout mfaSheetContainer,
      @NonNull TextView mfaSheetTitle, @NonNull ConstraintLayout mfaSheetTop) {
    this.rootView = rootView;
    this.mfaSheetBack = mfaSheetBack;
    this.mfaSheetClose = mfaSheetClose;
    this.mfaSheetContainer = mfaSheetContainer;
    this.mfaSheetTitle = mfaSheetTitle;
    this.mfaSheetTop = mfaSheetTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UlpSheetMfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only contributes layout parameters for the root.
    View root = inflater.inflate(R.layout.ulp_sheet_mfa, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UlpSheetMfaBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.mfaSheetBack;
      ImageView mfaSheetBack = ViewBindings.findChildViewById(rootView, id);
      if (mfaSheetBack == null) {
        break missingId;
      }

      id = R.id.mfaSheetClose;
      ImageView mfaSheetClose = ViewBindings.findChildViewById(rootView, id);
      if (mfaSheetClose == null) {
        break missingId;
      }

      id = R.id.mfaSheetContainer;
      FrameLayout mfaSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (mfaSheetContainer == null) {
        break missingId;
      }

      id = R.id.mfaSheetTitle;
      TextView mfaSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (mfaSheetTitle == null) {
        break missingId;
      }

      id = R.id.mfaSheetTop;
      ConstraintLayout mfaSheetTop = ViewBindings.findChildViewById(rootView, id);
      if (mfaSheetTop == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a RelativeLayout, checked only after all five
      // children were found.
      return new UlpSheetMfaBinding((RelativeLayout) rootView, mfaSheetBack, mfaSheetClose,
          mfaSheetContainer, mfaSheetTitle, mfaSheetTop);
    }
    // id is the first failed lookup. If mfaSheetBack and mfaSheetTitle are both absent, the block
    // is left at mfaSheetBack and only id/mfaSheetBack is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
