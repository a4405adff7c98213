/*
 * Binds a dialog layout with two icons, a nested ConstraintLayout and four text views, exposing
 * each as a final field. inflate creates the hierarchy unattached, adds it to the parent only when
 * asked, and delegates to bind, which checks seven IDs in turn. Any absent ID ends bind with a
 * NullPointerException carrying that ID's resource name. Otherwise the instance holds non-null
 * references for its whole life.
 */
package com.ui.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * this class is a ViewBinding implement class for xml layout: com.ui.access.app.R.layout.ulp_fragment_touch_pass_dialog.xml.
 */
public final class UlpFragmentTouchPassDialogBinding implements ViewBinding {
  public final ImageView ivClose;

  public final ImageView ivIcon;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout. It is found by ID like any widget,
   * while the outer one is the private rootView.
   */
  public final ConstraintLayout layoutActionBar;

  public final TextView tvAdopt;

  public final TextView tvContent;

  public final TextView tvNotNow;

  public final TextView tvTitle;

  private final ConstraintLayout rootView;

  private UlpFragmentTouchPassDialogBinding(ConstraintLayout rootView, ImageView ivClose,
                                            ImageView ivIcon, ConstraintLayout layoutActionBar, TextView tvAdopt,
                                            TextView tvContent, TextView tvNotNow, TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.layoutActionBar = layoutActionBar;
    this.tvAdopt = tvAdopt;
    this.tvContent = tvContent;
    this.tvNotNow = tvNotNow;
    this.tvTitle = tvTitle;
  }

  @Override
  
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static UlpFragmentTouchPassDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's own root. Passing attachToParent
    // through would return the parent and break the cast in bind.
    View root = inflater.inflate(com.ui.access.app.R.layout.ulp_fragment_touch_pass_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} with the data binding class.
   */
  @NonNull
  public static UlpFragmentTouchPassDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, and id is rewritten before each one, so whichever lookup
    // first returns null leaves its ID behind for the error path.
    missingId: {
      id = com.ui.access.app.R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.layoutActionBar;
      ConstraintLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.tvAdopt;
      TextView tvAdopt = ViewBindings.findChildViewById(rootView, id);
      if (tvAdopt == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.tvNotNow;
      TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      id = com.ui.access.app.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UlpFragmentTouchPassDialogBinding((ConstraintLayout) rootView, ivClose, ivIcon,
          layoutActionBar, tvAdopt, tvContent, tvNotNow, tvTitle);
    }
    // For example, a layout without tvNotNow passes five lookups and breaks at the sixth, so the
    // thrown message ends with id/tvNotNow and tvTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
