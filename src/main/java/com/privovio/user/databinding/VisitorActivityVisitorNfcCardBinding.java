/*
 * Binds a visitor NFC card screen whose root is a LinearLayout, exposing a back ImageView, a title
 * bar ConstraintLayout, its title TextView and an EpoxyRecyclerView list. The inflate overloads
 * create the layout from R.layout.visitor_activity_visitor_nfc_card and pass its root to bind.
 * bind checks each child id in turn and throws a NullPointerException naming the first one
 * missing.
 */
package com.privovio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.privovio.user.R;

public final class VisitorActivityVisitorNfcCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EpoxyRecyclerView rvList;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  private VisitorActivityVisitorNfcCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull EpoxyRecyclerView rvList,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorActivityVisitorNfcCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorActivityVisitorNfcCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root and not the parent; it is
    // attached afterwards only if asked, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.visitor_activity_visitor_nfc_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorActivityVisitorNfcCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in the order ivBack, rvList, titleLayout, tvTitle: if only titleLayout is
    // missing, the message names titleLayout and tvTitle is never searched.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvList;
      EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four children are found; the cast requires a LinearLayout root.
      return new VisitorActivityVisitorNfcCardBinding((LinearLayout) rootView, ivBack, rvList,
          titleLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
