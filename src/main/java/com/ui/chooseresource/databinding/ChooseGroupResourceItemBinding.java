/*
 * View binding for a group resource list item with a ConstraintLayout root. bind looks up a check
 * box, divider, image, level view and name text by id under the given root and keeps them as
 * public fields. The lookups run in a fixed order inside a labelled block. The first lookup that
 * returns null leaves the block with its id still set, and that id becomes the resource name in
 * the thrown exception.
 */
package com.ui.chooseresource.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.chooseresource.R$id;
import com.privovio.basebusiness.ui.widget.LevelView;

public final class ChooseGroupResourceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivResource;

  @NonNull
  public final LevelView lvLevel;

  @NonNull
  public final TextView tvName;

  private ChooseGroupResourceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull View divider, @NonNull ImageView ivResource,
      @NonNull LevelView lvLevel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.divider = divider;
    this.ivResource = ivResource;
    this.lvLevel = lvLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseGroupResourceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup jumps straight to the error path, and id still holds the id that was
    // being searched for when it does.
    missingId: {
      id = R$id.cbCheck;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R$id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R$id.ivResource;
      ImageView ivResource = ViewBindings.findChildViewById(rootView, id);
      if (ivResource == null) {
        break missingId;
      }

      id = R$id.lvLevel;
      LevelView lvLevel = ViewBindings.findChildViewById(rootView, id);
      if (lvLevel == null) {
        break missingId;
      }

      id = R$id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Construction happens only after all five views were found. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ChooseGroupResourceItemBinding((ConstraintLayout) rootView, cbCheck, divider,
          ivResource, lvLevel, tvName);
    }
    // For example, if ivResource is absent, id still equals R$id.ivResource and the message names
    // that resource, even if tvName is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
